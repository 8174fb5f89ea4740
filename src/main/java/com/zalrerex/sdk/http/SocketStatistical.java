/*
 * Reports socket connection events by issuing a request to a fixed statistics address, carrying
 * the socket's URL, id and status plus ids and app details from shared config. Each
 * startSendStatistical overload stores its arguments in fields and posts one shared Runnable to
 * the main looper. That Runnable builds the query from whatever the fields hold when it runs, so
 * calls made before a pending post runs overwrite its values. stopSendStatistical cancels pending
 * posts and drops the single instance, so the next getInstance builds a new one.
 */
package com.zalrerex.sdk.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.consts.MtConsts;

/**
 * socket连接统计
 */

public class SocketStatistical {
    private static String TAG = "SocketStatistical";
    private static SocketStatistical instance;
    private String statisUrl = "https://log.stats-service.example/stats/socket.html";
    private Handler handler;
    private boolean isRunning = false;
    private String srcUrl;
    private String socketId;
    private String status;
    private String reason;
    private int number;

    public class Status {
        //连接成功
        public static final String CONNECT = "connect";
        //断开连接（包括断开的原因）
        public static final String DISCONNECT = "disconnect";
        //socket连接出错
        public static final String ERROR = "error";
        //与服务器失去联系时触发（包括失去联系的原因）
        public static final String RECONNECTING = "reconnecting";
        //socket连接超时
        public static final String TIMEOUT = "timeout";
    }

    private SocketStatistical() {
        // Bound to the main Looper, so the query is built on the main thread whichever thread
        // calls startSendStatistical.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the same instance until stopSendStatistical clears it.
     */
    public static SocketStatistical getInstance() {
        if (instance == null) {
            instance = new SocketStatistical();
        }
        return instance;
    }

    /**
     * One Runnable object is reused for every post, which is what lets removeCallbacks in
     * stopSendStatistical cancel all pending sends.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            sendStatistical();
        }
    };

    private void sendStatistical() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(statisUrl);
        stringBuilder.append("?");
        stringBuilder.append("uri=");
        stringBuilder.append(srcUrl);
        stringBuilder.append("&socket_id=");
        stringBuilder.append(socketId);
        stringBuilder.append("&status=");
        stringBuilder.append(status);
        stringBuilder.append("&xid=");
        stringBuilder.append(MtConfig.xid);
        stringBuilder.append("&pid=");
        stringBuilder.append(MtConfig.pid);
        stringBuilder.append("&rid=");
        stringBuilder.append(MtConfig.rid);
        stringBuilder.append("&appVersion=");
        stringBuilder.append(MtConsts.appVersion);
        stringBuilder.append("&appName=");
        stringBuilder.append(MtConsts.packageName);
        // number and reason are one-shot: each is appended only when set and then reset, so a
        // later send without them omits them; number 3 adds &number=3 and leaves number at 0.
        if (number > 0) {
            stringBuilder.append("&number=");
            stringBuilder.append(number);
            number = 0;
        }
        if (!TextUtils.isEmpty(reason)) {
            stringBuilder.append("&reason=");
            stringBuilder.append(reason);
            reason = "";
        }
        if (stringBuilder.length() <= 0) {
            return;
        }
        UrlRequestUtil.doRequest(stringBuilder.toString(), MtConfig.hostGroup, null);
    }

    public void startSendStatistical(String url, String socketId, String status) {
        // Passes an empty reason, which the send step leaves out of the query.
        startSendStatistical(url, socketId, status, "");
    }

    public void startSendStatistical(String url, String socketId, String status, String reason) {
        this.srcUrl = url;
        this.socketId = socketId;
        this.status = status;
        this.reason = reason;
        if (handler == null) {
            return;
        }
        handler.post(runnable);
    }

    /**
     * Leaves reason untouched; since reason is reset after each send, it only carries one stored
     * by an earlier call that has not been sent yet.
     */
    public void startSendStatistical(String url, String socketId, String status, int number) {
        this.srcUrl = url;
        this.socketId = socketId;
        this.status = status;
        this.number = number;
        if (handler == null) {
            return;
        }
        handler.post(runnable);
    }

    public void stopSendStatistical() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacks(runnable);
        instance = null;
    }

}
