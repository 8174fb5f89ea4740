package com.zalrerex.sdk.rtc.interfaces;

/**
 * The co-host channel opened or closed, besides dropping and coming back.
 */
public interface OnRtcStatusListener extends com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcStatusListener {
    void onOpen();

    void onClose();
}
