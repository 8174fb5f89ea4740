package com.zalrerex.sdk.event;

/**
 * Result of an SDK request: success with its data, or failed with a message.
 */
public interface Callback<T> {
    void success(T result);

    void failed(String failed);
}
