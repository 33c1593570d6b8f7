/*
 * Describes the outcome of an action on one order: its id, which action succeeded, and optionally
 * a new state id and name.
 */
package com.ag.delicious.model.event;

public class OrderControlEvent {

    //订单Id
    public long mOrderID;

    //订单控制类型
    public OrderControlType mOrderControlType;

    public int mOrderStateId;

    public String mOrderStateName;

    public OrderControlEvent(long orderID, OrderControlType orderControlType) {
        // Without state details, the state id defaults to 0 and the name to null.
        this(orderID, orderControlType, 0, null);
    }

    public OrderControlEvent(long orderID, OrderControlType orderControlType, int orderStateId, String orderStateName) {
        mOrderID = orderID;
        mOrderControlType = orderControlType;
        mOrderStateId = orderStateId;
        mOrderStateName = orderStateName;
    }

    /**
     * 订单控制类型
     */
    public static enum OrderControlType {
        CancelOrderSuccess, PayOrderSuccess, ApplyRefundSuccess, DeleteOrderSuccess, ReceivedOrderSuccess, CommentOrderSuccess;
    }
}
