package com.renrarix.android.eduonline.vm.app.entity;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 七牛上传结果：存储key与hash；path为本地文件，success为是否上传成功
 */
public class QNResultEntity extends BaseEntity {

    private String key;

    private String hash;

    private String path;

    private boolean success;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
