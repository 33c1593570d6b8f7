/*
 * Request holding a record id, a DataPager for paging and an int type, flattened to an Android
 * Parcel so it can pass between components. writeToParcel and the Parcel constructor must handle
 * the fields in the same order (sid, pagerIn, type), and CREATOR is the entry point Android uses
 * to rebuild the object.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

public class GoodsListReq implements Parcelable {


    private long sid;

    private DataPager pagerIn;

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public DataPager getPagerIn() {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn) {
        this.pagerIn = pagerIn;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        // A null pagerIn is written as a null marker and comes back as null; DataPager must itself
        // be Parcelable.
        dest.writeParcelable(this.pagerIn, flags);
        dest.writeInt(this.type);
    }

    public GoodsListReq() {
    }

    protected GoodsListReq(Parcel in) {
        this.sid = in.readLong();
        // The DataPager class loader lets the Parcel find the concrete class named in the stream.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsListReq> CREATOR = new Parcelable.Creator<GoodsListReq>() {
        @Override
        public GoodsListReq createFromParcel(Parcel source) {
            return new GoodsListReq(source);
        }

        @Override
        public GoodsListReq[] newArray(int size) {
            return new GoodsListReq[size];
        }
    };
}
