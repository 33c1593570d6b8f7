/*
 * Read-only Serializable holder for payment order fields; with no setters or constructor
 * arguments, the fields can only be filled reflectively, for example by Gson or Java
 * deserialization.
 */
package com.ag.common.js.bean;

import java.io.Serializable;

/**
 * 支付宝支付参数（由服务端返回）
 */
public class AliPayParams implements Serializable {
    /**
     * A fixed version id lets serialized instances still load after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private String seller;
    private String partner;
    private String notifyURL;
    private String privateKey;
    private String price;
    private String goodsDescrip;
    private String subject;
    private String orderId;
    private String aliPayOrderStr;

    public String getSeller() {
        return seller;
    }

    public String getPartner() {
        return partner;
    }

    public String getNotifyURL() {
        return notifyURL;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getPrice() {
        return price;
    }

    public String getGoodsDescrip() {
        return goodsDescrip;
    }

    public String getSubject() {
        return subject;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAliPayOrderStr() {
        return aliPayOrderStr;
    }
}
