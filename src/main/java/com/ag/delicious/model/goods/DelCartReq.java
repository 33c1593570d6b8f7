/*
 * Request carrying the ids of cart entries to remove as a list of Long, made Parcelable so it can
 * be handed between components.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 删除购物车
 */

public class DelCartReq implements Parcelable {
    private List<Long> sid;

    public List<Long> getSid() {
        return sid;
    }

    public void setSid(List<Long> sid) {
        this.sid = sid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.sid);
    }

    public DelCartReq() {
    }

    protected DelCartReq(Parcel in) {
        // The reader always starts from a fresh ArrayList and fills it, so a rebuilt request never
        // holds a null list, even if the sender's list was null.
        this.sid = new ArrayList<>();
        in.readList(this.sid, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<DelCartReq> CREATOR = new Parcelable.Creator<DelCartReq>() {
        @Override
        public DelCartReq createFromParcel(Parcel source) {
            return new DelCartReq(source);
        }

        @Override
        public DelCartReq[] newArray(int size) {
            return new DelCartReq[size];
        }
    };
}
