/*
 * A Parcelable row for a recommended goods item that keeps price as preformatted text. The
 * CommonModel fields are written before name, pic and price, and they are read back in the same
 * order.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * A goods bought together with the one shown on the detail page.
 */
public class GoodsRecommendRes extends CommonModel {
    // 商品名称
    private String name;
    // 商品图片
    private String pic;
    // 价格，已格式化
    private String price;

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
     * Returns the price text as received; no number parsing happens here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data comes first, matching the super(in) call at the start of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.price);
    }

    public GoodsRecommendRes() {
    }

    protected GoodsRecommendRes(Parcel in) {
        super(in);
        this.name = in.readString();
        this.pic = in.readString();
        this.price = in.readString();
    }

    /**
     * CREATOR is the static entry Android looks up to rebuild this type from a Parcel; it
     * delegates to the protected constructor.
     */
    public static final Parcelable.Creator<GoodsRecommendRes> CREATOR = new Parcelable.Creator<GoodsRecommendRes>() {
        @Override
        public GoodsRecommendRes createFromParcel(Parcel source) {
            return new GoodsRecommendRes(source);
        }

        @Override
        public GoodsRecommendRes[] newArray(int size) {
            return new GoodsRecommendRes[size];
        }
    };
}
