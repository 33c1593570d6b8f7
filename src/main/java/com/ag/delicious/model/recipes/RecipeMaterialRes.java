package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipeMaterialRes implements Parcelable {
    /**
     * name is written first, before dosage.
     */
    private String name;
    // 添加food时使用此字段添加
    private String dosage;
    // 查询菜谱 时，使用该字段展示
    private String foodName;
    // 购物车 时使用该字段
    private long goodsId;
    // 规格编号
    private long specificationId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSpecificationId(long specificationId) {
        this.specificationId = specificationId;
    }

    public long getSpecificationId() {
        return specificationId;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings come first (name, dosage, foodName), then goodsId and specificationId. Longs
        // that were never set are written as 0.
        dest.writeString(this.name);
        dest.writeString(this.dosage);
        dest.writeString(this.foodName);
        dest.writeLong(this.goodsId);
        dest.writeLong(this.specificationId);
    }

    public RecipeMaterialRes() {
    }

    /**
     * Must match writeToParcel exactly. All elements of a RecipeEditRes list share one Parcel, so
     * a mismatch here would also corrupt every later element.
     */
    protected RecipeMaterialRes(Parcel in) {
        this.name = in.readString();
        this.dosage = in.readString();
        this.foodName = in.readString();
        this.goodsId = in.readLong();
        this.specificationId = in.readLong();
    }

    public static final Parcelable.Creator<RecipeMaterialRes> CREATOR = new Parcelable.Creator<RecipeMaterialRes>() {
        @Override
        public RecipeMaterialRes createFromParcel(Parcel source) {
            return new RecipeMaterialRes(source);
        }

        @Override
        public RecipeMaterialRes[] newArray(int size) {
            return new RecipeMaterialRes[size];
        }
    };
}
