package com.zalrerex.sdk.offline.http;

import android.content.Context;

import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the offline downloads; a file a downloaded playback misses is fetched again on its own.
 */
public class DownLoadManager {
    private static DownLoadManager instance;
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DownLoadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownLoadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownLoadManager(context);
        }
        return instance;
    }

    /** Downloads one missing resource of the playback playbackId again. */
    public void reloadPlaybackRes(String url, String playbackId) {
        DownloadInfoMode mode = new DownloadInfoMode();
        mode.id = playbackId;
        mode.simpleFileUrlList.add(url);
        mode.totalNum = 1;
        executor.execute(new DownLoadTask(context, mode, new DownLoadTask.DownLoadCallback() {
            @Override
            public void onStatusChanged(DownloadInfoMode info) {
            }
        }));
    }
}
