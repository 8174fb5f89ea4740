package com.renrarix.android.eduonline.vm.course.entity;

import com.renrarix.android.eduonline.vm.BaseEntity;

/**
 * 课程回看：开始时间（毫秒）、时长（秒）与播放地址
 */
public class CourseRecordEntity extends BaseEntity {

    private String url;

    private long startTime;

    private long duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
