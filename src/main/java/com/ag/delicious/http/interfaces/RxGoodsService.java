/*
 * Retrofit endpoints for the goods shop: item detail, list, search and recommended list,
 * categories and config, comments with replies, agrees and deletion, item favorites, the shopping
 * cart's list, add, update and delete, and the order-confirmation view. Every method posts its
 * params map form-encoded and returns an RxJava Observable of CommonRes. Cart changes, comment
 * replies and comment deletion use raw CommonRes and carry no typed payload, while reads carry a
 * model or a list.
 */
package com.ag.delicious.http.interfaces;

import com.ag.delicious.model.FavoriteRes;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.goods.BuySureViewRes;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.goods.CommentAgreeRes;
import com.ag.delicious.model.goods.GoodsCommentListRes;
import com.ag.delicious.model.goods.GoodsCommentReplyRes;
import com.ag.delicious.model.goods.GoodsConfigRes;
import com.ag.delicious.model.goods.GoodsDetailRes;
import com.ag.delicious.model.goods.GoodsRes;
import com.ag.delicious.model.goods.GoodsTypeRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL.
 * getGoodsList, searchGoods and getRecommendList all yield List<GoodsRes>, so one item type covers
 * every goods list. A null params map or null entry makes Retrofit reject the request with
 * IllegalArgumentException.
 */
public interface RxGoodsService {
    /**
     * 获取商品菜品详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/Detail")
    Observable<CommonRes<GoodsDetailRes>> getGoodsDetail(@FieldMap Map<String, String> params);

    /**
     * 获取商品菜品列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/List")
    Observable<CommonRes<List<GoodsRes>>> getGoodsList(@FieldMap Map<String, String> params);

    /**
     * 获取商品分类
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/ClassifyList")
    Observable<CommonRes<List<GoodsTypeRes>>> getGoodsTypes(@FieldMap Map<String, String> params);

    /**
     * 获取商品评论列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/CommentList")
    Observable<CommonRes<List<GoodsCommentListRes>>> getCommentList(@FieldMap Map<String, String> params);

    /**
     * 商品点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/Favorite")
    Observable<CommonRes<FavoriteRes>> favoriteGoods(@FieldMap Map<String, String> params);




    /**
     * 获取购物车
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/ShoppingCart/List")
    Observable<CommonRes<List<CartRes>>> getCartList(@FieldMap Map<String, String> params);

    /**
     * 加入购物车
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/ShoppingCart/Add")
    Observable<CommonRes> addCart(@FieldMap Map<String, String> params);

    /**
     * 更新购物车
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/ShoppingCart/Update")
    Observable<CommonRes> updateCart(@FieldMap Map<String, String> params);

    /**
     * 删除购物车
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/ShoppingCart/Del")
    Observable<CommonRes> delCart(@FieldMap Map<String, String> params);

    /**
     * 获取配置数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/ConfigList")
    Observable<CommonRes<List<GoodsConfigRes>>> getConfigList(@FieldMap Map<String, String> params);

    /**
     * Posts a reply to a goods comment. Raw CommonRes means only the envelope's outcome comes
     * back, not the created reply, which is read through getCommentReplyList.
     */
    @FormUrlEncoded
    @POST("/api/Goods/CommentReplyAdd")
    Observable<CommonRes> addCommentReply(@FieldMap Map<String, String> params);

    /**
     * Records an agree on a comment and returns CommentAgreeRes, the same type that
     * RxRecipeService.agreeComment and RxQuestionService.praiseAnswer return.
     */
    @FormUrlEncoded
    @POST("/api/Goods/CommentAgree")
    Observable<CommonRes<CommentAgreeRes>> setCommentAgree(@FieldMap Map<String, String> params);

    /**
     * Lists the replies under one comment as GoodsCommentReplyRes, a type that
     * RxRecipeService.getCommentReplyList also uses for recipe comments.
     */
    @FormUrlEncoded
    @POST("/api/Goods/CommentReplyList")
    Observable<CommonRes<List<GoodsCommentReplyRes>>> getCommentReplyList(@FieldMap Map<String, String> params);

    /**
     * 获取提交订单页面数据
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/BuySureView")
    Observable<CommonRes<BuySureViewRes>> getBuySureView(@FieldMap Map<String, String> params);

    /**
     * 搜索商品
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/Search")
    Observable<CommonRes<List<GoodsRes>>> searchGoods(@FieldMap Map<String, String> params);
    /**
     * 删除评论
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/CommentDel")
    Observable<CommonRes> delComment(@FieldMap Map<String, String> params);

    /**
     * 获取草根菜品列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Goods/RecommendList")
    Observable<CommonRes<List<GoodsRes>>> getRecommendList(@FieldMap Map<String, String> params);
}
