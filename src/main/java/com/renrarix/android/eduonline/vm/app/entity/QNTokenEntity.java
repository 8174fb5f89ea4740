package com.renrarix.android.eduonline.vm.app.entity;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 七牛上传凭证：token与存储key；path为本地待上传文件
 */
public class QNTokenEntity extends BaseEntity {

    private String token;

    private String key;

    private String path;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
