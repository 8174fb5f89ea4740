package com.zalrerex.media.player.net;

import com.renrarix.android.eduonline.ServerSetting;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fire-and-forget HTTP requests of the player (logs and validation). The callback, when given,
 * gets the response body, or null when the request failed.
 */
public class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface IHttpRequestCallBack {
        void onRequestCompleted(String response);
    }

    public static void doGetAsyn(String url, IHttpRequestCallBack callBack) {
        enqueue(new Request.Builder().url(ServerSetting.url(url)).build(), callBack);
    }

    public static void doPostAsyn(String url, Map<String, String> params, IHttpRequestCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        enqueue(new Request.Builder().url(ServerSetting.url(url)).post(body.build()).build(), callBack);
    }

    private static void enqueue(Request request, final IHttpRequestCallBack callBack) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) callBack.onRequestCompleted(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : null;
                response.close();
                if (callBack != null) callBack.onRequestCompleted(body);
            }
        });
    }
}
