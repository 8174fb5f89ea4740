/*
 * Runs a real-time audio/video live session on top of the shared live-room manager. init hooks a
 * handler onto the socket's "connect_success" event, and execute builds an RtcPresenter when the
 * init info carries user camera info, then reports init success and dispatches commands. liveStart
 * and liveStop open, close, connect and disconnect that presenter according to the camera status
 * string. The presenter's status callbacks come back to this class and are forwarded to an app
 * listener taken from ListenerManager. Both a successful channel join and a socket connect try an
 * automatic application through the operator proxy.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardDispatcher;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.rtc.entity.RtcInfoRepository;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.entity.UserCameraInfo;
import com.zalrerex.sdk.rtc.impl.AwardDispatcher;
import com.zalrerex.sdk.rtc.interfaces.OnAwardListener;
import com.zalrerex.sdk.rtc.interfaces.OnRtcStatusListener;
import com.zalrerex.sdk.rtc.interfaces.OnWhiteboardPowerListener;
import com.zalrerex.sdk.rtc.listenerImpl.RtcOnInnerDrawPowerListenerImpl;
import com.zalrerex.cloudlivepublish.presenter.SocketManager;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;

import io.socket.emitter.Emitter;

/**
 * Serves as the presenter's own join/first-frame and status listener, so presenter events pass
 * through here before reaching the app listener.
 */
public class LiveRtcManager extends BaseLiveManager implements RtcController.OnRtcJoinAndFirstFrameListener, OnRtcStatusListener {

    /**
     * Created only in initRtc, so it stays null when the init info has no camera info; callers
     * check it before use.
     */
    protected RtcPresenter rtcPresenter;

    private OnVideoChangeListener onVideoChangeListener;
    /**
     * Loaded from liveInitInfo in execute and liveStart, cleared in liveStop and nulled by reset;
     * autoUpRtc reads it to decide whether to apply.
     */
    private UserCameraInfo mUserCameraInfo;
    protected AwardDispatcher mAwardDispatcher;
    private boolean isSupportRemoteBluetooth;
    protected OnRtcStatusListener mOnRtcStatusListener;
    protected OnWhiteboardPowerListener     mWhiteboardPowerListener;//白板权限回调接口
    protected RtcOnInnerDrawPowerListenerImpl mDrawPowerImpl;
    /**
     * 奖励事件监听
     */
    protected OnAwardListener onAwardListener;

    private ViewGroup mDesktopViewContainer;

    /**
     * Static: the socket is a singleton, so a new manager's init removes the listener an earlier
     * manager put on it.
     */
    private static Emitter.Listener mSocketSuccessListener;


    public LiveRtcManager(Context mContext) {
        super(mContext);
    }

    @Override
    public void init(WhiteboardDispatcher whiteboardDispatcher, VideoDispatcher videoDispatcher, LiveOperatorsDispatcher operatorsDispatcher) {
        // The socket handler is registered again on every init, replacing whatever handler an
        // earlier manager left on the shared socket.
        super.init(whiteboardDispatcher, videoDispatcher, operatorsDispatcher);
        //注册socket连接成功监听器
        addSocketSuccessListener();
        mAwardDispatcher = new AwardDispatcher();
    }

    public void setDesktopViewContainer(ViewGroup mDesktopViewContainer) {
        this.mDesktopViewContainer = mDesktopViewContainer;
    }

    /**
     * 执行
     *
     * @throws IllegalAccessException
     */
    @Override
    protected void execute() throws IllegalAccessException {
        if (roomInfo != null) {
            // Copied so that autoUpRtc can require the live status to be "start".
            liveStatus = roomInfo.getAction();
        }
        if (liveCmdDispatcher != null) {
            // liveStart sets these same two flags again, so they hold after each start as well.
            liveCmdDispatcher.setIsCmdSync(false);
            //默认拦截所有video流
            liveCmdDispatcher.setIsInterceptVideoCmd(true);
            CheckNetSpeed.getInstance().setType("5");
        }

        // The global config is switched to the RTC channel before the presenter is built.
        MtConfig.ctype = 14;
        MtConsts.CHANNEL = MtConsts.RTC;
        mUserCameraInfo = liveInitInfo.getUserCameraInfo();
        // Without camera info no presenter is made, but init success is still reported and
        // commands are still dispatched.
        if (mUserCameraInfo != null) {
            initRtc();
        }

        if (liveOperatorsDispatcher != null) {
            liveOperatorsDispatcher.onInitSuccess();
        }

        cmdDispatcher();
        //分发聊天历史
        if (!isReload && chatPresenter != null) chatPresenter.dispatchChatList(liveInitInfo.getChatList());
    }


