package com.zalrerex.cloudlivepublish.rtc.interfaces;

import com.zalrerex.sdk.event.Callback;

/**
 * Giving a co-host the whiteboard pen, and taking it back.
 */
public interface IWhiteboardPower {
    void give(String userId, Callback callback);

    void cancel(String userId, Callback callback);
}
