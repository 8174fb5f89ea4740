/*
 * Receives connectivity broadcasts and turns them into connectMobile, connectWifi or disConnect
 * calls on an optional listener. On phones with mobile network info, both mobile and Wi-Fi state
 * are checked; on pads, or when there is no mobile info, only Wi-Fi is considered. The receiver
 * remembers the NetworkInfo it last saw connected. A connect callback fires only when that
 * remembered object changes, and never on the first broadcast. A disconnect clears the remembered
 * state, so the next connection is always reported.
 */
package com.zalrerex.sdk.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalrerex.utils.ScreenUtils;

/**
 * 调用网络监听管理类
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {
    /**
     * Compared by reference with != rather than equals, and set to null on every disconnect.
     */
    private NetworkInfo oldNetworkInfo;
    /**
     * The first broadcast only records the current state and sends no connect callback; disConnect
     * is not held back by this flag.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private boolean isFirst = true;
    /**
     * Public so a listener can be attached later to an instance built with the no-argument
     * constructor.
     */
    public NetStatusChangeListener netStatusChangeListener;

    /** As declared in the manifest: no listener until one is given. */
    public ConnectionChangeReceiver() {
        this(null);
    }

    public ConnectionChangeReceiver(NetStatusChangeListener netStatusChangeListener) {
        this.netStatusChangeListener = netStatusChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Both lookups happen on every broadcast; the mobile result decides which branch below is
        // taken.
        NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        //不是pad，当作手机处理
        if (!ScreenUtils.isPad(context) && mobNetInfo != null) {
            //当断网时
            if (!mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                // Fires on every broadcast in which both networks are down, even repeated ones and
                // even the first.
                if (netStatusChangeListener != null) {
                    netStatusChangeListener.disConnect();
                }
                oldNetworkInfo = null;
            } else if (mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                // Reports mobile only when the stored object differs from this one. Example: first
                // broadcast mobile → stored silently; then disconnect → stored null; then mobile
                // again → connectMobile fires.
                if (oldNetworkInfo != mobNetInfo) {
                    if (!isFirst) {
                        //当手机网络状态发生更改时
                        if (netStatusChangeListener != null) {
                            netStatusChangeListener.connectMobile();
                        }
                    }
                }
                // Stored even on the first broadcast, so the first real change after it can be
                // detected.
                oldNetworkInfo = mobNetInfo;
            } else if (!mobNetInfo.isConnected() && wifiNetInfo.isConnected()) {
                if (oldNetworkInfo != wifiNetInfo) {
                    if (!isFirst) {
                        //当WIFI网络状态发生更改时
                        if (netStatusChangeListener != null) {
                            netStatusChangeListener.connectWifi();
                        }
                    }
                }
                oldNetworkInfo = wifiNetInfo;
            }
            // Cleared after any phone-path broadcast, including one where both networks are
            // connected, which sends no callback and leaves the stored info unchanged.
            isFirst = false;
        } else {
            // Pad path, or no mobile info: Wi-Fi being down counts as fully disconnected.
            if (!wifiNetInfo.isConnected()) {
                if (netStatusChangeListener != null) {
                    netStatusChangeListener.disConnect();
                }
                oldNetworkInfo = null;
            } else {
                if (oldNetworkInfo != wifiNetInfo) {
                    if (!isFirst) {
                        if (netStatusChangeListener != null) {
                            netStatusChangeListener.connectWifi();
                        }
                    }
                }
                oldNetworkInfo = wifiNetInfo;
            }
            isFirst = false;
        }


    }


    /***
     * 定义网络状态改变监听接口
     */
    public interface NetStatusChangeListener {
        /**
         * Called only on the phone path, when mobile is connected and Wi-Fi is not.
         */
        void connectMobile();

        void connectWifi();

        void disConnect();

    }
}
