/*
 * Carries a phone string and moves it through an Android Parcel, written by writeToParcel and read
 * back by the protected constructor.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsCodeReq implements Parcelable {

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String phone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.phone);
    }

    public SmsCodeReq() {
    }

    protected SmsCodeReq(Parcel in) {
        // Reads the single string written above; if phone was never set, it was written as null
        // and comes back as null.
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<SmsCodeReq> CREATOR = new Parcelable.Creator<SmsCodeReq>() {
        @Override
        public SmsCodeReq createFromParcel(Parcel source) {
            return new SmsCodeReq(source);
        }

        @Override
        public SmsCodeReq[] newArray(int size) {
            return new SmsCodeReq[size];
        }
    };
}
