package com.zalrerex.sdk.module;

/**
 * What the video area shows.
 */
public class VideoModeType {
    public static final int CAMERA_MODE = 1;
    public static final int DESKTOP_MODE = 2;
    public static final int RTC_MODE = 3;
}
