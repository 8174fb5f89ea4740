/*
 * Coordinates the RTC session parts: init builds an RtcController from the video profile and the
 * `zhubo` camera info, then an RtcParser whose four inner callbacks all point back here, an
 * RtcDispatcher fed by that parser, and an RtcOperator behind an RtcOperatorProxy whose callbacks
 * also return here. Parsed events such as up, down, kick, audio/video state and draw power are
 * applied to the controller first, then passed to external listeners from ListenerManager and to
 * inner listeners set through the setters. Apply status and the auto-up flag are shared through
 * the RtcInfoRepository singleton. Call init before the other methods; reset tears the parts down,
 * and release also drops most listeners.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.presenter.live.LiveCmdDispatcher;
import com.zalrerex.sdk.rtc.consts.ApplyStatus;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopCmdDispatcher;
import com.zalrerex.sdk.rtc.desktop.RtcDesktopViewPresenter;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.RtcDispatcher;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMediaStatusListener;
import com.zalrerex.cloudlivepublish.rtc.interfaces.OnRtcMemberListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.whiteboard.util.DrawableIDGenerateTool;

/**
 * 连麦控制器<br>
 * <p>组织连麦的解析、分发与操作,并将结果通过相应回调通知</p>
 */
public class RtcPresenter implements RtcParser.OnInnerRtcStatusListener, RtcController.OnRtcJoinAndFirstFrameListener, RtcOperator.OnOpratorListener, RtcParser.OnInnerRtcListener, RtcParser.OnRtcMediaListener, RtcParser.OnInnerDrawPowerListener, RtcDesktopViewPresenter.ModeChangeListener, OnRtcStatusListener {
    /**
     * Created in init and set to null in reset; connectRtc, addUpUserEntity, onClose and
     * disConnectRtc use it without a null check, so they need a completed init.
     */
    RtcController rtcController;
    RtcParser mRtcParser;
    RtcDispatcher mRtcDispatcher;
    RtcOperator mRtcOperator;
    RtcOperatorProxy mRtcOperatorProxy;

    /**
     * The desktop presenter, desktop command dispatcher and live dispatcher are linked whichever
     * of init or setLiveCmdDispatcher runs first.
     */
    RtcDesktopViewPresenter rtcDesktopPresenter;
    LiveCmdDispatcher liveCmdDispatcher;
    RtcDesktopCmdDispatcher rtcDesktopCmdDispatcher;

    /**
     * External listeners; the member and media listeners are read from ListenerManager in
     * initListener and may be null, so each use checks them first.
     */
    OnRtcStatusListener mOnRtcStatusListener;
    OnRtcMemberListener mOnRtcMemberListener;
    OnRtcMediaStatusListener mOnRtcMediaStatusListener;

    /**
     * Inner listeners get events after this class has updated the controller.
     */
    RtcParser.OnInnerRtcListener onInnerRtcListener;
    RtcController.OnRtcJoinAndFirstFrameListener onRtcJoinAndFirstFrameListener;
    RtcParser.OnInnerDrawPowerListener onInnerDrawPowerListener;
    RtcDesktopViewPresenter.ModeChangeListener desktopModeChangeListener;

    public void init(Context context, String videoProfile, UserCameraInfo zhubo, boolean isMix) {
        init(context, videoProfile, zhubo, isMix, false);
    }

    /**
     * 初始化
     *
     * @param context      上下文
     * @param videoProfile 视频模式
     * @param zhubo        主播视频信息
     */
    public void init(Context context, String videoProfile, UserCameraInfo zhubo, boolean isMix, boolean isSupportRemoteBluebooth) {
        // Only non-mix rooms copy the initial apply status and auto-up flag from `zhubo` into the
        // shared repository; mix rooms keep whatever the repository already holds.
        if (!isMix) {//非互动直播间
            setUserApplyStatus(ApplyStatus.parse(zhubo.getUserApplyStatus()));
            RtcInfoRepository.getInstance().setAutoUp(zhubo.getAutoUp());
        }

        // Order matters: the controller must exist before the desktop presenter that wraps it, and
        // the parser must exist before the dispatcher built from it.
        initListener();
        initRtcController(context, videoProfile, zhubo, isMix, isSupportRemoteBluebooth);
        initRtcParser();
        initDispatcher();
        initRtcOperator();

        // Replaces the drawable ID generator used by DrawableIDGenerateTool on every init.
        DrawableIDGenerateTool.setIDGenerator(new DrawableIDGenerator());
    }

    private void initRtcController(Context context, String videoProfile, UserCameraInfo v, boolean isMix) {
        initRtcController(context, videoProfile, v, isMix, false);
    }

