package com.zalrerex.sdk.event;

/**
 * Told of the video's status: 1 playing, 2 paused, 3 completed, 4 error, 5 stopped.
 */
public interface OnVideoStatusChangeListener {
    int STATUS_PLAYING = 1;
    int STATUS_PAUSE = 2;
    int STATUS_COMPLETED = 3;
    int STATUS_ERROR = 4;
    int STATUS_IDLE = 5;

    void onVideoStatusChange(int status, String msg);
}
