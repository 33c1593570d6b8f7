/*
 * Summary figures for the user's own page: a commission amount, a total transaction amount and an
 * unread message count. They are parcelled as two doubles followed by an int.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 我的界面 我的信息返回对象
 */

public class UserProfitRes implements Parcelable {

    /**
     * 佣金金额
     */
    private double promotionAmount;

    /**
     * 总金额
     */
    private double totalTransactionAmount;

    /**
     * 未读消息数量
     */
    private int unReadCount;

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public double getTotalTransactionAmount() {
        return totalTransactionAmount;
    }

    public void setTotalTransactionAmount(double totalTransactionAmount) {
        this.totalTransactionAmount = totalTransactionAmount;
    }

    /**
     * The order is promotionAmount, totalTransactionAmount, unReadCount. The two doubles share a
     * type, so swapping them on one side only would quietly exchange the commission and the total
     * instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.promotionAmount);
        dest.writeDouble(this.totalTransactionAmount);
        dest.writeInt(this.unReadCount);
    }

    public UserProfitRes() {
    }

    /**
     * Reads in the writer's order. Values are copied without rounding, so a written 0.1 comes back
     * as the same double.
     */
    protected UserProfitRes(Parcel in) {
        this.promotionAmount = in.readDouble();
        this.totalTransactionAmount = in.readDouble();
        this.unReadCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel passes the Parcel to the constructor. newArray returns a null-filled array
     * of the given size.
     */
    public static final Parcelable.Creator<UserProfitRes> CREATOR = new Parcelable.Creator<UserProfitRes>() {
        @Override
        public UserProfitRes createFromParcel(Parcel source) {
            return new UserProfitRes(source);
        }

        @Override
        public UserProfitRes[] newArray(int size) {
            return new UserProfitRes[size];
        }
    };
}
