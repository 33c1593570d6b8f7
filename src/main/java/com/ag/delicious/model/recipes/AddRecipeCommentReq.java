package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class AddRecipeCommentReq implements Parcelable {
    // 菜谱编号
    private long sid;

    // 评论内容
    private String text;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.text);
    }

    public AddRecipeCommentReq() {
    }

    /**
     * Reads the fields in the same order as writeToParcel. Swapping the two reads would misread
     * the bytes.
     */
    protected AddRecipeCommentReq(Parcel in) {
        this.sid = in.readLong();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<AddRecipeCommentReq> CREATOR = new Parcelable.Creator<AddRecipeCommentReq>() {
        @Override
        public AddRecipeCommentReq createFromParcel(Parcel source) {
            return new AddRecipeCommentReq(source);
        }

        @Override
        public AddRecipeCommentReq[] newArray(int size) {
            return new AddRecipeCommentReq[size];
        }
    };
}
