package com.ag.delicious.http.services;

import com.ag.delicious.http.HttpHelper;
import com.ag.delicious.http.interfaces.RxAddressService;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.usercenter.AreaRes;
import com.ag.delicious.model.usercenter.AreaUpdateReq;
import com.ag.http.RetrofitHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Address endpoints. Queries unwrap the payload with HttpResultFunc. Mutations pass their
 * ProgressSubscriber to HttpMessageFunc, so the server's message becomes its success message
 * before the result is delivered.
 */
public class RxAddressHttp extends RxBaseHttp<RxAddressService> {
    @Override
    protected void setService() {
        // Runs from the RxBaseHttp constructor, before any field initializer of this class, so
        // mService must be assigned here rather than in a field declaration.
        mService = RetrofitHelper.getInstance().createHttpService(RxAddressService.class);
    }

    /**
     * 获取地址列表
     *
     * @param subscriber
     */
    public void getAddressList(Subscriber<List<AreaRes>> subscriber) {
        // The list needs no request fields, so null is passed and only what getFieldMap adds
        // is sent.
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(null);
        toSubscribe(mService.getAddressList(requestBody)
                .map(new HttpResultFunc<List<AreaRes>>()), subscriber);
    }

    /**
     * 添加地址
     *
     * @param areaUpdateReq
     * @param subscriber
     */
    public void setAddressAdd(AreaUpdateReq areaUpdateReq, ProgressSubscriber<CommonRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(areaUpdateReq);
        toSubscribe(mService.setAddressAdd(requestBody)
                .map(new HttpMessageFunc(subscriber)), subscriber);
    }

    /**
     * 编辑地址
     *
     * @param areaUpdateReq
     * @param subscriber
     */
    public void setAddressUpdate(AreaUpdateReq areaUpdateReq, ProgressSubscriber<CommonRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(areaUpdateReq);
        toSubscribe(mService.setAddressUpdate(requestBody)
                .map(new HttpMessageFunc(subscriber)), subscriber);
    }

    /**
     * 地址详情
     *
     * @param addressDetailReq
     * @param subscriber
     */
    public void getAddressDetail(IDParamsReq addressDetailReq, Subscriber<AreaRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(addressDetailReq);
        toSubscribe(mService.getAddressDetail(requestBody)
                .map(new HttpResultFunc<AreaRes>()), subscriber);
    }

    /**
     * 设为默认地址
     *
     * @param addressDetailReq
     * @param subscriber
     */
    public void setDefault(IDParamsReq addressDetailReq, ProgressSubscriber<CommonRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(addressDetailReq);
        toSubscribe(mService.setDefault(requestBody)
                .map(new HttpMessageFunc(subscriber)), subscriber);
    }

    /**
     * 删除地址
     *
     * @param addressDetailReq
     * @param subscriber
     */
    public void deleteAddress(IDParamsReq addressDetailReq, ProgressSubscriber<CommonRes> subscriber) {
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(addressDetailReq);
        toSubscribe(mService.deleteAddress(requestBody)
                .map(new HttpMessageFunc(subscriber)), subscriber);
    }

    /**
     * 获取默认地址
     */
    public void getDefaultAddress(Subscriber<AreaRes> subscriber) {
        // A code of zero or below reaches the subscriber as an ApiException, not as a null
        // address.
        Map<String, String> requestBody = HttpHelper.getInstance().getFieldMap(null);
        toSubscribe(mService.getDefaultAddress(requestBody)
                .map(new HttpResultFunc<AreaRes>()), subscriber);
    }
}
