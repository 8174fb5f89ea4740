package com.renrarix.android.eduonline.model.http.request;

import java.util.List;

/**
 * 创建/修改课程：时间格式yyyy-MM-dd HH:mm；修改时带课程编号
 */
public class QCreateCourseEntity {

    private String id;

    private String userId;

    private String title;

    private String liveBegin;

    private String liveEnd;

    private List<String> coursewareIds;

    private List<String> studentIds;

    public QCreateCourseEntity(String userId, String title, String liveBegin, String liveEnd, List<String> coursewareIds, List<String> studentIds) {
        this.userId = userId;
        this.title = title;
        this.liveBegin = liveBegin;
        this.liveEnd = liveEnd;
        this.coursewareIds = coursewareIds;
        this.studentIds = studentIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getLiveBegin() {
        return liveBegin;
    }

    public String getLiveEnd() {
        return liveEnd;
    }

    public List<String> getCoursewareIds() {
        return coursewareIds;
    }

    public List<String> getStudentIds() {
        return studentIds;
    }
}
