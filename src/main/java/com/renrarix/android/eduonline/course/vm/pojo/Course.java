package com.renrarix.android.eduonline.course.vm.pojo;

import com.renrarix.android.eduonline.account.vm.pojo.Account;

import java.util.Date;

/**
 * 课程：status为"1"未开始、"2"上课中、"3"已结束、"4"已取消、"5"已过期；type为"21"视频课、"31"TalkPlus、"41"~"43"Netless
 */
public class Course {

    private String id;
    private String name;
    private String status;
    private String type;
    private Account teacher;
    private Date reserveStartTime;
    private String videoUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Account getTeacher() {
        return teacher;
    }

    public void setTeacher(Account teacher) {
        this.teacher = teacher;
    }

    public Date getReserveStartTime() {
        return reserveStartTime;
    }

    public void setReserveStartTime(Date reserveStartTime) {
        this.reserveStartTime = reserveStartTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
