package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class RecipeClassRes extends CommonModel {
    // 菜谱对应名称
    private String name;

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
        // Writes sid and name directly without calling super.writeToParcel, so the layout is one
        // long then one string. RecipeEditRes reads this layout back through CREATOR.
        dest.writeLong(this.sid);
        dest.writeString(this.name);
    }

    public RecipeClassRes() {
    }

    protected RecipeClassRes(Parcel in) {
        // There is no super(in) call here, which matches the write side.
        this.sid = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<RecipeClassRes> CREATOR = new Parcelable.Creator<RecipeClassRes>() {
        @Override
        public RecipeClassRes createFromParcel(Parcel source) {
            return new RecipeClassRes(source);
        }

        @Override
        public RecipeClassRes[] newArray(int size) {
            return new RecipeClassRes[size];
        }
    };
}
