/*
 * Exposes the user-center, login, message, basket, withdrawal and wallet endpoints of
 * RxUserService through one pipeline. A request object is flattened by HttpHelper.getFieldMap into
 * a string map; where an endpoint needs no fields, null is passed instead. That map goes through
 * the matching mService call, is mapped by HttpResultFunc or HttpMessageFunc, and is handed to
 * toSubscribe with the caller's subscriber. setService fills mService from RetrofitHelper, and
 * every request method reads it. Calls that carry data back pair HttpResultFunc with a typed
 * Subscriber, while calls that only confirm success take a ProgressSubscriber<CommonRes> and
 * HttpMessageFunc.
 */
package com.ag.delicious.http.services;

import com.ag.delicious.http.HttpHelper;
import com.ag.delicious.http.interfaces.RxUserService;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.common.IDsReq;
import com.ag.delicious.model.order.AddOrderRes;
import com.ag.delicious.model.recipes.AddBasketReq;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.model.recipes.UserRecipeRes;
import com.ag.delicious.model.recipes.UserRecipesReq;
import com.ag.delicious.model.usercenter.AuthorDetailRes;
import com.ag.delicious.model.usercenter.AutoLoginReq;
import com.ag.delicious.model.usercenter.BasketRes;
import com.ag.delicious.model.usercenter.EditUserReq;
import com.ag.delicious.model.usercenter.FollowAuthorRes;
import com.ag.delicious.model.usercenter.FollowRes;
import com.ag.delicious.model.usercenter.LoginReq;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.model.usercenter.MessageListReq;
import com.ag.delicious.model.usercenter.MessageRes;
import com.ag.delicious.model.usercenter.MobileLoginReq;
import com.ag.delicious.model.usercenter.RechargeReq;
import com.ag.delicious.model.usercenter.SubUserReq;
import com.ag.delicious.model.usercenter.SubUserRes;
import com.ag.delicious.model.usercenter.UserInfo;
import com.ag.delicious.model.usercenter.UserProfitRes;
import com.ag.delicious.model.usercenter.WithdrawCashViewRes;
import com.ag.delicious.model.usercenter.WithdrawListReq;
import com.ag.delicious.model.usercenter.WithdrawListRes;
import com.ag.delicious.model.usercenter.WithdrawalsRecordReq;
import com.ag.delicious.model.usercenter.WithdrawalsRecordRes;
import com.ag.delicious.model.usercenter.WithdrawalsReq;
import com.ag.delicious.model.usercenter.WithdrawlsViewRes;
import com.ag.delicious.model.usercenter.wallect.MoneyIODetailRes;
import com.ag.delicious.model.usercenter.wallect.MoneyIORes;
import com.ag.delicious.model.usercenter.wallect.MoneyViewRes;
import com.ag.http.RetrofitHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * RxJava的用户请求
 */

public class RxUserHttp extends RxBaseHttp<RxUserService> {

    /**
     * Creates the RxUserService proxy from the shared RetrofitHelper instance and stores it in
     * mService, which every request method below dereferences.
     */
    @Override
    protected void setService() {
        mService = RetrofitHelper.getInstance().createHttpService(RxUserService.class);
    }

