/*
 * Carries the WeChat sign-in data: openid, unionid, token and the profile's head image, nickname
 * and sex, all as strings. It is Parcelable, so writeToParcel and the Parcel constructor walk the
 * six fields in one shared order. CREATOR rebuilds the object on the receiving side.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The WeChat sign-in payload.
 */
public class LoginReq implements Parcelable {
    private String openid;
    private String unionid;
    private String token;
    // 头像
    private String headimg;
    // 昵称
    private String nickname;
    // 性别
    private String sex;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * headimg has a setter but no getter, so outside this class it can only be written. It is
     * still included in the parcel.
     */
    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six strings in the order openid, unionid, token, headimg, nickname, sex. The
        // reads must follow this order exactly, because a swap would not fail but would put values
        // into the wrong fields.
        dest.writeString(this.openid);
        dest.writeString(this.unionid);
        dest.writeString(this.token);
        dest.writeString(this.headimg);
        dest.writeString(this.nickname);
        dest.writeString(this.sex);
    }

    public LoginReq() {
    }

    protected LoginReq(Parcel in) {
        this.openid = in.readString();
        this.unionid = in.readString();
        this.token = in.readString();
        this.headimg = in.readString();
        this.nickname = in.readString();
        this.sex = in.readString();
    }

    public static final Parcelable.Creator<LoginReq> CREATOR = new Parcelable.Creator<LoginReq>() {
        @Override
        public LoginReq createFromParcel(Parcel source) {
            return new LoginReq(source);
        }

        // Returns an array of nulls of the requested size, for Android to fill when it unparcels
        // an array of these objects.
        @Override
        public LoginReq[] newArray(int size) {
            return new LoginReq[size];
        }
    };
}
