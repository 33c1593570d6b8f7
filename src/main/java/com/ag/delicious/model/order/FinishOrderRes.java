/*
 * Result holding a single order state id, written to and read from a Parcel as one int so it can
 * be passed between Android components; CREATOR rebuilds it through the protected Parcel
 * constructor.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class FinishOrderRes implements Parcelable {


    /**
     * Kept as a raw int; nothing in this class maps it to named states.
     */
    private int orderStateId;

    public int getOrderStateId() {
        return orderStateId;
    }

    public void setOrderStateId(int orderStateId) {
        this.orderStateId = orderStateId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderStateId);
    }

    public FinishOrderRes() {
    }

    protected FinishOrderRes(Parcel in) {
        this.orderStateId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<FinishOrderRes> CREATOR = new Parcelable.Creator<FinishOrderRes>() {
        @Override
        public FinishOrderRes createFromParcel(Parcel source) {
            return new FinishOrderRes(source);
        }

        @Override
        public FinishOrderRes[] newArray(int size) {
            return new FinishOrderRes[size];
        }
    };
}
