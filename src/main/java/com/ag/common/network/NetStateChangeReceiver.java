package com.ag.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态广播（动态注册），通知已注册的观察者
 */
public class NetStateChangeReceiver extends BroadcastReceiver {
    private static final NetStateChangeReceiver mInstance = new NetStateChangeReceiver();
    private static final List<NetStateChangeObserver> mObservers = new ArrayList<>();

    public static void registerReceiver(Context context) {
        context.registerReceiver(mInstance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterReceiver(Context context) {
        context.unregisterReceiver(mInstance);
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        if (observer == null)
            return;
        synchronized (mObservers) {
            if (!mObservers.contains(observer))
                mObservers.add(observer);
        }
    }

    public static void unregisterObserver(NetStateChangeObserver observer) {
        synchronized (mObservers) {
            mObservers.remove(observer);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
            return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        List<NetStateChangeObserver> observers;
        synchronized (mObservers) {
            observers = new ArrayList<>(mObservers);
        }
        for (NetStateChangeObserver observer : observers) {
            if (info != null && info.isConnected())
                observer.onNetConnected(info.getType());
            else
                observer.onNetDisconnected();
        }
    }
}
