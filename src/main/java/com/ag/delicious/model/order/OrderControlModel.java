/*
 * Per-order state and control flags, flattened to a Parcel: order id, state id, a logistics
 * address string, the closed, remind-delivery and comment flags, and the total price.
 * writeToParcel and the Parcel constructor walk the same fixed order of long, int, string, three
 * bytes, double. The three flags sit next to each other, so swapping two lines on one side would
 * silently exchange their values instead of failing.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderControlModel implements Parcelable {

    private long orderId;
    /**
     * Raw int state id; this class attaches no meaning or range to it.
     */
    private int orderStateId;

    /**
     * 物流查看地址
     */
    private String logisticsUrl;
    /**
     * 是否关闭该订单
     */
    private boolean isClose;

    /**
     * 是否可以提醒发货
     */
    private boolean canRemindDeliverGoods;

    /**
     * 是否可以评价
     */
    private boolean isComment;

    /**
     * totalPrice is a double, so money values are approximate binary fractions.
     */
    private double totalPrice;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public boolean isCanRemindDeliverGoods() {
        return canRemindDeliverGoods;
    }

    public void setCanRemindDeliverGoods(boolean canRemindDeliverGoods) {
        this.canRemindDeliverGoods = canRemindDeliverGoods;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrderStateId() {
        return orderStateId;
    }

    public void setOrderStateId(int orderStateId) {
        this.orderStateId = orderStateId;
    }

    public String getLogisticsUrl() {
        return logisticsUrl;
    }

    public void setLogisticsUrl(String logisticsUrl) {
        this.logisticsUrl = logisticsUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        dest.writeInt(this.orderStateId);
        // A null logisticsUrl round-trips as null.
        dest.writeString(this.logisticsUrl);
        // Each flag is one byte, 1 for true and 0 for false, written in the order isClose,
        // canRemindDeliverGoods, isComment.
        dest.writeByte(this.isClose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canRemindDeliverGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.totalPrice);
    }

    public OrderControlModel() {
    }

    protected OrderControlModel(Parcel in) {
        this.orderId = in.readLong();
        this.orderStateId = in.readInt();
        this.logisticsUrl = in.readString();
        // A byte reads as true when it is nonzero; these three reads must keep the same order as
        // the three writes.
        this.isClose = in.readByte() != 0;
        this.canRemindDeliverGoods = in.readByte() != 0;
        this.isComment = in.readByte() != 0;
        this.totalPrice = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderControlModel> CREATOR = new Parcelable.Creator<OrderControlModel>() {
        @Override
        public OrderControlModel createFromParcel(Parcel source) {
            return new OrderControlModel(source);
        }

        @Override
        public OrderControlModel[] newArray(int size) {
            return new OrderControlModel[size];
        }
    };
}
