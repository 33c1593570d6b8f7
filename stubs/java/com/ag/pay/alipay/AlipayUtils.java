// Stand-in for the Alipay SDK wrapper (payment service not rebuilt): always answers unpaid.
// No setting makes it pay.
package com.ag.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ag.pay.common.bean.AGPayResult;
import com.ag.pay.common.interfaces.IPayResult;

/**
 * Holds the callback of the next payment. pay() answers asynchronously on the main thread through
 * the callback given to initialize().
 */
public class AlipayUtils {

    private static AlipayUtils instance;

    public static AlipayUtils getInstance() {
        if (instance == null) {
            synchronized (AlipayUtils.class) {
                if (instance == null) {
                    instance = new AlipayUtils();
                }
            }
        }
        return instance;
    }

    private AlipayUtils() {
    }

    private IPayResult mPayResult;

    public void initialize(Activity activity, IPayResult payResult) {
        this.mPayResult = payResult;
    }

    /**
     * No payment service is reachable, so the order stays unpaid: payError with a message.
     */
    public void pay(AliPayInfo aliPayInfo) {
        final IPayResult payResult = mPayResult;
        if (payResult == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                payResult.payError(new AGPayResult(), "支付未完成"));
    }
}
