package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class RecipeFoodRes extends CommonModel {
    // 食材名称
    private String name;

    /**
     * This override reads the same inherited sid field that CommonModel declares.
     */
    @Override
    public long getSid() {
        return sid;
    }

    @Override
    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Like RecipeClassRes, it writes sid and name without a superclass call. The Parcel
        // constructor skips super(in) to match.
        dest.writeLong(this.sid);
        dest.writeString(this.name);
    }

    public RecipeFoodRes() {
    }

    protected RecipeFoodRes(Parcel in) {
        // Reads the long, then the string, in the order they were written.
        this.sid = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<RecipeFoodRes> CREATOR = new Parcelable.Creator<RecipeFoodRes>() {
        @Override
        public RecipeFoodRes createFromParcel(Parcel source) {
            return new RecipeFoodRes(source);
        }

        @Override
        public RecipeFoodRes[] newArray(int size) {
            return new RecipeFoodRes[size];
        }
    };
}
