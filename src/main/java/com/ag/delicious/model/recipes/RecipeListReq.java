package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

public class RecipeListReq implements Parcelable {
    // 列表类型
    private int type;
    // 菜谱分类
    private long classifyId;
    // 分页请求对象
    private DataPager pagerIn;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    public DataPager getPagerIn() {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn) {
        this.pagerIn = pagerIn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the int type, the long classifyId, then the pager. The constructor
        // follows the same order.
        dest.writeInt(this.type);
        dest.writeLong(this.classifyId);
        // writeParcelable records the pager's class name before its data, so reading it needs a
        // class loader that can find DataPager. A null pager is written as null and read back as
        // null.
        dest.writeParcelable(this.pagerIn, flags);
    }

    public RecipeListReq() {
    }

    protected RecipeListReq(Parcel in) {
        this.type = in.readInt();
        this.classifyId = in.readLong();
        // Uses DataPager's own class loader to resolve the class name that writeParcelable stored.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecipeListReq> CREATOR = new Parcelable.Creator<RecipeListReq>() {
        @Override
        public RecipeListReq createFromParcel(Parcel source) {
            return new RecipeListReq(source);
        }

        @Override
        public RecipeListReq[] newArray(int size) {
            return new RecipeListReq[size];
        }
    };
}
