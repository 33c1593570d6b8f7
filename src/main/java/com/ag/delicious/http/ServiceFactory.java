/*
 * Hands out the app's Rx HTTP service objects from one shared factory. The user, address, goods,
 * order, question and recipe services are each created on the first request, and that same object
 * is returned afterwards, whereas the common service is built fresh on every call. The factory
 * holds no state beyond these cached services.
 */
package com.ag.delicious.http;

import com.ag.delicious.http.services.RxAddressHttp;
import com.ag.delicious.http.services.RxCommonHttp;
import com.ag.delicious.http.services.RxGoodsHttp;
import com.ag.delicious.http.services.RxOrderHttp;
import com.ag.delicious.http.services.RxQuestionHttp;
import com.ag.delicious.http.services.RxRecipeHttp;
import com.ag.delicious.http.services.RxUserHttp;

public class ServiceFactory {
    /**
     * Checked twice in getInstance: outside the lock to skip locking once the factory is set, and
     * inside it to stop a second construction.
     */
    private static ServiceFactory instance;

    public static ServiceFactory getInstance() {
        if (instance == null) {
            synchronized (ServiceFactory.class) {
                if (instance == null) {
                    instance = new ServiceFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Each cache starts null and is filled only by its own getter.
     */
    private RxUserHttp mRxUserHttp;
    private RxAddressHttp mRxAddressHttp;
    private RxGoodsHttp mRxGoodsHttp;
    private RxOrderHttp mRxOrderHttp;
    private RxQuestionHttp mRxQuestionHttp;
    private RxRecipeHttp mRxRecipeHttp;

    /**
     * Private, so getInstance is the only way to obtain the factory.
     */
    private ServiceFactory(){

    }

    /**
     * Rx公共请求服务
     * @return
     */
    public RxCommonHttp getRxCommonHttp(){
       // No field caches this service, so each call returns a distinct instance.
       return new RxCommonHttp();
    }
    
    /**
     * Rx用户服务
     * @return
     */
    public RxUserHttp getRxUserHttp(){
        // Created on the first call and reused afterwards; the five getters below follow the same
        // pattern.
        if(mRxUserHttp==null){
            mRxUserHttp=new RxUserHttp();
        }
        return mRxUserHttp;
    }
    /**
     * Rx收货设置服务
     * @return
     */
    public RxAddressHttp getRxAddressHttp(){
        if(mRxAddressHttp==null){
            mRxAddressHttp=new RxAddressHttp();
        }
        return mRxAddressHttp;
    }
    /**
     * Rx商品服务
     * @return
     */
    public RxGoodsHttp getRxGoodsHttp(){
        if(mRxGoodsHttp==null){
            mRxGoodsHttp=new RxGoodsHttp();
        }
        return mRxGoodsHttp;
    }
    /**
     * Rx订单服务
     * @return
     */
    public RxOrderHttp getRxOrderHttp(){
        if(mRxOrderHttp==null){
            mRxOrderHttp=new RxOrderHttp();
        }
        return mRxOrderHttp;
    }
    /**
     * Rx问答服务
     * @return
     */
    public RxQuestionHttp getRxQuestionHttp(){
        if(mRxQuestionHttp==null){
            mRxQuestionHttp=new RxQuestionHttp();
        }
        return mRxQuestionHttp;
    }
    /**
     * Rx菜谱服务
     * @return
     */
    public RxRecipeHttp getRxRecipeHttp(){
        if(mRxRecipeHttp==null){
            mRxRecipeHttp=new RxRecipeHttp();
        }
        return mRxRecipeHttp;
    }
}
