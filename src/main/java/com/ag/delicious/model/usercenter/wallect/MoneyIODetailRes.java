/*
 * Describes one wallet money-movement entry: a sid, an amount, a payTypeName, a createTime, an
 * orderCode, a leftAmount and remarks. It declares its own sid rather than inheriting one, and it
 * is flattened to an Android Parcel in declaration order. The protected constructor reads the
 * seven values back in the same order. CREATOR is the entry point the platform uses to rebuild
 * single instances or arrays.
 */
package com.ag.delicious.model.usercenter.wallect;

import android.os.Parcel;
import android.os.Parcelable;

public class MoneyIODetailRes implements Parcelable
{
    private long sid;
    private double amount;
    private String payTypeName;
    private String createTime;
    private String orderCode;
    private double leftAmount;
    private String remarks;

    public long getSid()
    {
        return sid;
    }

    public void setSid(long sid)
    {
        this.sid = sid;
    }

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    public String getPayTypeName()
    {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName)
    {
        this.payTypeName = payTypeName;
    }

    public String getCreateTime()
    {
        return createTime;
    }

    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }

    public String getOrderCode()
    {
        return orderCode;
    }

    public void setOrderCode(String orderCode)
    {
        this.orderCode = orderCode;
    }

    public double getLeftAmount()
    {
        return leftAmount;
    }

    public void setLeftAmount(double leftAmount)
    {
        this.leftAmount = leftAmount;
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
        // The layout is a long, a double, three strings, a double and a string. The reader below
        // must follow this sequence exactly.
        dest.writeLong(this.sid);
        dest.writeDouble(this.amount);
        dest.writeString(this.payTypeName);
        dest.writeString(this.createTime);
        dest.writeString(this.orderCode);
        dest.writeDouble(this.leftAmount);
        dest.writeString(this.remarks);
    }

    public MoneyIODetailRes()
    {
    }

    protected MoneyIODetailRes(Parcel in)
    {
        this.sid = in.readLong();
        // Where a null string was written, the read returns null, so unset text fields come back
        // as null.
        this.amount = in.readDouble();
        this.payTypeName = in.readString();
        this.createTime = in.readString();
        this.orderCode = in.readString();
        this.leftAmount = in.readDouble();
        this.remarks = in.readString();
    }

    public static final Creator<MoneyIODetailRes> CREATOR = new Creator<MoneyIODetailRes>()
    {
        @Override
        public MoneyIODetailRes createFromParcel(Parcel source)
        {
            return new MoneyIODetailRes(source);
        }

        @Override
        public MoneyIODetailRes[] newArray(int size)
        {
            return new MoneyIODetailRes[size];
        }
    };
}
