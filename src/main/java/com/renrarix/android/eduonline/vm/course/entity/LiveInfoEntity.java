package com.renrarix.android.eduonline.vm.course.entity;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 直播间信息：userType为t是老师；status为3是已结束（看回放）
 */
public class LiveInfoEntity extends BaseEntity {

    private String courseId;

    private String courseName;

    private String status;

    private String userType;

    private String token;

    private String accessToken;

    private String startTimeDetail;

    private String endTimeDetail;

    private String playbackUrl;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getStartTimeDetail() {
        return startTimeDetail;
    }

    public void setStartTimeDetail(String startTimeDetail) {
        this.startTimeDetail = startTimeDetail;
    }

    public String getEndTimeDetail() {
        return endTimeDetail;
    }

    public void setEndTimeDetail(String endTimeDetail) {
        this.endTimeDetail = endTimeDetail;
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    public void setPlaybackUrl(String playbackUrl) {
        this.playbackUrl = playbackUrl;
    }
}