    private void initRtcController(Context context, String videoProfile, UserCameraInfo v, boolean isMix, boolean isSupportRemoteBluebooth) {
        // The controller gets both the requested profile and the profile carried by the `zhubo`
        // info.
        rtcController = new RtcController(context, videoProfile, v.getVideoProfile());
        rtcController.setIsSupportRemoteBluebooth(isSupportRemoteBluebooth);
        rtcController.addZhuboEntity(v.getZhuboEntity());
        rtcController.addUpUserMap(v.getUpUserEntityHashMap());
        rtcController.setIsMix(isMix);
        // This object registers as the controller's join/first-frame and status callback, so those
        // events pass through here before reaching outside listeners.
        rtcController.setOnRtcJoinAndFirstFrameListener(this);
        rtcController.setOnRtcStatusListener(this);
        initRtcDesktop();
    }

    private void initRtcDesktop() {
        // The presenter and the controller hold references to each other, so both must be released
        // together, as reset does.
        rtcDesktopPresenter = new RtcDesktopViewPresenter(null, rtcController);
        rtcDesktopPresenter.setModeChangeListener(this);
        rtcController.setDesktopPerseneter(rtcDesktopPresenter);
        rtcDesktopCmdDispatcher = new RtcDesktopCmdDispatcher(rtcDesktopPresenter, true);
        // Covers the case where setLiveCmdDispatcher ran before init; setLiveCmdDispatcher covers
        // the reverse order.
        if (null != liveCmdDispatcher) {
            liveCmdDispatcher.setRtcDestopDispatcher(rtcDesktopCmdDispatcher);
        }
    }

    /**
     * 设置内部回调监听器<br>
     * <p>不对外</p>
     *
     * @param onInnerRtcListener 监听器
     */
    public void setOnInnerRtcListener(RtcParser.OnInnerRtcListener onInnerRtcListener) {
        this.onInnerRtcListener = onInnerRtcListener;
    }

    /**
     * 设置RTC加入房间回调监听器<br>
     *
     * @param onRtcJoinAndFirstFrameListener 监听器
     */
    public void setOnRtcJoinAndFirstFrameListener(RtcController.OnRtcJoinAndFirstFrameListener onRtcJoinAndFirstFrameListener) {
        this.onRtcJoinAndFirstFrameListener = onRtcJoinAndFirstFrameListener;
    }

    public void setOnInnerDrawPowerListener(RtcParser.OnInnerDrawPowerListener onInnerDrawPowerListener) {
        this.onInnerDrawPowerListener = onInnerDrawPowerListener;
    }

    public void setOnDesktopModeChangeListener(RtcDesktopViewPresenter.ModeChangeListener desktopModeChangeListener) {
        this.desktopModeChangeListener = desktopModeChangeListener;
    }

    /**
     * 设置连麦状态监听器
     *
     * @param mOnRtcStatusListener 监听器
     */
    public void setOnRtcStatusListener(OnRtcStatusListener mOnRtcStatusListener) {
        this.mOnRtcStatusListener = mOnRtcStatusListener;
    }

    public void setLiveCmdDispatcher(LiveCmdDispatcher liveCmdDispatcher) {
        this.liveCmdDispatcher = liveCmdDispatcher;
        // Mirrors initRtcDesktop: the desktop dispatcher is attached only if init has already
        // created it.
        if (null != liveCmdDispatcher) {
            if (null != rtcDesktopCmdDispatcher) {
                liveCmdDispatcher.setRtcDestopDispatcher(rtcDesktopCmdDispatcher);
            }
        }
    }

    /**
     * 上麦
     *
     * @param v 连麦用户
     */
    public void connectRtc(RtcUserEntity v) {
        rtcController.connectRtc(v);
    }

    /**
     * 设置用户当前申请状态
     *
     * @param userApplyStatus 申请状态值
     */
    public void setUserApplyStatus(int userApplyStatus) {
        RtcInfoRepository.getInstance().setUserApplyStatus(userApplyStatus);
    }


    /**
     * 获取RtcInfo
     */
    public RtcInfo getRtcInfo() {
        return RtcInfoRepository.getInstance().getRtcInfo();
    }


    /**
     * 设置RTC窗口的容器(仅桌面共享时需设置)
     *
     * @param videoContainer 容器
     */
    public void setDesktopVideoContainer(ViewGroup videoContainer) {
        // Before init or after reset the presenter is null, so the container is ignored.
        if (rtcDesktopPresenter == null) {
            return;
        }
        rtcDesktopPresenter.setDesktopVideoContainer(videoContainer);
    }

