/*
 * A Parcelable list row. The parent CommonModel fields are parcelled first, then name, pic, price,
 * subName and totalSale, and the Parcel constructor reads them back in that order.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * A goods row in the goods, search and recommend lists.
 */
public class GoodsRes extends CommonModel {
    // 商品名称
    private String name;
    // 商品图片
    private String pic;
    // 价格
    private double price;
    // 副标题
    private String subName;
    // 总销量
    private String totalSale;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The price is a raw double, unlike the preformatted price text in GoodsRecommendRes, so any
     * formatting happens at display time.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    /**
     * totalSale is a string, so the sales count is carried as text and is not summed or compared
     * here.
     */
    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        // writeDouble pairs with readDouble at the same position in the Parcel constructor;
        // switching either to float would misalign every later field.
        dest.writeDouble(this.price);
        dest.writeString(this.subName);
        dest.writeString(this.totalSale);
    }

    public GoodsRes() {
    }

    protected GoodsRes(Parcel in) {
        super(in);
        this.name = in.readString();
        this.pic = in.readString();
        this.price = in.readDouble();
        this.subName = in.readString();
        this.totalSale = in.readString();
    }

    /**
     * CREATOR rebuilds rows through the protected Parcel constructor, and newArray allocates
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<GoodsRes> CREATOR = new Parcelable.Creator<GoodsRes>() {
        @Override
        public GoodsRes createFromParcel(Parcel source) {
            return new GoodsRes(source);
        }

        @Override
        public GoodsRes[] newArray(int size) {
            return new GoodsRes[size];
        }
    };
}
