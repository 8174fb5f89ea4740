/*
 * Receives the RtcUserEntity whose audio or video was opened or closed, with one method for each
 * of the four transitions.
 */
package com.zalrerex.cloudlivepublish.rtc.interfaces;

import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;

public interface OnRtcMediaStatusListener {
    void onAudioOpen(RtcUserEntity user);
    void onAudioClose(RtcUserEntity user);
    void onVideoOpen(RtcUserEntity user);
    void onVideoClose(RtcUserEntity user);
}
