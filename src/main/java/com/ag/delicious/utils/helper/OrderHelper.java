/*
 * Routes taps on order-list buttons to the matching order action and sends the server requests
 * behind them. setOrderButtonClick compares the tapped label, ignoring case, against fixed labels.
 * It then either opens a screen (refund, logistics web page, review) or calls one of the static
 * request methods; delete and confirm-receipt first ask the user through a ConfirmDialog. Each
 * request method wraps the order id in an IDParamsReq and sends it through the order HTTP service
 * with a ProgressSubscriber bound to the context. On success it posts an OrderControlEvent on the
 * default EventBus. Payment passes the server response to appPay, which picks WeChat Pay or Alipay
 * by pay type and stores the order id in the PayHelper singleton before starting.
 */
package com.ag.delicious.utils.helper;

import android.app.Activity;
import android.content.Context;

import com.ag.controls.common.dialog.ConfirmDialog;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.model.event.OrderControlEvent;
import com.ag.delicious.model.order.AddOrderRes;
import com.ag.delicious.model.order.ApplyForRefundReq;
import com.ag.delicious.model.order.OrderControlModel;
import com.ag.delicious.model.order.PayType;
import com.ag.delicious.ui.WebViewActivity;
import com.ag.delicious.ui.usercenter.order.ApplyRefundActivity;
import com.ag.delicious.ui.usercenter.order.OrderAppraiseActivity;
import com.ag.http.subscribers.ProgressSubscriber;
import com.ag.pay.common.interfaces.IPayResult;

import org.greenrobot.eventbus.EventBus;

public class OrderHelper {

