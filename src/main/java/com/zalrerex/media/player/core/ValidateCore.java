/*
 * Sends an asynchronous signed POST that asks a portal to validate a media URL, and hands the raw
 * response string to the caller's callback. The signature is an MD5 of fixed-order name/value
 * pairs followed by the access key, built from PlayerConfing values.
 */
package com.zalrerex.media.player.core;

import com.zalrerex.media.player.configs.PlayerConfing;
import com.zalrerex.media.player.net.HttpRequest;
import com.zalrerex.media.player.utils.MD5Utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ValidateCore {
    public interface ValidateCallback {
        void onCallback(String str);
    }

    private static String cmd = "media.url.validate";
    private static String validataUrl = "https://portal.example/api/sdk/portal.php";

    public static void validate(String url, final ValidateCallback callback) {
        String timestamp = String.valueOf(System.currentTimeMillis());

        StringBuffer sb = new StringBuffer();
        try {
            // params
            JSONObject params_json = new JSONObject();
            params_json.put("url", url);
            // The same encoded string is signed and sent, so both sides hash identical text.
            String paramsStr = URLEncoder.encode(params_json.toString());

            // sign
            sb.append("appid").append(PlayerConfing.appId).append("cmd").append(cmd).append("params").append(paramsStr).append("timestamp").append(timestamp).append(PlayerConfing.accessKey);
            String signStr = MD5Utils.getMD5String(sb.toString());

            // request param
            Map<String, String> params = new HashMap<>();
            params.put("appid", PlayerConfing.appId);
            params.put("cmd", cmd);
            params.put("params", paramsStr);
            params.put("sign", signStr);
            // Sends the same millisecond timestamp that was signed.
            params.put("timestamp", timestamp);

            HttpRequest.doPostAsyn(validataUrl, params, new HttpRequest.IHttpRequestCallBack() {
                @Override
                public void onRequestCompleted(String response) {
                    // A null callback is allowed; the response is then dropped.
                    if (callback != null) {
                        callback.onCallback(response);
                    }
                }
            });
        } catch (Exception e) {
            // If building the request throws, the stack trace is printed and the callback is never
            // called.
            e.printStackTrace();
        }
    }
}
