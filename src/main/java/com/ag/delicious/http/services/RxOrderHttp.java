package com.ag.delicious.http.services;

import com.ag.delicious.http.HttpHelper;
import com.ag.delicious.http.interfaces.RxOrderService;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.order.AddOrderReq;
import com.ag.delicious.model.order.AddOrderRes;
import com.ag.delicious.model.order.ApplyForRefundReq;
import com.ag.delicious.model.order.OrderCommentReq;
import com.ag.delicious.model.order.OrderCommentViewRes;
import com.ag.delicious.model.order.OrderDetailRes;
import com.ag.delicious.model.order.OrderDoRes;
import com.ag.delicious.model.order.OrderListReq;
import com.ag.delicious.model.order.OrderRes;
import com.ag.http.RetrofitHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;

import rx.Subscriber;

/**
 * Order calls, built the same way as RxGoodsHttp. Three mappers appear: HttpResultFunc for
 * queries, HttpMessageFunc for writes yielding CommonRes, and HttpResultMessageFunc for order actions
 * yielding OrderDoRes.
 */
public class RxOrderHttp extends RxBaseHttp<RxOrderService> {

    @Override
    protected void setService() {
        // Each method below calls through mService, so it must be assigned before any of them
        // runs.
        mService = RetrofitHelper.getInstance().createHttpService(RxOrderService.class);
    }


    /**
     * 删除订单(订单列表) --
     *
     * @param req
     * @param subscriber
     */
    public void deleteOrder(IDParamsReq req, ProgressSubscriber<CommonRes> subscriber) {
        toSubscribe(mService.deleteOrder(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }


    /**
     * 取消订单 --
     *
     * @param req
     * @param subscriber
     */
    public void cancelOrder(IDParamsReq req, ProgressSubscriber<OrderDoRes> subscriber) {
        // HttpResultMessageFunc is typed to OrderDoRes and also receives the subscriber. Cancel, remind,
        // finish and refund all share this mapper and result type.
        toSubscribe(mService.cancelOrder(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultMessageFunc<OrderDoRes>(subscriber)), subscriber);
    }

    /**
     * 提醒发货 --
     *
     * @param req
     * @param subscriber
     */
    public void remindOrder(IDParamsReq req, ProgressSubscriber<OrderDoRes> subscriber) {
        toSubscribe(mService.remindOrder(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultMessageFunc<OrderDoRes>(subscriber)), subscriber);
    }

    /**
     * 确认收货 --
     *
     * @param req
     * @param subscriber
     */
    public void finishOrder(IDParamsReq req, ProgressSubscriber<OrderDoRes> subscriber) {
        toSubscribe(mService.finishOrder(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultMessageFunc<OrderDoRes>(subscriber)), subscriber);
    }


    /**
     * 添加用户订单(提交订单)
     *
     * @param req
     * @param subscriber
     */
    public void addOrder(AddOrderReq req, Subscriber<AddOrderRes> subscriber) {
        // Placing an order takes a plain Subscriber, not a ProgressSubscriber, and gets an
        // AddOrderRes back.
        toSubscribe(mService.addOrder(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<AddOrderRes>()), subscriber);
    }

    /**
     * 用户订单列表(用户中心)
     *
     * @param req
     * @param subscriber
     */
    public void getOrderList(OrderListReq req, Subscriber<List<OrderRes>> subscriber) {
        toSubscribe(mService.getOrderList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<OrderRes>>()), subscriber);
    }


    /**
     * 支付订单 --
     *
     * @param req
     * @param subscriber
     */
    public void payOrder(IDParamsReq req, Subscriber<AddOrderRes> subscriber) {
        // Paying an existing order yields the same AddOrderRes type as addOrder, so one handler
        // can take either result.
        toSubscribe(mService.payOrder(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<AddOrderRes>()), subscriber);
    }

    /**
     * 用户评论订单商品(商品评论) --
     *
     * @param req
     * @param subscriber
     */
    public void addCommentOrder(OrderCommentReq req, ProgressSubscriber<CommonRes> subscriber) {
        toSubscribe(mService.addCommentOrder(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }

    /**
     * 查询订单商品的评论(商品评论)
     *
     * @param req
     * @param subscriber
     */
    public void getCommentViewOrder(IDParamsReq req, Subscriber<List<OrderCommentViewRes>> subscriber) {
        toSubscribe(mService.getCommentViewOrder(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<OrderCommentViewRes>>()), subscriber);
    }


    /**
     * 用户订单详情(订单详情)
     *
     * @param req
     * @param subscriber
     */
    public void getOrderDetail(IDParamsReq req, Subscriber<OrderDetailRes> subscriber) {
        toSubscribe(mService.getOrderDetail(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<OrderDetailRes>()), subscriber);
    }

    /**
     * 申请退款 --
     *
     * @param req
     * @param subscriber
     */
    public void applyForRefund(ApplyForRefundReq req, ProgressSubscriber<OrderDoRes> subscriber) {
        toSubscribe(mService.applyForRefund(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultMessageFunc<OrderDoRes>(subscriber)), subscriber);
    }
}
