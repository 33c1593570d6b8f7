// Stand-in for the payment SDK wrappers' shared result callback (payment service not rebuilt).
package com.ag.pay.common.interfaces;

import com.ag.pay.common.bean.AGPayResult;

/**
 * Outcome of a payment, reported on the main thread by WXPayUtils and AlipayUtils.
 */
public interface IPayResult {

    void paySuccess(AGPayResult result);

    void payCancel(AGPayResult result);

    /**
     * @param errorMsg a message the caller may show to the user
     */
    void payError(AGPayResult result, String errorMsg);
}
