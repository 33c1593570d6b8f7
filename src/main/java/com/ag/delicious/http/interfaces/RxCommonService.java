/*
 * Retrofit endpoints for app-wide data: system config, goods, ask and general carousels, SMS
 * codes, image upload, GPS location, home page data, the rank view and feedback. Every method
 * except uploadImage posts its params map as a form-encoded body. uploadImage sends a multipart
 * body instead. Each returns an RxJava Observable of the CommonRes envelope, and subscribing sends
 * the request and delivers the parsed result or an error.
 */
package com.ag.delicious.http.interfaces;

import com.ag.delicious.model.CarouseRes;
import com.ag.delicious.model.FirstPageRes;
import com.ag.delicious.model.ImageUploadRes;
import com.ag.delicious.model.RankViewRes;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.SmsCodeRes;
import com.ag.delicious.model.common.SystemConfigRes;
import com.ag.delicious.model.goods.GoodsCarouseRes;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * A null params map, or a null key or value inside it, makes Retrofit reject the request with
 * IllegalArgumentException. An empty map posts a form body with no fields. In uploadImage the
 * MultipartBody.Part supplies its own part name and file name, while each PartMap entry becomes a
 * further part named by its key.
 */
public interface RxCommonService {


    /**
     * Returns one SystemConfigRes object rather than a list, unlike the carousel calls.
     * setLocation and addFeedback return raw CommonRes, so they carry no typed payload beyond the
     * envelope.
     */
    @FormUrlEncoded
    @POST("/api/Sys/Config")
    Observable<CommonRes<SystemConfigRes>> getSystemConfig(@FieldMap Map<String, String> params);

    /**
     * 获取轮播图
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Carousel/List")
    Observable<CommonRes<List<CarouseRes>>> getCarouses(@FieldMap Map<String, String> params);

    /**
     * 获取商城轮播图
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Carousel/GoodsList")
    Observable<CommonRes<List<GoodsCarouseRes>>> getGoodsCarouses(@FieldMap Map<String, String> params);

    /**
     * 获取获取验证码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Pub/GetSmsCode")
    Observable<CommonRes<SmsCodeRes>> getSmsCode(@FieldMap Map<String, String> params);

    /**
     * 上传图片
     *
     * @param file
     * @param params
     * @return
     */
    @Multipart
    @POST("/api/Pub/Upload")
    Observable<CommonRes<ImageUploadRes>> uploadImage(@Part MultipartBody.Part file,
                                                      @PartMap Map<String, RequestBody> params);

    /**
     * 获轮播图
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Carousel/ForAsk")
    Observable<CommonRes<List<CarouseRes>>> getAskCarouses(@FieldMap Map<String, String> params);

    /**
     * 设置GPS定位
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Sys/Location")
    Observable<CommonRes> setLocation(@FieldMap Map<String, String> params);

    /**
     * 首页数据
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/AppConfig/FirstPage")
    Observable<CommonRes<FirstPageRes>> getFirstPage(@FieldMap Map<String, String> params);
    /**
     * 抽奖规则视图
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/AppConfig/RankView")
    Observable<CommonRes<RankViewRes>> getRankView(@FieldMap Map<String, String> params);
    /**
     * 添加意见反馈
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Feedback/Add")
    Observable<CommonRes> addFeedback(@FieldMap Map<String, String> params);
}
