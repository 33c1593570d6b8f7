package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecipeEditRes implements Parcelable {
    // 编号
    private long sid;
    // 菜谱名
    private String name;
    // 菜谱封面
    private String cover;
    // 菜谱描述
    private String story;
    // 创建时间
    private String createTime;
    // 是否公开
    private boolean isPublish;

    public boolean isPublish() {
        return isPublish;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    // 食材信息
    private List<RecipeMaterialRes> materials;
    // 做菜步骤
    private List<RecipeStepRes> step;
    //  菜谱分类
    private List<RecipeClassRes> classifyIds;

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getStory() {
        return story;
    }

    public void setStory(String story) {
        this.story = story;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<RecipeMaterialRes> getMaterials() {
        return materials;
    }

    public void setMaterials(List<RecipeMaterialRes> materials) {
        this.materials = materials;
    }

    public List<RecipeStepRes> getStep() {
        return step;
    }

    public void setStep(List<RecipeStepRes> step) {
        this.step = step;
    }

    public List<RecipeClassRes> getClassifyIds() {
        return classifyIds;
    }

    public void setClassifyIds(List<RecipeClassRes> classifyIds) {
        this.classifyIds = classifyIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sid);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.story);
        dest.writeString(this.createTime);
        // The publish flag is written as a byte, 1 or 0, and read back as true for any nonzero
        // value.
        dest.writeByte(this.isPublish ? (byte) 1 : (byte) 0);
        // writeTypedList writes a length and then each element through its own writeToParcel. A
        // null list is recorded as null, and createTypedArrayList returns null for it.
        dest.writeTypedList(this.materials);
        dest.writeTypedList(this.step);
        dest.writeTypedList(this.classifyIds);
    }

    public RecipeEditRes() {
    }

    protected RecipeEditRes(Parcel in) {
        this.sid = in.readLong();
        this.name = in.readString();
        this.cover = in.readString();
        this.story = in.readString();
        this.createTime = in.readString();
        this.isPublish = in.readByte() != 0;
        // Each list is rebuilt with the matching element CREATOR. Using the wrong CREATOR or the
        // wrong order would misalign every later read.
        this.materials = in.createTypedArrayList(RecipeMaterialRes.CREATOR);
        this.step = in.createTypedArrayList(RecipeStepRes.CREATOR);
        this.classifyIds = in.createTypedArrayList(RecipeClassRes.CREATOR);
    }

    public static final Parcelable.Creator<RecipeEditRes> CREATOR = new Parcelable.Creator<RecipeEditRes>() {
        @Override
        public RecipeEditRes createFromParcel(Parcel source) {
            return new RecipeEditRes(source);
        }

        @Override
        public RecipeEditRes[] newArray(int size) {
            return new RecipeEditRes[size];
        }
    };
}