    /**
     * 更新用户的画笔权限
     *
     * @param xid xid
     * @return 对应的连麦用户,不存在时为null
     */
    public RtcUserEntity updateDrawPower(int xid, int drawPower) {
        return rtcController != null ? rtcController.updateDrawPower(xid, drawPower) : null;
    }

    /**
     * 添加连麦用户
     *
     * @param rtcUserEntity 连麦用户
     * @param isCache       是否是缓存列表
     */
    public void addUpUserEntity(RtcUserEntity rtcUserEntity, boolean isCache) {
        // The entity is always stored, but the member listener hears of it only for cached
        // entries, and then with no view.
        rtcController.addUpUserEntity(rtcUserEntity);
        if (isCache && mOnRtcMemberListener != null) {
            mOnRtcMemberListener.onUp(rtcUserEntity, null);
        }
    }

    /**
     * 清除本地缓存的连麦列表
     */
    public void clearRtcUpUserCache() {
        if (rtcController != null) {
            rtcController.clearRtcUpUserCache();
        }
    }

    public RtcOperatorProxy getRtcOperatorProxy() {
        return mRtcOperatorProxy;
    }

    private void initRtcParser() {
        // A second init without reset reuses the parser and registers the same listeners on it
        // again.
        if (mRtcParser == null) {
            mRtcParser = new RtcParser();
        }
        mRtcParser.setOnInnerPlatformModeListener(this);
        mRtcParser.setOnInnerDrawPowerListener(this);
        mRtcParser.setOnInnerRtcListener(this);
        mRtcParser.setOnInnerRtcMediaListener(this);
    }

    private void initDispatcher() {
        // A reused dispatcher is pointed at the current parser instead of being rebuilt.
        if (mRtcDispatcher == null) {
            mRtcDispatcher = new RtcDispatcher(mRtcParser);
        } else {
            mRtcDispatcher.setPlatformParser(mRtcParser);
        }
    }

    private void initRtcOperator() {
        // The operator, its proxy and its listener are created together, so repeated init calls
        // keep the same proxy that getRtcOperatorProxy returns.
        if (mRtcOperator == null) {
            mRtcOperator = new RtcOperator();
            mRtcOperatorProxy = new RtcOperatorProxy(mRtcOperator);
            mRtcOperator.setOnOpratorListener(this);
        }
    }

    private void initListener() {
        mOnRtcMemberListener = (OnRtcMemberListener) ListenerManager.getInstance().getListener(4114);
        mOnRtcMediaStatusListener = (OnRtcMediaStatusListener) ListenerManager.getInstance().getListener(4100);
    }

    /**
     * 释放连麦用户
     *
     * @return 被移除的本人连麦信息
     */
    private RtcUserEntity performDownRtc() {
        if (rtcController == null) {
            return null;
        }
        // Removes the local user's entry; Integer.parseInt throws NumberFormatException if
        // MtConfig.xid is not a decimal integer.
        RtcUserEntity userEntity = rtcController.removeUpUserEntity(Integer.parseInt(MtConfig.xid));
        // A non-mix room only switches back to the audience role. A mix room drops the whole
        // connection and reports the down event to the inner listener itself, and only when an
        // entry was removed.
        if (!rtcController.getIsMix()) {//非互动直播间
            rtcController.switchAudience();
        } else {//互动直播间
            rtcController.disconnectRtc(); //直接释放连麦
            if (onInnerRtcListener != null && userEntity != null) {
                onInnerRtcListener.onDown(userEntity.isMe(), userEntity);
            }
        }
        return userEntity;
    }

    @Override
    public void onOpen() {
        if (mOnRtcStatusListener != null) {
            mOnRtcStatusListener.onOpen();
        }
    }

    @Override
    public void onClose() {
        // When the stored apply status is 2, the user is taken down first. A non-mix room then
        // empties the up-user list, and the status is reset to 0 before the outside listener hears
        // onClose. rtcController is used without a null check.
        if (RtcInfoRepository.getInstance().getUserApplyStatus() == 2) {
            performDownRtc();
        }
        if (!rtcController.getIsMix()) {//非互动直播间
            rtcController.rtcUpUserListClear();
        }
        setUserApplyStatus(0);

        if (mOnRtcStatusListener != null) {
            mOnRtcStatusListener.onClose();
        }
    }

    @Override
    public void onConnectionInterrupted() {
        if (mOnRtcStatusListener != null) {
            mOnRtcStatusListener.onConnectionInterrupted();
        }
    }

