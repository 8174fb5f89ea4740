/*
 * Requests RTC room information for an assistant id and turns a successful reply into an RtcEntity
 * for an OnRtcInitCallback. The "code" field of the reply decides the outcome: 0 leads to
 * onInitSuccess with the parsed "data" field. Any other value is passed to onInitFail together
 * with the server's "msg". An empty body, a parse error or a transport error is reported as 10006.
 */
package com.zalrerex.sdk.model;

import android.text.TextUtils;

import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcEntity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 请求RTC相关信息
 */
public class RtcModel {
    /**
     * 初始化RTC房间信息
     */
    public void initRtcData(String assistantId, final OnRtcInitCallback mOnRtcInitCallback) {
        // The string "mediaChannelKey" is passed as the second argument of every request.
        ApiService.initRtcData(assistantId, "mediaChannelKey", new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody value) {
                super.onNext(value);
                // Without a callback the body is never read; a null body also produces no callback
                // at all.
                if (null == mOnRtcInitCallback) return;
                if (null != value) {
                    try {
                        String data = value.string();
                        if (TextUtils.isEmpty(data)) {
                            // An empty body counts as a failure with the local code 10006, not the
                            // server code.
                            mOnRtcInitCallback.onInitFail(10006,"请求失败");
                            return;
                        }

                        JSONObject dataJson = new JSONObject(data);
                        //获取服务器返回json内操作code，code为0则成功
                        int code = dataJson.optInt("code", -1);
                        if (code != 0) {
                            // The server's own code and message are passed through; "请求失败" is used
                            // when the reply carries no "msg".
                            String msg = dataJson.optString("msg", "请求失败");
                            mOnRtcInitCallback.onInitFail(code,msg);
                            return;
                        }
                        // A reply without "data" passes an empty string to
                        // RtcEntity.objectFromData.
                        mOnRtcInitCallback.onInitSuccess(RtcEntity.objectFromData(dataJson.optString("data", "")));
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mOnRtcInitCallback != null) {
                            // Read, parse and conversion exceptions all report 10006 with the
                            // exception text.
                            mOnRtcInitCallback.onInitFail(10006, e.toString());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The parent observer handles the error first, then the callback is told with
                // 10006.
                super.onError(e);
                if (null != mOnRtcInitCallback)
                    mOnRtcInitCallback.onInitFail(10006, e.toString());
            }
        });
    }

    public interface OnRtcInitCallback {
        /*RTC初始化成功*/
        void onInitSuccess(RtcEntity rtcEntity);

        /*RTC初始化失败*/
        void onInitFail(int code, String errorMsg);
    }

}
