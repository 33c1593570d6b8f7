/*
 * Receives the error text that ProgressSubscriber built from a failed request.
 */
package com.ag.http.subscribers;

/**
 * 请求失败的回调，参数为错误信息
 */
public interface SubscriberOnErrorListener {
    void onError(String errorMsg);
}
