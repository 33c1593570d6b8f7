/*
 * Search request carrying a keyword, an int type, a DataPager and a sort code, flattened to a
 * Parcel for passing between Android components. The Parcel constructor reads fields in the exact
 * order writeToParcel writes them, which is type, keyWord, pagerIn, orderBy rather than
 * declaration order. Changing one side without the other shifts every later read.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

public class GoodsSearchReq implements Parcelable {


    /**
     * 搜索关键字
     */
    private String keyWord;

    private int type;

    private DataPager pagerIn;
    /**
     * 列表排序，取值参考GoodsOrderBy
     */
    private int orderBy;

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public DataPager getPagerIn() {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn) {
        this.pagerIn = pagerIn;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeString keeps null, so an unset keyWord comes back as null rather than as an empty
        // string.
        dest.writeString(this.keyWord);
        dest.writeParcelable(this.pagerIn, flags);
        dest.writeInt(this.orderBy);
    }

    public GoodsSearchReq() {
    }

    protected GoodsSearchReq(Parcel in) {
        this.type = in.readInt();
        this.keyWord = in.readString();
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
        this.orderBy = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsSearchReq> CREATOR = new Parcelable.Creator<GoodsSearchReq>() {
        @Override
        public GoodsSearchReq createFromParcel(Parcel source) {
            return new GoodsSearchReq(source);
        }

        @Override
        public GoodsSearchReq[] newArray(int size) {
            return new GoodsSearchReq[size];
        }
    };
}
