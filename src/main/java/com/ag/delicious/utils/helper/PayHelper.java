/*
 * Process-wide singleton that starts WeChat Pay or Alipay through the pay library and handles the
 * result. The order id set by setOrderID is shared state that the built-in callback reads, so it
 * must be set before paying. Each pay method initialises the library with the most recently
 * tracked activity, then calls pay. On success the built-in callback shows a toast, posts a
 * PayOrderSuccess event with the Finish state, opens the order detail and finishes the order
 * confirmation screen. An error shows its message, and a cancel does nothing.
 */
package com.ag.delicious.utils.helper;

import android.content.Context;

import com.ag.common.helper.ActivityHelper;
import com.ag.common.js.bean.AliPayParams;
import com.ag.common.other.Toast;
import com.ag.delicious.model.event.OrderControlEvent;
import com.ag.delicious.model.order.OrderState;
import com.ag.delicious.ui.usercenter.order.OrderConfirmActivity;
import com.ag.delicious.ui.usercenter.order.OrderDetailActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.pay.alipay.AliPayInfo;
import com.ag.pay.alipay.AlipayUtils;
import com.ag.pay.common.bean.AGPayResult;
import com.ag.pay.common.interfaces.IPayResult;
import com.ag.pay.wxpay.WXPayInfo;
import com.ag.pay.wxpay.WXPayUtils;

import org.greenrobot.eventbus.EventBus;

public class PayHelper {
    private static PayHelper instance;

    /**
     * Lazily creates the single instance under a class lock; later calls return the same object.
     */
    public static PayHelper getInstance() {
        if (instance == null) {
            synchronized (PayHelper.class) {
                if (instance == null) {
                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }

    private PayHelper() {
    }

    /**
     * Holds only the last id set; a second setOrderID before a result arrives replaces it.
     */
    private long mOrderID;

    public void setOrderID(long orderID) {
        this.mOrderID = orderID;
    }

    public void weixinPay(WXPayInfo wxPayInfo, IPayResult payResult) {
        // The library is initialised again on every payment with the current top activity, the app
        // id from the pay info and the given callback.
        WXPayUtils.getInstance().initialize(ActivityHelper.getInstance().getLastActivity(), wxPayInfo.getAppId(), payResult);
        WXPayUtils.getInstance().pay(wxPayInfo);
    }

    public void weixinPay(WXPayInfo wxPayInfo) {
        weixinPay(wxPayInfo, iPayResult);
    }

    public void alipay(AliPayParams paramsObject) {
        // Copies the server's Alipay parameters field by field into the library's AliPayInfo; the
        // parameters' order id becomes the pay code.
        AliPayInfo aliPayInfo = new AliPayInfo();
        aliPayInfo.setAccount(paramsObject.getSeller());
        aliPayInfo.setPartner(paramsObject.getPartner());
        aliPayInfo.setNotifyUrl(paramsObject.getNotifyURL());
        aliPayInfo.setPrivatekey(paramsObject.getPrivateKey());
        aliPayInfo.setMoney(paramsObject.getPrice());
        aliPayInfo.setBody(paramsObject.getGoodsDescrip());
        aliPayInfo.setShowTitle(paramsObject.getSubject());
        aliPayInfo.setPayCode(paramsObject.getOrderId());
        aliPayInfo.setAlipaySignUrl(paramsObject.getAliPayOrderStr());

        // Unlike weixinPay, Alipay always reports through the built-in callback.
        AlipayUtils.getInstance().initialize(ActivityHelper.getInstance().getLastActivity(), iPayResult);
        AlipayUtils.getInstance().pay(aliPayInfo);
    }

    /**
     * The application context backs the toasts, so they do not depend on any single activity.
     */
    private Context mContext = MyApplication.getInstance();
    //支付回调
    private IPayResult iPayResult = new IPayResult() {
        @Override
        public void paySuccess(AGPayResult aGPayResult) {
            Toast.ToastMessage(mContext, "支付成功");
            // The event marks the stored order as Finish with a fixed state name, whatever state
            // the server holds.
            EventBus.getDefault().post(new OrderControlEvent(mOrderID, OrderControlEvent.OrderControlType.PayOrderSuccess, OrderState.Finish.getType(), "交易成功"));
            OrderDetailActivity.showActivity(ActivityHelper.getInstance().getLastActivity(), mOrderID);
            // The detail screen opens on top of the last activity before the confirmation screen
            // is finished.
            ActivityHelper.getInstance().finishActivity(OrderConfirmActivity.class);
        }

        @Override
        public void payCancel(AGPayResult aGPayResult) {

        }

        @Override
        public void payError(AGPayResult aGPayResult, String errorMsg) {
            Toast.ToastMessage(mContext, errorMsg);
        }
    };
}
