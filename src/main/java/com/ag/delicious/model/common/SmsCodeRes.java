/*
 * Holds one int, time, and passes it through an Android Parcel; an instance made with the
 * no-argument constructor has time 0.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

public class SmsCodeRes implements Parcelable {
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

   private int time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.time);
    }

    public SmsCodeRes() {
    }

    protected SmsCodeRes(Parcel in) {
        // Mirrors writeToParcel, which writes only this int, so one readInt restores the whole
        // object.
        this.time = in.readInt();
    }

    public static final Parcelable.Creator<SmsCodeRes> CREATOR = new Parcelable.Creator<SmsCodeRes>() {
        @Override
        public SmsCodeRes createFromParcel(Parcel source) {
            return new SmsCodeRes(source);
        }

        @Override
        public SmsCodeRes[] newArray(int size) {
            return new SmsCodeRes[size];
        }
    };
}
