/*
 * Turns a broadcast into a callback. When the extras carry event 1 (PushEvent.loadAgain) and a
 * non-empty "uri" string, that uri is handed to the PushEvent given at construction.
 */
package com.zalrerex.sdk.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * @description 服务推送接收器
 */
public class ServerPushReceiver extends BroadcastReceiver {
    private PushEvent mPushEvent;

    /** As declared in the manifest: no callback until one is given. */
    public ServerPushReceiver() {
        this(null);
    }

    public ServerPushReceiver(PushEvent pushEvent) {
        mPushEvent = pushEvent;
    }

    public interface PushEvent {
        /* 文件接口重新请求刷新*/
        int loadAgain = 1;

        void requestAgain(String url);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // getInt yields 0 for a missing key, so a broadcast without an event is ignored.
        int event = bundle.getInt("event");
        if (event == PushEvent.loadAgain) {
            String url = bundle.getString("uri");
            // With the no-argument constructor there is no callback, so the event is dropped.
            if (!TextUtils.isEmpty(url) && mPushEvent != null) {
                mPushEvent.requestAgain(url);
            }
        }
    }
}
