/*
 * The result of a login: the user's sid, phone, token, two QR code strings, avatar and nickname,
 * made parcelable. The parcel layout does not follow the order the fields are declared in: phone
 * is written sixth and webQrCode last. A new field must therefore go at the same position in both
 * writeToParcel and the Parcel constructor, not by declaration order.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 登录返回对象
 */

public class LoginRes implements Parcelable {

    /**
     * 数据ID
     */
    private long sid;
    /**
     * 手机号
     */
    private String phone;
    /**
     * token
     */
    private String token;

    /**
     * 分享二维码地址
     */
    private String qrcodeUrl;

    /**
     * 头像
     */
    private String avatar;

    /**
     * 昵称
     */
    private String nickName;

    /**
     * web二维码
     */
    private String webQrCode;

    public String getWebQrCode() {
        return webQrCode;
    }

    public void setWebQrCode(String webQrCode) {
        this.webQrCode = webQrCode;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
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

    /**
     * The layout is a long sid, then the strings token, qrcodeUrl, avatar, nickName, phone and
     * webQrCode. With six strings in a row, an order that differs from the reader would not fail;
     * it would simply put, for example, the phone number into nickName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.token);
        dest.writeString(this.qrcodeUrl);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeString(this.webQrCode);
    }

    public LoginRes() {
    }

    /**
     * Reads the one long and six strings in writeToParcel's order. Any string field left unset
     * comes back as null.
     */
    protected LoginRes(Parcel in) {
        this.sid = in.readLong();
        this.token = in.readString();
        this.qrcodeUrl = in.readString();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.webQrCode = in.readString();
    }

    public static final Parcelable.Creator<LoginRes> CREATOR = new Parcelable.Creator<LoginRes>() {
        @Override
        public LoginRes createFromParcel(Parcel source) {
            return new LoginRes(source);
        }

        @Override
        public LoginRes[] newArray(int size) {
            return new LoginRes[size];
        }
    };
}
