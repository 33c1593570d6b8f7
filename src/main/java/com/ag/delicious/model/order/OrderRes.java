/*
 * Holds a summary of one order (code, total price, item count, freight, state, logistics link,
 * three flags and goods) on top of CommonModel, and parcels it for Android. writeToParcel lets
 * CommonModel write its part first and then appends this class's fields. The Parcel constructor
 * calls super(in) first and then reads the same fields in the same order, so the two halves stay
 * aligned. CREATOR exposes that constructor to the framework.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

import java.util.List;

/**
 * Description:订单
 */

public class OrderRes extends CommonModel {

    private String orderCode;
    private double totalPrice;
    /**
     * totalCount is an int kept apart from goodsList; nothing here recomputes it from the list
     * size.
     */
    private int totalCount;
    private double freight;
    private int orderStateId;
    private String orderStateName;
    private String logisticsUrl;
    private boolean isComment;
    private boolean isClose;//订单是否已关闭
    private boolean canRemindDeliverGoods;
    private List<OrderGoodsRes> goodsList;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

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

    public String getLogisticsUrl() {
        return logisticsUrl;
    }

    public void setLogisticsUrl(String logisticsUrl) {
        this.logisticsUrl = logisticsUrl;
    }

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    public boolean isCanRemindDeliverGoods() {
        return canRemindDeliverGoods;
    }

    public void setCanRemindDeliverGoods(boolean canRemindDeliverGoods) {
        this.canRemindDeliverGoods = canRemindDeliverGoods;
    }

    public List<OrderGoodsRes> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderGoodsRes> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write before any field here because the constructor's super(in)
        // reads first; moving this call would shift every value that follows.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderCode);
        dest.writeDouble(this.totalPrice);
        dest.writeInt(this.totalCount);
        dest.writeDouble(this.freight);
        dest.writeInt(this.orderStateId);
        dest.writeString(this.orderStateName);
        dest.writeString(this.logisticsUrl);
        // The three flags are one byte each, in the order isComment, canRemindDeliverGoods,
        // isClose, and the reads in the constructor match that order.
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canRemindDeliverGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isClose ? (byte) 1 : (byte) 0);
        // The goods list comes last as a typed list of OrderGoodsRes and is rebuilt through
        // OrderGoodsRes.CREATOR.
        dest.writeTypedList(this.goodsList);
    }

    public OrderRes() {
    }

    protected OrderRes(Parcel in) {
        super(in);
        this.orderCode = in.readString();
        this.totalPrice = in.readDouble();
        this.totalCount = in.readInt();
        this.freight = in.readDouble();
        this.orderStateId = in.readInt();
        this.orderStateName = in.readString();
        this.logisticsUrl = in.readString();
        // Any byte other than 0 becomes true, mirroring the 1/0 encoding used when writing.
        this.isComment = in.readByte() != 0;
        this.canRemindDeliverGoods = in.readByte() != 0;
        this.isClose = in.readByte() != 0;
        this.goodsList = in.createTypedArrayList(OrderGoodsRes.CREATOR);
    }

    /**
     * Typed Parcelable.Creator that Android finds by name; newArray returns an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<OrderRes> CREATOR = new Parcelable.Creator<OrderRes>() {
        @Override
        public OrderRes createFromParcel(Parcel source) {
            return new OrderRes(source);
        }

        @Override
        public OrderRes[] newArray(int size) {
            return new OrderRes[size];
        }
    };
}
