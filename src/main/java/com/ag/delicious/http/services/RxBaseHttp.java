/*
 * Shared base for the HTTP wrappers: a subclass assigns its Retrofit service in setService, builds
 * an Observable from it, maps the CommonRes wrapper through one of the three result functions, and
 * hands it to toSubscribe for threading. Each function treats a code of zero or below as failure,
 * lets setNotLogin react to code -10, and throws ApiException, which reaches the subscriber's
 * onError. Otherwise it returns the data, or the wrapper, or the data after giving the message to
 * a ProgressSubscriber.
 */
package com.ag.delicious.http.services;

import com.ag.common.helper.ActivityHelper;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.event.NoLoginEvent;
import com.ag.delicious.ui.usercenter.LoginActivity;
import com.ag.http.ApiException;
import com.ag.http.subscribers.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class RxBaseHttp<V> {
    protected V mService;

    /**
     * setService runs from this constructor, before the subclass's field initializers and
     * constructor body, so it must only assign mService and must not rely on subclass fields.
     */
    protected RxBaseHttp() {
        setService();
    }

    protected abstract void setService();

    protected <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        // Backpressure is buffered, the request runs and unsubscribes on the io scheduler, and
        // results and errors are delivered on the Android main thread.
        observable.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    protected class HttpResultFunc<T> implements Func1<CommonRes<T>, T> {

        @Override
        public T call(CommonRes<T> httpResult) {
            if (httpResult.getCode() <= 0) {
                setNotLogin(httpResult.getCode());
                throw new ApiException(httpResult.getMessage());
            }
            return httpResult.getData();
        }
    }

    protected class HttpMessageFunc implements Func1<CommonRes, CommonRes> {
        private ProgressSubscriber subscriber;

        public HttpMessageFunc() {
        }

        public HttpMessageFunc(ProgressSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public CommonRes call(CommonRes result) {
            if (result.getCode() <= 0) {
                setNotLogin(result.getCode());
                throw new ApiException(result.getMessage());
            }
            // With the no-argument constructor the subscriber stays null, so no success message is
            // set.
            if (subscriber != null) {
                subscriber.setSuccessMessage(result.getMessage());
            }
            return result;
        }
    }

    protected class HttpResultMessageFunc<T> implements Func1<CommonRes<T>, T> {
        private ProgressSubscriber subscriber;

        public HttpResultMessageFunc() {
        }

        public HttpResultMessageFunc(ProgressSubscriber subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public T call(CommonRes<T> result) {
            if (result.getCode() <= 0) {
                setNotLogin(result.getCode());
                throw new ApiException(result.getMessage());
            }
            if (subscriber != null) {
                subscriber.setSuccessMessage(result.getMessage());
            }
            return result.getData();
        }
    }

    /**
     * 判断没有登录需要登录
     */
    protected boolean setNotLogin(int code) {
        // Code -10 posts a NoLoginEvent only when no LoginActivity is running; any other code,
        // such as 0, only leads to the caller's ApiException, and the return value is always
        // false.
        if (code == -10) {
            if (!ActivityHelper.getInstance().getExistRunningActivity(LoginActivity.class)) {
                EventBus.getDefault().post(new NoLoginEvent());
            }
        }
        return false;
    }
}
