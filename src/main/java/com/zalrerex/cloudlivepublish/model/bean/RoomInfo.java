/*
 * Serializable room state with a time value and the current stream mode.
 */
package com.zalrerex.cloudlivepublish.model.bean;

import java.io.Serializable;

public class RoomInfo implements Serializable {

    private static final long serialVersionUID = 8472949371713890080L;
    private long nowTime;

    /**
     * 0 没开播 1 RTC流 2 RTMP流
     */
    private String streamMode;

    public long getNowTime() {
        return nowTime;
    }

    public String getStreamMode() {
        return streamMode;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public void setStreamMode(String streamMode) {
        this.streamMode = streamMode;
    }
}
