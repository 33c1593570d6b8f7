package com.ag.delicious.model.order;

import java.util.List;

/**
 * Description:提交订单请求体: the goods lines, address, pay type, remark, whether to use the wallet
 * balance, and whether the order comes from the cart or a recipe.
 */
public class AddOrderReq {
    // 菜谱id，不是来自菜谱时为0
    private long recipeId;
    // 收货地址id
    private long addressId;
    // 备注
    private String remark;
    // 支付方式 PayType.getType()
    private int payType;
    // 是否来自购物车
    private boolean isFromCart;
    // 是否使用余额
    private boolean isUseMoney;
    // 商品
    private List<GoodsBean> goods;

    public void setRecipeId(long recipeId) {
        this.recipeId = recipeId;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setFromCart(boolean fromCart) {
        isFromCart = fromCart;
    }

    public void setUseMoney(boolean useMoney) {
        isUseMoney = useMoney;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One goods line: goods id, count, and specification id (0 when the goods has none).
     */
    public static class GoodsBean {
        // 商品id
        private long sid;
        // 数量
        private int count;
        // 规格id
        private long specificationId;

        public long getSid() {
            return sid;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(long specificationId) {
            this.specificationId = specificationId;
        }
    }
}
