package com.ag.delicious.model.order;

/**
 * Description:订单状态
 */

public enum OrderState {
    /**
     * Compare by getType(), not ordinal(). Finish is 8 but is declared after Cancel (64).
     */
    All(-1),//全部
    WaitPay(1),//待支付
    WaitSend(2), // 待发货
    WaitReceive(4),//待收货
    Refunding(16),//退款中
    Refunded(32), // 已退款
    Cancel(64),//已取消
    Finish(8),//已完成
    WaitAppraise(99),//待评价
    ;

    int type;

    OrderState(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
