package com.zalrerex.cloudlivepublish.model;

/**
 * The state of the teacher's live room: whether co-hosting is open.
 */
public class LiveInfo {
    private boolean rtcOpen;

    public boolean isRtcOpen() {
        return rtcOpen;
    }

    public void setRtcOpen(boolean rtcOpen) {
        this.rtcOpen = rtcOpen;
    }

    public void clear() {
        rtcOpen = false;
    }
}
