/*
 * Represents one withdrawal record, made of a creation time string, an amount and remarks, on top
 * of CommonModel, and flattens it to an Android Parcel. The sid inherited from CommonModel is
 * written first, so the Parcel layout is sid, createTime, amount, remarks. The protected
 * constructor reads the values back in exactly that order.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class WithdrawalsRecordRes extends CommonModel
{
    private String createTime;
    private double amount;
    private String remarks;

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public String getRemarks()
    {
        return remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Only these four values are written, and sid is the field inherited from CommonModel.
        dest.writeLong(this.sid);
        dest.writeString(this.createTime);
        dest.writeDouble(this.amount);
        dest.writeString(this.remarks);
    }

    public WithdrawalsRecordRes()
    {
    }

    protected WithdrawalsRecordRes(Parcel in)
    {
        // The read order must stay sid, createTime, amount, remarks to match writeToParcel.
        this.sid = in.readLong();
        this.createTime = in.readString();
        this.amount = in.readDouble();
        this.remarks = in.readString();
    }

    public static final Parcelable.Creator<WithdrawalsRecordRes> CREATOR = new Parcelable.Creator<WithdrawalsRecordRes>()
    {
        @Override
        public WithdrawalsRecordRes createFromParcel(Parcel source)
        {
            return new WithdrawalsRecordRes(source);
        }

        @Override
        public WithdrawalsRecordRes[] newArray(int size)
        {
            return new WithdrawalsRecordRes[size];
        }
    };
}
