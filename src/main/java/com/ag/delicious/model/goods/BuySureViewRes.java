/*
 * Plain holder for the amounts returned for a purchase confirmation: the goods total, the freight
 * and a threshold price, all kept as doubles. It is not Parcelable and has only getters and
 * setters.
 */
package com.ag.delicious.model.goods;

/**
 * 根据配送方式和收货地址查询金额
 */

public class BuySureViewRes {
    //商品总额
    private double money;
    //运费
    private double freight;
    //满任意金额减免
    private double needPrice;

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public double getNeedPrice() {
        return needPrice;
    }

    public void setNeedPrice(double needPrice) {
        this.needPrice = needPrice;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
