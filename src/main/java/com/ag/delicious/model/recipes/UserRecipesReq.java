package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.DataPager;

public class UserRecipesReq implements Parcelable {
    // 菜谱类型
    private int type;
    // 分页请求对象
    private DataPager pagerIn;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
        // Writes type first, then the pager through writeParcelable, which stores the pager's
        // class name along with its data.
        dest.writeInt(this.type);
        dest.writeParcelable(this.pagerIn, flags);
    }

    public UserRecipesReq() {
    }

    protected UserRecipesReq(Parcel in) {
        this.type = in.readInt();
        // Reads the pager with DataPager's class loader so the stored class name can be resolved.
        // A null pager is read back as null.
        this.pagerIn = in.readParcelable(DataPager.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserRecipesReq> CREATOR = new Parcelable.Creator<UserRecipesReq>() {
        @Override
        public UserRecipesReq createFromParcel(Parcel source) {
            return new UserRecipesReq(source);
        }

        @Override
        public UserRecipesReq[] newArray(int size) {
            return new UserRecipesReq[size];
        }
    };
}
