package com.zalrerex.media.player.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * This is a static helper that checks connectivity through ConnectivityManager.
 */
public class NetMonitor {
    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // True only when there is an active network that is both available and connected; a
        // missing service or no active network gives false.
        if (mgr != null && mgr.getActiveNetworkInfo() != null
                && mgr.getActiveNetworkInfo().isAvailable() && mgr.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }
}
