/*
 * A standalone Parcelable bean for a comment with no parent class. writeToParcel writes only its
 * own six fields, and the Parcel constructor reads them back in the same order, with star read as
 * a float between the string fields.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A short comment shown on the goods detail page.
 */
public class GoodsCommentRes implements Parcelable {
    // 用户头像
    private String avatar;
    // 用户昵称
    private String nickName;
    // 评论图片
    private String bg;
    // 评分 1-5
    private float star;
    // 评论内容
    private String comment;
    // 评论时间
    private String createTime;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBg() {
        return bg;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.bg);
        // star is written with writeFloat and must be read with readFloat at the same position. A
        // type or order mismatch would shift every value after it.
        dest.writeFloat(this.star);
        dest.writeString(this.comment);
        dest.writeString(this.createTime);
    }

    public GoodsCommentRes() {
    }

    protected GoodsCommentRes(Parcel in) {
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.bg = in.readString();
        this.star = in.readFloat();
        this.comment = in.readString();
        this.createTime = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<GoodsCommentRes> CREATOR = new Parcelable.Creator<GoodsCommentRes>() {
        @Override
        public GoodsCommentRes createFromParcel(Parcel source) {
            return new GoodsCommentRes(source);
        }

        @Override
        public GoodsCommentRes[] newArray(int size) {
            return new GoodsCommentRes[size];
        }
    };
}
