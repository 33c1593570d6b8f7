/*
 * Wraps each goods, cart, comment and checkout endpoint of the RxGoodsService Retrofit interface
 * in a method that takes a request object and an RxJava Subscriber. Every method follows the same
 * path: HttpHelper's getFieldMap turns the request into a field map, and the matching service
 * method returns an Observable. That Observable goes through map with a result mapper, and the
 * inherited toSubscribe attaches the subscriber. Queries use HttpResultFunc typed to the
 * subscriber's value type, while cart and comment writes use HttpMessageFunc with the caller's
 * ProgressSubscriber. All methods share the mService field that setService fills.
 */
package com.ag.delicious.http.services;

import com.ag.delicious.http.HttpHelper;
import com.ag.delicious.http.interfaces.RxGoodsService;
import com.ag.delicious.model.FavoriteRes;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.goods.AddCartReq;
import com.ag.delicious.model.goods.BuySureViewRes;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.goods.CommentAgreeRes;
import com.ag.delicious.model.goods.DelCartReq;
import com.ag.delicious.model.goods.GoodsCommentListRes;
import com.ag.delicious.model.goods.GoodsCommentReplyRes;
import com.ag.delicious.model.goods.GoodsConfigRes;
import com.ag.delicious.model.goods.GoodsDetailRes;
import com.ag.delicious.model.goods.GoodsListReq;
import com.ag.delicious.model.goods.GoodsRes;
import com.ag.delicious.model.goods.GoodsSearchReq;
import com.ag.delicious.model.goods.GoodsTypeReq;
import com.ag.delicious.model.goods.GoodsTypeRes;
import com.ag.delicious.model.goods.UpdateCartReq;
import com.ag.delicious.model.recipes.CommentReplyAddReq;
import com.ag.http.RetrofitHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;

import rx.Subscriber;

/**
 * Binds RxBaseHttp's type parameter to RxGoodsService, so mService is typed to that interface and
 * each wrapper can call its endpoint methods directly.
 */
public class RxGoodsHttp extends RxBaseHttp<RxGoodsService> {

    @Override
    protected void setService() {
        // Every request method below dereferences mService, so this assignment must have happened
        // before any of them is called; createHttpService builds the implementation from the
        // RxGoodsService interface class.
        mService = RetrofitHelper.getInstance().createHttpService(RxGoodsService.class);
    }

    /**
     * 获取貨品分类列表(查询)
     *
     * @param req
     * @param subscriber
     */
    public void getGoodsTypes(GoodsTypeReq req, Subscriber<List<GoodsTypeRes>> subscriber) {
        // The mapper's type argument must match the Subscriber's, here List<GoodsTypeRes>, or the
        // chain will not compile; the same pairing holds for every HttpResultFunc below.
        toSubscribe(mService.getGoodsTypes(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<GoodsTypeRes>>()), subscriber);
    }

