/*
 * Holds the ingredient number and the specification number of a request to add an item to the
 * basket. It is Parcelable so the request can be passed between Android components.
 */
package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class AddBasketReq implements Parcelable {
    // 食材编号
    private long sid;
    // 规格编号
    private long specificationId;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(long specificationId) {
        this.specificationId = specificationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeLong(this.specificationId);
    }

    public AddBasketReq() {
    }

    /**
     * Rebuilds the request by reading the two longs in the order writeToParcel wrote them.
     */
    protected AddBasketReq(Parcel in) {
        this.sid = in.readLong();
        this.specificationId = in.readLong();
    }

    public static final Parcelable.Creator<AddBasketReq> CREATOR = new Parcelable.Creator<AddBasketReq>() {
        @Override
        public AddBasketReq createFromParcel(Parcel source) {
            return new AddBasketReq(source);
        }

        @Override
        public AddBasketReq[] newArray(int size) {
            return new AddBasketReq[size];
        }
    };
}
