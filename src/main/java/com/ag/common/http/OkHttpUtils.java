/*
 * Wraps one shared OkHttpClient and a main-thread Handler so file downloads can be started
 * fluently and report back on the UI thread. get().url(...).build() creates a RequestCall, and
 * execute enqueues it on OkHttp's worker threads. FileCallBack writes the body to disk on that
 * worker, and every callback is posted through the Handler. onBefore is posted before the call is
 * enqueued, so it runs ahead of the request's later posts.
 */
package com.ag.common.http;

import android.os.Handler;
import android.os.Looper;

import com.ag.common.http.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 简单封装：共用一个客户端，GET 下载，回调在主线程
 */
public class OkHttpUtils {
    private static OkHttpUtils mInstance;

    private OkHttpClient mOkHttpClient;
    private Handler mDelivery;

    private OkHttpUtils() {
        // The Handler is bound to the main Looper, so posts made from any thread run on the UI
        // thread.
        mOkHttpClient = new OkHttpClient();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    public void setConnectTimeout(int timeout, TimeUnit units) {
        // OkHttpClient is immutable, so a new client replaces the old one, and only calls started
        // afterwards use the new timeout.
        mOkHttpClient = mOkHttpClient.newBuilder().connectTimeout(timeout, units).build();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 主线程 Handler，回调经它投递
     */
    public Handler getDelivery() {
        return mDelivery;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * GET 请求构建
     */
    public static class GetBuilder {
        private String mUrl;

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            // Request.Builder.url rejects a null or malformed URL, so build throws at once.
            return new RequestCall(new Request.Builder().url(mUrl).get().build());
        }
    }

    /**
     * 一次可执行的请求
     */
    public static class RequestCall {
        private final Request mRequest;

        RequestCall(Request request) {
            mRequest = request;
        }

        /**
         * 异步执行，文件写入完成后在主线程回调
         */
        public void execute(final FileCallBack callback) {
            final Handler delivery = getInstance().getDelivery();
            delivery.post(() -> callback.onBefore(mRequest));
            final Call call = getInstance().getOkHttpClient().newCall(mRequest);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    delivery.post(() -> callback.onError(c, e));
                }

                @Override
                public void onResponse(Call c, Response response) {
                    try {
                        // A non-2xx status is reported as an IOException carrying the code, and
                        // nothing is saved.
                        if (!response.isSuccessful()) {
                            IOException e = new IOException("request failed, response code is : " + response.code());
                            delivery.post(() -> callback.onError(c, e));
                            return;
                        }
                        // The file is written here on OkHttp's thread, and only the finished File
                        // is handed to the main thread.
                        File file = callback.saveFile(response);
                        delivery.post(() -> callback.onResponse(file));
                    } catch (Exception e) {
                        delivery.post(() -> callback.onError(c, e));
                    } finally {
                        // Closing in finally releases the connection whether the save succeeded,
                        // failed or was skipped.
                        response.close();
                    }
                }
            });
        }
    }
}
