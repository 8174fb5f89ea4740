/*
 * Static helpers that query ConnectivityManager about the active network: one reports whether it
 * is usable, the other classifies it as none, Wi-Fi or mobile.
 */
package com.zalrerex.media.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetMonitor {
    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // Requires an active network that is both available and connected; a missing
        // ConnectivityManager counts as no network.
        if (mgr != null && mgr.getActiveNetworkInfo() != null
                && mgr.getActiveNetworkInfo().isAvailable() && mgr.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    /**
     * 当前网络类型: NETWORK_NONE, NETWORK_WIFI or NETWORK_MOBILE
     */
    public static int getConnectivityStatus(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr == null ? null : mgr.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet or Bluetooth, is reported as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
