/*
 * One row of the cart list: goods id, picture, quantity, price, names, the chosen specification
 * and a checked flag. It extends CommonModel and adds its own fields to the parcel after the
 * superclass's, so the write method and the Parcel constructor both call the superclass first. The
 * checked flag is stored on the object next to the other data, so it travels with the item when
 * parceled.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * 购物车列表
 */

public class CartRes extends CommonModel {

    //商品的id
    private long goodsId;
    //商品的图片地址
    private String pic;
    //商品的购物车数量
    private int count;
    //商品的价格
    private double price;
    //商品名称
    private String name;
    //商品的副标题
    private String subName;
    //商品的规格
    private GoodsSpecRes specification;
    //是否选中状态
    private boolean isChecked;

    public GoodsSpecRes getSpecification() {
        return specification;
    }

    public void setSpecification(GoodsSpecRes specification) {
        this.specification = specification;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first; the Parcel constructor calls super(in) before reading, so
        // both sides agree on where this class's fields begin.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.goodsId);
        // The specification is written as a nested Parcelable along with its class name, which is
        // why the reader passes GoodsSpecRes's class loader to rebuild it; a null specification is
        // read back as null.
        dest.writeParcelable(this.specification, flags);
        dest.writeString(this.pic);
        dest.writeInt(this.count);
        dest.writeDouble(this.price);
        dest.writeString(this.name);
        dest.writeString(this.subName);
        // Stored as 1 or 0; the reader treats any non-zero byte as checked.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public CartRes() {
    }

    protected CartRes(Parcel in) {
        super(in);
        this.goodsId = in.readLong();
        this.specification = in.readParcelable(GoodsSpecRes.class.getClassLoader());
        this.pic = in.readString();
        this.count = in.readInt();
        this.price = in.readDouble();
        this.name = in.readString();
        this.subName = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<CartRes> CREATOR = new Creator<CartRes>() {
        @Override
        public CartRes createFromParcel(Parcel source) {
            return new CartRes(source);
        }

        @Override
        public CartRes[] newArray(int size) {
            return new CartRes[size];
        }
    };
}
