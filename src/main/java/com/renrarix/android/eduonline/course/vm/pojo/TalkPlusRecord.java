package com.renrarix.android.eduonline.course.vm.pojo;

/**
 * TalkPlus回放：starttime和duration为秒数的字符串
 */
public class TalkPlusRecord {

    private String starttime;
    private String duration;
    private String playpath_mp4;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPlaypath_mp4() {
        return playpath_mp4;
    }

    public void setPlaypath_mp4(String playpath_mp4) {
        this.playpath_mp4 = playpath_mp4;
    }
}
