/*
 * Fetches a playback initialisation payload and hands it to a caller-supplied Callback, either as
 * the raw JSONObject or as whatever the optional DataConverter makes of it. The request goes
 * through ApiService.getVideoType, and the result arrives in the observer's onNext or onError.
 * Every failure inside onNext is reported as 11000, while transport errors from onError are
 * reported as 10006 with the exception message.
 */
package com.zalrerex.sdk.model;

import android.text.TextUtils;

import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.model.converter.DataConverter;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 初始化回放前预获取videoType字段值
 */
public class PreDataForPlaybackInitModel {
    /**
     * Sent as the second argument of ApiService.getVideoType on every request.
     */
    private static final String ACTION = "videoType";

    /**
     * 初始化回放
     *
     * @param assistantId 请求参数
     * @param dataConverter 返回数据转换器，为空时直接返回JSONObject
     * @param listener 初始化结果监听
     */
    public void initPlayback(String assistantId, final DataConverter dataConverter, final Callback listener) {
        ApiService.getVideoType(assistantId, ACTION, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody value) {
                // A null body is treated like a failed request, not like an empty success.
                if (value == null) {
                    if (listener != null) {
                        listener.failed(11000, "初始化失败");
                    }
                    return;
                }

                try {
                    // Reading the body can throw; that case falls into the catch below and is also
                    // reported as 11000.
                    String data = value.string();
                    if (TextUtils.isEmpty(data)) {
                        if (listener != null) {
                            listener.failed(11000, "初始化失败");
                        }
                        return;
                    }

                    JSONObject dataJson = new JSONObject(data);
                    Object res = dataJson;
                    // A payload without "code" defaults to -1 and counts as a failure, so
                    // {"msg":"x"} fails and only {"code":0,...} reaches success.
                    int code = dataJson.optInt("code", -1);
                    if (code != 0) {
                        if (listener != null) {
                            listener.failed(11000, "初始化失败");
                        }
                        return;
                    }

                    if (listener != null) {
                        // The converter runs only when there is a listener to receive its result;
                        // without a converter the listener gets the parsed JSONObject itself.
                        if (dataConverter != null) {
                            res = dataConverter.convert(dataJson);
                        }
                        //noinspection unchecked
                        listener.success(res);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Catches JSON parse errors, body read errors and anything the converter
                    // throws, all reported with the same code and message.
                    if (listener != null) {
                        listener.failed(11000, "初始化失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    // Transport-level failures use 10006, unlike the 11000 used for a bad payload,
                    // so callers can tell the two apart.
                    listener.failed(10006, e.getMessage());
                }
            }
        });
    }

    public interface Callback<T> {
        void success(T data);

        void failed(int code, String msg);
    }
}
