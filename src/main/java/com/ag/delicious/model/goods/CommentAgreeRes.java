/*
 * Result of liking or unliking a comment: the comment id, whether it is now liked, and the like
 * count. The count is held as a String, so any arithmetic on it needs parsing first. The class is
 * Parcelable so the result can be handed between components.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评论点赞
 */

public class CommentAgreeRes implements Parcelable {
    //评论的id
    private long sid;
    //是否点赞
    private boolean isAgree;
    //点赞数量
    private String agreeCount;

    public String getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(String agreeCount) {
        this.agreeCount = agreeCount;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, liked byte, count; the Parcel constructor reads the same sequence and turns
        // any non-zero byte back into true.
        dest.writeLong(this.sid);
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
        dest.writeString(this.agreeCount);
    }

    public CommentAgreeRes() {
    }

    protected CommentAgreeRes(Parcel in) {
        this.sid = in.readLong();
        this.isAgree = in.readByte() != 0;
        this.agreeCount = in.readString();
    }

    public static final Parcelable.Creator<CommentAgreeRes> CREATOR = new Parcelable.Creator<CommentAgreeRes>() {
        @Override
        public CommentAgreeRes createFromParcel(Parcel source) {
            return new CommentAgreeRes(source);
        }

        @Override
        public CommentAgreeRes[] newArray(int size) {
            return new CommentAgreeRes[size];
        }
    };
}
