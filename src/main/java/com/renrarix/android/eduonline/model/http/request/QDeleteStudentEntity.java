package com.renrarix.android.eduonline.model.http.request;

import java.util.List;

/**
 * 老师删除学生
 */
public class QDeleteStudentEntity {

    private String userId;

    private List<String> studentIds;

    public QDeleteStudentEntity(String userId, List<String> studentIds) {
        this.userId = userId;
        this.studentIds = studentIds;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getStudentIds() {
        return studentIds;
    }
}
