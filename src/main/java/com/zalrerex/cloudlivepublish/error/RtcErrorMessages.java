package com.zalrerex.cloudlivepublish.error;

/**
 * The text an RTC error code is reported with.
 */
public class RtcErrorMessages {

    public static String getMessage(int code) {
        return "rtc error " + code;
    }
}