    @Override
    public void onReConnectSuccess() {
        if (mOnRtcStatusListener != null) {
            mOnRtcStatusListener.onReConnectSuccess();
        }
    }

    @Override
    public void onJoinChannelSuccess() {
        if (onRtcJoinAndFirstFrameListener != null) {
            onRtcJoinAndFirstFrameListener.onJoinChannelSuccess();
        }

        // Once the channel is joined, desktop commands stop being delayed and the desktop share
        // starts.
        if (null != rtcDesktopCmdDispatcher) {
            rtcDesktopCmdDispatcher.setIsDelayExecute(false);
            rtcDesktopCmdDispatcher.startRtcDesktop();
        }
    }

    @Override
    public void onDesktopSuccess() {
        // Marks the switch to RTC mode on the presenter before outside listeners hear of desktop
        // success.
        rtcDesktopPresenter.videoModeSwitchSuccess(VideoModeType.RTC_MODE, 0L);

        if (onRtcJoinAndFirstFrameListener != null) {
            onRtcJoinAndFirstFrameListener.onDesktopSuccess();
        }
    }

    /**
     * Operator callbacks return the user entity that the controller updated, or null when there is
     * no controller.
     */
    @Override
    public RtcUserEntity onSwitchAudio(boolean enable) {
        if (rtcController == null)
            return null;
        return rtcController.switchAudio(enable);
    }

    @Override
    public RtcUserEntity onSwitchVideo(boolean enable) {
        if (rtcController == null)
            return null;
        return rtcController.switchVideo(enable);
    }

    @Override
    public void onSwapVideo() {
        if (rtcController == null)
            return;
        // 切换前后置 摄像头
        rtcController.switchCamera();
    }

