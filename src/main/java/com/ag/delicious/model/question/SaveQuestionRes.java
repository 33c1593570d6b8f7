/*
 * Carries a single long id as a Parcelable, so the whole parceled form is that one long.
 * writeToParcel writes it, and the protected constructor, called through CREATOR, reads it back.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveQuestionRes implements Parcelable {

    /**
     * Stays 0 when the instance is built with the no-argument constructor and setSid is never
     * called.
     */
    private long sid;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
    }

    public SaveQuestionRes() {
    }

    protected SaveQuestionRes(Parcel in) {
        this.sid = in.readLong();
    }

    public static final Parcelable.Creator<SaveQuestionRes> CREATOR = new Parcelable.Creator<SaveQuestionRes>() {
        @Override
        public SaveQuestionRes createFromParcel(Parcel source) {
            return new SaveQuestionRes(source);
        }

        @Override
        public SaveQuestionRes[] newArray(int size) {
            return new SaveQuestionRes[size];
        }
    };
}
