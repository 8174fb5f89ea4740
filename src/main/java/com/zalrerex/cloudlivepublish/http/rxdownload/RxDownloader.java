package com.zalrerex.cloudlivepublish.http.rxdownload;

import com.renrarix.android.eduonline.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file to a path, reporting start, percent progress, end or failure on the main
 * thread. Relative addresses are taken against the base address.
 */
public class RxDownloader {
    private final String baseUrl;
    private final OkHttpClient client = new OkHttpClient();

    public RxDownloader(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Disposable download(final String url, final String path, final DownloadListener listener) {
        listener.onStartDownload();
        return Observable.<Integer>create(emitter -> {
            String full = url.startsWith("http") ? ServerSetting.url(url) : baseUrl + url;
            try (Response response = client.newCall(new Request.Builder().url(full).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                File file = new File(path);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                long total = body.contentLength();
                long read = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        read += n;
                        if (total > 0) emitter.onNext((int) (read * 100 / total));
                    }
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onProgress, t -> listener.onFail(t.getMessage()), listener::onFinishDownload);
    }

    /**
     * Downloads the files one after another; progress is the share of files done (percent).
     */
    public Disposable downloadList(final java.util.List<String> urls, final java.util.List<String> paths, final DownloadListener listener) {
        listener.onStartDownload();
        return Observable.<Integer>create(emitter -> {
            for (int i = 0; i < urls.size(); i++) {
                fetch(urls.get(i), paths.get(i));
                emitter.onNext((i + 1) * 100 / urls.size());
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onProgress, t -> listener.onFail(t.getMessage()), listener::onFinishDownload);
    }

    private void fetch(String url, String path) throws java.io.IOException {
        String full = url.startsWith("http") ? ServerSetting.url(url) : baseUrl + url;
        try (Response response = client.newCall(new Request.Builder().url(full).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new java.io.IOException("HTTP " + response.code());
            }
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
        }
    }
}
