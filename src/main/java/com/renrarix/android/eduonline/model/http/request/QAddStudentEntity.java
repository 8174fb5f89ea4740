package com.renrarix.android.eduonline.model.http.request;

/**
 * 老师添加学生
 */
public class QAddStudentEntity {

    private String userId;

    private String studentId;

    public QAddStudentEntity(String userId, String studentId) {
        this.userId = userId;
        this.studentId = studentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getStudentId() {
        return studentId;
    }
}
