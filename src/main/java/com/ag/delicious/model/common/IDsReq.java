/*
 * Carries a list of Long ids, writes it into an Android Parcel with writeList, and rebuilds it
 * into a fresh ArrayList on the way back.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IDsReq implements Parcelable {
    public List<Long> getSid() {
        return sid;
    }

    public void setSid(List<Long> sid) {
        this.sid = sid;
    }

    private List<Long> sid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.sid);
    }

    public IDsReq() {
    }

    protected IDsReq(Parcel in) {
        // readList appends into an existing list, so an empty ArrayList is created first to
        // receive the elements; Long's class loader is passed to resolve each boxed element.
        this.sid = new ArrayList<Long>();
        in.readList(this.sid, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<IDsReq> CREATOR = new Parcelable.Creator<IDsReq>() {
        @Override
        public IDsReq createFromParcel(Parcel source) {
            return new IDsReq(source);
        }

        @Override
        public IDsReq[] newArray(int size) {
            return new IDsReq[size];
        }
    };
}
