/*
 * Carries a single integer, top, and lets Android write it into a Parcel and rebuild it from one,
 * so the value can travel between components.
 */
package com.ag.delicious.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarouseReq implements Parcelable {

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    private int top;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.top);
    }

    public CarouseReq() {
    }

    protected CarouseReq(Parcel in) {
        // Must read exactly the one int that writeToParcel writes, or later values in a shared
        // parcel shift out of place.
        this.top = in.readInt();
    }

    public static final Parcelable.Creator<CarouseReq> CREATOR = new Parcelable.Creator<CarouseReq>() {
        @Override
        public CarouseReq createFromParcel(Parcel source) {
            return new CarouseReq(source);
        }

        @Override
        public CarouseReq[] newArray(int size) {
            return new CarouseReq[size];
        }
    };
}
