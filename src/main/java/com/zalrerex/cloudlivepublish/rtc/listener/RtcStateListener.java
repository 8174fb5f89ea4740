package com.zalrerex.cloudlivepublish.rtc.listener;

/**
 * The room closed co-hosting.
 */
public interface RtcStateListener {
    void onClose();
}
