/*
 * Wraps each recipe endpoint of RxRecipeService in a method that flattens a request object into a
 * string field map with HttpHelper, passes that map to the matching service call, maps the reply
 * through HttpResultFunc or HttpMessageFunc, and hands the resulting Observable to toSubscribe
 * along with the caller's subscriber. The service proxy lives in the inherited mService field,
 * which setService fills from RetrofitHelper. Every request method reads mService, so it must be
 * set before any of them runs. The methods return nothing, and results reach the caller only
 * through the subscriber passed in.
 */
package com.ag.delicious.http.services;

import com.ag.delicious.http.HttpHelper;
import com.ag.delicious.http.interfaces.RxRecipeService;
import com.ag.delicious.model.FavoriteRes;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.goods.CommentAgreeRes;
import com.ag.delicious.model.goods.GoodsCommentReplyRes;
import com.ag.delicious.model.recipes.AddRecipeCommentReq;
import com.ag.delicious.model.recipes.ChoiceCookTypeReq;
import com.ag.delicious.model.recipes.CommentReplyAddReq;
import com.ag.delicious.model.recipes.MaybeRecipeFoodReq;
import com.ag.delicious.model.recipes.OneKeyBuyRes;
import com.ag.delicious.model.recipes.RecipeClassRes;
import com.ag.delicious.model.recipes.RecipeCommentRes;
import com.ag.delicious.model.recipes.RecipeDetailRes;
import com.ag.delicious.model.recipes.RecipeEditRes;
import com.ag.delicious.model.recipes.RecipeFoodRes;
import com.ag.delicious.model.recipes.RecipeListReq;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.model.recipes.RecipeTypeRes;
import com.ag.delicious.model.recipes.SaveRecipeReq;
import com.ag.delicious.model.recipes.SearchRecipeReq;
import com.ag.http.RetrofitHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * RxJava的菜谱请求
 */

public class RxRecipeHttp extends RxBaseHttp<RxRecipeService>{

    /**
     * Creates the RxRecipeService proxy from the shared RetrofitHelper instance and stores it in
     * mService, the field each request method below dereferences.
     */
    @Override
    protected void setService() {
        mService = RetrofitHelper.getInstance().createHttpService(RxRecipeService.class);
    }

    /**
     * The reply is mapped with HttpResultFunc<IDParamsReq>, so a successful save delivers an
     * IDParamsReq to the ProgressSubscriber. The delete and comment-add calls instead report a
     * CommonRes message.
     */
    public void saveRecipe(SaveRecipeReq req, ProgressSubscriber<IDParamsReq> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        // Observable is raw here and in every method, so the compiler does not check that the
        // HttpResultFunc type argument matches the subscriber's type. Keep the two identical by
        // hand when adding or changing an endpoint.
        Observable observable = mService.saveRecipe(body)
                .map(new HttpResultFunc<IDParamsReq>());
        toSubscribe(observable, userSubscriber);
    }

