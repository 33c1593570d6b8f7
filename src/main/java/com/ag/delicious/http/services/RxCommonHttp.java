/*
 * Sends request objects to the common service and hands typed results to subscribers. Most methods
 * turn a request object, or null, into a field map with HttpHelper, call RxCommonService and
 * unwrap the CommonRes through a function from RxBaseHttp before toSubscribe delivers it on the
 * main thread. Image upload works differently: each file is compressed, sent as a multipart part
 * and mapped to a full image URL, and uploadImageList merges these per-file uploads into one list.
 */
package com.ag.delicious.http.services;

import com.ag.common.file.AGFile;
import com.ag.common.image.LubanImageUtils;
import com.ag.delicious.http.HttpHelper;
import com.ag.delicious.http.interfaces.RxCommonService;
import com.ag.delicious.model.CarouseReq;
import com.ag.delicious.model.CarouseRes;
import com.ag.delicious.model.FeedbackReq;
import com.ag.delicious.model.FirstPageRes;
import com.ag.delicious.model.RankViewRes;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.SetLocationReq;
import com.ag.delicious.model.common.SmsCodeReq;
import com.ag.delicious.model.common.SmsCodeRes;
import com.ag.delicious.model.common.SystemConfigRes;
import com.ag.delicious.model.goods.GoodsCarouseRes;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.ApiException;
import com.ag.http.RetrofitHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxCommonHttp extends RxBaseHttp<RxCommonService> {
    @Override
    protected void setService() {
        mService = RetrofitHelper.getInstance().createHttpService(RxCommonService.class);
    }

    /**
     * 获取轮播图
     */
    public void getCarouses(CarouseReq carouseReq, Subscriber<List<CarouseRes>> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(carouseReq);
        toSubscribe(mService.getCarouses(requestBody)
                .map(new HttpResultFunc<List<CarouseRes>>()), subscriber);
    }

    /**
     * 获取批购轮播图
     */
    public void getAskCarouses(CarouseReq carouseReq, Subscriber<List<CarouseRes>> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(carouseReq);
        toSubscribe(mService.getAskCarouses(requestBody)
                .map(new HttpResultFunc<List<CarouseRes>>()), subscriber);
    }

    /**
     * 获取商品轮播图
     */
    public void getGoodsCarouses(CarouseReq carouseReq, Subscriber<List<GoodsCarouseRes>> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(carouseReq);
        toSubscribe(mService.getGoodsCarouses(requestBody)
                .map(new HttpResultFunc<List<GoodsCarouseRes>>()), subscriber);
    }

    /**
     * 添加反馈
     * addFeedback
     */
    public void addFeedback(FeedbackReq feedbackReq, ProgressSubscriber<CommonRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(feedbackReq);
        // HttpMessageFunc gets the subscriber, so the message of a successful response becomes its
        // success message, and the subscriber receives the whole CommonRes.
        toSubscribe(mService.addFeedback(requestBody)
                .map(new HttpMessageFunc(subscriber)), subscriber);
    }

    /**
     * 图片url列表
     *
     * @param filePaths
     */
    public void uploadImageList(List<String> filePaths, Subscriber<List<String>> subscriber) {
        // flatMap subscribes to every upload at once and each runs on the io scheduler, so the
        // URLs come in completion order, which may differ from filePaths order. toList emits one
        // list only after every upload succeeds, and the first failure ends the whole call in
        // onError. An empty filePaths gives an empty list.
        toSubscribe(Observable.from(filePaths)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String filePath) {
                        return uploadImage(filePath);
                    }
                }).toList(), subscriber);
    }

    /**
     * 上传图片
     */
    public synchronized Observable<String> uploadImage(String filePath) {
        // Compression happens here, when uploadImage is called, not when the returned Observable
        // is subscribed; inside uploadImageList that call runs on an io thread. The synchronized
        // lock covers only compression and request building, not the upload.
        File file = LubanImageUtils.get(MyApplication.getInstance()).putGear(1).load(new File(filePath)).launch();
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The part is sent under the form name file, with the compressed file's name and an
        // image/jpg media type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // The upload is put on the io scheduler here, so it runs off the calling thread even when
        // the returned Observable is subscribed without toSubscribe.
        return mService.uploadImage(part, HttpHelper.getInstance().getMapBody(""))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnError(e -> AGFile.deleteFile(file.getAbsolutePath()))
                .map(result -> {
                    // The compressed file is deleted as soon as any response arrives, whatever its
                    // code, or when the request fails.
                    AGFile.deleteFile(file.getAbsolutePath());
                    // Unlike the result functions in RxBaseHttp, this check does not call
                    // setNotLogin, so code -10 fails with ApiException but posts no NoLoginEvent.
                    if (result.getCode() <= 0)
                        throw new ApiException(result.getMessage());
                    // The server file path is turned into a full URL.
                    return ImageHelper.getHttpImageUrl(result.getData().getFile());
                });
    }

    /**
     * 获取验证码
     */
    public void getSmsCode(SmsCodeReq smsCodeReq, ProgressSubscriber<SmsCodeRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(smsCodeReq);
        // HttpResultFunc passes only the SmsCodeRes on, so the server message is not given to the
        // ProgressSubscriber.
        toSubscribe(mService.getSmsCode(requestBody)
                .map(new HttpResultFunc<SmsCodeRes>()), subscriber);
    }

    /**
     * 获客服配置
     */
    public void getSystemConfig(Subscriber<SystemConfigRes> subscriber) {
        // Null means no request object, so the map holds only what getFieldMap adds by itself.
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(null);
        toSubscribe(mService.getSystemConfig(requestBody)
                .map(new HttpResultFunc<SystemConfigRes>()), subscriber);
    }

    /**
     * 首页
     */
    public void getFirstPage(Subscriber<FirstPageRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(null);
        toSubscribe(mService.getFirstPage(requestBody)
                .map(new HttpResultFunc<FirstPageRes>()), subscriber);
    }

    /**
     * 排行榜
     */
    public void getRankView(Subscriber<RankViewRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(null);
        toSubscribe(mService.getRankView(requestBody)
                .map(new HttpResultFunc<RankViewRes>()), subscriber);
    }

    /**
     * 上报当前位置
     */
    public void setLocation(SetLocationReq setLocationReq, ProgressSubscriber<CommonRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(setLocationReq);
        // The no-argument HttpMessageFunc holds no subscriber, so unlike addFeedback the server
        // message does not become the ProgressSubscriber's success message.
        toSubscribe(mService.setLocation(requestBody)
                .map(new HttpMessageFunc()), subscriber);
    }

}
