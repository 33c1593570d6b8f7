// Stand-in for the Alipay order data of the Alipay SDK wrapper (payment service not rebuilt).
package com.ag.pay.alipay;

/**
 * Alipay order data: seller account, partner, notify URL, private key, amount, body, title,
 * order code and the server-signed order string.
 */
public class AliPayInfo {

    private String mAccount;
    private String mPartner;
    private String mNotifyUrl;
    private String mPrivatekey;
    private String mMoney;
    private String mBody;
    private String mShowTitle;
    private String mPayCode;
    private String mAlipaySignUrl;

    public void setAccount(String account) {
        this.mAccount = account;
    }

    public void setPartner(String partner) {
        this.mPartner = partner;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.mNotifyUrl = notifyUrl;
    }

    public void setPrivatekey(String privatekey) {
        this.mPrivatekey = privatekey;
    }

    public void setMoney(String money) {
        this.mMoney = money;
    }

    public void setBody(String body) {
        this.mBody = body;
    }

    public void setShowTitle(String showTitle) {
        this.mShowTitle = showTitle;
    }

    public void setPayCode(String payCode) {
        this.mPayCode = payCode;
    }

    public void setAlipaySignUrl(String alipaySignUrl) {
        this.mAlipaySignUrl = alipaySignUrl;
    }
}