    /**
     * Takes no request object, so the field map is built from null, as in getWithdrawlsView,
     * getWithdrawCashView, getUserProfit and getMoneyView. Giving such an endpoint parameters
     * means adding a request type and passing it instead of null.
     */
    public void getUserCenter(Subscriber<UserInfo> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(null);

        // Observable is raw in every method here, so the HttpResultFunc type argument must be kept
        // equal to the subscriber's type by hand; the compiler will not catch a mismatch.
        Observable observable = mService.getUserCenter(body)
                .map(new HttpResultFunc<UserInfo>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The user's own recipes come back as UserRecipeRes, while getFavoriteRecipeList, given the
     * same UserRecipesReq, maps to RecipeListRes.
     */
    public void getUserRecipeList(UserRecipesReq req, Subscriber<List<UserRecipeRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getUserRecipeList(body)
                .map(new HttpResultFunc<List<UserRecipeRes>>());
        toSubscribe(observable, subscriber);
    }

    public void getFavoriteRecipeList(UserRecipesReq req, Subscriber<List<RecipeListRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getFavoriteRecipeList(body)
                .map(new HttpResultFunc<List<RecipeListRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Follow and fan lists share IDListReq and FollowRes; only the service method differs.
     */
    public void getFollowList(IDListReq req, Subscriber<List<FollowRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getFollowList(body)
                .map(new HttpResultFunc<List<FollowRes>>());
        toSubscribe(observable, subscriber);
    }

    public void getFansList(IDListReq req, Subscriber<List<FollowRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getFansList(body)
                .map(new HttpResultFunc<List<FollowRes>>());
        toSubscribe(observable, subscriber);
    }


    /**
     * The reply maps to FollowAuthorRes, a different type from the FollowRes items returned by the
     * follow and fan lists.
     */
    public void followAuthor(IDParamsReq req, Subscriber<FollowAuthorRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.followAuthor(body)
                .map(new HttpResultFunc<FollowAuthorRes>());
        toSubscribe(observable, subscriber);
    }

    public void editUserInfo(EditUserReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        // Calls reporting only CommonRes use HttpMessageFunc, built with the same subscriber
        // instance that toSubscribe receives, so one object must go to both.
        Observable observable = mService.editUserInfo(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * MessageListReq drives the message list, while setMessageRead acts on a single entry
     * identified by an IDParamsReq.
     */
    public void getUserMessage(MessageListReq req, Subscriber<List<MessageRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getUserMessage(body)
                .map(new HttpResultFunc<List<MessageRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Reuses MobileLoginReq, the request type of mobileLogin and forgotPassword, but reports only
     * a CommonRes through HttpMessageFunc bound to the same userSubscriber that toSubscribe
     * receives.
     */
    public void bindMobile(MobileLoginReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.bindMobile(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * getWithdrawlsList and getWithdrawalsRecord are separate endpoints with separate request and
     * result types. Their differing spellings must match the RxUserService method names exactly as
     * written.
     */
    public void getWithdrawlsList(WithdrawListReq req, Subscriber<List<WithdrawListRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getWithdrawlsList(body)
                .map(new HttpResultFunc<List<WithdrawListRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes no request fields, so getFieldMap gets null, and the reply maps to WithdrawlsViewRes.
     */
    public void getWithdrawlsView(Subscriber<WithdrawlsViewRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(null);

        Observable observable = mService.getWithdrawlsView(body)
                .map(new HttpResultFunc<WithdrawlsViewRes>());
        toSubscribe(observable, subscriber);
    }

    /**
     * mobileLogin, autoLogin and wechatLogin take different request types but all map to LoginRes,
     * so a single subscriber type can handle the result of any login path.
     */
    public void mobileLogin(MobileLoginReq req, Subscriber<LoginRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.mobileLogin(body)
                .map(new HttpResultFunc<LoginRes>());
        toSubscribe(observable, subscriber);
    }

    public void autoLogin(AutoLoginReq req, Subscriber<LoginRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.autoLogin(body)
                .map(new HttpResultFunc<LoginRes>());
        toSubscribe(observable, subscriber);
    }

    public void wechatLogin(LoginReq req, Subscriber<LoginRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.wechatLogin(body)
                .map(new HttpResultFunc<LoginRes>());
        toSubscribe(observable, subscriber);
    }

    public void getAuthorDetail(IDParamsReq req, Subscriber<AuthorDetailRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getAuthorDetail(body)
                .map(new HttpResultFunc<AuthorDetailRes>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The basket is listed with IDListReq, items are added with AddBasketReq and removed with
     * IDsReq. Both modifying calls report only a CommonRes through HttpMessageFunc.
     */
    public void getMyVegetableBasket(IDListReq req, Subscriber<List<BasketRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getMyVegetableBasket(body)
                .map(new HttpResultFunc<List<BasketRes>>());
        toSubscribe(observable, subscriber);
    }

    public void addVegetableBasket(AddBasketReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.addVegetableBasket(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * IDsReq is used here rather than IDParamsReq, so one request can name more than one basket
     * entry.
     */
    public void delVegetableBasket(IDsReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.delVegetableBasket(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * Also built from MobileLoginReq, and it reports success or failure as a CommonRes through
     * HttpMessageFunc, like bindMobile.
     */
    public void forgotPassword(MobileLoginReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.forgotPassword(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * Built from null like the other view endpoints, and maps to WithdrawCashViewRes.
     */
    public void getWithdrawCashView(Subscriber<WithdrawCashViewRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(null);

        Observable observable = mService.getWithdrawCashView(body)
                .map(new HttpResultFunc<WithdrawCashViewRes>());
        toSubscribe(observable, subscriber);
    }

    public void getWithdrawalsRecord(WithdrawalsRecordReq req, Subscriber<List<WithdrawalsRecordRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getWithdrawalsRecord(body)
                .map(new HttpResultFunc<List<WithdrawalsRecordRes>>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Submitting a withdrawal returns only a CommonRes via HttpMessageFunc bound to
     * userSubscriber. The data around it comes from the view and record calls.
     */
    public void withdrawals(WithdrawalsReq req, ProgressSubscriber<CommonRes> userSubscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.withdrawals(body)
                .map(new HttpMessageFunc(userSubscriber));
        toSubscribe(observable, userSubscriber);
    }

    /**
     * Takes no request fields (getFieldMap receives null) and maps the reply to UserProfitRes.
     */
    public void getUserProfit(Subscriber<UserProfitRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(null);

        Observable observable = mService.getUserProfit(body)
                .map(new HttpResultFunc<UserProfitRes>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Takes no request fields, and maps the wallet summary to MoneyViewRes.
     */
    public void getMoneyView(Subscriber<MoneyViewRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(null);

        Observable observable = mService.getMoneyView(body)
                .map(new HttpResultFunc<MoneyViewRes>());
        toSubscribe(observable, subscriber);
    }

    /**
     * Wallet movements are listed with IDListReq, and each one is fetched on its own by
     * IDParamsReq through getMoneyIODetail.
     */
    public void getMoneyIOList(IDListReq req, Subscriber<List<MoneyIORes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getMoneyIOList(body)
                .map(new HttpResultFunc<List<MoneyIORes>>());
        toSubscribe(observable, subscriber);
    }

    public void getMoneyIODetail(IDParamsReq req, Subscriber<MoneyIODetailRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getMoneyIODetail(body)
                .map(new HttpResultFunc<MoneyIODetailRes>());
        toSubscribe(observable, subscriber);
    }

    /**
     * The reply is mapped to IDParamsReq, the same type as the request, and goes to a plain
     * Subscriber through HttpResultFunc rather than HttpMessageFunc.
     */
    public void setMessageRead(IDParamsReq req, Subscriber<IDParamsReq> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.setMessageRead(body)
                .map(new HttpResultFunc<IDParamsReq>());
        toSubscribe(observable, subscriber);
    }

    /**
     * A recharge yields an AddOrderRes from the order model rather than a CommonRes.
     */
    public void recharge(RechargeReq req, Subscriber<AddOrderRes> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.recharge(body)
                .map(new HttpResultFunc<AddOrderRes>());
        toSubscribe(observable, subscriber);
    }

    /**
     * SubUserReq supplies the fields for the lower-user list, and its items arrive as SubUserRes.
     */
    public void getLowerUserList(SubUserReq req, Subscriber<List<SubUserRes>> subscriber) {
        Map<String, String> body = HttpHelper.getInstance().getFieldMap(req);

        Observable observable = mService.getLowerUserList(body)
                .map(new HttpResultFunc<List<SubUserRes>>());
        toSubscribe(observable, subscriber);
    }
}
