package com.zalrerex.cloudlivepublish.rtc;

import android.content.Context;

import com.zalrerex.cloudlivepublish.model.bean.RtcApplyEntity;
import com.zalrerex.cloudlivepublish.model.bean.UserCameraInfo;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.cloudlivepublish.rtc.impl.RtcOperatorImpl;
import com.zalrerex.cloudlivepublish.rtc.impl.WhiteboardPowerImpl;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.cloudlivepublish.rtc.sockets.RtcDispatcher;
import com.zalrerex.cloudlivepublish.whiteboard.OnWhiteboardPowerListenter;
import com.zalrerex.sdk.event.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's co-host control in one place: the RTC controller (engine, members, applications),
 * the room commands (open / close, up, kick, members' media), the whiteboard pen, and the room's
 * co-host socket events, which reach the controller through the platform parser.
 */
public class RtcController2 {
    private final OnRtcMemberListener memberListener;
    private RtcController.OperationCallback operationCallback;
    private OnWhiteboardPowerListenter whiteboardPowerListener;
    private RtcController controller;
    private RtcDispatcher dispatcher;
    private final RtcOperatorImpl operator = new RtcOperatorImpl();
    private final WhiteboardPowerImpl whiteboardPower = new WhiteboardPowerImpl();
    private List<RtcApplyEntity> pendingApplyList;

    public RtcController2(OnRtcMemberListener memberListener) {
        this.memberListener = memberListener;
    }

    public void setOperationCallback(RtcController.OperationCallback callback) {
        operationCallback = callback;
    }

    public void setWhiteboardPowerListener(OnWhiteboardPowerListenter listener) {
        whiteboardPowerListener = listener;
    }

    /** Starts co-hosting for the room (token) with its members already up. */
    public void init(Context context, String token, UserCameraInfo cameraInfo) {
        destroy();
        controller = new RtcController.Builder(context)
                .setRoomId(token)
                .setMemberListener(memberListener)
                .setOperationCallback(operationCallback)
                .setVideoProfile(cameraInfo.getVideoProfile())
                .setUserMap(cameraInfo.getUpUserEntityHashMap())
                .start(cameraInfo.getZhuboEntity());
        dispatcher = new RtcDispatcher(new RtcPlatformParser(controller, controller));
        if (pendingApplyList != null) {
            controller.addApplyList(pendingApplyList);
            pendingApplyList = null;
        }
    }

    public void setApplyList(List<RtcApplyEntity> applyList) {
        if (applyList == null) return;
        if (controller == null) {
            pendingApplyList = applyList;
        } else {
            controller.addApplyList(applyList);
        }
    }

    public List<RtcApplyEntity> getApplyList() {
        return controller == null ? new ArrayList<RtcApplyEntity>() : controller.getApplyRtcList();
    }

    public List<RtcUserEntity> getUserEntities() {
        return controller == null ? new ArrayList<RtcUserEntity>() : controller.getRtcUserEntityList();
    }

    /** Brings the members' media back as they were when the live starts again. */
    public void reset() {
        resetMedia();
    }

    public void resetMedia() {
        if (controller != null) controller.multiMediaReset();
    }

    public void openRtc(Callback<String> callback) {
        operator.openRtc(callback);
    }

    public void closeRtc(Callback<String> callback) {
        operator.closeRtc(callback);
    }

    public void up(int uid, Callback<String> callback) {
        operator.up(uid, callback);
    }

    public void kick(int uid, Callback<String> callback) {
        operator.kick(uid, callback);
    }

    public void openAudio(int uid, Callback<String> callback) {
        operator.openAudio(uid, callback);
    }

    public void closeAudio(int uid, Callback<String> callback) {
        operator.closeAudio(uid, callback);
    }

    public void openVideo(int uid, Callback<String> callback) {
        operator.openVideo(uid, callback);
    }

    public void closeVideo(int uid, Callback<String> callback) {
        operator.closeVideo(uid, callback);
    }

    public void giveDrawPower(final int uid, final Callback callback) {
        whiteboardPower.give(String.valueOf(uid), new PowerResult(uid, true, callback));
    }

    public void cancelDrawPower(final int uid, final Callback callback) {
        whiteboardPower.cancel(String.valueOf(uid), new PowerResult(uid, false, callback));
    }

    public void swapCamera() {
        if (controller != null) controller.switchCamera();
    }

    /** Takes every member off the stage (co-hosting closed). */
    public void clearRtc() {
        if (controller != null) controller.clearRtcUpUser();
    }

    public void destroy() {
        if (dispatcher != null) {
            dispatcher.destroy();
            dispatcher = null;
        }
        if (controller != null) {
            controller.release();
            controller = null;
        }
    }

    /** Records a pen change on the member and tells the listener, then the caller. */
    private final class PowerResult implements Callback<String> {
        private final int uid;
        private final boolean give;
        private final Callback callback;

        PowerResult(int uid, boolean give, Callback callback) {
            this.uid = uid;
            this.give = give;
            this.callback = callback;
        }

        @Override
        public void success(String result) {
            RtcUserEntity user = controller == null ? null : controller.updateDrawPower(uid, give ? 1 : 0);
            if (whiteboardPowerListener != null && user != null) {
                if (give) whiteboardPowerListener.onGivePower(user);
                else whiteboardPowerListener.onCancelPower(user);
            }
            if (callback != null) callback.success(result);
        }

        @Override
        public void failed(String msg) {
            if (callback != null) callback.failed(msg);
        }
    }
}
