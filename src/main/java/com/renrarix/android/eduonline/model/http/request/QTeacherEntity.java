package com.renrarix.android.eduonline.model.http.request;

/**
 * 用户编号与老师编号
 */
public class QTeacherEntity {

    private String userId;

    private String teacherId;

    public QTeacherEntity(String userId, String teacherId) {
        this.userId = userId;
        this.teacherId = teacherId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTeacherId() {
        return teacherId;
    }
}
