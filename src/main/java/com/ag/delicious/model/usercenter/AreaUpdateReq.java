/*
 * Holds the editable fields of one delivery address, identified by sid, and copies them into and
 * out of an Android Parcel. writeToParcel and the Parcel constructor must handle the seven fields
 * in the same order, a long, then three strings, then three ints, because a Parcel stores values
 * by position and not by name.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 修改收获地址邀请请求体实体类
 */

public class AreaUpdateReq implements Parcelable {

    /**
     * 数据ID
     */
    private long sid;
    /**
     * 收货人
     */
    private String receiptPerson;
    /**
     * 收货手机
     */
    private String mobile;
    /**
     * 详细地址
     */
    private String detail;

    /**
     * 省ID
     */
    private int stateId;

    /**
     * 市ID
     */
    private int cityId;
    /**
     * 区ID
     */
    private int districtId;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    /**
     * The order here is the layout: sid, receiptPerson, mobile, detail, stateId, cityId,
     * districtId. Moving one write without moving the matching read shifts every later value, so
     * the strings after it would land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.receiptPerson);
        dest.writeString(this.mobile);
        dest.writeString(this.detail);
        dest.writeInt(this.stateId);
        dest.writeInt(this.cityId);
        dest.writeInt(this.districtId);
    }

    public AreaUpdateReq() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. A null written for receiptPerson, mobile or
     * detail comes back as null.
     */
    protected AreaUpdateReq(Parcel in) {
        this.sid = in.readLong();
        this.receiptPerson = in.readString();
        this.mobile = in.readString();
        this.detail = in.readString();
        this.stateId = in.readInt();
        this.cityId = in.readInt();
        this.districtId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel. newArray only allocates an array
     * of the given size, with every slot null.
     */
    public static final Parcelable.Creator<AreaUpdateReq> CREATOR = new Parcelable.Creator<AreaUpdateReq>() {
        @Override
        public AreaUpdateReq createFromParcel(Parcel source) {
            return new AreaUpdateReq(source);
        }

        @Override
        public AreaUpdateReq[] newArray(int size) {
            return new AreaUpdateReq[size];
        }
    };
}
