package com.zalrerex.cloudlivepublish.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The upload of one course's live recordings: its title, sizes, end time, status (as VODResInfo's
 * states) and the recordings.
 */
public class CourseUploadInfo {
    private String courseId;
    private String title;
    private long totalSize;
    private long finishSize;
    private long endTime;
    private int status;
    private int bid;
    private List<VODResInfo> liveInfoList = new ArrayList<>();

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getFinishSize() {
        return finishSize;
    }

    public void setFinishSize(long finishSize) {
        this.finishSize = finishSize;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public List<VODResInfo> getLiveInfoList() {
        return liveInfoList;
    }

    public void setLiveInfoList(List<VODResInfo> liveInfoList) {
        this.liveInfoList = liveInfoList;
    }
}
