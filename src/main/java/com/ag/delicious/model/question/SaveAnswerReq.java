/*
 * Holds an id, the id of the question it belongs to and the answer text, and parcels them as two
 * longs followed by a string. The protected constructor, reached through CREATOR, reads them back
 * in exactly that order.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveAnswerReq implements Parcelable {

    private long sid;
    private long questionId;
    private String text;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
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
        // sid and questionId are both longs, so swapping their writes would not fail; it would
        // silently exchange the two ids on the reading side.
        dest.writeLong(this.sid);
        dest.writeLong(this.questionId);
        dest.writeString(this.text);
    }

    public SaveAnswerReq() {
    }

    protected SaveAnswerReq(Parcel in) {
        this.sid = in.readLong();
        this.questionId = in.readLong();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<SaveAnswerReq> CREATOR = new Parcelable.Creator<SaveAnswerReq>() {
        @Override
        public SaveAnswerReq createFromParcel(Parcel source) {
            return new SaveAnswerReq(source);
        }

        @Override
        public SaveAnswerReq[] newArray(int size) {
            return new SaveAnswerReq[size];
        }
    };
}
