package com.zalrerex.common.utils;

import android.util.Log;

/**
 * Log helper of the push SDK.
 */
public class LogUtils {
    private static final String TAG = "CloudLive";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
