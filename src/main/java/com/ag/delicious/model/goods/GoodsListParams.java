/*
 * A Parcelable bundle of list-page parameters: sid is a long, type an int and title a string.
 * writeToParcel and the Parcel constructor write and read them in that fixed order.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parameters of the goods list page: category id, list type (1 mall, 2 kitchenware) and title.
 */
public class GoodsListParams implements Parcelable {
    // 分类id
    private long sid;
    // 类型：1 商城 2 厨具
    private int type;
    // 页面标题
    private String title;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    /**
     * type is stored as given, with no check against the two listed values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both order and width matter: the long pairs with readLong and the int with readInt at
        // the same positions, so the two methods have to change together.
        dest.writeLong(this.sid);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    public GoodsListParams() {
    }

    protected GoodsListParams(Parcel in) {
        this.sid = in.readLong();
        this.type = in.readInt();
        // A null title is written as null and read back as null.
        this.title = in.readString();
    }

    public static final Parcelable.Creator<GoodsListParams> CREATOR = new Parcelable.Creator<GoodsListParams>() {
        @Override
        public GoodsListParams createFromParcel(Parcel source) {
            return new GoodsListParams(source);
        }

        @Override
        public GoodsListParams[] newArray(int size) {
            return new GoodsListParams[size];
        }
    };
}
