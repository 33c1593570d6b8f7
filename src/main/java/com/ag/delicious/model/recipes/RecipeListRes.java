package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class RecipeListRes extends CommonModel {
    // 菜谱名称
    private String name;
    // 菜谱封面
    private String cover;
    // 用户昵称
    private String nickName;
    // 用户头像
    private String avatar;
    // 评分
    private String score;
    // 做过人数
    private String doingNumber;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDoingNumber() {
        return doingNumber;
    }

    public void setDoingNumber(String doingNumber) {
        this.doingNumber = doingNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, and the constructor's super(in) reads it at the same point.
        super.writeToParcel(dest, flags);
        // sid is written here in addition to whatever the superclass writes. The constructor reads
        // this long right after super(in).
        dest.writeLong(this.sid);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.nickName);
        dest.writeString(this.score);
        dest.writeString(this.doingNumber);
        // avatar is written last although it is declared fourth. The reader keeps this write
        // order, not the declaration order.
        dest.writeString(this.avatar);
    }

    public RecipeListRes() {
    }

    protected RecipeListRes(Parcel in) {
        // Reads in the order super, sid, name, cover, nickName, score, doingNumber, avatar, which
        // mirrors writeToParcel.
        super(in);
        this.sid = in.readLong();
        this.name = in.readString();
        this.cover = in.readString();
        this.nickName = in.readString();
        this.score = in.readString();
        this.doingNumber = in.readString();
        this.avatar = in.readString();
    }

    public static final Parcelable.Creator<RecipeListRes> CREATOR = new Parcelable.Creator<RecipeListRes>() {
        @Override
        public RecipeListRes createFromParcel(Parcel source) {
            return new RecipeListRes(source);
        }

        @Override
        public RecipeListRes[] newArray(int size) {
            return new RecipeListRes[size];
        }
    };
}
