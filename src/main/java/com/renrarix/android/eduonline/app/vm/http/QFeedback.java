package com.renrarix.android.eduonline.app.vm.http;

import com.renrarix.android.eduonline.account.vm.http.QToken;

/**
 * 意见反馈参数
 */
public class QFeedback extends QToken {

    private String type;
    private String mobileType;
    private String sysVersion;
    private String appVersion;
    private String content;

    public QFeedback() {
    }

    public QFeedback(String token, String type, String mobileType, String sysVersion, String appVersion, String content) {
        super(token);
        this.type = type;
        this.mobileType = mobileType;
        this.sysVersion = sysVersion;
        this.appVersion = appVersion;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