    public void getRecipeClassifyList(Subscriber<List<RecipeTypeRes>> subscriber) {
        // This endpoint takes no request fields, so null is handed to getFieldMap instead of a
        // request object.
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(null);

        Observable observable = mService.getRecipeClassifyList(body)
                .map(new HttpResultFunc<List<RecipeTypeRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * getRecipeList and getRecipesRanking share RecipeListReq and List<RecipeListRes>, and differ
     * only in the service method they call.
     */
    public void getRecipeList(RecipeListReq req, Subscriber<List<RecipeListRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getRecipeList(body)
                .map(new HttpResultFunc<List<RecipeListRes>>());
        toSubscribe(observable, subscriber);
    }

    public void favoriteRecipe(IDParamsReq req, Subscriber<FavoriteRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.favoriteRecipe(body)
                .map(new HttpResultFunc<FavoriteRes>());
        toSubscribe(observable, subscriber);
    }

    public void getRecipeDetail(IDParamsReq req, Subscriber<RecipeDetailRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getRecipeDetail(body)
                .map(new HttpResultFunc<RecipeDetailRes>());
        toSubscribe(observable, subscriber);
    }

    public void getRecipesRanking(RecipeListReq req, Subscriber<List<RecipeListRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getRecipesRanking(body)
                .map(new HttpResultFunc<List<RecipeListRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * searchRecipeList and searchRecipeCollectionList take the same SearchRecipeReq and yield the
     * same List<RecipeListRes>; only the endpoint differs.
     */
    public void searchRecipeList(SearchRecipeReq req, Subscriber<List<RecipeListRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.searchRecipeList(body)
                .map(new HttpResultFunc<List<RecipeListRes>>());
        toSubscribe(observable, subscriber);
    }

    public void searchRecipeCollectionList(SearchRecipeReq req, Subscriber<List<RecipeListRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.searchRecipeCollectionList(body)
                .map(new HttpResultFunc<List<RecipeListRes>>());
        toSubscribe(observable, subscriber);
    }

    public void delRecipe(IDParamsReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        // Calls that report only CommonRes use HttpMessageFunc. It is built with the same
        // subscriber instance that toSubscribe receives, so pass one object to both.
        Observable observable = mService.delRecipe(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * Field map comes from MaybeRecipeFoodReq, and the reply is mapped to a list of RecipeFoodRes.
     */
    public void getMaybeRecipeFood(MaybeRecipeFoodReq req, Subscriber<List<RecipeFoodRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getMaybeRecipeFood(body)
                .map(new HttpResultFunc<List<RecipeFoodRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Comment replies are requested with an IDListReq, the same request type used by
     * getRecipeCommentList and getAuthorRecipeList, and come back as GoodsCommentReplyRes items.
     */
    public void getCommentReplyList(IDListReq req, Subscriber<List<GoodsCommentReplyRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getCommentReplyList(body)
                .map(new HttpResultFunc<List<GoodsCommentReplyRes>>());
        toSubscribe(observable, subscriber);
    }

    public void addCommentReply(CommentReplyAddReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        // HttpMessageFunc and toSubscribe share userSubscriber, as in delRecipe.
        Observable observable = mService.addCommentReply(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * Builds its field map from ChoiceCookTypeReq and expects a list of RecipeClassRes.
     */
    public void getRecommendedClassification(ChoiceCookTypeReq req, Subscriber<List<RecipeClassRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getRecommendedClassification(body)
                .map(new HttpResultFunc<List<RecipeClassRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Maps the reply to RecipeEditRes, unlike saveRecipe, whose reply is mapped to IDParamsReq.
     */
    public void editRecipe(IDParamsReq req, Subscriber<RecipeEditRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.editRecipe(body)
                .map(new HttpResultFunc<RecipeEditRes>());
        toSubscribe(observable, subscriber);
    }

    public void getRecipeCommentList(IDListReq req, Subscriber<List<RecipeCommentRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getRecipeCommentList(body)
                .map(new HttpResultFunc<List<RecipeCommentRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * As in delRecipe, adding a comment reports through HttpMessageFunc bound to userSubscriber,
     * so the subscriber is typed on CommonRes rather than on a payload.
     */
    public void addComment(AddRecipeCommentReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.addComment(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * Deleting a comment follows the same CommonRes pattern as addComment, with the same
     * subscriber instance going to HttpMessageFunc and toSubscribe.
     */
    public void delComment(IDParamsReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.delComment(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    public void agreeComment(IDParamsReq req, ProgressSubscriber<CommentAgreeRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        // This method takes a ProgressSubscriber but maps with HttpResultFunc, so the subscriber
        // receives a typed CommentAgreeRes rather than going through HttpMessageFunc.
        Observable observable = mService.agreeComment(body)
                .map(new HttpResultFunc<CommentAgreeRes>());
        toSubscribe(observable, userSubscriber);
    }

    /**
     * Uses IDListReq and the same List<RecipeListRes> result type as the recipe list, ranking and
     * search calls.
     */
    public void getAuthorRecipeList(IDListReq req, Subscriber<List<RecipeListRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getAuthorRecipeList(body)
                .map(new HttpResultFunc<List<RecipeListRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Sends the IDParamsReq fields and maps the reply to OneKeyBuyRes.
     */
    public void oneKeyBuy(IDParamsReq req, Subscriber<OneKeyBuyRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.oneKeyBuy(body)
                .map(new HttpResultFunc<OneKeyBuyRes>());
        toSubscribe(observable, subscriber);
    }
}
