package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;

/**
 * Told when a co-host may draw on the whiteboard, or may no longer.
 */
public interface OnWhiteboardPowerListener {
    void onDrawEnable(RtcUserEntity user);

    void onDrawDisable(RtcUserEntity user);
}
