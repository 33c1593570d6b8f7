/*
 * Wraps a single amount as an Android Parcelable, writing and reading one double so it can be
 * passed in an Intent or Bundle. CREATOR rebuilds it from a Parcel.
 */
package com.ag.delicious.model.usercenter.wallect;

import android.os.Parcel;
import android.os.Parcelable;

public class MoneyViewRes implements Parcelable
{
    private double amount;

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
        dest.writeDouble(this.amount);
    }

    public MoneyViewRes()
    {
    }

    protected MoneyViewRes(Parcel in)
    {
        // An amount that was never set is written as 0.0 and reads back as 0.0.
        this.amount = in.readDouble();
    }

    public static final Parcelable.Creator<MoneyViewRes> CREATOR = new Parcelable.Creator<MoneyViewRes>()
    {
        @Override
        public MoneyViewRes createFromParcel(Parcel source)
        {
            return new MoneyViewRes(source);
        }

        @Override
        public MoneyViewRes[] newArray(int size)
        {
            return new MoneyViewRes[size];
        }
    };
}
