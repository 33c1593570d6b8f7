/*
 * One carousel banner: an image, a jump type choosing what a tap opens, a URL and a target id.
 * jumpType is stored as a raw int, and the class does not check it against the values listed in
 * its field comment. It is Parcelable, written and read in the order pic, jumpType, url, targetId.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告轮播图
 */

public class GoodsCarouseRes implements Parcelable {
    //图片的地址
    private String pic;
    //跳转的类型 ：1 跳转网页 ：2 跳转商品详情 ：3 跳转料理详情
    private int jumpType;
    //跳转的地址
    private String url;
    //目标Id
    private long targetId;

    /**
     * 创建一个新的 GoodsCarouseRes
     */
    public GoodsCarouseRes() {
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
        dest.writeInt(this.jumpType);
        dest.writeString(this.url);
        dest.writeLong(this.targetId);
    }

    /**
     * Reads in exactly the write order. Swapping pic and url on one side would still run without
     * error because both are strings, so mistakes in the order here are easy to miss.
     */
    protected GoodsCarouseRes(Parcel in) {
        this.pic = in.readString();
        this.jumpType = in.readInt();
        this.url = in.readString();
        this.targetId = in.readLong();
    }

    public static final Parcelable.Creator<GoodsCarouseRes> CREATOR = new Parcelable.Creator<GoodsCarouseRes>() {
        @Override
        public GoodsCarouseRes createFromParcel(Parcel source) {
            return new GoodsCarouseRes(source);
        }

        @Override
        public GoodsCarouseRes[] newArray(int size) {
            return new GoodsCarouseRes[size];
        }
    };
}
