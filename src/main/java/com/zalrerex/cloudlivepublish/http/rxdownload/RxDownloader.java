package com.zalrerex.cloudlivepublish.http.rxdownload;

import com.renrarix.android.eduonline.ServerSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files to paths, reporting start, percent progress, end or failure on the main thread.
 * Relative addresses are taken against the base address.
 */
public class RxDownloader {
    private final String baseUrl;
    private final OkHttpClient client = new OkHttpClient();

    public RxDownloader(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** One file; progress is the share of its bytes. */
    public Disposable download(final String url, final String path, final DownloadListener listener) {
        listener.onStartDownload();
        return subscribe(Observable.<Integer>create(emitter -> {
            fetch(url, path, emitter);
            emitter.onComplete();
        }), listener);
    }

    /** The files one after another; progress is the share of files done. */
    public Disposable downloadList(final List<String> urls, final List<String> paths, final DownloadListener listener) {
        listener.onStartDownload();
        return subscribe(Observable.<Integer>create(emitter -> {
            for (int i = 0; i < urls.size(); i++) {
                fetch(urls.get(i), paths.get(i), null);
                emitter.onNext((i + 1) * 100 / urls.size());
            }
            emitter.onComplete();
        }), listener);
    }

    private Disposable subscribe(Observable<Integer> work, DownloadListener listener) {
        return work.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onProgress, t -> listener.onFail(t.getMessage()), listener::onFinishDownload);
    }

    /** Writes one file; byte progress goes to progress when given. */
    private void fetch(String url, String path, ObservableEmitter<Integer> progress) throws IOException {
        String full = url.startsWith("http") ? ServerSetting.url(url) : baseUrl + url;
        try (Response response = client.newCall(new Request.Builder().url(full).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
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
                    if (progress != null && total > 0) progress.onNext((int) (read * 100 / total));
                }
            }
        }
    }
}
