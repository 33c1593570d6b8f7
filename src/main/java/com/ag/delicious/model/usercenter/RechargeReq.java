/*
 * Holds one recharge amount as a double and moves it through a Parcel with writeDouble and
 * readDouble.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的信息界面 充值请求对象
 */

public class RechargeReq implements Parcelable {

    /**
     * 金额
     */
    private double amount;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The amount is passed as it is, with no rounding or sign check, so 12.5 or a negative value
     * comes back unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
    }

    public RechargeReq() {
    }

    protected RechargeReq(Parcel in) {
        this.amount = in.readDouble();
    }

    /**
     * createFromParcel hands off to the constructor that reads the single double.
     */
    public static final Parcelable.Creator<RechargeReq> CREATOR = new Parcelable.Creator<RechargeReq>() {
        @Override
        public RechargeReq createFromParcel(Parcel source) {
            return new RechargeReq(source);
        }

        @Override
        public RechargeReq[] newArray(int size) {
            return new RechargeReq[size];
        }
    };
}
