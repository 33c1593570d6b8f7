/*
 * Holds one shipping address: recipient, mobile, area text, detail line, default flag and the
 * province, city and district ids. It is Parcelable so an address can be handed between screens.
 * The write and read methods share one field order after the superclass part, and CREATOR rebuilds
 * the object.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * A shipping address.
 */
public class AreaRes extends CommonModel {
    // 收货人
    private String receiptPerson;
    // 收货手机
    private String mobile;
    // 省市区
    private String area;
    // 详细地址
    private String detail;
    // 是否默认地址
    private boolean isDefault;
    // 省ID
    private int stateId;
    // 市ID
    private int cityId;
    // 区ID
    private int districtId;

    public String getReceiptPerson() {
        return receiptPerson;
    }

    public void setReceiptPerson(String receiptPerson) {
        this.receiptPerson = receiptPerson;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * area has no setter, so within this class it is filled only from a parcel. Changing the three
     * ids does not update this text.
     */
    public String getArea() {
        return area;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Flips only this object's flag. Nothing here clears the flag on other addresses, so keeping a
     * single default across a list is up to the caller.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.receiptPerson);
        dest.writeString(this.mobile);
        dest.writeString(this.area);
        dest.writeString(this.detail);
        // The flag is one byte, 1 or 0, written between the strings and the ids. The reader must
        // take that byte at the same point.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        // The three ids are ints written in province, city, district order, and the reads follow
        // the same order.
        dest.writeInt(this.stateId);
        dest.writeInt(this.cityId);
        dest.writeInt(this.districtId);
    }

    public AreaRes() {
    }

    protected AreaRes(Parcel in) {
        super(in);
        this.receiptPerson = in.readString();
        this.mobile = in.readString();
        this.area = in.readString();
        this.detail = in.readString();
        this.isDefault = in.readByte() != 0;
        this.stateId = in.readInt();
        this.cityId = in.readInt();
        this.districtId = in.readInt();
    }

    public static final Parcelable.Creator<AreaRes> CREATOR = new Parcelable.Creator<AreaRes>() {
        @Override
        public AreaRes createFromParcel(Parcel source) {
            return new AreaRes(source);
        }

        @Override
        public AreaRes[] newArray(int size) {
            return new AreaRes[size];
        }
    };
}
