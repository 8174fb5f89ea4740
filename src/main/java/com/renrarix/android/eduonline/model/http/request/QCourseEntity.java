package com.renrarix.android.eduonline.model.http.request;

/**
 * 课程编号（及用户编号）
 */
public class QCourseEntity {

    private String userId;

    private String courseId;

    public QCourseEntity(String courseId) {
        this.courseId = courseId;
    }

    public QCourseEntity(String userId, String courseId) {
        this.userId = userId;
        this.courseId = courseId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCourseId() {
        return courseId;
    }
}
