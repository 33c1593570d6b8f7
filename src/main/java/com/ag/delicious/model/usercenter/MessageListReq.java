/*
 * A request for one page of notification messages of a given type, holding an int type and a
 * DataPager for paging. The pager is parcelled as a nested Parcelable inside this object's parcel.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

/**
 * Description: 消息通知 请求体
 */

public class MessageListReq implements Parcelable {

    /**
     * 分页参数
     */
    private DataPager pagerIn;

    /**
     * 消息类型
     */
    private int type;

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
        // writeParcelable records the pager's class name along with its contents, and a null
        // pagerIn is stored as null.
        dest.writeParcelable(this.pagerIn, flags);
    }

    public MessageListReq() {
    }

    protected MessageListReq(Parcel in) {
        this.type = in.readInt();
        // The DataPager class loader lets the nested object be resolved by its class name. type is
        // read first to match the write order.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageListReq> CREATOR = new Parcelable.Creator<MessageListReq>() {
        @Override
        public MessageListReq createFromParcel(Parcel source) {
            return new MessageListReq(source);
        }

        @Override
        public MessageListReq[] newArray(int size) {
            return new MessageListReq[size];
        }
    };
}
