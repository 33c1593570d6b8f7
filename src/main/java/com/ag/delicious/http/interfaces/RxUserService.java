package com.ag.delicious.http.interfaces;

import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.order.AddOrderRes;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.ag.delicious.model.recipes.UserRecipeRes;
import com.ag.delicious.model.usercenter.AuthorDetailRes;
import com.ag.delicious.model.usercenter.BasketRes;
import com.ag.delicious.model.usercenter.FollowAuthorRes;
import com.ag.delicious.model.usercenter.FollowRes;
import com.ag.delicious.model.usercenter.LoginRes;
import com.ag.delicious.model.usercenter.MessageRes;
import com.ag.delicious.model.usercenter.SubUserRes;
import com.ag.delicious.model.usercenter.UserInfo;
import com.ag.delicious.model.usercenter.UserProfitRes;
import com.ag.delicious.model.usercenter.WithdrawCashViewRes;
import com.ag.delicious.model.usercenter.WithdrawListRes;
import com.ag.delicious.model.usercenter.WithdrawalsRecordRes;
import com.ag.delicious.model.usercenter.WithdrawlsViewRes;
import com.ag.delicious.model.usercenter.wallect.MoneyIODetailRes;
import com.ag.delicious.model.usercenter.wallect.MoneyIORes;
import com.ag.delicious.model.usercenter.wallect.MoneyViewRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit contract for the user, wallet, message and vegetable basket endpoints. Every method is
 * a form-encoded POST, and its fields come from one map, so each entry becomes one form field.
 * Retrofit rejects a null map, or a null key or value inside it, with an IllegalArgumentException.
 * The returned Observable is cold: nothing is sent until it is subscribed, and each new
 * subscription sends the request again. Paths begin with a slash, so Retrofit resolves them
 * against the root of the base URL and drops any path segment the base URL carries. Responses
 * always come wrapped in CommonRes. The methods declared with a raw CommonRes carry no typed
 * payload, which suits HttpMessageFunc because it returns the wrapper itself. Typed methods go
 * through HttpResultFunc or HttpResultMessageFunc so that subscribers receive only getData().
 */
public interface RxUserService {

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("/api/User/MobileLogin")
    Observable<CommonRes<LoginRes>> mobileLogin(@FieldMap Map<String, String> params);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("/api/User/WeChatLogin")
    Observable<CommonRes<LoginRes>> wechatLogin(@FieldMap Map<String, String> params);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("/api/User/ForgotPassword")
    Observable<CommonRes> forgotPassword(@FieldMap Map<String, String> params);

    /**
     * 自动登录
     */
    @FormUrlEncoded
    @POST("/api/User/AutoLogin")
    Observable<CommonRes<LoginRes>> autoLogin(@FieldMap Map<String, String> params);
    /**
     * 微信绑定手机
     */
    @FormUrlEncoded
    @POST("/api/User/bindMobile")
    Observable<CommonRes> bindMobile(@FieldMap Map<String, String> params);

    /**
     * 编辑个人资料
     */
    @FormUrlEncoded
    @POST("/api/User/EditPersonInfo")
    Observable<CommonRes> editUserInfo(@FieldMap Map<String, String> params);
    /**
     * 获取个人中心
     */
    @FormUrlEncoded
    @POST("/api/User/PersonCenter")
    Observable<CommonRes<UserInfo>> getUserCenter(@FieldMap Map<String, String> params);
    /**
     * 获取下级会员
     */
    @FormUrlEncoded
    @POST("/api/User/LowerUserList")
    Observable<CommonRes<List<SubUserRes>>> getLowerUserList(@FieldMap Map<String, String> params);
    /**
     * 获取菜谱列表
     */
    @FormUrlEncoded
    @POST("/api/User/RecipeList")
    Observable<CommonRes<List<UserRecipeRes>>> getUserRecipeList(@FieldMap Map<String, String> params);
    /**
     * 获取下我的收藏
     */
    @FormUrlEncoded
    @POST("/api/User/FavoriteRecipeList")
    Observable<CommonRes<List<RecipeListRes>>> getFavoriteRecipeList(@FieldMap Map<String, String> params);

