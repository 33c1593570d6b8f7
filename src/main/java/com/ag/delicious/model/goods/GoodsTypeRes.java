/*
 * Goods type entry with a name and a picture string that extends CommonModel and adds its own
 * fields to the parent's Parcel data. writeToParcel lets the parent write first, then appends sid,
 * name and pic. The Parcel constructor calls super(in) before reading those three, so the parent's
 * reads and writes must stay in step, or every later field shifts.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class GoodsTypeRes extends CommonModel {


    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.sid);
        dest.writeString(this.name);
        dest.writeString(this.pic);
    }

    public GoodsTypeRes() {
    }

    protected GoodsTypeRes(Parcel in) {
        super(in);
        this.sid = in.readLong();
        this.name = in.readString();
        this.pic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsTypeRes> CREATOR = new Parcelable.Creator<GoodsTypeRes>() {
        @Override
        public GoodsTypeRes createFromParcel(Parcel source) {
            return new GoodsTypeRes(source);
        }

        @Override
        public GoodsTypeRes[] newArray(int size) {
            return new GoodsTypeRes[size];
        }
    };
}
