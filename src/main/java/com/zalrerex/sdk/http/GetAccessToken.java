/*
 * Exchanges an access key for a token by calling ApiService.getTokenWithAccessKey and parsing the
 * JSON reply. It reports the token or a failure message to the callback on the main thread.
 */
package com.zalrerex.sdk.http;

import android.text.TextUtils;

import com.zalrerex.sdk.event.OnAccessAuthCallback;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class GetAccessToken {
    public static void getToken(String accessKey, final OnAccessAuthCallback listener) {
        ApiService.getTokenWithAccessKey(accessKey, new BaseObserver<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // the body can only be read once
                    String result = responseBody != null ? responseBody.string() : null;
                    // A null or empty body counts as a failure.
                    if(TextUtils.isEmpty(result)){
                        if (listener != null) {
                            listener.onFail("request onAccessAuthFail");
                        }
                        return;
                    }
                    JSONObject object;
                    object = new JSONObject(result);
                    // optInt returns 0 when "code" is missing, so a reply without a code is
                    // handled as success. Example: {"code":0,"data":{"access_token":"t1"}} calls
                    // onSuccess("t1").
                    int code = object.optInt("code");
                    if(listener != null && 0 == code){
                        JSONObject data = object.optJSONObject("data");
                        // With code 0 but no data object, neither onSuccess nor onFail is called.
                        // A missing access_token yields an empty string from optString.
                        if(data != null) {
                            String token = data.optString("access_token");
                            listener.onSuccess(token);
                        }
                    }else if (listener != null) {
                        listener.onFail("request onAccessAuthFail :" + code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (listener != null) {
                    listener.onFail("request onAccessAuthFail :" + e.getMessage());
                }
            }
        });
    }
}
