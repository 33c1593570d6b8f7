/*
 * Full detail of one goods item: images, names, descriptions, prices as strings, sales figures,
 * star text, sold-out state, comment count, nested lists of labels, comments, recommended goods
 * and specifications, and two flags. It is Parcelable so the whole detail can be passed between
 * components. The parcel layout runs sid, pics, mainImage, then the remaining scalars, the four
 * typed lists, and finally the two flags. This differs from the field declaration order, and the
 * Parcel constructor must follow the write order, not the declaration order.
 */
package com.ag.delicious.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.ag.delicious.model.question.LabelRes;

import java.util.List;

/**
 * 商品详情
 */

public class GoodsDetailRes implements Parcelable {

    /**
     * The accessors for isShowVegetableBasket sit ahead of the field declarations; the field
     * itself is declared last and parceled last.
     */
    public boolean isShowVegetableBasket() {
        return isShowVegetableBasket;
    }

    public void setShowVegetableBasket(boolean showVegetableBasket) {
        isShowVegetableBasket = showVegetableBasket;
    }

    //后台管理主图pic
    private String mainImage;
    //商品id
    private long sid;
    //商品的一些图片
    private List<String> pics;
    //商品的名称
    private String name;
    //商品的副标题
    private String subName;
    //商品的简介
    private String shortDesc;
    //物流公司
    private String deliveryDesc;
    //最低的一项规格的价格
    private String price;
    //最低的一项规格的原价
    private String oldPrice;
    //商品详情地址
    private String detailUrl;
    //总销量
    private String totalSale;
    //月销量
    private String monthSale;
    //评分标准如：3/5
    private String star;
    //是否售罄
    private boolean isSaleOut;
    //评论数量
    private int commentCount;
    //标签
    private List<LabelRes> labels;
    //评论列表
    private List<GoodsCommentRes> commentList;
    //推荐商品
    private List<GoodsRecommendRes> recommendList;
    //商品规格
    private List<GoodsSpecRes> specificationList;
    //是否选择规格
    private boolean hasSpecification;

    /**
     * Has no field comment; it defaults to false and changes only through its setter or when read
     * from a parcel.
     */
    private boolean isShowVegetableBasket;

    public boolean isHasSpecification() {
        return hasSpecification;
    }

    public String getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(String monthSale) {
        this.monthSale = monthSale;
    }

    public void setHasSpecification(boolean hasSpecification) {
        this.hasSpecification = hasSpecification;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public long getSid() {
        return sid;
    }


    public void setSid(long sid) {
        this.sid = sid;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getTotalSale() {
        return totalSale;
    }

    public void setTotalSale(String totalSale) {
        this.totalSale = totalSale;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public boolean isSaleOut() {
        return isSaleOut;
    }

    public void setSaleOut(boolean saleOut) {
        isSaleOut = saleOut;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<GoodsCommentRes> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<GoodsCommentRes> commentList) {
        this.commentList = commentList;
    }

    public List<GoodsRecommendRes> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<GoodsRecommendRes> recommendList) {
        this.recommendList = recommendList;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getDeliveryDesc() {
        return deliveryDesc;
    }

    public void setDeliveryDesc(String deliveryDesc) {
        this.deliveryDesc = deliveryDesc;
    }

    public List<LabelRes> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelRes> labels) {
        this.labels = labels;
    }

    public List<GoodsSpecRes> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<GoodsSpecRes> specificationList) {
        this.specificationList = specificationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // sid is written before pics and mainImage even though mainImage is declared first; the
        // reader depends on this exact sequence.
        dest.writeLong(this.sid);
        dest.writeStringList(this.pics);
        dest.writeString(this.mainImage);
        dest.writeString(this.name);
        dest.writeString(this.subName);
        dest.writeString(this.shortDesc);
        dest.writeString(this.deliveryDesc);
        // Prices are strings, so whatever text was set is kept exactly as it is through parceling.
        dest.writeString(this.price);
        dest.writeString(this.oldPrice);
        dest.writeString(this.detailUrl);
        dest.writeString(this.totalSale);
        dest.writeString(this.monthSale);
        dest.writeString(this.star);
        // Each boolean becomes a single 1 or 0 byte.
        dest.writeByte(this.isSaleOut ? (byte) 1 : (byte) 0);
        dest.writeInt(this.commentCount);
        // writeTypedList writes a count and then each element through its own writeToParcel; a
        // null list is recorded as -1 and read back as null, while an empty list comes back empty.
        dest.writeTypedList(this.labels);
        dest.writeTypedList(this.commentList);
        dest.writeTypedList(this.recommendList);
        dest.writeTypedList(this.specificationList);
        // The two flags come after all four lists, so they are read correctly only if every nested
        // element's parcel methods consume exactly what they wrote.
        dest.writeByte(this.hasSpecification ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowVegetableBasket ? (byte) 1 : (byte) 0);
    }

    /**
     * Leaves every list null and every flag false until setters or deserialization fill them.
     */
    public GoodsDetailRes() {
    }

    /**
     * Rebuilds the object in write order; each typed list is created with its element class's
     * CREATOR, so GoodsCommentRes, GoodsRecommendRes, GoodsSpecRes and LabelRes must each expose
     * one.
     */
    protected GoodsDetailRes(Parcel in) {
        // With sid 42 and two picture URLs, the parcel starts with the long 42, then the int 2 and
        // two strings, which is why pics must be read second.
        this.sid = in.readLong();
        this.pics = in.createStringArrayList();
        this.mainImage = in.readString();
        this.name = in.readString();
        this.subName = in.readString();
        this.shortDesc = in.readString();
        this.deliveryDesc = in.readString();
        this.price = in.readString();
        this.oldPrice = in.readString();
        this.detailUrl = in.readString();
        this.totalSale = in.readString();
        this.monthSale = in.readString();
        this.star = in.readString();
        this.isSaleOut = in.readByte() != 0;
        this.commentCount = in.readInt();
        // createTypedArrayList returns a new ArrayList, or null if the sender's list was null, so
        // callers of getLabels and the other list getters must allow for null.
        this.labels = in.createTypedArrayList(LabelRes.CREATOR);
        this.commentList = in.createTypedArrayList(GoodsCommentRes.CREATOR);
        this.recommendList = in.createTypedArrayList(GoodsRecommendRes.CREATOR);
        this.specificationList = in.createTypedArrayList(GoodsSpecRes.CREATOR);
        this.hasSpecification = in.readByte() != 0;
        // Read last, matching its position at the end of writeToParcel.
        this.isShowVegetableBasket = in.readByte() != 0;
    }

    public static final Creator<GoodsDetailRes> CREATOR = new Creator<GoodsDetailRes>() {
        @Override
        public GoodsDetailRes createFromParcel(Parcel source) {
            return new GoodsDetailRes(source);
        }

        @Override
        public GoodsDetailRes[] newArray(int size) {
            return new GoodsDetailRes[size];
        }
    };
}
