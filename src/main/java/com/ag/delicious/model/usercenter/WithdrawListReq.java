/*
 * Carries a paged list request, made of a level number, a yes/no flag and a DataPager, through an
 * Android Parcel so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. CREATOR is what the platform calls to rebuild an
 * instance.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

public class WithdrawListReq implements Parcelable
{
    private int level;
    private boolean isSure;
    private DataPager pagerIn;

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public boolean isSure()
    {
        return isSure;
    }

    public void setSure(boolean sure)
    {
        isSure = sure;
    }

    public DataPager getPagerIn()
    {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn)
    {
        this.pagerIn = pagerIn;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.level);
        // The boolean goes into the Parcel as one byte, 1 for true and 0 for false. On read, any
        // non-zero byte counts as true.
        dest.writeByte(this.isSure ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.pagerIn, flags);
    }

    public WithdrawListReq()
    {
    }

    protected WithdrawListReq(Parcel in)
    {
        this.level = in.readInt();
        this.isSure = in.readByte() != 0;
        // Passing DataPager's class loader lets the nested Parcelable be found on read. A pagerIn
        // that was null when written comes back as null.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
    }

    public static final Parcelable.Creator<WithdrawListReq> CREATOR = new Parcelable.Creator<WithdrawListReq>()
    {
        @Override
        public WithdrawListReq createFromParcel(Parcel source)
        {
            return new WithdrawListReq(source);
        }

        @Override
        public WithdrawListReq[] newArray(int size)
        {
            return new WithdrawListReq[size];
        }
    };
}