    /**
     * Operator-side request to leave, as opposed to the parser's onDown(isMe, rtcUser) event
     * below.
     */
    @Override
    public RtcUserEntity onDown() {
        return performDownRtc();
    }

    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        if (rtcController == null)
            return;
        rtcController.adjustPlaybackSignalVolume(volume);
    }

    @Override
    public void onKicked(boolean isMe, RtcUserEntity rtcUser) {
        if (rtcController == null)
            return;
        // The controller state is updated first, then the member listener, then the inner
        // listener.
        rtcController.kicked(isMe, rtcUser);

        if (mOnRtcMemberListener != null) {
            mOnRtcMemberListener.onKick(rtcUser);
        }

        if (onInnerRtcListener != null) {
            onInnerRtcListener.onKicked(isMe, rtcUser);
        }
    }

    @Override
    public void onUp(boolean isMe, RtcUserEntity rtcUser) {
        if (rtcController == null)
            return;
        // In a non-mix room the controller builds the user's SurfaceView and the member listener
        // gets it; the early return means the inner listener is never told.
        if (!rtcController.getIsMix()) {//非互动直播间
            SurfaceView view = rtcController.up(isMe, rtcUser);
            if (mOnRtcMemberListener != null) {
                mOnRtcMemberListener.onUp(rtcUser, view);
            }
            return;
        } else {//互动直播间
            // Mix room: the local user is stored and connected. Another user gets a view only
            // while the local apply status is 2; otherwise that user is just stored and announced
            // with a null view.
            if (isMe) {
                rtcController.addUpUserEntity(rtcUser);
                rtcController.connectRtc(rtcUser);
            } else if (RtcInfoRepository.getInstance().getUserApplyStatus() == 2) {
                SurfaceView view = rtcController.up(isMe, rtcUser);
                if (mOnRtcMemberListener != null) {
                    mOnRtcMemberListener.onUp(rtcUser, view);
                }
            } else {
                rtcController.addUpUserEntity(rtcUser);
                if (mOnRtcMemberListener != null) {
                    mOnRtcMemberListener.onUp(rtcUser, null);
                }
            }
        }

        // Reached only in the mix-room branch.
        if (onInnerRtcListener != null) {
            onInnerRtcListener.onUp(isMe, rtcUser);
        }
    }

    @Override
    public void onDown(boolean isMe, RtcUserEntity rtcUser) {
        if (rtcController == null)
            return;
        // The controller is updated before either listener, so listeners see the user already
        // removed.
        rtcController.down(isMe, rtcUser);
        if (mOnRtcMemberListener != null) {
            mOnRtcMemberListener.onDown(rtcUser);
        }

        if (onInnerRtcListener != null) {
            onInnerRtcListener.onDown(isMe, rtcUser);
        }
    }

    @Override
    public void onOpenVideo(int xid, boolean isMe, int videoState) {
        if (rtcController == null)
            return;
        // A null result from the controller means nothing is reported; the same pattern holds for
        // the other three media callbacks.
        RtcUserEntity rtcUserEntity = rtcController.openVideo(xid, isMe, videoState);
        if (null == rtcUserEntity) {
            return;
        }

        if (mOnRtcMediaStatusListener != null) {
            mOnRtcMediaStatusListener.onVideoOpen(rtcUserEntity);
        }
    }

    @Override
    public void onCloseVideo(int xid, boolean isMe, int videoState) {
        if (rtcController == null)
            return;
        RtcUserEntity rtcUserEntity = rtcController.closeVideo(xid, isMe, videoState);
        if (null == rtcUserEntity) {
            return;
        }

        if (mOnRtcMediaStatusListener != null) {
            mOnRtcMediaStatusListener.onVideoClose(rtcUserEntity);
        }
    }

    @Override
    public void onOpenAudio(int xid, boolean isMe, int audioState) {
        if (rtcController == null)
            return;
        RtcUserEntity rtcUserEntity = rtcController.openAudio(xid, isMe, audioState);
        if (null == rtcUserEntity) {
            return;
        }

        if (mOnRtcMediaStatusListener != null) {
            mOnRtcMediaStatusListener.onAudioOpen(rtcUserEntity);
        }
    }

    @Override
    public void onCloseAudio(int xid, boolean isMe, int audioState) {
        if (rtcController == null)
            return;
        RtcUserEntity rtcUserEntity = rtcController.closeAudio(xid, isMe, audioState);
        if (null == rtcUserEntity) {
            return;
        }

        if (mOnRtcMediaStatusListener != null) {
            mOnRtcMediaStatusListener.onAudioClose(rtcUserEntity);
        }
    }

    @Override
    public void receiveDrawPower(int xid, int drawPower, boolean isDraw) {
        // Draw power is forwarded unchanged; no controller state is touched.
        if (onInnerDrawPowerListener != null) {
            onInnerDrawPowerListener.receiveDrawPower(xid, drawPower, isDraw);
        }
    }

    @Override
    public void startRtcDesktop() {
        if (null != desktopModeChangeListener) {
            desktopModeChangeListener.startRtcDesktop();
        }
    }

    @Override
    public void stopRtcDesktop() {
        // The local desktop share is stopped only if it was started, but the outside listener is
        // informed either way.
        if (rtcDesktopPresenter.isStartedRtcDesktop()) {
            rtcDesktopPresenter.stopRtcDesktop();
        }
        if (null != desktopModeChangeListener) {
            desktopModeChangeListener.stopRtcDesktop();
        }
    }

    @Override
    public void videoModeSwitchSuccess() {
        if (null != desktopModeChangeListener) {
            desktopModeChangeListener.videoModeSwitchSuccess();
        }
    }

    public void disConnectRtc() {
        rtcController.disconnectRtc();
    }

    /**
     * 清空连麦、桌面共享缓存的数据
     */
    public void clear() {
        // Drops the shared repository data, the cached up users, the desktop video view and the
        // desktop dispatcher state, while every part stays built for later use.
        RtcInfoRepository.getInstance().release();
        clearRtcUpUserCache();
        if (null != rtcDesktopPresenter) {
            rtcDesktopPresenter.removeRtcDesktopVideoView();
        }

        if (null != rtcDesktopCmdDispatcher) {
            rtcDesktopCmdDispatcher.reset();
        }
    }

    public void reset() {
        // After clear, each part is released and set to null so the next init builds fresh ones;
        // the listeners are kept so init can run again.
        clear();

        if (rtcController != null) {
            rtcController.release();
            rtcController = null;
        }

        if (mRtcDispatcher != null) {
            mRtcDispatcher.destroy();
            mRtcDispatcher = null;
        }

        if (mRtcOperator != null) {
            mRtcOperator.release();
            mRtcOperator = null;
        }

        if (mRtcParser != null) {
            mRtcParser.release();
            mRtcParser = null;
        }

        if (null != rtcDesktopPresenter) {
            rtcDesktopPresenter.release();
            rtcDesktopPresenter = null;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Beyond reset, drops the external and inner listeners and the live dispatcher, so setters
        // must be called again after a new init.
        reset();

        mOnRtcMediaStatusListener = null;
        mOnRtcMemberListener = null;

        mOnRtcStatusListener = null;

        onInnerRtcListener = null;
        onInnerDrawPowerListener = null;
        onRtcJoinAndFirstFrameListener = null;

        liveCmdDispatcher = null;
    }

}
