package com.zalrerex.utils.checkNetUtil;

/**
 * The network check's settings for the play quality: what is played (speed mode 0 camera, 1
 * desktop, 2 camera closed), the live type, and in co-hosting the RTC engine's network quality.
 */
public class CheckNetSpeed {
    private static CheckNetSpeed instance;
    private int speedMode = -1;
    private String type = "";
    private int rtcNetWorkQuality;

    public static synchronized CheckNetSpeed getInstance() {
        if (instance == null) {
            instance = new CheckNetSpeed();
        }
        return instance;
    }

    public void setSpeedMode(int mode) {
        speedMode = mode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRtcNetWorkQuality(int quality) {
        rtcNetWorkQuality = quality;
    }

    public void release() {
        speedMode = -1;
        type = "";
        rtcNetWorkQuality = 0;
    }
}
