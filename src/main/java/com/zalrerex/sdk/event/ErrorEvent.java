package com.zalrerex.sdk.event;

import android.util.SparseArray;

/**
 * The SDK's error codes and their texts. sendError records an error that happened (and logs it);
 * contains gives the text known for a code, or "" for an unknown one.
 */
public class ErrorEvent {
    private static final SparseArray<String> errors = new SparseArray<>();

    public static synchronized void sendError(int code, String msg) {
        errors.put(code, msg);
        android.util.Log.e("ErrorEvent", code + ":" + msg);
    }

    public static synchronized String contains(int code) {
        String msg = errors.get(code);
        return msg == null ? "" : msg;
    }

    public static synchronized void release() {
        errors.clear();
    }
}