    /**
     * Gives the presenter the token, camera info and desktop container, and registers this manager
     * as both of its listeners. The app-level listeners come from ListenerManager by numeric key
     * and are cast, so a differently typed registration throws ClassCastException.
     */
    private void initRtc() {
        rtcPresenter = new RtcPresenter();
        rtcPresenter.init(mContext, token, mUserCameraInfo, false);
        // setDesktopViewContainer must run before execute, or the presenter receives a null
        // container.
        rtcPresenter.setDesktopVideoContainer(mDesktopViewContainer);
        rtcPresenter.setLiveCmdDispatcher(liveCmdDispatcher);
        rtcPresenter.setOnRtcJoinAndFirstFrameListener(this);
        rtcPresenter.setOnRtcStatusListener(this);

        mOnRtcStatusListener = (OnRtcStatusListener) ListenerManager.getInstance().getListener(4112);
        mWhiteboardPowerListener = (OnWhiteboardPowerListener) ListenerManager.getInstance().getListener(4101);
        // whiteboardDispatcher must be a WhiteboardPresenterImpl, which LiveRtcSdk passes, or this
        // cast throws.
        rtcPresenter.setOnInnerDrawPowerListener(new RtcOnInnerDrawPowerListenerImpl(rtcPresenter, (WhiteboardPresenterImpl) whiteboardDispatcher, mWhiteboardPowerListener));
    }


    /**
     * 直播开始执行
     */
    @Override
    public void liveStart() {
        super.liveStart();
        // Returning here skips the command flags and the RTC connect when there is no camera info.
        if (liveInitInfo == null || liveInitInfo.getUserCameraInfo() == null) return;
        mUserCameraInfo = liveInitInfo.getUserCameraInfo();
        if (mUserCameraInfo != null) {
            String status = mUserCameraInfo.getStatus();
            // For example, "start" or "up" opens the presenter, "stop" closes it, and any other
            // value, including empty, leaves it unchanged.
            if (!TextUtils.isEmpty(status) && ("start".equals(status) || "up".equals(status))) {
              if (rtcPresenter != null) {
                  rtcPresenter.onOpen();
              }
            } else if ("stop".equals(status)) {
                //直播中未开启摄像头通道暂时不显示画面
                if (rtcPresenter!=null){
                    rtcPresenter.onClose();
                }
            }
            //设置画笔权限
            if (mUserCameraInfo.getDrawPower() != 0) {
                // A draw power of 0 sends no grant; MtConfig.xid must parse as an int, or
                // NumberFormatException is thrown.
                rtcPresenter.receiveDrawPower(Integer.parseInt(MtConfig.xid), mUserCameraInfo.getDrawPower(), true);
            }

        }
        //默认拦截所有video流
        liveCmdDispatcher.setIsCmdSync(false);
        liveCmdDispatcher.setIsInterceptVideoCmd(true);
        // connectRtc receives whatever getUpUserEntity returns for the current xid.
        RtcUserEntity upUserEntity = mUserCameraInfo == null ? null : mUserCameraInfo.getUpUserEntity(Integer.parseInt(MtConfig.xid));
        if (rtcPresenter!=null){
            rtcPresenter.connectRtc(upUserEntity);
        }

    }

    /**
     * 直播结束执行
     */
    @Override
    public void liveStop() {
        super.liveStop();
        // Camera info is cleared but kept as an object, unlike reset, which nulls it; the
        // presenter is disconnected before it is cleared.
        if (mUserCameraInfo != null) {
            mUserCameraInfo.clear();
        }
        if (rtcPresenter != null) {
            rtcPresenter.disConnectRtc();
            rtcPresenter.clear();
        }
    }

