/*
 * Holds a lastId and a pageSize, set together by the two-argument constructor or separately by
 * setters, and writes them to an Android Parcel as a long followed by an int.
 */
package com.ag.delicious.model.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分页命令
 */
public class DataPager implements Parcelable {

    /**
     * Sets both paging values at once; the no-argument constructor instead leaves lastId and
     * pageSize at 0.
     */
    public DataPager(long lastId, int pageSize) {
        this.lastId = lastId;
        this.pageSize = pageSize;
    }

	/**
	 * Last id
	 */
    public long getLastId() {
        return lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    private long lastId;

	/**
	 * Page size
	 */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    private int pageSize;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.lastId);
        parcel.writeInt(this.pageSize);
    }

    public DataPager() {
    }

    protected DataPager(Parcel in) {
        // Reads the long before the int to match writeToParcel; reversing the order would assign
        // bytes meant for one field to the other.
        this.lastId = in.readLong();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<DataPager> CREATOR = new Parcelable.Creator<DataPager>() {
        @Override
        public DataPager createFromParcel(Parcel source) {
            return new DataPager(source);
        }

        @Override
        public DataPager[] newArray(int size) {
            return new DataPager[size];
        }
    };
}
