/*
 * Spec entry for goods with an id, a name and a price, flattened to a Parcel as long, string,
 * double in that order; the protected Parcel constructor reads them back in the same order, and
 * CREATOR exposes it to Android.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSpecRes implements Parcelable{

    private long sid;
    private String name;
    /**
     * Price is a double, so values such as 0.1 are not exact, and sums of several prices can pick
     * up rounding error.
     */
    private double price;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
    }

    public GoodsSpecRes() {
    }

    protected GoodsSpecRes(Parcel in) {
        this.sid = in.readLong();
        // A null name survives the round trip as null.
        this.name = in.readString();
        this.price = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsSpecRes> CREATOR = new Parcelable.Creator<GoodsSpecRes>() {
        @Override
        public GoodsSpecRes createFromParcel(Parcel source) {
            return new GoodsSpecRes(source);
        }

        @Override
        public GoodsSpecRes[] newArray(int size) {
            return new GoodsSpecRes[size];
        }
    };
}
