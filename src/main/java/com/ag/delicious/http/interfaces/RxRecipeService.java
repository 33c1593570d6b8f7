/*
 * Retrofit endpoints for recipes: detail, several list and search variants, editing and saving,
 * deletion, favorites, categories and recommended categories, comments with replies, agrees and
 * deletion, ingredient suggestions, one-key purchase of ingredients and rankings. Each method
 * posts its params map as a form-encoded body and returns an RxJava Observable of the CommonRes
 * envelope, sent once subscribed through Retrofit's RxJava adapter. Reply and agree calls reuse
 * the goods models GoodsCommentReplyRes and CommentAgreeRes, so comment threads on goods and
 * recipes share payload shapes.
 */
package com.ag.delicious.http.interfaces;

import com.ag.delicious.model.FavoriteRes;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.goods.CommentAgreeRes;
import com.ag.delicious.model.goods.GoodsCommentReplyRes;
import com.ag.delicious.model.recipes.OneKeyBuyRes;
import com.ag.delicious.model.recipes.RecipeClassRes;
import com.ag.delicious.model.recipes.RecipeCommentRes;
import com.ag.delicious.model.recipes.RecipeDetailRes;
import com.ag.delicious.model.recipes.RecipeEditRes;
import com.ag.delicious.model.recipes.RecipeFoodRes;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.model.recipes.RecipeTypeRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * getRecipeList, searchRecipeList, searchRecipeCollectionList, getAuthorRecipeList and
 * getRecipesRanking all yield List<RecipeListRes>, so one item model covers every recipe list.
 * editRecipe returns RecipeEditRes while saveRecipe returns data typed as IDParamsReq, so the two
 * calls give different payloads. addComment, delRecipe, addCommentReply and delComment return raw
 * CommonRes, with no typed payload beyond the envelope. A null params map, or a null key or value
 * inside it, makes Retrofit reject the request with IllegalArgumentException.
 */
public interface RxRecipeService {


    /**
     * 获取菜谱详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/Detail")
    Observable<CommonRes<RecipeDetailRes>> getRecipeDetail(@FieldMap Map<String, String> params);

    /**
     * 获取菜谱列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/List")
    Observable<CommonRes<List<RecipeListRes>>> getRecipeList(@FieldMap Map<String, String> params);

    /**
     * 编辑菜谱
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/Edit")
    Observable<CommonRes<RecipeEditRes>> editRecipe(@FieldMap Map<String, String> params);

    /**
     * 菜谱点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/Favorite")
    Observable<CommonRes<FavoriteRes>> favoriteRecipe(@FieldMap Map<String, String> params);

    /**
     * 菜谱评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/AddComment")
    Observable<CommonRes> addComment(@FieldMap Map<String, String> params);

    /**
     * 获取菜谱分类
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/ClassifyList")
    Observable<CommonRes<List<RecipeTypeRes>>> getRecipeClassifyList(@FieldMap Map<String, String> params);

    /**
     * 删除展示菜谱
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/Del")
    Observable<CommonRes> delRecipe(@FieldMap Map<String, String> params);

    /**
     * 获取可制作的食材列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/MaybeRecipeFood")
    Observable<CommonRes<List<RecipeFoodRes>>> getMaybeRecipeFood(@FieldMap Map<String, String> params);

    /**
     * 一键购买菜谱原料
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/OneKeyBuy")
    Observable<CommonRes<OneKeyBuyRes>> oneKeyBuy(@FieldMap Map<String, String> params);

    /**
     * 搜索菜谱
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/Search")
    Observable<CommonRes<List<RecipeListRes>>> searchRecipeList(@FieldMap Map<String, String> params);

    /**
     * 获取推荐分类的内容
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/RecommendedClassification")
    Observable<CommonRes<List<RecipeClassRes>>> getRecommendedClassification(@FieldMap Map<String, String> params);

    /**
     * 搜索收藏列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/SearchCollection")
    Observable<CommonRes<List<RecipeListRes>>> searchRecipeCollectionList(@FieldMap Map<String, String> params);

    /**
     * 评论点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/CommentAgree")
    Observable<CommonRes<CommentAgreeRes>> agreeComment(@FieldMap Map<String, String> params);

    /**
     * 评论回复
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/CommentReplyAdd")
    Observable<CommonRes> addCommentReply(@FieldMap Map<String, String> params);

    /**
     * 获取评论回复列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recipe/CommentReplyList")
    Observable<CommonRes<List<GoodsCommentReplyRes>>> getCommentReplyList(@FieldMap Map<String, String> params);

    /**
     * 获取菜谱评论列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/RecipeCommentList")
    Observable<CommonRes<List<RecipeCommentRes>>> getRecipeCommentList(@FieldMap Map<String, String> params);

    /**
     * 删除评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/CommentDel")
    Observable<CommonRes> delComment(@FieldMap Map<String, String> params);

    /**
     * 获取用户菜谱列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Recipe/AuthorRecipeList")
    Observable<CommonRes<List<RecipeListRes>>> getAuthorRecipeList(@FieldMap Map<String, String> params);

    /**
     * 保存菜谱
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Recipe/Save")
    Observable<CommonRes<IDParamsReq>> saveRecipe(@FieldMap Map<String, String> params);

    /**
     * Rankings come back as List<RecipeListRes>, the same item type as the other recipe lists, and
     * the list keeps the order of the response body.
     */
    @FormUrlEncoded
    @POST("/api/Recipe/Rankings")
    Observable<CommonRes<List<RecipeListRes>>> getRecipesRanking(@FieldMap Map<String, String> params);
}
