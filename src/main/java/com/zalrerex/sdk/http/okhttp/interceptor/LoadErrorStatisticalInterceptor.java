/*
 * Reports failed HTTP loads to a statistics service from inside the OkHttp chain. A request opts
 * in or out through a send_log header, which is removed before sending; without that header, only
 * URLs whose parsed suffix is php or json are reported. Thrown calls and non-2xx responses are
 * reported with timeout or the status code, posted to the main looper. The original response or
 * exception still reaches the caller.
 */
package com.zalrerex.sdk.http.okhttp.interceptor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.http.LoadResErrorStatistical;
import com.zalrerex.utils.UrlUtil;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoadErrorStatisticalInterceptor implements Interceptor {
    /**
     * Main-looper Handler, so reporting runs on the main thread rather than the network thread.
     */
    private Handler handler;

    public LoadErrorStatisticalInterceptor() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        List<String> values = request.headers("send_log");
        final URL url = request.url().url();
        String urlString = url.toString();
        String type;
        boolean isOpen = false;
        if (values != null && values.size() > 0) {//设置了header，表示需要打点
            builder.removeHeader("send_log");
            request = builder.build();
            // Only the first send_log value counts: request_error turns reporting on, and any
            // other value turns it off even for php or json URLs.
            type = values.get(0);
            isOpen = "request_error".equals(type);
        } else {
            String suffix = UrlUtil.parseSuffix(urlString);
            isOpen = !TextUtils.isEmpty(suffix) && (suffix.equals("php") || suffix.equals("json"));
        }

        Response response = null;
        try {
            // A failed call is reported as "timeout" and its exception is passed on to the caller.
            response = chain.proceed(request);
        } catch (Exception e) {
            if (isOpen) sendLoadResErrorStatistical(url.toString(), "timeout");
            throw e;
        }
        // isSuccessful covers codes 200 to 299, so a 404 is reported with errorMsg 404 and the
        // response is still returned unchanged.
        if ((response == null || !response.isSuccessful()) && isOpen) {
            if (response == null) sendLoadResErrorStatistical(url.toString(), "timeout");
            else sendLoadResErrorStatistical(url.toString(), String.valueOf(response.code()));
        }
        return response;
    }

    /**
     * 加载资源失败的打点
     *
     * @param url
     * @param errorMsg
     */
    private void sendLoadResErrorStatistical(final String url, final String errorMsg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // playType 1 maps to 4 and any other value to 5; config values are read when the
                // post runs, not when the error happened.
                String type = UrlUtil.parseSuffix(url);
                LoadResErrorStatistical.sendResourceFailInfo(url, type, errorMsg, MtConfig.cid,
                        MtConfig.playType == 1 ? "4" : "5", MtConfig.pid,
                        MtConfig.rid, MtConfig.xid, MtConfig.hostGroup, "");
            }
        });
    }

}
