/*
 * One entry in the favourites list: a name, a picture, a food material name and a specification
 * id, on top of the sid inherited from CommonModel. It writes its own fields to a Parcel without
 * calling the parent's writeToParcel, and its Parcel constructor makes no super(in) call. Both
 * sides therefore cover exactly sid, name, pic, specificationId and foodMaterialName.
 */
package com.ag.delicious.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

/**
 * Description: 我的收藏 列表对象
 */

public class BasketRes extends CommonModel {
    /**
     * 食品名称
     */
    private String name;
    /**
     * 图片
     */
    private String pic;

    private String foodMaterialName;
    public String getFoodMaterialName() {
        return foodMaterialName;
    }

    public void setFoodMaterialName(String foodMaterialName) {
        this.foodMaterialName = foodMaterialName;
    }

    private long specificationId;

    public void setSpecificationId(long specificationId) {
        this.specificationId = specificationId;
    }

    public long getSpecificationId() {
        return specificationId;
    }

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
     * sid is written first even though CommonModel declares it. The constructor below must read a
     * long, a string, a string, a long and a string, in this same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeLong(this.specificationId);
        dest.writeString(this.foodMaterialName);
    }

    public BasketRes() {
    }

    protected BasketRes(Parcel in) {
        this.sid = in.readLong();
        this.name = in.readString();
        this.pic = in.readString();
        this.specificationId = in.readLong();
        this.foodMaterialName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BasketRes> CREATOR = new Parcelable.Creator<BasketRes>() {
        @Override
        public BasketRes createFromParcel(Parcel source) {
            return new BasketRes(source);
        }

        @Override
        public BasketRes[] newArray(int size) {
            return new BasketRes[size];
        }
    };
}
