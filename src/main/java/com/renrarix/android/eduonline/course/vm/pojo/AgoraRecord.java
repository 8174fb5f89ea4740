package com.renrarix.android.eduonline.course.vm.pojo;

import java.util.Date;

/**
 * Netless课程的声网录制：fileName为录制文件名
 */
public class AgoraRecord {

    private String fileName;
    private Date startTime;
    private Date endTime;
    private Date realStartTime;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getRealStartTime() {
        return realStartTime;
    }

    public void setRealStartTime(Date realStartTime) {
        this.realStartTime = realStartTime;
    }
}
