/*
 * Wraps an RxJava request so the caller receives the value through a success callback and a
 * readable error text through an error callback. When a context is given, onStart opens a waiting
 * dialog made by RetrofitHelper's factory, and onCompleted or onError closes it. Cancelling that
 * dialog unsubscribes, so nothing more is delivered to this subscriber. Errors are turned into
 * user-facing text and are shown as a toast when there is no error callback but a context exists.
 */
package com.ag.http.subscribers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ag.common.other.Toast;
import com.ag.http.ApiException;
import com.ag.http.RetrofitHelper;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 请求订阅者：有 Context 时显示等待框，结束后关闭；失败时把异常转为文字交给错误回调（无回调则提示）
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private static final String TAG = "ProgressSubscriber";

    private SubscriberOnNextListener<T> mOnNextListener;
    private SubscriberOnErrorListener mOnErrorListener;
    private Context mContext;
    private Dialog mDialog;
    /**
     * volatile, so a message set from one thread is seen by onCompleted running on another.
     */
    private volatile String mSuccessMessage;

    public ProgressSubscriber(SubscriberOnNextListener<T> onNextListener) {
        this(onNextListener, null, null);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> onNextListener, Context context) {
        this(onNextListener, null, context);
    }

    public ProgressSubscriber(SubscriberOnNextListener<T> onNextListener, SubscriberOnErrorListener onErrorListener,
                              Context context) {
        this.mOnNextListener = onNextListener;
        this.mOnErrorListener = onErrorListener;
        this.mContext = context;
    }

    /**
     * 成功后提示的信息
     */
    public void setSuccessMessage(String msg) {
        this.mSuccessMessage = msg;
    }

    @Override
    public void onStart() {
        // RxJava calls onStart on the thread that subscribes, so subscription has to happen on the
        // main thread when a dialog is to be shown.
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        if (mOnNextListener != null)
            mOnNextListener.onNext(t);
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
        // The success toast needs both a context and a non-empty message, and onCompleted does not
        // follow onError, so a failed request never shows it.
        if (mContext != null && !TextUtils.isEmpty(mSuccessMessage))
            Toast.ToastMessage(mContext, mSuccessMessage);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        Log.w(TAG, "request failed", e);
        String message = getErrorMessage(e);
        // The error callback takes priority over the toast; with neither a callback nor a context,
        // the error is only logged.
        if (mOnErrorListener != null) {
            mOnErrorListener.onError(message);
        } else if (mContext != null) {
            Toast.ToastMessage(mContext, message);
        }
    }

    private void showProgressDialog() {
        if (mContext == null)
            return;
        // A finishing activity gets no dialog.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing())
            return;
        mDialog = RetrofitHelper.getInstance().createProgressDialog(mContext);
        if (mDialog != null) {
            // 取消等待框即取消请求
            mDialog.setOnCancelListener(dialog -> {
                if (!isUnsubscribed())
                    unsubscribe();
            });
            mDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        // Cleared even when the dialog was not showing, so the next dismiss does nothing.
        mDialog = null;
    }

    private String getErrorMessage(Throwable e) {
        // The checks run in order and the first match wins. Example: a 502 response arrives as an
        // HttpException and yields 服务器异常(502). An unknown exception with a null or empty message
        // falls through to 请求失败.
        if (e instanceof ApiException)
            return e.getMessage();
        if (e instanceof SocketTimeoutException)
            return "网络连接超时，请稍后重试";
        if (e instanceof ConnectException || e instanceof UnknownHostException)
            return "网络连接失败，请检查网络";
        if (e instanceof HttpException)
            return "服务器异常(" + ((HttpException) e).code() + ")";
        if (e instanceof JsonParseException)
            return "数据解析错误";
        return TextUtils.isEmpty(e.getMessage()) ? "请求失败" : e.getMessage();
    }
}
