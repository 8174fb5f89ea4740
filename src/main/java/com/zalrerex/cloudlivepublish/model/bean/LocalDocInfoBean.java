package com.zalrerex.cloudlivepublish.model.bean;

/**
 * A document file found on the device and its upload: status (1 waiting, 2 uploading, 3
 * converting, 4 stopped, 5 failed, 6 done, 7 queued) and progress.
 */
public class LocalDocInfoBean {
    private int index;
    private String name;
    private String path;
    private long size;
    private int status;
    private float progress;
    private String docRemoteId;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public String getDocRemoteId() {
        return docRemoteId;
    }

    public void setDocRemoteId(String docRemoteId) {
        this.docRemoteId = docRemoteId;
    }
}
