package com.zalrerex.sdk.event;

/**
 * Result of initialising a playback.
 */
public interface PlaybackListener {
    void initSuccess();

    void onInitFail(String msg);
}
