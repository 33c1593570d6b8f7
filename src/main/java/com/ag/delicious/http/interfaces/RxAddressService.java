/*
 * Retrofit endpoints for a user's shipping addresses: list, detail, default lookup, add, update,
 * set default and delete. Each method posts its params map as a form-encoded body and returns an
 * RxJava Observable of the CommonRes envelope, which sends the request when subscribed through
 * Retrofit's RxJava call adapter.
 */
package com.ag.delicious.http.interfaces;

import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.usercenter.AreaRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Because each path starts with a slash, Retrofit resolves it against the host of the base URL and
 * drops any path segment that URL carries.
 */
public interface RxAddressService {
    /**
     * 获取地址详情
     * @param params
     * @return
     */
   @FormUrlEncoded
   @POST("/api/ShippingAddr/Detail")
    Observable<CommonRes<AreaRes>> getAddressDetail(@FieldMap Map<String, String> params);
    /**
     * 获取地址列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/ShippingAddr/List")
    Observable<CommonRes<List<AreaRes>>> getAddressList(@FieldMap Map<String, String> params);
    /**
     * 设置默认地址
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/ShippingAddr/SetDefault")
    Observable<CommonRes> setDefault(@FieldMap Map<String, String> params);
    /**
     * Returns a single AreaRes, the same type as getAddressDetail, so a default address and a
     * looked-up address have one shape.
     */
    @FormUrlEncoded
    @POST("/api/ShippingAddr/DefaultAddress")
    Observable<CommonRes<AreaRes>>getDefaultAddress(@FieldMap Map<String, String> params);
    /**
     * 添加地址
     */
    @FormUrlEncoded
    @POST("/api/ShippingAddr/Add")
    Observable<CommonRes> setAddressAdd(@FieldMap Map<String, String> params);
    /**
     * 修改地址
     */
    @FormUrlEncoded
    @POST("/api/ShippingAddr/Update")
    Observable<CommonRes> setAddressUpdate(@FieldMap Map<String, String> params);
    /**
     * Declared with raw CommonRes, so the response gives no typed payload beyond the envelope.
     */
    @FormUrlEncoded
    @POST("/api/ShippingAddr/Del")
    Observable<CommonRes> deleteAddress(@FieldMap Map<String, String> params);
}
