/*
 * Receives membership changes: a user going up, together with the View that shows them, going
 * down, being kicked or going offline, and apply requests being made or withdrawn.
 */
package com.zalrerex.cloudlivepublish.rtc.interfaces;

import android.view.View;

import com.zalrerex.cloudlivepublish.model.bean.RtcApplyEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;

public interface OnRtcMemberListener {
    void onUp(RtcUserEntity user, View view);
    void onDown(RtcUserEntity user);
    void onKick(RtcUserEntity user);
    void onApply(RtcApplyEntity apply);
    void onCancle(RtcApplyEntity apply);
    void onOffline(RtcUserEntity user, int uid);
}
