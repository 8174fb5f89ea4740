package com.zalrerex.sdk.event;

/**
 * The playback's init result, handed from the manager to the SDK.
 */
public interface PlaybackOperatorsDispatcher {
    void onInitSuccess();

    void onInitFail(int code, String message);
}
