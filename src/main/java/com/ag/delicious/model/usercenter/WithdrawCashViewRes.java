/*
 * Holds the amount shown on the withdrawal view and parcels it as a single double.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 提现查看返回对象
 */

public class WithdrawCashViewRes implements Parcelable {

    /**
     * 提现金额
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
     * Only amount is written, so the reader must consume exactly one double.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.amount);
    }

    public WithdrawCashViewRes() {
    }

    /**
     * readDouble restores the written value exactly, so 100.0 comes back as 100.0 and an amount
     * never set comes back as 0.0.
     */
    protected WithdrawCashViewRes(Parcel in) {
        this.amount = in.readDouble();
    }

    public static final Parcelable.Creator<WithdrawCashViewRes> CREATOR = new Parcelable.Creator<WithdrawCashViewRes>() {
        @Override
        public WithdrawCashViewRes createFromParcel(Parcel source) {
            return new WithdrawCashViewRes(source);
        }

        @Override
        public WithdrawCashViewRes[] newArray(int size) {
            return new WithdrawCashViewRes[size];
        }
    };
}
