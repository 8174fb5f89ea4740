/*
 * Holds the source address and conversion type that VMNetlessCoursewareConvert serializes into the
 * body of a courseware conversion request. It carries no logic beyond its getters and setters.
 */
package com.renrarix.android.eduonline.room.vm.http;

/**
 * 课件转换请求参数
 */
public class QNetlessConvert {

    private String sourceUrl;
    private String serviceType;

    public QNetlessConvert() {
    }

    public QNetlessConvert(String sourceUrl, String serviceType) {
        this.sourceUrl = sourceUrl;
        this.serviceType = serviceType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
