package com.zalrerex.sdk.event;

/**
 * Result of switching the video to another network.
 */
public interface OnSetNetworkCallback {
    void onSwitchSuccess();

    void onSwitchError(String error);
}
