package com.zalrerex.sdk.http;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.model.bean.StreamBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The addresses a live video can be pulled from, tried in turn by the retry policy: the stream's
 * main address, then its backups, then (mode 5) the main address on each NGB IP. getAsyUrl hands
 * the next one, or "" when all were tried.
 */
public class MediaUrlConfig {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_NGB_IP = 5;

    private static MediaUrlConfig instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StreamBean stream;
    private List<String> ngbIpList = new ArrayList<>();
    private int mode = MODE_DEFAULT;
    private int index = 0;

    public interface GetUrlCallback {
        void onGetUrl(String url);
    }

    public static synchronized MediaUrlConfig getInstance() {
        if (instance == null) {
            instance = new MediaUrlConfig();
        }
        return instance;
    }

    public void setStream(StreamBean stream) {
        this.stream = stream;
        index = 0;
    }

    public void setNGBIPList(List<String> list) {
        ngbIpList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void setMode(int mode) {
        this.mode = mode;
        index = 0;
    }

    /** The candidate addresses in the order they are tried. */
    List<String> candidates() {
        List<String> urls = new ArrayList<>();
        if (stream == null || TextUtils.isEmpty(stream.getUrl())) {
            return urls;
        }
        if (mode == MODE_NGB_IP) {
            String host = Uri.parse(stream.getUrl()).getHost();
            for (String ip : ngbIpList) {
                if (!TextUtils.isEmpty(host)) urls.add(stream.getUrl().replaceFirst(host, ip));
            }
        }
        urls.add(stream.getUrl());
        urls.addAll(stream.getBackupUrls());
        return urls;
    }

    public void getAsyUrl(final GetUrlCallback callback) {
        List<String> urls = candidates();
        final String url = index < urls.size() ? urls.get(index++) : "";
        if (!TextUtils.isEmpty(url)) {
            MtConsts.host = Uri.parse(url).getHost();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onGetUrl(url);
            }
        });
    }

    public void reset() {
        stream = null;
        ngbIpList = new ArrayList<>();
        mode = MODE_DEFAULT;
        index = 0;
    }

    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }
}
