/*
 * Pairs an id with a comment's text and makes the pair parcelable. writeToParcel emits the long id
 * and then the string, and the protected constructor, reached through CREATOR, reads them in that
 * order.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCommentReq implements Parcelable {

    private long sid;
    private String content;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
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
        // The long must stay before the string, because the reading constructor assumes this exact
        // layout.
        dest.writeLong(this.sid);
        dest.writeString(this.content);
    }

    public AddCommentReq() {
    }

    protected AddCommentReq(Parcel in) {
        this.sid = in.readLong();
        // content comes back null if it was null when written, since writeString and readString
        // carry null through.
        this.content = in.readString();
    }

    public static final Parcelable.Creator<AddCommentReq> CREATOR = new Parcelable.Creator<AddCommentReq>() {
        @Override
        public AddCommentReq createFromParcel(Parcel source) {
            return new AddCommentReq(source);
        }

        @Override
        public AddCommentReq[] newArray(int size) {
            return new AddCommentReq[size];
        }
    };
}
