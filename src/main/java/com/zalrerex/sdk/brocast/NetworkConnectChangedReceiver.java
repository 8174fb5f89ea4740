/*
 * Keeps one shared receiver for connectivity-change broadcasts and passes each broadcast on to a
 * static list of observers. register creates the receiver once and registers it on the application
 * context. Each broadcast stores the status from NetMonitor in static state and hands it to every
 * non-null observer. release discards the instance that unRegister needs, so unRegister has to
 * come before release for the receiver to be unregistered.
 */
package com.zalrerex.sdk.brocast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.zalrerex.sdk.brocast.interfaces.NetworkChangeObserver;
import com.zalrerex.media.player.utils.NetMonitor;

import java.util.ArrayList;
import java.util.List;

//网络连接状态变化监听者
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * Last status read from NetMonitor; release resets it to 0.
     */
    private static int networkStatus; //网络状态
    /**
     * Static and plain ArrayList: observers outlive any one receiver, and onReceive iterates over a
     * copy so observers may add or remove during a callback.
     */
    private static List<NetworkChangeObserver> observers = new ArrayList<>(); //观察者列表
    /**
     * Created lazily by register, so every register and unRegister call acts on the same receiver
     * object until release.
     */
    private static NetworkConnectChangedReceiver instance; //单例对象

    /**
     * 收到网络状态改变的广播时会回调这个方法
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The status is stored before notifying, so every observer in this round gets the same
        // value.
        networkStatus = NetMonitor.getConnectivityStatus(context);
        notifyObserver();
    }

    /**
     * 通知添加的观察者列表
     */
    private void notifyObserver() {
        for (NetworkChangeObserver observer : new ArrayList<>(observers)) {
            // addNetworkChangeObserver does not reject null, so null entries can be in the list.
            if(observer == null) {
                continue;
            }
            observer.onNetworkChange(networkStatus);
        }
    }

    /**
     * 添加一个网络改变的观察者
     *
     * @param networkChangeObserver
     */
    public static void addNetworkChangeObserver(NetworkChangeObserver networkChangeObserver) {
        // Duplicates are kept, so an observer added twice is notified twice per broadcast.
        observers.add(networkChangeObserver);
    }

    /**
     * 移除一个网络改变观察者
     *
     * @param networkChangeObserver
     */
    public static void removeNetworkChangeObserver(NetworkChangeObserver networkChangeObserver) {
        if (observers != null) {
            // Removes only the first matching entry when the observer was added more than once.
            observers.remove(networkChangeObserver);
        }
    }

    /**
     * 移除所有网络改变的观察者
     */
    public static void removeAllNetworkChangeObserver() {
        observers.clear();
    }

    /**
     * 注册网络改变状态的广播
     */
    public static void register(Context context) {
        if (context == null) {
            return;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION); //网络连接状态改变
        if (instance == null) {
            instance = new NetworkConnectChangedReceiver();
        }
        context.getApplicationContext().registerReceiver(instance, intentFilter);
    }

    /**
     * 解除注册网络改变状态的广播
     */
    public static void unRegister(Context context) {
        if (instance == null || context == null) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(instance);
    }

    /**
     * Drops observers, receiver and stored status, but does not unregister the receiver from the
     * context.
     */
    public static void release() {
        observers.clear();
        instance = null;
        networkStatus = 0;
    }
}
