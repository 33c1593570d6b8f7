/*
 * Holds one reply (avatar, nick name, text and a day string) on top of CommonModel, and parcels
 * it. CommonModel writes or reads its part first, then the inherited sid and this class's four
 * strings follow in a fixed order. The constructor must mirror writeToParcel step for step.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class AnswerReplyRes extends CommonModel {

    private String avatar;
    private String nickName;
    private String content;
    /**
     * day is a plain string; this class does no date parsing.
     */
    private String day;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // sid is inherited rather than declared here. It is written right after the superclass
        // data, and the constructor reads it at the same point, so both sides must keep it there.
        dest.writeLong(this.sid);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.content);
        dest.writeString(this.day);
    }

    public AnswerReplyRes() {
    }

    protected AnswerReplyRes(Parcel in) {
        super(in);
        this.sid = in.readLong();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.content = in.readString();
        this.day = in.readString();
    }

    public static final Parcelable.Creator<AnswerReplyRes> CREATOR = new Parcelable.Creator<AnswerReplyRes>() {
        @Override
        public AnswerReplyRes createFromParcel(Parcel source) {
            return new AnswerReplyRes(source);
        }

        @Override
        public AnswerReplyRes[] newArray(int size) {
            return new AnswerReplyRes[size];
        }
    };
}
