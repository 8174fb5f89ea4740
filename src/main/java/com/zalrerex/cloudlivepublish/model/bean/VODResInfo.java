package com.zalrerex.cloudlivepublish.model.bean;

/**
 * One live recording to upload: its zip file, sizes, state (1 to compress, 2 compressing, 3
 * compressed, 5 cancelled, 7 uploading, 8 failed, 9 uploaded) and the FTP upload server given for
 * it (host, port, api, codes).
 */
public class VODResInfo {
    private String courseId;
    private String liveId;
    private int state;
    private long totalSize;
    private long finishSize;
    private String filePath;
    private String host;
    private int port;
    private String api;
    private String codes;

    public VODResInfo(String courseId, String liveId, int state, long totalSize, long finishSize, String filePath) {
        this(courseId, liveId, state, totalSize, finishSize, filePath, null, 0, null, null);
    }

    public VODResInfo(String courseId, String liveId, int state, long totalSize, long finishSize, String filePath,
                      String host, int port, String api, String codes) {
        this.courseId = courseId;
        this.liveId = liveId;
        this.state = state;
        this.totalSize = totalSize;
        this.finishSize = finishSize;
        this.filePath = filePath;
        this.host = host;
        this.port = port;
        this.api = api;
        this.codes = codes;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getFinishSize() {
        return finishSize;
    }

    public void setFinishSize(long finishSize) {
        this.finishSize = finishSize;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getApi() {
        return api;
    }

    public String getCodes() {
        return codes;
    }
}
