/*
 * Holds one answer (text, author avatar and nick name, creation time, liked and follow counts, and
 * two flags) on top of CommonModel, and parcels it. writeToParcel lets CommonModel write first,
 * then writes the inherited sid and this class's fields. The Parcel constructor starts with
 * super(in) and reads in the same order. The getters and setters only store values, and nothing
 * shown here updates the counts or flags.
 */
package com.ag.delicious.model.question;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class AnswerRes extends CommonModel {

    private String text;
    private String avatar;
    private String nickName;
    private String createTime;
    private int likedCount;
    private int followCount;

    /**
     * isShowEditUI and isAgree are plain flags carried with the answer; they are parceled like the
     * other fields, so they survive a trip through a Parcel.
     */
    private boolean isShowEditUI;
    private boolean isAgree;

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(int likedCount) {
        this.likedCount = likedCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public boolean isShowEditUI() {
        return isShowEditUI;
    }

    public void setShowEditUI(boolean showEditUI) {
        isShowEditUI = showEditUI;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The inherited sid goes right after the superclass data, and the constructor reads it at
        // the same position.
        dest.writeLong(this.sid);
        dest.writeString(this.text);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.createTime);
        dest.writeInt(this.likedCount);
        dest.writeInt(this.followCount);
        // Each flag is one byte, 1 for true and 0 for false, in the order isShowEditUI then
        // isAgree; the constructor reads any non-zero byte as true.
        dest.writeByte(this.isShowEditUI ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAgree ? (byte) 1 : (byte) 0);
    }

    public AnswerRes() {
    }

    protected AnswerRes(Parcel in) {
        super(in);
        this.sid = in.readLong();
        this.text = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.createTime = in.readString();
        this.likedCount = in.readInt();
        this.followCount = in.readInt();
        this.isShowEditUI = in.readByte() != 0;
        this.isAgree = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AnswerRes> CREATOR = new Parcelable.Creator<AnswerRes>() {
        @Override
        public AnswerRes createFromParcel(Parcel source) {
            return new AnswerRes(source);
        }

        @Override
        public AnswerRes[] newArray(int size) {
            return new AnswerRes[size];
        }
    };
}
