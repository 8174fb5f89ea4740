package com.zalrerex.sdk.event;

/**
 * Told when more playback messages were loaded (their count) or could not be.
 */
public interface HtDispatchPlaybackMsgListener {
    void getPlaybackMsgSuccess(Integer position);

    void getPlaybackMsgFail(String error);
}
