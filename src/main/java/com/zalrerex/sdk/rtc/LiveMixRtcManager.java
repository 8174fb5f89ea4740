/*
 * Extends the live-room manager with co-hosting over RTC when the room's mode type is "6". After
 * pre-init it builds an RtcPresenter wired to the desktop video container, the command dispatcher
 * and the whiteboard. On live start it either puts the local user on RTC or registers the users
 * already up. RTC callbacks then switch the video dispatcher between camera, RTC and desktop
 * modes, turning command sync off and video-command interception on while the local user is up,
 * and back again when they leave. Status callbacks are forwarded to a listener fetched from
 * ListenerManager.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveManagerV2;
import com.zalrerex.sdk.presenter.live.LiveVideoViewPresenterImpl;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopViewPresenter;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.AwardDispatcher;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;
import com.zalrerex.sdk.rtc.listenerImpl.RtcOnInnerDrawPowerListenerImpl;

import java.util.Map;
import java.util.Set;

public class LiveMixRtcManager extends LiveManagerV2 implements RtcController.OnRtcJoinAndFirstFrameListener, RtcDesktopViewPresenter.ModeChangeListener, RtcParser.OnInnerRtcListener, OnRtcStatusListener {
    protected OnAwardListener onAwardListener;
    protected RtcPresenter rtcPresenter;
    private UserCameraInfo mUserCameraInfo;
    private String modeType;
    /**
     * Last mode passed to videoModeChange, -1 before any switch and after release; onDown reads it
     * to choose between restarting desktop sharing or the camera.
     */
    private int currentMode = -1;
    private OnRtcStatusListener mOnRtcStatusListener;
    protected AwardDispatcher mAwardDispatcher;
    private boolean isSupportRemoteBluetooth;//是否支持远程蓝牙

    public LiveMixRtcManager(Context context) {
        super(context);
    }

    @Override
    protected void preInitSuccess() {
        super.preInitSuccess();
        // The chained assignment stores the mode type both here and in MtConfig; without roomInfo
        // the field keeps its previous value, null at first.
        if (roomInfo != null) {
            modeType = MtConfig.modeType = roomInfo.getModeType();
        }
        // RTC is set up only for mode type "6"; any other value leaves initRtc uncalled.
        if (TextUtils.equals(modeType, "6")) {
            if (liveInitInfo != null) {
                mUserCameraInfo = liveInitInfo.getUserCameraInfo();
            }
            if (liveCmdDispatcher != null) {
                liveCmdDispatcher.setModeType("6");
            }
            // Without camera info no RtcPresenter is built; liveStart checks the same field and
            // returns early.
            if (mUserCameraInfo == null) {
                ZalreRexLogger.e("UserCameraInfo is null");
                return;
            }
            initRtc();
        }
    }

    private void initRtc() {
        rtcPresenter = new RtcPresenter();
        rtcPresenter.init(mContext, token, mUserCameraInfo, true);
        // The cast requires videoDispatcher to be a LiveVideoViewPresenterImpl; any other type
        // throws ClassCastException here.
        rtcPresenter.setDesktopVideoContainer(((LiveVideoViewPresenterImpl) videoDispatcher).getDesktopVideoContainer());
        rtcPresenter.setLiveCmdDispatcher(liveCmdDispatcher);
        rtcPresenter.setOnRtcJoinAndFirstFrameListener(this);
        // If this lookup yields null, mOnRtcStatusListener stays null, and the status callbacks
        // below check for that.
        mOnRtcStatusListener = (OnRtcStatusListener) ListenerManager.getInstance().getListener(4112);
        OnWhiteboardPowerListener onWhiteboardPowerListener = (OnWhiteboardPowerListener) ListenerManager.getInstance().getListener(4101);
        // Draw-power changes go through a wrapper holding the presenter, the whiteboard presenter
        // and the whiteboard-power listener.
        rtcPresenter.setOnInnerDrawPowerListener(new RtcOnInnerDrawPowerListenerImpl(rtcPresenter, (WhiteboardPresenterImpl) whiteboardDispatcher, onWhiteboardPowerListener));
        rtcPresenter.setOnInnerRtcListener(this);
        rtcPresenter.setOnDesktopModeChangeListener(this);
        // This manager registers itself as join, inner-RTC, desktop-mode and status listener, so
        // RTC events come back to the overrides below.
        rtcPresenter.setOnRtcStatusListener(this);
    }

    @Override
    public void liveStart() {
        super.liveStart();
        // These are the same checks preInitSuccess made before calling initRtc, so rtcPresenter is
        // set from here on.
        if (!TextUtils.equals(modeType, "6") || mUserCameraInfo == null) {
            return;
        }
        // When the local user is already up, video commands are intercepted and the live camera
        // stream is stopped once the user joins RTC.
        if (mUserCameraInfo.isCurrentUserUp()) {
            if (liveCmdDispatcher != null) {
                liveCmdDispatcher.setIsCmdSync(false);
                liveCmdDispatcher.setIsInterceptVideoCmd(true);
            }
            videoModeChange(VideoModeType.CAMERA_MODE, VideoModeType.RTC_MODE);
            // MtConfig.xid is parsed as the local user's id; a non-numeric value throws
            // NumberFormatException.
            RtcUserEntity addUserRtcEntity = mUserCameraInfo.getUpUserEntity(Integer.parseInt(MtConfig.xid));
            rtcPresenter.connectRtc(addUserRtcEntity);
            if (videoDispatcher != null) {
                videoDispatcher.cameraVideoStop();
            }
        } else {
            // Otherwise each user already up is added to the presenter with the flag true, and
            // null entries are skipped.
            if (mUserCameraInfo.getUpUserEntityHashMap() != null && !mUserCameraInfo.getUpUserEntityHashMap().isEmpty()) {
                Set<Map.Entry<Integer, RtcUserEntity>> entrySet = mUserCameraInfo.getUpUserEntityHashMap().entrySet();
                for (Map.Entry<Integer, RtcUserEntity> entry : entrySet) {
                    RtcUserEntity entity = entry.getValue();
                    if (entity != null) {
                        rtcPresenter.addUpUserEntity(entity, true);
                    }
                }
            }
        }
        // Apply status, channel status and draw power are restored from the camera info after the
        // up/down handling.
        setUserApplyStatus(ApplyStatus.parse(mUserCameraInfo.getUserApplyStatus()));
        String status = mUserCameraInfo.getStatus();
        if (!TextUtils.isEmpty(status)) {
            // "start" and "up" open the channel, "stop" closes it, and any other non-empty value
            // changes nothing.
            if ("start".equals(status) || "up".equals(status)) {
                rtcPresenter.onOpen();
            } else if ("stop".equals(status)) {
                rtcPresenter.onClose();
            }
        }
        // A draw power of 0 is skipped; any other value is applied to the local user.
        if (mUserCameraInfo.getDrawPower() != 0) {
            rtcPresenter.receiveDrawPower(Integer.parseInt(MtConfig.xid), mUserCameraInfo.getDrawPower(), true);
        }
    }

    @Override
    public void liveStop() {
        super.liveStop();
        if(mUserCameraInfo != null) mUserCameraInfo.clear();
        if (rtcPresenter != null) {
            rtcPresenter.disConnectRtc();
            rtcPresenter.clear();
        }
    }

    private void videoModeChange(int oldMode, int newMode) {
        // currentMode is updated even when there is no VideoViewPresenterImpl to notify.
        currentMode = newMode;
        if (videoDispatcher != null && videoDispatcher instanceof VideoViewPresenterImpl) {
            ((VideoViewPresenterImpl) videoDispatcher).videoModeChange(oldMode, newMode);
        }
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        // Null until initRtc has run, for example in rooms whose mode type is not "6".
        return rtcPresenter != null ? rtcPresenter.getRtcOperatorProxy() : null;
    }

    public RtcInfo getRtcInfo() {
        return rtcPresenter != null ? rtcPresenter.getRtcInfo() : null;
    }

    public void setUserApplyStatus(int status) {
        if (rtcPresenter != null) rtcPresenter.setUserApplyStatus(status);
    }

    @Override
    public void reset() {
        super.reset();
        // reset also runs the full liveStop teardown, disconnecting RTC, before vodLiveBean is
        // dropped.
        liveStop();
        vodLiveBean = null;
    }

    @Override
    public void release() {
        super.release();
        // Back at -1, a later onDown matches neither desktop nor RTC mode and restarts no stream.
        currentMode = -1;
        announcePresenter.destroy();
        broadcastPresenter.destroy();
        flowerPresenter.destroy();
        lotteryPresenter.destroy();
        questionPresenter.destroy();
        votePresenter.destroy();
        if (mUserCameraInfo != null) {
            mUserCameraInfo.clear();
        }
        if (rtcPresenter != null) {
            rtcPresenter.release();
        }
    }

    @Override
    public void onDesktopSuccess() {

    }

    @Override
    public void startRtcDesktop() {
        // Desktop sharing only changes the recorded mode and notifies the presenter; command sync
        // is left as it is.
        videoModeChange(VideoModeType.RTC_MODE, VideoModeType.DESKTOP_MODE);
    }

    @Override
    public void stopRtcDesktop() {
        videoModeChange(VideoModeType.DESKTOP_MODE, VideoModeType.RTC_MODE);
    }

    @Override
    public void videoModeSwitchSuccess() {
        // Tells the presenter's change listener, if one is set, that the mode switch has finished;
        // onJoinChannelSuccess calls this once the channel is joined.
        if (videoDispatcher == null || !(videoDispatcher instanceof VideoViewPresenterImpl)) return;
        VideoViewPresenterImpl videoViewPresenter = (VideoViewPresenterImpl) videoDispatcher;
        if (videoViewPresenter.videoChangeListener != null) {
            videoViewPresenter.videoChangeListener.onVideoModeChanged();
        }
    }

    @Override
    public void onJoinChannelSuccess() {
        // Statistics code 1 is sent on join and on reconnect, and 5 on interruption.
        QualityStatistical.getInstance().startSendStatistical("", 1);
        videoModeSwitchSuccess();
    }

    @Override
    public void onKicked(boolean isKickedSelf, RtcUserEntity rtcUserEntity) {
        // Only the local user being kicked matters: sync resumes, interception stops and the
        // camera stream restarts from MtConfig.videoCmd.
        if (!isKickedSelf) return;
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setIsCmdSync(true);
            liveCmdDispatcher.setIsInterceptVideoCmd(false);
        }
        videoModeChange(VideoModeType.RTC_MODE, VideoModeType.CAMERA_MODE);
        if (videoDispatcher != null) {
            videoDispatcher.cameraVideoStart(MtConfig.videoCmd);
            videoDispatcher.openCamera();
        }
    }

    @Override
    public void onUp(boolean isMoreThan5Seconds, RtcUserEntity rtcUserEntity) {
        // Acts only when the first flag is true, then repeats the up path from liveStart.
        if (!isMoreThan5Seconds) return;
        videoModeChange(VideoModeType.CAMERA_MODE, VideoModeType.RTC_MODE);
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setIsCmdSync(false);
            liveCmdDispatcher.setIsInterceptVideoCmd(true);
        }
        if (videoDispatcher != null) {
            videoDispatcher.cameraVideoStop();
        }
    }

    @Override
    public void onDown(boolean isMoreThan1Seconds, RtcUserEntity rtcUserEntity) {
        // Command sync is restored first in every mode. Then the stream for currentMode restarts:
        // desktop sharing for DESKTOP_MODE, the camera for RTC_MODE, and nothing otherwise.
        if (liveCmdDispatcher != null) {
            liveCmdDispatcher.setIsCmdSync(true);
            liveCmdDispatcher.setIsInterceptVideoCmd(false);
        }
        if (VideoModeType.DESKTOP_MODE == currentMode) {
            videoModeChange(VideoModeType.RTC_MODE, VideoModeType.DESKTOP_MODE);
            if (videoDispatcher != null) {
                videoDispatcher.startShareDesktopVideo(MtConfig.videoCmd);
            }
            videoModeChange(VideoModeType.RTC_MODE, VideoModeType.DESKTOP_MODE);
        } else if (VideoModeType.RTC_MODE == currentMode) {
            videoModeChange(VideoModeType.RTC_MODE, VideoModeType.CAMERA_MODE);
            if (videoDispatcher != null) {
                videoDispatcher.cameraVideoStart(MtConfig.videoCmd);
                videoDispatcher.openCamera();
            }
            videoModeChange(VideoModeType.RTC_MODE, VideoModeType.CAMERA_MODE);
        }
    }

    @Override//连麦通道开启回调
    public void onOpen() {
        // Status events are forwarded only when initRtc found a listener.
        if (mOnRtcStatusListener == null) return;
        mOnRtcStatusListener.onOpen();
    }

    @Override//连麦通道关闭回调
    public void onClose() {
        if (mOnRtcStatusListener == null) return;
        mOnRtcStatusListener.onClose();
    }

    @Override
    public void onConnectionInterrupted() {
        QualityStatistical.getInstance().startSendStatistical("", 5);
        if (mOnRtcStatusListener == null) return;
        mOnRtcStatusListener.onConnectionInterrupted();
    }

    @Override
    public void onReConnectSuccess() {
        QualityStatistical.getInstance().startSendStatistical("", 1);
        if (mOnRtcStatusListener == null) return;
        mOnRtcStatusListener.onReConnectSuccess();
    }

    public void setIsSupportRemoteBluetooth(boolean supportRemoteBluetooth) {
        isSupportRemoteBluetooth = supportRemoteBluetooth;
    }
}
