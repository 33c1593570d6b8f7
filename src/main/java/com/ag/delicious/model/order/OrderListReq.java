/*
 * Plain holder that pairs an order state id with a DataPager for paging through orders; unlike the
 * response models here, it has no Parcelable support.
 */
package com.ag.delicious.model.order;

import com.ag.delicious.model.common.DataPager;

public class OrderListReq {

    private int orderStateId;
    private DataPager pagerIn;

    public int getOrderStateId() {
        return orderStateId;
    }

    public void setOrderStateId(int orderStateId) {
        this.orderStateId = orderStateId;
    }

    public DataPager getPagerIn() {
        return pagerIn;
    }

    public void setPagerIn(DataPager pagerIn) {
        this.pagerIn = pagerIn;
    }
}
