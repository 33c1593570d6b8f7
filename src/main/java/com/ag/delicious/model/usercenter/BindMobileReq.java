/*
 * Holds a phone number and a verification code for binding a mobile number, and copies both
 * strings into and out of a Parcel.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 绑定手机
 */

public class BindMobileReq implements Parcelable {

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 验证码
     */
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Writes mobile before code, and the Parcel constructor reads them in that order. Both values
     * are strings, so swapping one side alone would quietly exchange them, and no type check would
     * catch it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.code);
    }

    public BindMobileReq() {
    }

    protected BindMobileReq(Parcel in) {
        this.mobile = in.readString();
        this.code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BindMobileReq> CREATOR = new Parcelable.Creator<BindMobileReq>() {
        @Override
        public BindMobileReq createFromParcel(Parcel source) {
            return new BindMobileReq(source);
        }

        @Override
        public BindMobileReq[] newArray(int size) {
            return new BindMobileReq[size];
        }
    };
}
