package com.zalrerex.cloudlivepublish.vod.exceptions;

/**
 * The upload task was cancelled while it worked.
 */
public class CancelledException extends Exception {
    public CancelledException() {
    }

    public CancelledException(String message) {
        super(message);
    }
}
