package com.zalrerex.cloudlivepublish.whiteboard;

import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;

/**
 * Told when a co-host was given the whiteboard pen, or had it taken back.
 */
public interface OnWhiteboardPowerListenter {
    void onGivePower(RtcUserEntity user);

    void onCancelPower(RtcUserEntity user);
}
