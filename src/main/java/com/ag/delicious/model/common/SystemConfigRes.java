/*
 * Holds nine configuration values (contact strings, a server url, a payment int, an advertising
 * url and time, a poster image url and the isView flag) and moves them through an Android Parcel.
 * The write and read sides list these fields in an order different from their declaration order,
 * so the Parcel order, not the field order, is what both sides must share.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemConfigRes implements Parcelable {
    private String customerWeChat;
    private String customerServiceTel;

    public boolean isView() {
        return isView;
    }

    public void setView(boolean view) {
        isView = view;
    }

    private boolean isView;

    public String getPosterImageUrl() {
        return posterImageUrl;
    }

    public void setPosterImageUrl(String posterImageUrl) {
        this.posterImageUrl = posterImageUrl;
    }

    private String posterImageUrl;

    public String getAdvertisingUrl() {
        return advertisingUrl;
    }

    public void setAdvertisingUrl(String advertisingUrl) {
        this.advertisingUrl = advertisingUrl;
    }

    /**
     * advertisingTime is a double, so it takes a writeDouble and readDouble pair; using an int or
     * float call on one side would misalign every field after it.
     */
    public double getAdvertisingTime() {
        return advertisingTime;
    }

    public void setAdvertisingTime(double advertisingTime) {
        this.advertisingTime = advertisingTime;
    }

    private String advertisingUrl;
    private double advertisingTime;

    /**
     * useWeixinPay is an int rather than a boolean, so any integer value passes through the parcel
     * as it is.
     */
    public int getUseWeixinPay() {
        return useWeixinPay;
    }

    public void setUseWeixinPay(int useWeixinPay) {
        this.useWeixinPay = useWeixinPay;
    }

    private int useWeixinPay;
    private String serverUrl;
    private String customerServiceTime;

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getCustomerServiceTime() {
        return customerServiceTime;
    }

    public void setCustomerServiceTime(String customerServiceTime) {
        this.customerServiceTime = customerServiceTime;
    }

    public String getCustomerWeChat() {
        return customerWeChat;
    }

    public void setCustomerWeChat(String customerWeChat) {
        this.customerWeChat = customerWeChat;
    }

    public String getCustomerServiceTel() {
        return customerServiceTel;
    }

    public void setCustomerServiceTel(String customerServiceTel) {
        this.customerServiceTel = customerServiceTel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcel order is customerWeChat, customerServiceTel, customerServiceTime, serverUrl,
        // useWeixinPay, advertisingUrl, advertisingTime, posterImageUrl, isView; adding a field
        // means inserting it at the same position here and in the Parcel constructor.
        parcel.writeString(this.customerWeChat);
        parcel.writeString(this.customerServiceTel);
        parcel.writeString(this.customerServiceTime);
        parcel.writeString(this.serverUrl);
        parcel.writeInt(this.useWeixinPay);
        parcel.writeString(this.advertisingUrl);
        parcel.writeDouble(this.advertisingTime);
        parcel.writeString(this.posterImageUrl);
        // isView goes last as a byte, 1 for true and 0 for false, and is read back as true for any
        // nonzero byte.
        parcel.writeByte(this.isView ? (byte) 1 : (byte) 0);
    }

    public SystemConfigRes() {
    }

    protected SystemConfigRes(Parcel in) {
        this.customerWeChat = in.readString();
        this.customerServiceTel = in.readString();
        this.customerServiceTime = in.readString();
        this.serverUrl = in.readString();
        this.useWeixinPay = in.readInt();
        this.advertisingUrl = in.readString();
        this.advertisingTime = in.readDouble();
        this.posterImageUrl = in.readString();
        this.isView = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SystemConfigRes> CREATOR = new Parcelable.Creator<SystemConfigRes>() {
        @Override
        public SystemConfigRes createFromParcel(Parcel source) {
            return new SystemConfigRes(source);
        }

        @Override
        public SystemConfigRes[] newArray(int size) {
            return new SystemConfigRes[size];
        }
    };
}
