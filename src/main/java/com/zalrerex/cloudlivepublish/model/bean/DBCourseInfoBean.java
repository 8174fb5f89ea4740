package com.zalrerex.cloudlivepublish.model.bean;

/**
 * A course row of the upload database.
 */
public class DBCourseInfoBean {
    public String courseId;
    public long totalSize;
    public long finishSize;
    public String title;
    public long endTime;
    public int state;

    public DBCourseInfoBean(String courseId, long totalSize, long finishSize, String title, long endTime, int state) {
        this.courseId = courseId;
        this.totalSize = totalSize;
        this.finishSize = finishSize;
        this.title = title;
        this.endTime = endTime;
        this.state = state;
    }
}
