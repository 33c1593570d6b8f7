/*
 * Result of placing an order: its id, order code, pay type and amount, plus payment data held in a
 * WXPayInfo and an AliPayParams, all flattened to a Parcel. writeToParcel and the Parcel
 * constructor handle fields in one fixed order (sid, orderCode, payType, wxPayInfo, aliPayInfo,
 * amount), and the two must change together.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.common.js.bean.AliPayParams;
import com.ag.pay.wxpay.WXPayInfo;

public class AddOrderRes implements Parcelable {


    private long sid;
    private String orderCode;
    private int payType;
    private WXPayInfo wxPayInfo;
    private AliPayParams aliPayInfo;
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public WXPayInfo getWxPayInfo() {
        return wxPayInfo;
    }

    public void setWxPayInfo(WXPayInfo wxPayInfo) {
        this.wxPayInfo = wxPayInfo;
    }

    public AliPayParams getAliPayInfo() {
        return aliPayInfo;
    }

    public void setAliPayInfo(AliPayParams aliPayInfo) {
        this.aliPayInfo = aliPayInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.orderCode);
        dest.writeInt(this.payType);
        // WXPayInfo goes through the Parcelable path, so it must implement Parcelable; a null
        // value is written as a marker and read back as null.
        dest.writeParcelable(this.wxPayInfo, flags);
        // AliPayParams is written with Java serialization, so it and its non-transient fields must
        // be Serializable; this path is slower than the Parcelable one used for wxPayInfo.
        dest.writeSerializable(this.aliPayInfo);
        dest.writeDouble(this.amount);
    }

    public AddOrderRes() {
    }

    protected AddOrderRes(Parcel in) {
        this.sid = in.readLong();
        this.orderCode = in.readString();
        this.payType = in.readInt();
        this.wxPayInfo = in.readParcelable(WXPayInfo.class.getClassLoader());
        // readSerializable returns Object, hence the cast; it yields null when null was written.
        this.aliPayInfo = (AliPayParams) in.readSerializable();
        this.amount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddOrderRes> CREATOR = new Parcelable.Creator<AddOrderRes>() {
        @Override
        public AddOrderRes createFromParcel(Parcel source) {
            return new AddOrderRes(source);
        }

        @Override
        public AddOrderRes[] newArray(int size) {
            return new AddOrderRes[size];
        }
    };
}
