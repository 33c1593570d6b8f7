package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

public class RecipeTypeRes extends CommonModel {
    // 分类名称
    private String name;
    // 分类图标
    private String pic;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data goes first. sid is then written again here and is read back right
        // after super(in).
        super.writeToParcel(dest, flags);
        dest.writeLong(this.sid);
        dest.writeString(this.name);
        dest.writeString(this.pic);
    }

    public RecipeTypeRes() {
    }

    protected RecipeTypeRes(Parcel in) {
        // Reads in the order super, sid, name, pic, which mirrors writeToParcel.
        super(in);
        this.sid = in.readLong();
        this.name = in.readString();
        this.pic = in.readString();
    }

    public static final Parcelable.Creator<RecipeTypeRes> CREATOR = new Parcelable.Creator<RecipeTypeRes>() {
        @Override
        public RecipeTypeRes createFromParcel(Parcel source) {
            return new RecipeTypeRes(source);
        }

        @Override
        public RecipeTypeRes[] newArray(int size) {
            return new RecipeTypeRes[size];
        }
    };
}
