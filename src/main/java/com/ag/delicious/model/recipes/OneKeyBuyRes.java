package com.ag.delicious.model.recipes;

import com.ag.delicious.model.goods.GoodsSpecRes;

import java.util.List;

/**
 * The one-key buy list of a recipe: a header picture, a note of other foods, and for each food the
 * goods that can be bought, with an editable count.
 */
public class OneKeyBuyRes {
    // 头部图片
    private String pic;
    // 其他食材
    private String otherFood;
    // 食材
    private List<FoodItem> food;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getOtherFood() {
        return otherFood;
    }

    public List<FoodItem> getFood() {
        return food;
    }

    /**
     * A food of the recipe and the goods that supply it.
     */
    public static class FoodItem {
        // 食材名
        private String name;
        // 可购买的商品
        private List<GoodsItem> goods;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GoodsItem> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsItem> goods) {
            this.goods = goods;
        }
    }

    /**
     * A goods to buy for a food, with its specification and the count the user picks.
     */
    public static class GoodsItem {
        // 商品id
        private long goodsId;
        // 商品图片
        private String pic;
        // 商品名称
        private String name;
        // 副标题
        private String subName;
        // 数量
        private int count;
        // 单价
        private double price;
        // 规格
        private GoodsSpecRes specification;

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public GoodsSpecRes getSpecification() {
            return specification;
        }

        public void setSpecification(GoodsSpecRes specification) {
            this.specification = specification;
        }
    }
}
