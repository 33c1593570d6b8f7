/*
 * Bundles a withdrawal request, a pay type code and an amount, into an Android Parcel and back.
 * writeToParcel writes payType, then amount, and the protected constructor reads them in that
 * order. Creator resolves to Parcelable.Creator because the class implements Parcelable.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawalsReq implements Parcelable
{
    private int payType;
    private double amount;

    public int getPayType()
    {
        return payType;
    }

    public void setPayType(int payType)
    {
        this.payType = payType;
    }

    public double getAmount()
    {
        return amount;
    }

    public void setAmount(double amount)
    {
        this.amount = amount;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.payType);
        dest.writeDouble(this.amount);
    }

    public WithdrawalsReq()
    {
    }

    protected WithdrawalsReq(Parcel in)
    {
        this.payType = in.readInt();
        // amount is a double, so it makes the round trip through the Parcel bit for bit.
        this.amount = in.readDouble();
    }

    public static final Creator<WithdrawalsReq> CREATOR = new Creator<WithdrawalsReq>()
    {
        @Override
        public WithdrawalsReq createFromParcel(Parcel source)
        {
            return new WithdrawalsReq(source);
        }

        @Override
        public WithdrawalsReq[] newArray(int size)
        {
            return new WithdrawalsReq[size];
        }
    };
}
