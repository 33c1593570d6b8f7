/*
 * Wraps the verification code for a code-based login and parcels it as a single string.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 登录请求体
 */

public class MobileLoginReq implements Parcelable {
    /**
     * 验证码
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Only code is written, so the Parcel constructor reads exactly one string. A null code comes
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
    }

    public MobileLoginReq() {
    }

    protected MobileLoginReq(Parcel in) {
        this.code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this field by name and rebuilds instances through the protected
     * constructor.
     */
    public static final Parcelable.Creator<MobileLoginReq> CREATOR = new Parcelable.Creator<MobileLoginReq>() {
        @Override
        public MobileLoginReq createFromParcel(Parcel source) {
            return new MobileLoginReq(source);
        }

        @Override
        public MobileLoginReq[] newArray(int size) {
            return new MobileLoginReq[size];
        }
    };
}
