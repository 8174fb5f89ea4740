package com.renrarix.android.eduonline.model.http.request;

/**
 * 当前应用版本
 */
public class QVersionEntity {

    private String version;

    public QVersionEntity(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
