/*
 * A paged query for the promoted-user list, holding a query type and a DataPager. It parcels the
 * type as an int and then the pager as a nested Parcelable, and reads them back in that order.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

/**
 * Description: 我的关注 推广人列表
 */

public class SubUserReq implements Parcelable {
    /**
     * 查询类型
     */
    private int type;

    /**
     * 分页
     */
    private DataPager pagerIn;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataPager getPagerIn() {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn) {
        this.pagerIn = pagerIn;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // The pager is written together with its class name so it can be recreated on read. A null
        // pager stays null.
        dest.writeParcelable(this.pagerIn, flags);
    }

    public SubUserReq() {
    }

    protected SubUserReq(Parcel in) {
        this.type = in.readInt();
        // Uses DataPager's class loader to resolve the nested type written in writeToParcel.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SubUserReq> CREATOR = new Parcelable.Creator<SubUserReq>() {
        @Override
        public SubUserReq createFromParcel(Parcel source) {
            return new SubUserReq(source);
        }

        @Override
        public SubUserReq[] newArray(int size) {
            return new SubUserReq[size];
        }
    };
}
