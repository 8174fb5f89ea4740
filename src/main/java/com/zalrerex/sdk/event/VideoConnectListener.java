package com.zalrerex.sdk.event;

/**
 * Told when the live video could not be connected on any address.
 */
public interface VideoConnectListener {
    void connectVideoError(String error);
}
