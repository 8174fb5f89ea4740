/*
 * Grants or revokes a user's draw-pen permission by sending a "power" command through
 * ApiService.sendRtcOprator. Power type 1 grants and 2 revokes, the same codes RtcUserEntity keeps
 * in drawPower. A reply whose JSON "code" is "0" succeeds; any other reply fails with "msg".
 */
package com.zalrerex.cloudlivepublish.rtc.impl;

import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.cloudlivepublish.rtc.interfaces.IWhiteboardPower;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 赋予或取消画笔的权限
 */

public class WhiteboardPowerImpl implements IWhiteboardPower {

    /**
     * userId is passed on as given. Errors, null bodies and parse failures all reach
     * callback.failed, and a null callback skips parsing.
     */
    private void sendPowerCommand(String userId, int powerType, final Callback<String> callback) {
        ApiService.sendRtcOprator("power", userId, powerType, new BaseObserver<ResponseBody>() {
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
                        // A missing "code" defaults to "" and so counts as a failure.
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

    /**
     * 取消某个用户的画笔权限
     *
     * @param userId
     * @param callback
     */
    @Override
    public void cancel(String userId, Callback callback) {
        // The raw Callback is passed on as Callback<String> by unchecked conversion.
        sendPowerCommand(userId, 2, callback);
    }

    /**
     * 赋予某个用户画笔权限
     *
     * @param userId
     * @param callback
     */
    @Override
    public void give(String userId, Callback callback) {
        sendPowerCommand(userId, 1, callback);
    }
}
