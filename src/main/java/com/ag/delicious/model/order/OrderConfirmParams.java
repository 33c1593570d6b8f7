/*
 * Parameters for an order confirmation, holding a from-cart flag, a list of CartRes entries and a
 * single id, with public fields set directly instead of through accessors. They are flattened to a
 * Parcel as byte, typed list, long, and the Parcel constructor reads them back in the same order.
 */
package com.ag.delicious.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.goods.CartRes;

import java.util.List;

public class OrderConfirmParams implements Parcelable {
    /**
     * 是否是从购物车跳转到订单确认页面
     */
    public boolean mIsFromCart;

    /**
     * 购物车中提交订单的数据模型
     */
    public List<CartRes> mCartResList;

    /**
     * 立即购买的商品id
     */
    public long mRecipeId;

    public OrderConfirmParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.mIsFromCart ? (byte) 1 : (byte) 0);
        // writeTypedList writes each CartRes without its class name, so reading needs
        // CartRes.CREATOR; a null list is read back as null.
        dest.writeTypedList(this.mCartResList);
        dest.writeLong(this.mRecipeId);
    }

    protected OrderConfirmParams(Parcel in) {
        this.mIsFromCart = in.readByte() != 0;
        this.mCartResList = in.createTypedArrayList(CartRes.CREATOR);
        this.mRecipeId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderConfirmParams> CREATOR = new Parcelable.Creator<OrderConfirmParams>() {
        @Override
        public OrderConfirmParams createFromParcel(Parcel source) {
            return new OrderConfirmParams(source);
        }

        @Override
        public OrderConfirmParams[] newArray(int size) {
            return new OrderConfirmParams[size];
        }
    };
}
