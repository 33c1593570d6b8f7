/*
 * Holds one goods line of an order: picture, name, unit price and count. It is Parcelable, so it
 * can pass between Android components. writeToParcel and the Parcel constructor must keep the same
 * field order, and CREATOR is the entry point Android uses to rebuild the object.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A goods line inside an order.
 */
public class OrderGoodsRes implements Parcelable {
    // 商品图片
    private String pic;
    // 商品名称
    private String name;
    // 单价
    private double price;
    // 数量
    private int count;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the four fields in a fixed order. The Parcel constructor reads them back in
        // exactly this order, so a new field must be added at the same position in both.
        dest.writeString(this.pic);
        dest.writeString(this.name);
        dest.writeDouble(this.price);
        dest.writeInt(this.count);
    }

    /**
     * Lets the object be made empty and then filled through the setters.
     */
    public OrderGoodsRes() {
    }

    protected OrderGoodsRes(Parcel in) {
        this.pic = in.readString();
        this.name = in.readString();
        this.price = in.readDouble();
        this.count = in.readInt();
    }

    public static final Parcelable.Creator<OrderGoodsRes> CREATOR = new Parcelable.Creator<OrderGoodsRes>() {
        @Override
        public OrderGoodsRes createFromParcel(Parcel source) {
            return new OrderGoodsRes(source);
        }

        @Override
        public OrderGoodsRes[] newArray(int size) {
            return new OrderGoodsRes[size];
        }
    };
}
