package com.renrarix.android.eduonline.app.vm.http;

/**
 * 获取版本参数：应用类型，"1"为Android
 */
public class QVersion {

    private String type;

    public QVersion() {
    }

    public QVersion(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
