package com.renrarix.android.eduonline.model.http.request;

/**
 * 修改年级：年级字典值
 */
public class QGradeEntity {

    private String userId;

    private String grade;

    public QGradeEntity(String userId, String grade) {
        this.userId = userId;
        this.grade = grade;
    }

    public String getUserId() {
        return userId;
    }

    public String getGrade() {
        return grade;
    }
}
