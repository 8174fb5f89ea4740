/*
 * Holds fixed shared constants: the integer ids 1 and 2, and the status strings "stop", "start"
 * and "up".
 */
package com.zalrerex.sdk.rtc.consts;

/**
 * rtc常量、不可常变的数据定义
 */
public class RtcConfig {
    public static final int ZHUBO_ID = 1;
    public static final int DESKTOP_ID = 2;

    public static final String RTC_STATUS_STOP = "stop";
    public static final String RTC_STATUS_START = "start";
    public static final String RTC_STATUS_UP = "up";
}
