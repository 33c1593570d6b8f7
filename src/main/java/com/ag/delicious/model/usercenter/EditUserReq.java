/*
 * Collects profile edits: sex, a signature, and a birth date split into year, month and day. Sex
 * is held as a long while the three date parts are ints, so both sides use writeLong and readLong
 * for sex and writeInt and readInt for the date, in matching order.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 修改用户个人信息请求对象
 */

public class EditUserReq implements Parcelable {

    /**
     * 性别
     */
    private long sex;

    /**
     * 个人签名
     */
    private String personalizedSign;

    /**
     * 出生年
     */
    private int birthdayYear;

    /**
     * 出生月
     */
    private int birthdayMonth;

    /**
     * 出生日
     */
    private int birthdayDay;

    public long getSex() {
        return sex;
    }

    public void setSex(long sex) {
        this.sex = sex;
    }

    public String getPersonalizedSign() {
        return personalizedSign;
    }

    public void setPersonalizedSign(String personalizedSign) {
        this.personalizedSign = personalizedSign;
    }

    public int getBirthdayYear() {
        return birthdayYear;
    }

    public void setBirthdayYear(int birthdayYear) {
        this.birthdayYear = birthdayYear;
    }

    public int getBirthdayMonth() {
        return birthdayMonth;
    }

    public void setBirthdayMonth(int birthdayMonth) {
        this.birthdayMonth = birthdayMonth;
    }

    public int getBirthdayDay() {
        return birthdayDay;
    }

    public void setBirthdayDay(int birthdayDay) {
        this.birthdayDay = birthdayDay;
    }

    /**
     * The sequence is sex, personalizedSign, birthdayYear, birthdayMonth, birthdayDay. The date
     * parts are stored as given with no range check, so a month of 0 or 13 passes through
     * unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sex);
        dest.writeString(this.personalizedSign);
        dest.writeInt(this.birthdayYear);
        dest.writeInt(this.birthdayMonth);
        dest.writeInt(this.birthdayDay);
    }

    public EditUserReq() {
    }

    /**
     * Mirrors writeToParcel. A field never set before parcelling comes back as its default, which
     * is 0 for the numbers and null for the signature.
     */
    protected EditUserReq(Parcel in) {
        this.sex = in.readLong();
        this.personalizedSign = in.readString();
        this.birthdayYear = in.readInt();
        this.birthdayMonth = in.readInt();
        this.birthdayDay = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EditUserReq> CREATOR = new Parcelable.Creator<EditUserReq>() {
        @Override
        public EditUserReq createFromParcel(Parcel source) {
            return new EditUserReq(source);
        }

        @Override
        public EditUserReq[] newArray(int size) {
            return new EditUserReq[size];
        }
    };
}
