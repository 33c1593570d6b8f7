/*
 * Keeps one process-wide HTTP configuration and builds a Retrofit instance from it on demand. The
 * timeout, base url and log setters each drop the cached Retrofit, so the next createHttpService
 * call rebuilds the OkHttp client and Retrofit with the new values. Service proxies created
 * earlier keep the old client. The dialog factory is stored apart and read by ProgressSubscriber
 * through createProgressDialog. initBaseUrl must run before the first createHttpService, because
 * Retrofit.Builder rejects a null base url.
 */
package com.ag.http;

import android.app.Dialog;
import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 帮助类：统一配置 OkHttp（超时、日志）与 Retrofit（地址、Gson、RxJava）
 */
public class RetrofitHelper {
    private static RetrofitHelper mInstance;

    private int mTimeOut = 30;
    private String mBaseUrl;
    private IHttpLaunch mHttpLaunch;
    private IProgressDialog mProgressDialog;
    private Retrofit mRetrofit;

    private RetrofitHelper() {
    }

    /**
     * The outer check skips the lock once an instance exists; the inner one keeps two threads that
     * both saw null from each making an instance.
     */
    public static RetrofitHelper getInstance() {
        if (mInstance == null) {
            synchronized (RetrofitHelper.class) {
                if (mInstance == null) {
                    mInstance = new RetrofitHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 超时时间（秒），连接、读、写共用
     */
    public synchronized RetrofitHelper setTimeOut(int timeOut) {
        mTimeOut = timeOut;
        // Clearing the cache is what makes the new timeout take effect, since getRetrofit only
        // builds when mRetrofit is null.
        mRetrofit = null;
        return this;
    }

    /**
     * 服务器地址；再次调用时重建 Retrofit
     */
    public synchronized RetrofitHelper initBaseUrl(String baseUrl) {
        mBaseUrl = baseUrl;
        mRetrofit = null;
        return this;
    }

    /**
     * 请求日志输出
     */
    public synchronized RetrofitHelper initHttpLaunch(IHttpLaunch httpLaunch) {
        mHttpLaunch = httpLaunch;
        mRetrofit = null;
        return this;
    }

    /**
     * 等待框的创建方式，ProgressSubscriber 使用
     */
    public RetrofitHelper initProgressDialog(IProgressDialog progressDialog) {
        // Leaves mRetrofit in place, because the dialog factory plays no part in building the
        // client.
        mProgressDialog = progressDialog;
        return this;
    }

    /**
     * 创建等待框，未设置时返回 null
     */
    public Dialog createProgressDialog(Context context) {
        // Returns null when no factory is set or no context is given, and callers such as
        // ProgressSubscriber then show no dialog.
        if (mProgressDialog == null || context == null)
            return null;
        return mProgressDialog.createDialog(context);
    }

    public <T> T createHttpService(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * Synchronized like the setters, so a rebuild never sees a half-updated configuration.
     * Example: setTimeOut(10) followed by createHttpService builds a client with 10-second
     * connect, read and write timeouts.
     */
    private synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(mTimeOut, TimeUnit.SECONDS)
                    .readTimeout(mTimeOut, TimeUnit.SECONDS)
                    .writeTimeout(mTimeOut, TimeUnit.SECONDS);
            // A logging interceptor is only installed when a log sink was given.
            if (mHttpLaunch != null) {
                builder.addInterceptor(new LogInterceptor(mHttpLaunch));
            }
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }

    /**
     * 日志输出接口
     */
    public interface IHttpLaunch {
        void log(String message);
    }

    /**
     * 等待框工厂
     */
    public interface IProgressDialog {
        Dialog createDialog(Context context);
    }

    /**
     * 输出请求行、响应码与响应内容
     */
    private static class LogInterceptor implements Interceptor {
        private final IHttpLaunch mLaunch;

        LogInterceptor(IHttpLaunch launch) {
            mLaunch = launch;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            mLaunch.log("--> " + request.method() + " " + request.url());
            // nanoTime measures elapsed time independently of wall-clock changes.
            long start = System.nanoTime();
            Response response;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                // The failure is logged and rethrown unchanged, so the caller still receives the
                // original IOException.
                mLaunch.log("<-- HTTP FAILED: " + e);
                throw e;
            }
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
            mLaunch.log("<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
            // peekBody copies up to 1 MiB (1,048,576 bytes) without consuming the body, so the
            // caller can still read the full response; longer bodies are logged cut at that size.
            mLaunch.log(response.peekBody(1024 * 1024).string());
            return response;
        }
    }
}
