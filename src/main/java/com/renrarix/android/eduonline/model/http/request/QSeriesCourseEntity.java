package com.renrarix.android.eduonline.model.http.request;

/**
 * 用户编号与系列课程编号
 */
public class QSeriesCourseEntity {

    private String userId;

    private String packageId;

    public QSeriesCourseEntity(String userId, String packageId) {
        this.userId = userId;
        this.packageId = packageId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPackageId() {
        return packageId;
    }
}
