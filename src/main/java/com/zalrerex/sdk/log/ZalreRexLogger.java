package com.zalrerex.sdk.log;

import android.content.Context;
import android.util.Log;

/**
 * Logger of the viewer SDK; init names the session (the token's start) each line is tagged with.
 */
public class ZalreRexLogger {
    private static final String TAG = "ZalreRex";
    private static String session = "";

    public static void init(Context context, String token) {
        session = token == null ? "" : token.substring(0, Math.min(8, token.length()));
    }

    public static void i(String msg) {
        Log.i(TAG, prefix() + msg);
    }

    public static void i(LogConfig.User user, String msg) {
        Log.i(TAG, prefix() + (user != null ? user + " " : "") + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, prefix() + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, prefix() + msg);
    }

    private static String prefix() {
        return session.isEmpty() ? "" : "[" + session + "] ";
    }
}
