package com.zalrerex.cloudlivepublish.rtc;

import com.zalrerex.cloudlivepublish.rtc.entity.RtcEntity;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.model.RtcModel;

/**
 * Once the room's co-host channel is known, shows the teacher's local video and joins the
 * channel; a failure goes to the controller's operation callback.
 */
class RtcInitCallback implements RtcModel.OnRtcInitCallback {
    private final RtcController controller;
    private final RtcUserEntity localUser;

    RtcInitCallback(RtcController controller, RtcUserEntity localUser) {
        this.controller = controller;
        this.localUser = localUser;
    }

    @Override
    public void onInitSuccess(RtcEntity rtcEntity) {
        controller.rtcEntity = rtcEntity;
        controller.createLocalVideo(localUser);
        controller.joinChannel();
    }

    @Override
    public void onInitFail(int code, String msg) {
        if (controller.operationCallback != null) {
            controller.operationCallback.onFail(code, msg);
        }
    }
}
