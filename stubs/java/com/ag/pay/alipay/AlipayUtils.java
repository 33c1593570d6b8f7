// Stand-in for the Alipay SDK wrapper (payment service not rebuilt): always answers unpaid.
// No setting makes it pay. Test hook: AlipayUtils.sPaidForTests (default false); only test code
// may set it to true, and then pay() answers paySuccess instead.
package com.ag.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ag.pay.common.bean.AGPayResult;
import com.ag.pay.common.interfaces.IPayResult;

/**
 * Holds the activity and callback of the next payment. pay() answers asynchronously on the main
 * thread through the callback given to initialize().
 */
public class AlipayUtils {

    /**
     * Test hook only: true makes pay() report success. Never set by the app or by any setting.
     */
    public static boolean sPaidForTests = false;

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

    private Activity mActivity;
    private IPayResult mPayResult;

    public void initialize(Activity activity, IPayResult payResult) {
        this.mActivity = activity;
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
        final boolean paid = sPaidForTests;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                payResult.paySuccess(new AGPayResult("9000", "paid (test)"));
            } else {
                payResult.payError(new AGPayResult("4000", "unpaid"), "支付未完成");
            }
        });
    }
}
