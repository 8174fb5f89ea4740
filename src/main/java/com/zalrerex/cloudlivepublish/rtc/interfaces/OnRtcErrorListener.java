package com.zalrerex.cloudlivepublish.rtc.interfaces;

/**
 * Told of an RTC error: its code and text.
 */
public interface OnRtcErrorListener {
    void onError(int code, String msg);
}
