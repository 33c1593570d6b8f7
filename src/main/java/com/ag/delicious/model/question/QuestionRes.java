/*
 * Holds one question row: title, content, agree count, creation time and the asker's avatar and
 * nickname, all as strings, plus whatever the superclass carries. It is Parcelable, so
 * writeToParcel and the Parcel constructor must list the same fields in the same order after the
 * superclass part. CREATOR rebuilds the row on the receiving side.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * A row in the question list.
 */
public class QuestionRes extends CommonModel {
    // 标题
    private String title;
    // 内容
    private String content;
    // 回答数
    private String agreeCount;
    // 创建时间
    private String createTime;
    // 用户头像
    private String avatar;
    // 用户昵称
    private String nickName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The count is kept as a string and returned unchanged, so any formatting or number parsing is
     * left to the caller.
     */
    public String getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(String agreeCount) {
        this.agreeCount = agreeCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, and the Parcel constructor calls super(in) first, keeping
        // the stream aligned. All six fields are strings, so readString gives back null for any
        // field that was null when written.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.agreeCount);
        dest.writeString(this.createTime);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
    }

    /**
     * Lets a row be built field by field through the setters.
     */
    public QuestionRes() {
    }

    protected QuestionRes(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.agreeCount = in.readString();
        this.createTime = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
    }

    public static final Parcelable.Creator<QuestionRes> CREATOR = new Parcelable.Creator<QuestionRes>() {
        @Override
        public QuestionRes createFromParcel(Parcel source) {
            return new QuestionRes(source);
        }

        @Override
        public QuestionRes[] newArray(int size) {
            return new QuestionRes[size];
        }
    };
}