    /**
     * 订单按钮点击
     */
    public static void setOrderButtonClick(Context context, String buttonName, OrderControlModel orderControlModel) {
        // The cast needs the context to be an Activity; any other Context throws
        // ClassCastException here, before any label is checked.
        Activity activity = (Activity) context;
        //订单id
        final long orderId = orderControlModel.getOrderId();

        // These labels are the same strings that ViewAdapterHelper.getOrderButtonList produces; a
        // label that matches no branch does nothing.
        if (buttonName.equalsIgnoreCase("申请退款")) {//申请退款
            ApplyForRefundReq applyForRefundReq = new ApplyForRefundReq();
            applyForRefundReq.setSid(orderId);
            // The refund request is prefilled with the order's full total price as the amount.
            applyForRefundReq.setAmount(orderControlModel.getTotalPrice());

            ApplyRefundActivity.showActivity(activity, applyForRefundReq);

        } else if (buttonName.equalsIgnoreCase("查看物流")) {//查看物流
            WebViewParams params = new WebViewParams(orderControlModel.getLogisticsUrl(), "查看物流");
            WebViewActivity.showActivity(activity, params);

        } else if (buttonName.equalsIgnoreCase("提醒发货")) {//提醒发货
            remindOrder(context, orderId);

        } else if (buttonName.equalsIgnoreCase("取消订单")) {//取消订单
            cancelOrder(context, orderId);

        } else if (buttonName.equalsIgnoreCase("删除订单")) {//删除订单
            // Nothing is sent until the user confirms; the cancel callback is empty, so dismissing
            // the dialog leaves the order untouched.
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, new ConfirmDialog.IConfirmDialog() {
                @Override
                public void onOKClick() {//点击确定
                    delOrder(context, orderId);
                }

                @Override
                public void onCancelClick() {
                }

            });
            confirmDialog.show();
            confirmDialog.setTitle("你确定要删除该订单？");
            confirmDialog.setMsg(null);//设置提示内容
            confirmDialog.setCancelText("取消");
            confirmDialog.setOKText("确定");
            confirmDialog.setButtonTextColor(activity.getResources().getColor(R.color.color_font_light_gray));

        } else if (buttonName.equalsIgnoreCase("确认收货")) {//确认收货
            // finishOrder shows its own confirmation dialog, so none is built here.
            finishOrder(context, orderId);

        } else if (buttonName.equalsIgnoreCase("支付")) {//支付
            // Payment asks the server for pay data for this existing order, and the response goes
            // on to appPay.
            payOrder(context, orderId);

        } else if (buttonName.equalsIgnoreCase("评价")) {//评价
            OrderAppraiseActivity.showActivity(activity, orderId);
        }
    }

    /**
     * 提醒发货
     */
    public static void remindOrder(final Context context, final long orderId) {
        IDParamsReq req = new IDParamsReq();
        req.setSid(orderId);

        // On success the event carries the state id and name returned by the server, posted with
        // the ReceivedOrderSuccess type.
        ServiceFactory.getInstance().getRxOrderHttp().remindOrder(req, new ProgressSubscriber<>(result ->
                EventBus.getDefault().post(new OrderControlEvent(orderId, OrderControlEvent.OrderControlType.ReceivedOrderSuccess, result.getOrderStateId(), result.getOrderStateName())), context));
    }

    /**
     * 取消订单
     */
    public static void cancelOrder(final Context context, final long orderId) {
        IDParamsReq req = new IDParamsReq();
        req.setSid(orderId);

        // The CancelOrderSuccess event carries the state id and name returned by the server.
        ServiceFactory.getInstance().getRxOrderHttp().cancelOrder(req, new ProgressSubscriber<>(result ->
                EventBus.getDefault().post(new OrderControlEvent(orderId, OrderControlEvent.OrderControlType.CancelOrderSuccess, result.getOrderStateId(), result.getOrderStateName())), context));
    }

    /**
     * 删除订单
     */
    public static void delOrder(final Context context, final long orderId) {
        IDParamsReq req = new IDParamsReq();
        req.setSid(orderId);

        // The delete event carries only the order id and DeleteOrderSuccess; the server result is
        // not read.
        ServiceFactory.getInstance().getRxOrderHttp().deleteOrder(req, new ProgressSubscriber<>(result ->
                EventBus.getDefault().post(new OrderControlEvent(orderId, OrderControlEvent.OrderControlType.DeleteOrderSuccess)), context));
    }

    /**
     * 完成订单
     */
    public static void finishOrder(final Context context, final long orderId) {
        // The finish request is built and sent only inside the OK callback, so receipt is
        // confirmed only after an explicit tap.
        ConfirmDialog confirmDialog = new ConfirmDialog(context, new ConfirmDialog.IConfirmDialog() {
            @Override
            public void onOKClick() {//点击确定
                IDParamsReq req = new IDParamsReq();
                req.setSid(orderId);

                // On success this posts the same ReceivedOrderSuccess event type as remindOrder,
                // with the server-returned state.
                ServiceFactory.getInstance().getRxOrderHttp().finishOrder(req, new ProgressSubscriber<>(result ->
                        EventBus.getDefault().post(new OrderControlEvent(orderId, OrderControlEvent.OrderControlType.ReceivedOrderSuccess, result.getOrderStateId(), result.getOrderStateName())), context));
            }

            @Override
            public void onCancelClick() {
            }
        });
        confirmDialog.show();
        confirmDialog.setTitle("确定收货？");
        confirmDialog.setCancelText("取消");
        confirmDialog.setOKText("确定");
        confirmDialog.setButtonTextColor(context.getResources().getColor(R.color.color_font_dark_gray));
    }

    /**
     * 支付订单
     */
    public static void payOrder(final Context context, final long orderId) {
        IDParamsReq req = new IDParamsReq();
        req.setSid(orderId);

        // The server's AddOrderRes goes to the one-argument appPay, so the result is reported
        // through PayHelper's built-in callback.
        ServiceFactory.getInstance().getRxOrderHttp().payOrder(req, new ProgressSubscriber<>(result -> appPay(result), context));
    }

    /**
     * Starts payment with a caller-given callback for WeChat Pay; the Alipay branch does not pass
     * payResult on. A null response, another pay type, or a matching type with null pay info
     * starts nothing. For example, a WeiXinPay type with null WeChat info skips the first branch
     * and fails the Alipay type test.
     */
    public static void appPay(AddOrderRes addOrderRes, IPayResult payResult) {
        if (addOrderRes == null)
            return;

        if (addOrderRes.getPayType() == PayType.WeiXinPay.getType() && addOrderRes.getWxPayInfo() != null) {
            // The order id is stored before payment starts because PayHelper's success callback
            // reads it to post the event and open the order detail.
            PayHelper.getInstance().setOrderID(addOrderRes.getSid());
            PayHelper.getInstance().weixinPay(addOrderRes.getWxPayInfo(), payResult);

        } else if (addOrderRes.getPayType() == PayType.Alipay.getType() && addOrderRes.getAliPayInfo() != null) {
            PayHelper.getInstance().setOrderID(addOrderRes.getSid());
            PayHelper.getInstance().alipay(addOrderRes.getAliPayInfo());
        }
    }

    /**
     * Makes the same choice as the two-argument overload, but WeChat Pay also reports through
     * PayHelper's own callback.
     */
    public static void appPay(AddOrderRes addOrderRes) {
        if (addOrderRes == null)
            return;

        if (addOrderRes.getPayType() == PayType.WeiXinPay.getType() && addOrderRes.getWxPayInfo() != null) {
            PayHelper.getInstance().setOrderID(addOrderRes.getSid());
            PayHelper.getInstance().weixinPay(addOrderRes.getWxPayInfo());

        } else if (addOrderRes.getPayType() == PayType.Alipay.getType() && addOrderRes.getAliPayInfo() != null) {
            PayHelper.getInstance().setOrderID(addOrderRes.getSid());
            PayHelper.getInstance().alipay(addOrderRes.getAliPayInfo());
        }
    }
}
