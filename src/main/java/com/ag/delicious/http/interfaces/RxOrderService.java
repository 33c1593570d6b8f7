/*
 * Retrofit endpoints for orders: list and detail, creation and payment, and the actions remind,
 * refund, finish, cancel, delete and comment. Each posts its params map form-encoded and returns
 * an RxJava Observable of CommonRes, sent when subscribed.
 */
package com.ag.delicious.http.interfaces;

import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.order.AddOrderRes;
import com.ag.delicious.model.order.OrderCommentViewRes;
import com.ag.delicious.model.order.OrderDetailRes;
import com.ag.delicious.model.order.OrderDoRes;
import com.ag.delicious.model.order.OrderRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RxOrderService {
    /**
     * 获取订单列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Order/List")
    Observable<CommonRes<List<OrderRes>>> getOrderList(@FieldMap Map<String, String> params);

    /**
     * 获取订单详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Order/Detail")
    Observable<CommonRes<OrderDetailRes>> getOrderDetail(@FieldMap Map<String, String> params);

    /**
     * Shares AddOrderRes with addOrder, so paying an existing order and creating a new one yield
     * the same payload shape.
     */
    @FormUrlEncoded
    @POST("/api/Order/Pay")
    Observable<CommonRes<AddOrderRes>> payOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/Order/Add")
    Observable<CommonRes<AddOrderRes>> addOrder(@FieldMap Map<String, String> params);

    /**
     * remindOrder, applyForRefund, finishOrder and cancelOrder all return OrderDoRes, giving one
     * result type for actions on an existing order.
     */
    @FormUrlEncoded
    @POST("/api/Order/RemindDeliverGoods")
    Observable<CommonRes<OrderDoRes>> remindOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/Order/ApplyForRefund")
    Observable<CommonRes<OrderDoRes>> applyForRefund(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/Order/Finish")
    Observable<CommonRes<OrderDoRes>> finishOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/Order/CancelOrder")
    Observable<CommonRes<OrderDoRes>> cancelOrder(@FieldMap Map<String, String> params);

    /**
     * Returns raw CommonRes with no payload type, unlike the other actions on an order.
     */
    @FormUrlEncoded
    @POST("/api/Order/Del")
    Observable<CommonRes> deleteOrder(@FieldMap Map<String, String> params);

    /**
     * Returns a list of OrderCommentViewRes. addCommentOrder posts the comment itself and returns
     * only the envelope.
     */
    @FormUrlEncoded
    @POST("/api/Order/CommentView")
    Observable<CommonRes<List<OrderCommentViewRes>>> getCommentViewOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/Order/AddComment")
    Observable<CommonRes> addCommentOrder(@FieldMap Map<String, String> params);
}
