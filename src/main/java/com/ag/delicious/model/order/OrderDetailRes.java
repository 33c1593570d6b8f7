/*
 * Holds one order's details (recipient, address, amounts, pay type, freight, state, logistics
 * link, three flags and goods list) and moves them between Android components as a Parcelable. The
 * getters and setters only store and return fields, and no amount is computed here. writeToParcel
 * and the Parcel constructor form a pair that must handle the same fields, with the same types, in
 * the same order. CREATOR is the hook Android uses to reach that constructor when it unparcels an
 * instance.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Description:订单详情
 */

public class OrderDetailRes implements Parcelable {

    private long sid;
    private String addrDetail;
    private String receiptPerson;
    private String mobile;
    private String orderCode;
    /**
     * totalPrice, realAmount and freight are independent doubles; nothing in this class derives
     * one from another, so callers must set each one.
     */
    private double totalPrice;
    private double realAmount;
    private int payType;
    private double freight;
    private int orderStateId;
    private String orderStateName;
    private String logisticsUrl;
    private boolean isComment;
    private boolean isClose;//订单是否已关闭
    private boolean canRemindDeliverGoods;
    private List<OrderGoodsRes> goodsList;

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public double getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(double realAmount) {
        this.realAmount = realAmount;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public String getReceiptPerson() {
        return receiptPerson;
    }

    public void setReceiptPerson(String receiptPerson) {
        this.receiptPerson = receiptPerson;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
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
        // Returns 0 because none of the fields holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no field names, so the constructor reads these writes back one for one;
        // adding, removing or reordering a write without the matching read shifts every later
        // value.
        dest.writeLong(this.sid);
        dest.writeString(this.addrDetail);
        dest.writeString(this.receiptPerson);
        dest.writeString(this.mobile);
        dest.writeString(this.orderCode);
        dest.writeDouble(this.totalPrice);
        dest.writeDouble(this.realAmount);
        dest.writeInt(this.payType);
        dest.writeDouble(this.freight);
        dest.writeInt(this.orderStateId);
        dest.writeString(this.orderStateName);
        dest.writeString(this.logisticsUrl);
        // Each boolean is one byte, 1 for true and 0 for false. The three flags go out as
        // isComment, canRemindDeliverGoods, isClose, which is not their declaration order, and the
        // constructor follows this written order.
        dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canRemindDeliverGoods ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isClose ? (byte) 1 : (byte) 0);
        // writeTypedList stores a count and then each OrderGoodsRes through that class's own
        // Parcelable code, so OrderGoodsRes must stay Parcelable with a matching CREATOR.
        dest.writeTypedList(this.goodsList);
    }

    /**
     * The no-argument constructor leaves numbers at 0, booleans false and references null until
     * the setters fill them.
     */
    public OrderDetailRes() {
    }

    protected OrderDetailRes(Parcel in) {
        this.sid = in.readLong();
        this.addrDetail = in.readString();
        this.receiptPerson = in.readString();
        this.mobile = in.readString();
        this.orderCode = in.readString();
        this.totalPrice = in.readDouble();
        this.realAmount = in.readDouble();
        this.payType = in.readInt();
        this.freight = in.readDouble();
        this.orderStateId = in.readInt();
        this.orderStateName = in.readString();
        this.logisticsUrl = in.readString();
        // Any non-zero byte reads as true, so the 1/0 bytes written above map back exactly.
        this.isComment = in.readByte() != 0;
        this.canRemindDeliverGoods = in.readByte() != 0;
        this.isClose = in.readByte() != 0;
        // Rebuilds the goods as a new ArrayList through OrderGoodsRes.CREATOR, so the list given
        // to setGoodsList before parceling is not the object returned here.
        this.goodsList = in.createTypedArrayList(OrderGoodsRes.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR field by name. createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<OrderDetailRes> CREATOR = new Creator<OrderDetailRes>() {
        @Override
        public OrderDetailRes createFromParcel(Parcel source) {
            return new OrderDetailRes(source);
        }

        @Override
        public OrderDetailRes[] newArray(int size) {
            return new OrderDetailRes[size];
        }
    };
}
