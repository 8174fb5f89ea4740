package com.renrarix.android.eduonline.model.http.request;

/**
 * 修改学校
 */
public class QSchoolNameEntity {

    private String userId;

    private String schoolName;

    public QSchoolNameEntity(String userId, String schoolName) {
        this.userId = userId;
        this.schoolName = schoolName;
    }

    public String getUserId() {
        return userId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