    /**
     * 货品列表(查询)
     *
     * @param req
     * @param subscriber
     */
    public void getGoodsList(GoodsListReq req, Subscriber<List<GoodsRes>> subscriber) {
        toSubscribe(mService.getGoodsList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<GoodsRes>>()), subscriber);
    }

    /**
     * 搜索商品(查询)
     *
     * @param req
     * @param subscriber
     */
    public void searchGoods(GoodsSearchReq req, Subscriber<List<GoodsRes>> subscriber) {
        // Goods list and search both deliver List<GoodsRes> but go to separate service methods
        // with their own request types.
        toSubscribe(mService.searchGoods(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<GoodsRes>>()), subscriber);
    }

    /**
     * 貨品收藏（商品详情）--
     *
     * @param req
     * @param subscriber
     */
    public void favoriteGoods(IDParamsReq req, Subscriber<FavoriteRes> subscriber) {
        // Takes only an id-carrying IDParamsReq, like getGoodsDetail, and delivers a FavoriteRes
        // rather than a CommonRes, so it uses HttpResultFunc even though it changes data.
        toSubscribe(mService.favoriteGoods(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<FavoriteRes>()), subscriber);
    }

    /**
     * 貨品詳情(商品详情)
     *
     * @param req
     * @param subscriber
     */
    public void getGoodsDetail(IDParamsReq req, Subscriber<GoodsDetailRes> subscriber) {
        toSubscribe(mService.getGoodsDetail(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<GoodsDetailRes>()), subscriber);
    }

    /**
     * 购物车查询(购物车列表)
     *
     * @param subscriber
     */
    public void getCartList(Subscriber<List<CartRes>> subscriber) {
        // No request object exists for the cart query, so null is handed to getFieldMap;
        // getBuySureView does the same.
        toSubscribe(mService.getCartList(HttpHelper.getInstance().getFieldMap(null)).map(new HttpResultFunc<List<CartRes>>()), subscriber);
    }


    /**
     * 删除购物车(购物车列表) --
     *
     * @param req
     * @param subscriber
     */
    public void delCart(DelCartReq req, ProgressSubscriber<CommonRes> subscriber) {
        // Write calls pass the same ProgressSubscriber both into HttpMessageFunc and to
        // toSubscribe, so the mapping step holds a reference to the caller. All of these yield
        // CommonRes.
        toSubscribe(mService.delCart(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }


    /**
     * 添加购物车(商品详情) --
     *
     * @param req
     * @param subscriber
     */
    public void addCart(AddCartReq req, ProgressSubscriber<CommonRes> subscriber) {
        // Unlike getCartList, add and update take a ProgressSubscriber, which HttpMessageFunc
        // needs as its constructor argument.
        toSubscribe(mService.addCart(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }

    /**
     * 修改购物车(购物车修改) --
     *
     * @param req
     * @param subscriber
     */
    public void updateCart(UpdateCartReq req, ProgressSubscriber<CommonRes> subscriber) {
        toSubscribe(mService.updateCart(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }


    /**
     * 用户评价列表(商品评论)
     *
     * @param req
     * @param subscriber
     */
    public void getCommentList(IDListReq req, Subscriber<List<GoodsCommentListRes>> subscriber) {
        toSubscribe(mService.getCommentList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<GoodsCommentListRes>>()), subscriber);
    }

    /**
     * 用户评价回复列表(商品评论回复)
     *
     * @param req
     * @param subscriber
     */
    public void getCommentReplyList(IDListReq req, Subscriber<List<GoodsCommentReplyRes>> subscriber) {
        toSubscribe(mService.getCommentReplyList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<GoodsCommentReplyRes>>()), subscriber);
    }


    /**
     * 添加用户评价回复(商品评论回复) --
     *
     * @param req
     * @param subscriber
     */
    public void addCommentReply(CommentReplyAddReq req, ProgressSubscriber<CommonRes> subscriber) {
        toSubscribe(mService.addCommentReply(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }


    /**
     * 删除用户评价(商品评论) --
     *
     * @param req
     * @param subscriber
     */
    public void delComment(IDParamsReq req, ProgressSubscriber<CommonRes> subscriber) {
        toSubscribe(mService.delComment(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }


    /**
     * 添加用户评论赞(商品评论)--
     *
     * @param req
     * @param subscriber
     */
    public void setCommentAgree(IDParamsReq req, ProgressSubscriber<CommentAgreeRes> subscriber) {
        // Liking a comment takes a ProgressSubscriber like the other writes, yet maps through
        // HttpResultFunc, since the caller receives a CommentAgreeRes instead of CommonRes.
        toSubscribe(mService.setCommentAgree(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<CommentAgreeRes>()), subscriber);
    }


    /**
     * 相关推荐(商品详情)
     */
    public void getRecommendList(GoodsTypeReq req, Subscriber<List<GoodsRes>> subscriber) {
        // Recommendations reuse GoodsTypeReq, the same request type as getGoodsTypes, but return a
        // list of goods.
        toSubscribe(mService.getRecommendList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<GoodsRes>>()), subscriber);
    }


    /**
     * 商品规格列表(商品详情)
     *
     * @param req
     */
    public void getConfigList(IDListReq req, Subscriber<List<GoodsConfigRes>> subscriber) {
        // Spec lists take an IDListReq, the same request type the comment and reply lists use.
        toSubscribe(mService.getConfigList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<GoodsConfigRes>>()), subscriber);
    }


    /**
     * 提交订单页面(提交订单) --
     *
     * @param subscriber
     */
    public void getBuySureView(Subscriber<BuySureViewRes> subscriber) {
        // Takes no request object and passes null to getFieldMap, delivering a single
        // BuySureViewRes rather than a list.
        toSubscribe(mService.getBuySureView(HttpHelper.getInstance().getFieldMap(null)).map(new HttpResultFunc<BuySureViewRes>()), subscriber);
    }


}
