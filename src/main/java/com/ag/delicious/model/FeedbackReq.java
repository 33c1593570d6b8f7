/*
 * Carries one text value, content, and lets it be written into and rebuilt from an Android Parcel.
 */
package com.ag.delicious.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedbackReq implements Parcelable {
    private String content;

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
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.content);
    }

    public FeedbackReq() {
    }

    protected FeedbackReq(Parcel in) {
        // Reads back the single string written by writeToParcel; a null content written out comes
        // back as null, not as an empty string.
        this.content = in.readString();
    }

    public static final Parcelable.Creator<FeedbackReq> CREATOR = new Parcelable.Creator<FeedbackReq>() {
        @Override
        public FeedbackReq createFromParcel(Parcel source) {
            return new FeedbackReq(source);
        }

        @Override
        public FeedbackReq[] newArray(int size) {
            return new FeedbackReq[size];
        }
    };
}
