/*
 * Holds one wallet entry (a type label, the amount moved, the balance left afterwards and a time
 * string) and passes it between components as a Parcelable. The parent's data is written and read
 * first, then the four fields in one fixed order.
 */
package com.ag.delicious.model.usercenter.wallect;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * A row of wallet income and expense.
 */
public class MoneyIORes extends CommonModel {
    // 类型
    private String type;
    // 金额
    private double amount;
    // 余额
    private double leftAmount;
    // 时间
    private String createTime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(double leftAmount) {
        this.leftAmount = leftAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        // amount and leftAmount are both doubles, so swapping their order in only one of
        // writeToParcel and the constructor would raise no error; it would silently exchange the
        // two values.
        dest.writeDouble(this.amount);
        dest.writeDouble(this.leftAmount);
        dest.writeString(this.createTime);
    }

    public MoneyIORes() {
    }

    /**
     * Must read in the same order and with the same types as writeToParcel wrote.
     */
    protected MoneyIORes(Parcel in) {
        super(in);
        this.type = in.readString();
        this.amount = in.readDouble();
        this.leftAmount = in.readDouble();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<MoneyIORes> CREATOR = new Parcelable.Creator<MoneyIORes>() {
        @Override
        public MoneyIORes createFromParcel(Parcel source) {
            return new MoneyIORes(source);
        }

        @Override
        public MoneyIORes[] newArray(int size) {
            return new MoneyIORes[size];
        }
    };
}
