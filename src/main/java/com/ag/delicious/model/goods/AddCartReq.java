/*
 * Request body naming a goods item, how many to add and which specification, made Parcelable so it
 * can be passed between screens. Callers fill its fields through setters after the no-argument
 * constructor.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 添加购物车
 */

public class AddCartReq implements Parcelable {
    //商品的Id
    private long goodsId;
    //商品的数量
    private int count;
    //商品的规格
    private long specificationId;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(long specificationId) {
        this.specificationId = specificationId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as long, int, long. The Parcel constructor reads the same types in the same
        // order, and reordering one side alone would misread every field after the change.
        dest.writeLong(this.goodsId);
        dest.writeInt(this.count);
        dest.writeLong(this.specificationId);
    }

    /**
     * Leaves goodsId, count and specificationId at 0 until the setters run.
     */
    public AddCartReq() {
    }

    protected AddCartReq(Parcel in) {
        this.goodsId = in.readLong();
        this.count = in.readInt();
        this.specificationId = in.readLong();
    }

    public static final Parcelable.Creator<AddCartReq> CREATOR = new Parcelable.Creator<AddCartReq>() {
        @Override
        public AddCartReq createFromParcel(Parcel source) {
            return new AddCartReq(source);
        }

        @Override
        public AddCartReq[] newArray(int size) {
            return new AddCartReq[size];
        }
    };
}