    private void addSocketSuccessListener() {
        // Taking the previous static handler off the socket singleton first keeps at most one
        // manager's handler subscribed.
        if (mSocketSuccessListener != null) {
            SocketManager.getInstance().off("connect_success", mSocketSuccessListener);
        }
        mSocketSuccessListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                //自动申请上讲台
                autoUpRtc();
            }
        };
        SocketManager.getInstance().on("connect_success", mSocketSuccessListener);
    }



    /**
     * Reached from the socket handler and from onJoinChannelSuccess, and synchronized so those
     * paths do not interleave. Every condition must hold: autoUp is 1, status is "start", the
     * socket is connected, the current user is not already up, and the apply status is not 2. A
     * connect that arrives before execute finds no camera info and does nothing; the later join
     * callback tries again.
     */
    private synchronized void autoUpRtc() {
        //判断是否要自动申请上麦
        if (mUserCameraInfo != null && mUserCameraInfo.getAutoUp() == 1 && "start".equals(liveStatus) &&
                SocketManager.getInstance().connected() && !mUserCameraInfo.isCurrentUserUp() &&
                RtcInfoRepository.getInstance().getUserApplyStatus() != 2) {
            ZalreRexLogger.i("自动申请上讲台");
            RtcOperatorProxy proxy = getRtcOperatorProxy();
            if (proxy != null) {
                proxy.apply(null);
            }
        }
    }

    /**
     * 设置用户申请状态
     *
     * @param code
     */
    public void setUserApplyStatus(int code) {
        // Kept in the repository singleton that autoUpRtc reads; a value of 2 stops automatic
        // applications.
        RtcInfoRepository.getInstance().setUserApplyStatus(code);
    }

    public RtcInfo getRtcInfo(){
        return RtcInfoRepository.getInstance().getRtcInfo();
    }

    /**
     * 获取音视频操作代理
     *
     * @return
     */
    public RtcOperatorProxy getRtcOperatorProxy() {
        // Null until execute has created the presenter, and it stays null when no camera info was
        // present.
        return rtcPresenter == null ? null : rtcPresenter.getRtcOperatorProxy();
    }


    /**
     * 暂停
     */
    @Override
    public void reset() {
        super.reset();
        if (rtcPresenter != null) {
            rtcPresenter.reset();
        }
        // With camera info gone, autoUpRtc does nothing until execute or liveStart loads it again.
        mUserCameraInfo=null;
    }

    @Override
    public void release() {
        // Removed before super.release destroys the socket singleton, so no new one is made here.
        if (mSocketSuccessListener != null) {
            SocketManager.getInstance().off("connect_success", mSocketSuccessListener);
            mSocketSuccessListener = null;
        }
        super.release();

        // Presenter and award dispatcher are torn down after the base release, and the listeners
        // are then nulled so that later status callbacks return early.
        if (rtcPresenter!=null){
            rtcPresenter.release();
        }
        if(mAwardDispatcher!=null){
            mAwardDispatcher.destroy();
        }

        mWhiteboardPowerListener = null;
        mOnRtcStatusListener = null;
        mDesktopViewContainer = null;
    }

    @Override
    public void onJoinChannelSuccess() {
        // Statistics start with the same code as a reconnect, then an automatic application is
        // tried now that the channel is joined.
        QualityStatistical.getInstance().startSendStatistical("", 1);

        autoUpRtc();
    }

    @Override
    public void onOpen() {
        // Does nothing if no app listener was registered, or after release.
        if (mOnRtcStatusListener == null) return;
        mOnRtcStatusListener.onOpen();
    }

    @Override
    public void onClose() {
        if (mOnRtcStatusListener == null) return;
        mOnRtcStatusListener.onClose();
    }

    @Override
    public void onConnectionInterrupted() {
        // Statistics are sent before the null check, so they run even without an app listener.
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

    @Override
    public void onDesktopSuccess() {
    }


    public void setIsSupportRemoteBluetooth(boolean isSupportBT){
        isSupportRemoteBluetooth = isSupportBT;
    }
}
