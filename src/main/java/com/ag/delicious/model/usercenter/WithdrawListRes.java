/*
 * Holds one commission entry (nickname, commission type, order number, amount and time) and passes
 * it between components as a Parcelable. writeToParcel writes the parent's data, then the fields
 * in declared order. The Parcel constructor reads them back in that same order.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * One commission record from a sub-user.
 */
public class WithdrawListRes extends CommonModel {
    // 昵称
    private String nickName;
    // 佣金类型
    private String commissionType;
    // 订单号
    private String orderCode;
    // 金额
    private double amount;
    // 时间
    private String createTime;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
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
        dest.writeString(this.nickName);
        dest.writeString(this.commissionType);
        dest.writeString(this.orderCode);
        // The amount is written with writeDouble between strings, so the constructor must call
        // readDouble at the same position; otherwise every later value is misread.
        dest.writeDouble(this.amount);
        dest.writeString(this.createTime);
    }

    public WithdrawListRes() {
    }

    /**
     * Calls super(in) first to consume the parent's data, mirroring writeToParcel; a mismatch in
     * order or in read type shifts every read after it.
     */
    protected WithdrawListRes(Parcel in) {
        super(in);
        this.nickName = in.readString();
        this.commissionType = in.readString();
        this.orderCode = in.readString();
        this.amount = in.readDouble();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<WithdrawListRes> CREATOR = new Parcelable.Creator<WithdrawListRes>() {
        @Override
        public WithdrawListRes createFromParcel(Parcel source) {
            return new WithdrawListRes(source);
        }

        @Override
        public WithdrawListRes[] newArray(int size) {
            return new WithdrawListRes[size];
        }
    };
}
