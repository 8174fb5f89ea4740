/*
 * Sends co-hosting control commands through ApiService.sendRtcOprator and reports each server
 * reply to a Callback<String>. Audio and video toggles go through sendMediaCommand with a numeric
 * type. Start, stop, up and kick go through sendCommand with a command name and an xid. Every
 * reply is judged the same way: a JSON body whose "code" is "0" means success, and anything else
 * fails with the server's "msg".
 */
package com.zalrerex.cloudlivepublish.rtc.impl;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.cloudlivepublish.rtc.interfaces.IMedia;
import com.zalrerex.cloudlivepublish.rtc.interfaces.IRtcOperator;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 连麦操作管理器
 */

public class RtcOperatorImpl implements IMedia, IRtcOperator {

    /**
     * 发送媒体操作指令
     *
     * @param xid
     * @param type
     * @param callback
     */
    private void sendMediaCommand(final int xid, int type, final Callback<String> callback) {
        // Media types used here: 1 opens video, 2 closes video, 3 opens audio and 4 closes audio.
        // The xid is sent as a decimal string.
        ApiService.sendRtcOprator("media", String.valueOf(xid), type, new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(callback == null) {
                    return;
                }
                // Covers request failures; the message may be null if the throwable has none.
                callback.failed(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                // With no callback, the reply is not parsed at all.
                if(callback == null) {
                    return;
                }
                try {
                    if(responseBody != null) {
                        // string() consumes the body, so it is read once here. Example:
                        // {"code":"0","msg":"ok"} gives success("ok"), and
                        // {"code":"1","msg":"busy"} gives failed("busy"). A body without "code"
                        // defaults to "" and fails.
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String code = jsonObject.optString("code", "");
                        String msg = jsonObject.optString("msg", "");
                        if(!code.equals("0")) {
                            callback.failed(msg);
                            return;

                        }
                        callback.success(msg);

                    } else {
                        callback.failed("response is null");

                    }
                } catch(Exception e) {
                    // Non-JSON bodies and read errors end here and report the exception's message.
                    e.printStackTrace();
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    /**
     * 发送操作指令
     *
     * @param command  指令
     * @param callback
     */
    private void sendCommand(String command, int xid, final Callback<String> callback) {
        // Same reply handling as sendMediaCommand, but with the given command name instead of
        // "media" and no type argument.
        ApiService.sendRtcOprator(command, String.valueOf(xid), new BaseObserver<ResponseBody>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(callback == null) {
                    return;
                }
                callback.failed(e.getMessage());
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                super.onNext(responseBody);
                if(callback == null) {
                    return;
                }
                try {
                    if(responseBody != null) {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String code = jsonObject.optString("code", "");
                        String msg = jsonObject.optString("msg", "");
                        if(!code.equals("0")) {
                            callback.failed(msg);
                            return;

                        }
                        callback.success(msg);

                    } else {
                        callback.failed("response is null");

                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    callback.failed(e.getMessage());
                }

            }
        });
    }

    private void sendCommand(String command, final Callback<String> callback) {
        // Start and stop name no user, so xid 1 is sent. The wrapper forwards results only when
        // the caller's callback is non-null, so the inner method always parses the reply.
        sendCommand(command, 1, new Callback<String>() {
            @Override
            public void failed(String message) {
                if(callback != null) {
                    callback.failed(message);
                }
            }

            @Override
            public void success(String data) {
                if(callback != null) {
                    callback.success(data);
                }
            }
        });
    }

    /**
     * 指定用户关闭音频
     *
     * @param xid
     * @param callback
     */
    @Override
    public void closeAudio(int xid, Callback<String> callback) {
        sendMediaCommand(xid, 4, callback);
    }

    /**
     * 发送stop指令
     */
    @Override
    public void closeRtc(Callback<String> callback) {
        sendCommand("stop", callback);
    }

    /**
     * 指定用户关闭视频
     *
     * @param xid
     * @param callback
     */
    @Override
    public void closeVideo(int xid, Callback<String> callback) {
        sendMediaCommand(xid, 2, callback);
    }

    /**
     * 踢麦
     *
     * @param xid      用户ID
     * @param callback
     */
    @Override
    public void kick(int xid, Callback<String> callback) {
        // Example: kick(15, cb) sends command "kick" with id "15".
        sendCommand("kick", xid, callback);
    }

    /**
     * 指定用户打开音频
     *
     * @param xid
     * @param callback
     */
    @Override
    public void openAudio(int xid, Callback<String> callback) {
        sendMediaCommand(xid, 3, callback);
    }

    /**
     * 发送start指令
     */
    @Override
    public void openRtc(Callback<String> callback) {
        sendCommand("start", callback);
    }

    /**
     * 指定用户打开视频
     *
     * @param xid
     * @param callback
     */
    @Override
    public void openVideo(int xid, Callback<String> callback) {
        sendMediaCommand(xid, 1, callback);
    }

    /**
     * 上麦
     *
     * @param xid      用户ID
     * @param callback
     */
    @Override
    public void up(int xid, Callback<String> callback) {
        // Takes the same path as kick, with command "up".
        sendCommand("up", xid, callback);
    }
}
