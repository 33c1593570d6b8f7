/*
 * Holds a type code and a DataPager for a paged withdrawal-record request and flattens them to an
 * Android Parcel. writeToParcel writes type, then pagerIn, and the protected constructor reads
 * them back in that same order. CREATOR rebuilds instances from that layout.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

public class WithdrawalsRecordReq implements Parcelable
{
    private int type;
    private DataPager pagerIn;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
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
        dest.writeInt(this.type);
        dest.writeParcelable(this.pagerIn, flags);
    }

    public WithdrawalsRecordReq()
    {
    }

    protected WithdrawalsRecordReq(Parcel in)
    {
        this.type = in.readInt();
        // Reads the nested pager with DataPager's class loader. If the write order above changes
        // without the same change here, the fields are read back as the wrong values.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
    }

    public static final Parcelable.Creator<WithdrawalsRecordReq> CREATOR = new Parcelable.Creator<WithdrawalsRecordReq>()
    {
        @Override
        public WithdrawalsRecordReq createFromParcel(Parcel source)
        {
            return new WithdrawalsRecordReq(source);
        }

        @Override
        public WithdrawalsRecordReq[] newArray(int size)
        {
            return new WithdrawalsRecordReq[size];
        }
    };
}
