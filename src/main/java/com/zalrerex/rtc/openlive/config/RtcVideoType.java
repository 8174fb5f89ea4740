package com.zalrerex.rtc.openlive.config;

/**
 * Whose video a view is set up for.
 */
public class RtcVideoType {
    public static final int VIDEO_LOCAL = 1;
    public static final int VIDEO_REMOTE = 2;
}
