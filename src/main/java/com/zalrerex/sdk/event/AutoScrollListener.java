package com.zalrerex.sdk.event;

/**
 * Told which playback message to scroll to.
 */
public interface AutoScrollListener {
    void scrollToItem(Integer position);
}
