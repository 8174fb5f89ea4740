package com.zalrerex.cloudlivepublish.rtc.listener;

import com.zalrerex.cloudlivepublish.model.bean.RtcApplyEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;

/**
 * The room's co-host events about members: applications, going up and down, kicks, and each
 * member's microphone and camera (state as the room sends it).
 */
public interface RtcUserEventListener {
    void onApply(RtcApplyEntity user);

    void onCancle(RtcApplyEntity user);

    void onUp(RtcUserEntity user);

    void onDown(RtcUserEntity user);

    void onKicked(RtcUserEntity user);

    void onOpenAudio(int uid, int state);

    void onCloseAudio(int uid, int state);

    void onOpenVideo(int uid, int state);

    void onCloseVideo(int uid, int state);
}
