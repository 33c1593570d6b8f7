// Stand-in for the Alipay order data of the Alipay SDK wrapper (payment service not rebuilt).
package com.ag.pay.alipay;

/**
 * Alipay order data: seller account, partner, notify URL, private key, amount, body, title,
 * order code and the server-signed order string. No payment is made, so none of it is kept.
 */
public class AliPayInfo {

    public void setAccount(String account) {
    }

    public void setPartner(String partner) {
    }

    public void setNotifyUrl(String notifyUrl) {
    }

    public void setPrivatekey(String privatekey) {
    }

    public void setMoney(String money) {
    }

    public void setBody(String body) {
    }

    public void setShowTitle(String showTitle) {
    }

    public void setPayCode(String payCode) {
    }

    public void setAlipaySignUrl(String alipaySignUrl) {
    }
}
