/*
 * Holds a phone number and a new password for the forgotten-password flow, and parcels them as two
 * strings.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 忘记密码
 */

public class ForgetPwdRes implements Parcelable {

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 密码
     */
    private String pwd;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes mobile, then pwd. The Parcel constructor reads them back in the same order, and a
     * null in either field comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.pwd);
    }

    public ForgetPwdRes() {
    }

    protected ForgetPwdRes(Parcel in) {
        this.mobile = in.readString();
        this.pwd = in.readString();
    }

    /**
     * createFromParcel passes the Parcel to the protected constructor. newArray only allocates a
     * null-filled array of the requested length.
     */
    public static final Parcelable.Creator<ForgetPwdRes> CREATOR = new Parcelable.Creator<ForgetPwdRes>() {
        @Override
        public ForgetPwdRes createFromParcel(Parcel source) {
            return new ForgetPwdRes(source);
        }

        @Override
        public ForgetPwdRes[] newArray(int size) {
            return new ForgetPwdRes[size];
        }
    };
}