    /**
     * 获取收益流水
     */
    @FormUrlEncoded
    @POST("/api/User/Profit")
    Observable<CommonRes<UserProfitRes>> getUserProfit(@FieldMap Map<String, String> params);
    /**
     * 获取我的消息
     */
    @FormUrlEncoded
    @POST("/api/User/Message")
    Observable<CommonRes<List<MessageRes>>> getUserMessage(@FieldMap Map<String, String> params);
    /**
     * 获取我的关注
     */
    @FormUrlEncoded
    @POST("/api/User/FollowList")
    Observable<CommonRes<List<FollowRes>>> getFollowList(@FieldMap Map<String, String> params);
    /**
     * 获取我的粉丝
     */
    @FormUrlEncoded
    @POST("/api/User/FansList")
    Observable<CommonRes<List<FollowRes>>> getFansList(@FieldMap Map<String, String> params);

    /**
     * 已读消息
     */
    @FormUrlEncoded
    @POST("/api/Message/SetRead")
    Observable<CommonRes<IDParamsReq>> setMessageRead(@FieldMap Map<String, String> params);

    /**
     * 关注或取消关注作者
     */
    @FormUrlEncoded
    @POST("/api/User/Follow")
    Observable<CommonRes<FollowAuthorRes>> followAuthor(@FieldMap Map<String, String> params);
    /**
     * 作者详情
     */
    @FormUrlEncoded
    @POST("/Api/User/AuthorDetail")
    Observable<CommonRes<AuthorDetailRes>> getAuthorDetail(@FieldMap Map<String, String> params);
    /**
     * 获取微信提现查看
     */
    @FormUrlEncoded
    @POST("/api/User/WithdrawCashView")
    Observable<CommonRes<WithdrawCashViewRes>> getWithdrawCashView(@FieldMap Map<String, String> params);
    /**
     * 获取提现查看
     */
    @FormUrlEncoded
    @POST("/api/User/WithdrawlsView")
    Observable<CommonRes<WithdrawlsViewRes>> getWithdrawlsView(@FieldMap Map<String, String> params);
    /**
     * 获取绑定列表
     */
    @FormUrlEncoded
    @POST("/api/User/WithdrawlsList")
    Observable<CommonRes<List<WithdrawListRes>>> getWithdrawlsList(@FieldMap Map<String, String> params);
    /**
     * 提交提现
     */
    @FormUrlEncoded
    @POST("/api/User/Withdrawals")
    Observable<CommonRes> withdrawals(@FieldMap Map<String, String> params);
    /**
     * 获取提现记录
     */
    @FormUrlEncoded
    @POST("/api/User/WithdrawalsRecord")
    Observable<CommonRes<List<WithdrawalsRecordRes>>> getWithdrawalsRecord(@FieldMap Map<String, String> params);
    /**
     * 用户充值
     */
    @FormUrlEncoded
    @POST("/api/User/Recharge")
    Observable<CommonRes<AddOrderRes>> recharge(@FieldMap Map<String, String> params);
    /**
     * 获取钱包信息
     */
    @FormUrlEncoded
    @POST("/api/User/MoneyView")
    Observable<CommonRes<MoneyViewRes>> getMoneyView(@FieldMap Map<String, String> params);
    /**
     * 获取收益明细
     */
    @FormUrlEncoded
    @POST("/api/User/MoneyIOList")
    Observable<CommonRes<List<MoneyIORes>>> getMoneyIOList(@FieldMap Map<String, String> params);
    /**
     * 获取收益明细详情
     */
    @FormUrlEncoded
    @POST("/api/User/MoneyIODetail")
    Observable<CommonRes<MoneyIODetailRes>> getMoneyIODetail(@FieldMap Map<String, String> params);
    /**
     * 获取我的菜篮子
     */
    @FormUrlEncoded
    @POST("/api/User/MyVegetableBasket")
    Observable<CommonRes<List<BasketRes>>> getMyVegetableBasket(@FieldMap Map<String, String> params);
    /**
     * 添加菜篮子
     */
    @FormUrlEncoded
    @POST("/api/VegetableBasket/Add")
    Observable<CommonRes> addVegetableBasket(@FieldMap Map<String, String> params);

    /**
     * 删除菜篮子
     */
    @FormUrlEncoded
    @POST("/api/VegetableBasket/Del")
    Observable<CommonRes> delVegetableBasket(@FieldMap Map<String, String> params);
}
