/*
 * Request carrying a single int type, written to and read from a Parcel as one int so it can pass
 * between Android components through CREATOR.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsTypeReq implements Parcelable {


    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    public GoodsTypeReq() {
    }

    protected GoodsTypeReq(Parcel in) {
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator is reached through the Parcelable interface this class implements; Android looks up
     * this public static CREATOR field by reflection to unparcel the class.
     */
    public static final Creator<GoodsTypeReq> CREATOR = new Creator<GoodsTypeReq>() {
        @Override
        public GoodsTypeReq createFromParcel(Parcel source) {
            return new GoodsTypeReq(source);
        }

        @Override
        public GoodsTypeReq[] newArray(int size) {
            return new GoodsTypeReq[size];
        }
    };
}
