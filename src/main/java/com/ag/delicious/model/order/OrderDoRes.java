/*
 * Carries an order state id and state name and makes them parcelable. writeToParcel writes the int
 * and then the string, and the Parcel constructor reads them back in that same order, which is the
 * only contract between the two.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:订单操作响应
 */

public class OrderDoRes implements Parcelable {

    private int orderStateId;
    private String orderStateName;

    public int getOrderStateId() {
        return orderStateId;
    }

    public void setOrderStateId(int orderStateId) {
        this.orderStateId = orderStateId;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int comes before the string; changing the order on one side only would misread both
        // values.
        dest.writeInt(this.orderStateId);
        dest.writeString(this.orderStateName);
    }

    public OrderDoRes() {
    }

    protected OrderDoRes(Parcel in) {
        this.orderStateId = in.readInt();
        this.orderStateName = in.readString();
    }

    public static final Creator<OrderDoRes> CREATOR = new Creator<OrderDoRes>() {
        @Override
        public OrderDoRes createFromParcel(Parcel source) {
            return new OrderDoRes(source);
        }

        @Override
        public OrderDoRes[] newArray(int size) {
            return new OrderDoRes[size];
        }
    };
}
