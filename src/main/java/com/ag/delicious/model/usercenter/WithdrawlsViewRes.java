/*
 * Holds a withdrawal summary of five double amounts, named unsure, sure, apply, effect and total,
 * and moves them through an Android Parcel. The class does no arithmetic: totalAmount is whatever
 * the setter or the Parcel supplies, not a sum of the others. writeToParcel and the protected
 * constructor both walk the fields in declaration order, and CREATOR rebuilds instances from that
 * layout.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

public class WithdrawlsViewRes implements Parcelable
{

    private double unsureAmount;
    private double sureAmount;
    private double applyAmount;
    private double effectAmount;
    private double totalAmount;

    public double getUnsureAmount()
    {
        return unsureAmount;
    }

    public void setUnsureAmount(double unsureAmount)
    {
        this.unsureAmount = unsureAmount;
    }

    public double getSureAmount()
    {
        return sureAmount;
    }

    public void setSureAmount(double sureAmount)
    {
        this.sureAmount = sureAmount;
    }

    public double getApplyAmount()
    {
        return applyAmount;
    }

    public void setApplyAmount(double applyAmount)
    {
        this.applyAmount = applyAmount;
    }

    public double getEffectAmount()
    {
        return effectAmount;
    }

    public void setEffectAmount(double effectAmount)
    {
        this.effectAmount = effectAmount;
    }

    public double getTotalAmount()
    {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The five doubles go out in a fixed order. A new field must be added at the same position
        // here and in the constructor.
        dest.writeDouble(this.unsureAmount);
        dest.writeDouble(this.sureAmount);
        dest.writeDouble(this.applyAmount);
        dest.writeDouble(this.effectAmount);
        dest.writeDouble(this.totalAmount);
    }

    public WithdrawlsViewRes()
    {
    }

    protected WithdrawlsViewRes(Parcel in)
    {
        // Reads the five doubles back by position, so swapping any two lines would silently
        // exchange their values, for example unsure and sure.
        this.unsureAmount = in.readDouble();
        this.sureAmount = in.readDouble();
        this.applyAmount = in.readDouble();
        this.effectAmount = in.readDouble();
        this.totalAmount = in.readDouble();
    }

    public static final Parcelable.Creator<WithdrawlsViewRes> CREATOR = new Parcelable.Creator<WithdrawlsViewRes>()
    {
        @Override
        public WithdrawlsViewRes createFromParcel(Parcel source)
        {
            return new WithdrawlsViewRes(source);
        }

        @Override
        public WithdrawlsViewRes[] newArray(int size)
        {
            return new WithdrawlsViewRes[size];
        }
    };
}
