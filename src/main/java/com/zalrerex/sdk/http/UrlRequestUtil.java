package com.zalrerex.sdk.http;

import android.net.Uri;
import android.text.TextUtils;

import com.renrarix.android.eduonline.ServerSetting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a statistics GET; when it fails, tries the same path on each backup host of the room's
 * host group in turn. The callback, when given, gets the last outcome.
 */
public class UrlRequestUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void doRequest(String url, List<List<String>> hostGroup, Callback callback) {
        List<String> urls = new ArrayList<>();
        urls.add(ServerSetting.url(url));
        String host = Uri.parse(url).getHost();
        if (hostGroup != null && !TextUtils.isEmpty(host)) {
            for (List<String> group : hostGroup) {
                if (group == null || !group.contains(host)) continue;
                for (String other : group) {
                    if (!other.equals(host)) urls.add(ServerSetting.url(url.replaceFirst(host, other)));
                }
            }
        }
        send(urls, 0, callback);
    }

    private static void send(final List<String> urls, final int index, final Callback callback) {
        Request request;
        try {
            request = new Request.Builder().url(urls.get(index)).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (index + 1 < urls.size()) {
                    send(urls, index + 1, callback);
                } else if (callback != null) {
                    callback.onFailure(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback != null) {
                    callback.onResponse(call, response);
                } else {
                    response.close();
                }
            }
        });
    }
}
