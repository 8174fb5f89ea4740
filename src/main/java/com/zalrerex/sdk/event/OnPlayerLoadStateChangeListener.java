package com.zalrerex.sdk.event;

/**
 * Told when the player starts or ends buffering (IMediaPlayer.MEDIA_INFO_BUFFERING_*).
 */
public interface OnPlayerLoadStateChangeListener {
    void onPlayerLoadStateChange(int loadState);
}
