package com.ag.common.network;

/**
 * 网络状态变化回调
 */
public interface NetStateChangeObserver {
    void onNetDisconnected();

    /**
     * @param networkType ConnectivityManager 的网络类型，如 TYPE_WIFI、TYPE_MOBILE
     */
    void onNetConnected(int networkType);
}
