/*
 * Sends playback statistics over HTTP in two forms: a status heartbeat kept per instance, and a
 * static signed play log. The heartbeat runs only after initSendStatusLog has set url, status,
 * type and vdoid. startSendStatusLog then sends a GET after one second, and again 60 seconds after
 * each send completes, always reading the current field values. pauseSendStatusLog stops the
 * schedule but keeps the initialised state; stopSendStatusLog clears that state as well.
 */
package com.zalrerex.media.player.utils;

import android.text.TextUtils;

import com.zalrerex.media.player.configs.PlayerConfing;
import com.zalrerex.media.player.net.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LogSender {

    private static final String playLogUrl = "https://mediacloud.player-vendor.example/api/sdk/portal.php";
    private static final String playLogCmd = "stats.visitor";
    private static String statuslogUrl = "https://log.player-vendor.example/stats/media.html";
    private String url = "";
    /**
     * Read at send time, so a setPlayerStatus call between ticks changes the next heartbeat.
     */
    private int playerStatus;
    private ScheduledExecutorService statusExecutorService;
    /**
     * type and vdoid keep these defaults when only the two-argument init has been used.
     */
    private int type = 0;
    private String vdoid = "0";
    /**
     * Gates every status send and startSendStatusLog; only stopSendStatusLog clears it.
     */
    private boolean inited = false;

    private void sendStatusLog() {
        if (!inited) return;

        StringBuilder builder = new StringBuilder(statuslogUrl);
        try {
            // An empty url goes out unencoded, and a null one is appended as the text null; any
            // other url is UTF-8 percent-encoded so it fits in the query string.
            String encodeUrl = TextUtils.isEmpty(url) ? url : URLEncoder.encode(url, "utf-8");
            HttpRequest.doGetAsyn(builder.append("?").append("url=").append(encodeUrl)
                    .append("&appId=").append(com.zalrerex.media.player.configs.PlayerConfing.appId)
                    .append("&playerStatus=").append(playerStatus)
                    .append("&uuid=").append(PlayerConfing.uniqid)
                    .append("&" + "type=").append(type)
                    .append("&" + "vdoid=").append(vdoid)
                    .toString(), null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 立即发送状态日志
     */
    public void sendStatusLogImmediately(int playerStatus) {
        this.playerStatus = playerStatus;
        sendStatusLog();
    }

    public void startSendStatusLog() {
        if (!inited) return;
        // Shutting down any earlier executor first keeps repeated starts from running two
        // heartbeats at once.
        if (statusExecutorService != null) statusExecutorService.shutdownNow();
        statusExecutorService = Executors.newScheduledThreadPool(1);
        // Fixed delay, not fixed rate: the first send comes 1000 ms after the call, and each later
        // send comes 60000 ms after the previous run finishes.
        statusExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                sendStatusLog();
            }
        }, 1000, 60 * 1000, TimeUnit.MILLISECONDS);
    }

    public void pauseSendStatusLog() {
        if (statusExecutorService != null) {
            statusExecutorService.shutdownNow();
            statusExecutorService = null;
        }
    }

    public void stopSendStatusLog() {
        pauseSendStatusLog();
        // With inited false, later sends and startSendStatusLog do nothing until an init overload
        // runs again.
        inited = false;
    }

    public void initSendStatusLog(String url, int playerStatus, int type, String vdoid) {
        this.url = url;
        this.playerStatus = playerStatus;
        this.type = type;
        this.vdoid = vdoid;
        inited = true;
    }

    /**
     * Leaves type and vdoid as they were previously set.
     */
    public void initSendStatusLog(String url, int playerStatus) {
        this.url = url;
        this.playerStatus = playerStatus;
        inited = true;
    }

    /**
     * 状态日志是否已初始化
     */
    public boolean isInitedSatusLod() {
        return inited;
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }

    public static void sendPlayLog(String streamUrl) {
        // vtype is 1 when the global PlayerConfing.isLive flag is set and 2 otherwise.
        int vtype = PlayerConfing.isLive ? 1 : 2;
        String url = playLogUrl;
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuffer buffer = new StringBuffer();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("url", streamUrl);
            jsonObject.put("vtype", vtype);
            jsonObject.put("deviceId", PlayerConfing.uniqid);
            // This encoded JSON text is used both in the signature input and as the params form
            // field, so the two must stay identical.
            String params = URLEncoder.encode(jsonObject.toString());
            // The signature input is each key name followed by its value, with keys in the order
            // appid, cmd, params, timestamp, then accessKey appended at the end; the whole string
            // is hashed by MD5Utils.getMD5String.
            String sign = MD5Utils.getMD5String(
                    buffer.append("appid").append(PlayerConfing.appId)
                            .append("cmd").append(playLogCmd)
                            .append("params").append(params)
                            .append("timestamp").append(timestamp)
                            .append(PlayerConfing.accessKey)
                            .toString());
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put("appid", PlayerConfing.appId);
            requestParams.put("cmd", playLogCmd);
            requestParams.put("params", params);
            requestParams.put("sign", sign);
            requestParams.put("timestamp", timestamp);
            // Fire-and-forget: the response body is ignored.
            HttpRequest.doPostAsyn(url, requestParams, new HttpRequest.IHttpRequestCallBack() {
                @Override
                public void onRequestCompleted(String resp) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
