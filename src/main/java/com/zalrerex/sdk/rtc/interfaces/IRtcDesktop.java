package com.zalrerex.sdk.rtc.interfaces;

/**
 * Shows a co-host desktop share.
 */
public interface IRtcDesktop {
    boolean isStartedRtcDesktop();

    void startRtcDesktop();

    void stopRtcDesktop();
}
