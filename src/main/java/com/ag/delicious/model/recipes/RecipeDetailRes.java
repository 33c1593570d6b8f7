/*
 * Holds a whole recipe with its author, score and counts, share data, favorite and goods flags,
 * and its ingredient and step lists. It is Parcelable: writeToParcel writes the superclass part
 * and then the fields in a fixed order, and the Parcel constructor reads them back in the same
 * order. CREATOR is the entry point Android uses. Every scalar field except hasGoods has a setter,
 * while hasGoods and both lists have only getters.
 */
package com.ag.delicious.model.recipes;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.common.CommonModel;

import java.util.List;

/**
 * The full recipe detail, and the seed object handed to the create/edit screen.
 */
public class RecipeDetailRes extends CommonModel {
    // 菜谱名
    private String name;
    // 封面
    private String cover;
    // 故事
    private String story;
    // 作者id
    private long userId;
    // 作者头像
    private String avatar;
    // 作者昵称
    private String nickName;
    // 评分
    private double score;
    // 做过人数
    private String doingNumber;
    // 留言数
    private int commentCount;
    // 创建时间
    private String createTime;
    // 分享地址
    private String url;
    // 分享图片
    private String shareImg;
    // 是否收藏
    private boolean isFavorite;
    // 是否有可购买的商品
    private boolean hasGoods;
    // 用料
    private List<RecipeMaterialRes> materialList;
    // 步骤
    private List<RecipeStepRes> stepList;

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

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * The made-count is a string returned as stored, unlike commentCount, which is an int.
     */
    public String getDoingNumber() {
        return doingNumber;
    }

    public void setDoingNumber(String doingNumber) {
        this.doingNumber = doingNumber;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * Changes only this in-memory flag. Because writeToParcel includes the flag, a copy parcelled
     * after the change carries the new value.
     */
    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * There is no setter, so within this class the Parcel constructor is the only place that
     * assigns hasGoods.
     */
    public boolean isHasGoods() {
        return hasGoods;
    }

    /**
     * Returns the stored list itself, so edits made through it change this recipe.
     */
    public List<RecipeMaterialRes> getMaterialList() {
        return materialList;
    }

    public List<RecipeStepRes> getStepList() {
        return stepList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields come first, and the Parcel constructor mirrors this with super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeString(this.cover);
        dest.writeString(this.story);
        dest.writeLong(this.userId);
        dest.writeString(this.avatar);
        dest.writeString(this.nickName);
        // score is written as a double and userId as a long. Each read must use the matching
        // readDouble or readLong, or every later field is read from the wrong bytes.
        dest.writeDouble(this.score);
        dest.writeString(this.doingNumber);
        dest.writeInt(this.commentCount);
        dest.writeString(this.createTime);
        dest.writeString(this.url);
        dest.writeString(this.shareImg);
        // Both flags are single bytes, 1 for true and 0 for false, and each is read back as true
        // for any non-zero byte.
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasGoods ? (byte) 1 : (byte) 0);
        // Each list is written as a size followed by its elements, and a null list is written as
        // -1. Both lists must be read in this same order, materials then steps.
        dest.writeTypedList(this.materialList);
        dest.writeTypedList(this.stepList);
    }

    public RecipeDetailRes() {
    }

    protected RecipeDetailRes(Parcel in) {
        super(in);
        this.name = in.readString();
        this.cover = in.readString();
        this.story = in.readString();
        this.userId = in.readLong();
        this.avatar = in.readString();
        this.nickName = in.readString();
        this.score = in.readDouble();
        this.doingNumber = in.readString();
        this.commentCount = in.readInt();
        this.createTime = in.readString();
        this.url = in.readString();
        this.shareImg = in.readString();
        this.isFavorite = in.readByte() != 0;
        this.hasGoods = in.readByte() != 0;
        // createTypedArrayList returns null for a list that was written as null, so callers of
        // getMaterialList and getStepList must handle null as well as empty.
        this.materialList = in.createTypedArrayList(RecipeMaterialRes.CREATOR);
        this.stepList = in.createTypedArrayList(RecipeStepRes.CREATOR);
    }

    public static final Parcelable.Creator<RecipeDetailRes> CREATOR = new Parcelable.Creator<RecipeDetailRes>() {
        @Override
        public RecipeDetailRes createFromParcel(Parcel source) {
            return new RecipeDetailRes(source);
        }

        @Override
        public RecipeDetailRes[] newArray(int size) {
            return new RecipeDetailRes[size];
        }
    };
}
