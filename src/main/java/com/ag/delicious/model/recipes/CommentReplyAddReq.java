package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentReplyAddReq implements Parcelable {
    // 回复的id
    private long replyId;
    // 回复的内容
    private String content;

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // replyId is written before content, and the Parcel constructor relies on that order.
        dest.writeLong(this.replyId);
        dest.writeString(this.content);
    }

    public CommentReplyAddReq() {
    }

    /**
     * Mirrors writeToParcel, so any field added there must be read here at the same position.
     */
    protected CommentReplyAddReq(Parcel in) {
        this.replyId = in.readLong();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<CommentReplyAddReq> CREATOR = new Parcelable.Creator<CommentReplyAddReq>() {
        @Override
        public CommentReplyAddReq createFromParcel(Parcel source) {
            return new CommentReplyAddReq(source);
        }

        @Override
        public CommentReplyAddReq[] newArray(int size) {
            return new CommentReplyAddReq[size];
        }
    };
}
