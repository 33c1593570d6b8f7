/*
 * Pairs a long sid with a nested DataPager and writes both into an Android Parcel, the pager as a
 * nested Parcelable.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ID数据命令
 */
public class IDListReq implements Parcelable {
	/**
	 * ID
	 */
	public long getSid() {
		return sid;
	}

    public void setSid(long sid) {
        this.sid = sid;
    }

    private long sid;
	/**
	 * Page
	 */
    public DataPager getPagerIn() {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn) {
        this.pagerIn = pagerIn;
    }

    private DataPager pagerIn;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.sid);
        // writeParcelable records the pager's class name before its data; a null pager is written
        // as a null marker, which readParcelable returns as null.
        parcel.writeParcelable(this.pagerIn, flags);
    }

    public IDListReq() {
    }

    protected IDListReq(Parcel in) {
        this.sid = in.readLong();
        // DataPager's class loader is passed so readParcelable can resolve the recorded class name
        // back to DataPager.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
    }

    public static final Creator<IDListReq> CREATOR = new Creator<IDListReq>() {
        @Override
        public IDListReq createFromParcel(Parcel source) {
            return new IDListReq(source);
        }

        @Override
        public IDListReq[] newArray(int size) {
            return new IDListReq[size];
        }
    };
}
