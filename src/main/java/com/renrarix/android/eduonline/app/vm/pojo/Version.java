package com.renrarix.android.eduonline.app.vm.pojo;

/**
 * 应用版本信息：isMustUpdate为"1"时必须更新；字段默认为""，服务端缺少的字段读出空串
 */
public class Version {

    private String version = "";
    private String fileUrl = "";
    private String versionDesc = "";
    private String isMustUpdate = "";
    private String fileSize = "";

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getIsMustUpdate() {
        return isMustUpdate;
    }

    public void setIsMustUpdate(String isMustUpdate) {
        this.isMustUpdate = isMustUpdate;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
