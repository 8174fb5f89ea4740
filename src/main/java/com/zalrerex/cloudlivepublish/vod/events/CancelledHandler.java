package com.zalrerex.cloudlivepublish.vod.events;

/**
 * Something whose work can be cancelled and tells whether it was.
 */
public interface CancelledHandler {
    boolean isCanceled();
}
