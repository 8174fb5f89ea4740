package com.zalrerex.sdk.event;

/**
 * Told when the video changes between camera, desktop and co-host (rtc) modes.
 */
public interface OnVideoChangeListener {
    void onVideoModeChanged();
}
