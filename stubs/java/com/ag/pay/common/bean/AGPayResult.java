// Stand-in for the payment SDK wrappers' result bean (payment service not rebuilt).
package com.ag.pay.common.bean;

/**
 * The raw outcome of one payment: a status code and a memo.
 */
public class AGPayResult {

    private String mStatus;
    private String mMemo;

    public AGPayResult(String status, String memo) {
        this.mStatus = status;
        this.mMemo = memo;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getMemo() {
        return mMemo;
    }
}
