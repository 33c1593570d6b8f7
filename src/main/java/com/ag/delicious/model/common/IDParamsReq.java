/*
 * Carries a single long sid through an Android Parcel, written by writeToParcel and read back by
 * the protected constructor.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request that only needs an ID
 */
public class IDParamsReq implements Parcelable {

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    private long sid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A long takes eight bytes in the parcel; the constructor must use readLong, not readInt,
        // to get the same value back.
        parcel.writeLong(this.sid);
    }

    public IDParamsReq() {
    }

    protected IDParamsReq(Parcel in) {
        this.sid = in.readLong();
    }

    public static final Parcelable.Creator<IDParamsReq> CREATOR = new Parcelable.Creator<IDParamsReq>() {
        @Override
        public IDParamsReq createFromParcel(Parcel source) {
            return new IDParamsReq(source);
        }

        @Override
        public IDParamsReq[] newArray(int size) {
            return new IDParamsReq[size];
        }
    };
}
