/*
 * Carries a single token string and parcels it by writing and reading that one string, so a null
 * token comes back as null.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 自动登录请求体
 */

public class AutoLoginReq implements Parcelable {

    /**
     * token
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    public AutoLoginReq() {
    }

    protected AutoLoginReq(Parcel in) {
        this.token = in.readString();
    }

    /**
     * The platform looks this field up by name when reading a Parcel. createFromParcel passes the
     * Parcel to the constructor, which reads the one string that writeToParcel wrote.
     */
    public static final Parcelable.Creator<AutoLoginReq> CREATOR = new Parcelable.Creator<AutoLoginReq>() {
        @Override
        public AutoLoginReq createFromParcel(Parcel source) {
            return new AutoLoginReq(source);
        }

        @Override
        public AutoLoginReq[] newArray(int size) {
            return new AutoLoginReq[size];
        }
    };
}
