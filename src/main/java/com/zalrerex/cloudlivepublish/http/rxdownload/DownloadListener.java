package com.zalrerex.cloudlivepublish.http.rxdownload;

/**
 * Progress of one download.
 */
public interface DownloadListener {
    void onStartDownload();

    /** Percent downloaded. */
    void onProgress(int progress);

    void onFinishDownload();

    void onFail(String errorInfo);
}
