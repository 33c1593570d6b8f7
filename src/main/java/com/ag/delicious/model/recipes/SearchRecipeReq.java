package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

public class SearchRecipeReq implements Parcelable {
    /**
     * Written first, ahead of the pager.
     */
    private String keyWord;
    // 分页请求对象
    private DataPager pagerIn;
    // 个人菜谱搜索使用用户编号
    private long userId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.keyWord);
        // The pager is written between the keyword and userId, so the reader must read the nested
        // pager before the long. A null pager is written as null and read back as null.
        dest.writeParcelable(this.pagerIn, flags);
        dest.writeLong(this.userId);
    }

    public SearchRecipeReq() {
    }

    protected SearchRecipeReq(Parcel in) {
        this.keyWord = in.readString();
        // DataPager's class loader resolves the class name that writeParcelable stored.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
        // userId is read last. A value that was never set is written and read as 0.
        this.userId = in.readLong();
    }

    public static final Parcelable.Creator<SearchRecipeReq> CREATOR = new Parcelable.Creator<SearchRecipeReq>() {
        @Override
        public SearchRecipeReq createFromParcel(Parcel source) {
            return new SearchRecipeReq(source);
        }

        @Override
        public SearchRecipeReq[] newArray(int size) {
            return new SearchRecipeReq[size];
        }
    };
}
