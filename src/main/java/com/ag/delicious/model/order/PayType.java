package com.ag.delicious.model.order;

/**
 * Description:支付方式. Compare by getType(), the server's pay-type code.
 */

public enum PayType {
    WeiXinPay(1),//微信支付
    Alipay(2),//支付宝支付
    Wallet(3),//钱包余额支付
    ;

    int type;

    PayType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
