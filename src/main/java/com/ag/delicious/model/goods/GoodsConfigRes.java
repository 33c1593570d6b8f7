/*
 * Extends the carousel item with two strings appended after the parent's parcel data.
 * writeToParcel writes the parent's fields first and then title and smallTitle, and the Parcel
 * constructor reads them back in that order.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A configured card on the mall page: the carousel's jump fields plus a title and a small title.
 */
public class GoodsConfigRes extends GoodsCarouseRes {
    // 标题
    private String title;
    // 副标题
    private String smallTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.smallTitle);
    }

    public GoodsConfigRes() {
    }

    protected GoodsConfigRes(Parcel in) {
        // super(in) must run first so that it consumes the parent's fields before title and
        // smallTitle are read.
        super(in);
        this.title = in.readString();
        this.smallTitle = in.readString();
    }

    public static final Parcelable.Creator<GoodsConfigRes> CREATOR = new Parcelable.Creator<GoodsConfigRes>() {
        @Override
        public GoodsConfigRes createFromParcel(Parcel source) {
            return new GoodsConfigRes(source);
        }

        @Override
        public GoodsConfigRes[] newArray(int size) {
            return new GoodsConfigRes[size];
        }
    };
}
