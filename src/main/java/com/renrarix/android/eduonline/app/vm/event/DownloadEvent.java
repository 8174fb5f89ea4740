package com.renrarix.android.eduonline.app.vm.event;

/**
 * 下载进度事件：status为1开始、2下载中（progress为百分比）、3完成（path为文件路径）、4失败
 */
public class DownloadEvent {

    public static final int STATUS_START = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_SUCCESS = 3;
    public static final int STATUS_FAIL = 4;

    private String url;
    private int status;
    private int progress;
    private String path;

    public DownloadEvent(String url, int status, int progress, String path) {
        this.url = url;
        this.status = status;
        this.progress = progress;
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public int getProgress() {
        return progress;
    }

    public String getPath() {
        return path;
    }
}
