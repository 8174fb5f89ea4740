/*
 * Public entry point that ties a LiveRtcManager and a whiteboard presenter to the app's view
 * containers and token. init runs the base init, creates the manager and whiteboard, sets up
 * views, passes the desktop container to the manager, and then initialises the manager with the
 * anonymous dispatcher. That dispatcher turns manager lifecycle events into base-class calls and
 * drives the play-time counter. Kick and force-out callbacks release the manager before telling
 * the app's listener.
 */
package com.zalrerex.sdk.rtc;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.sdk.BaseLiveSdk;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.event.LiveOperatorsDispatcher;
import com.zalrerex.sdk.event.OnMemberForceoutListener;
import com.zalrerex.sdk.event.OnMemberKickListener;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.push.CmdSender;
import com.zalrerex.sdk.rtc.entity.RtcInfo;
import com.zalrerex.sdk.widget.LiveStatusViewController;
import com.zalrerex.sdk.widget.LoadStatusViewController;
import com.zalrerex.utils.CurrentPlayTimeCount;

import org.json.JSONObject;

public class LiveRtcSdk extends BaseLiveSdk<LiveRtcManager> {

    /**
     * Each callback runs the BaseLiveSdk logic first, then starts or stops the
     * CurrentPlayTimeCount singleton.
     */
    LiveOperatorsDispatcher liveOperatorsDispatcher =  new LiveOperatorsDispatcher() {

        @Override
        public void liveStart(JSONObject obj) {
            LiveRtcSdk.super.liveStart(obj);
            // The start time falls back to 0L when the manager has no room info.
            CmdSender.getInstance().setStartLiveTime(liveManager.getRoomInfo() == null ? 0L : liveManager.getRoomInfo().getStartTime());
            CurrentPlayTimeCount.getInstance().startCount(liveManager.getCurrentPlayTotalTime());
        }

        @Override
        public void liveStop() {
            LiveRtcSdk.super.liveStop();
            CurrentPlayTimeCount.getInstance().stopCount();
        }

        @Override
        public void onInitSuccess() {
            LiveRtcSdk.super.liveInitSuccess();
        }

        @Override
        public void onInitFail(String msg) {
            LiveRtcSdk.this.initFail(msg);
        }
    };

    public LiveRtcSdk(ViewGroup pptViewContainer, ViewGroup desktopViewContainer, String token) {
        init(pptViewContainer, desktopViewContainer, token);
    }

    public LiveRtcSdk(Context context, ViewGroup pptViewContainer, ViewGroup desktopViewContainer, String token) {
        init(context, pptViewContainer, desktopViewContainer, token);
    }

    public void init(ViewGroup mPptViewContainer, ViewGroup desktopViewContainer, String token){
        // The PPT container must be non-null, since its context becomes the SDK context.
        init(mPptViewContainer.getContext(), mPptViewContainer, desktopViewContainer, token);
    }

    public void init(Context context, ViewGroup mPptViewContainer, ViewGroup desktopViewContainer, String token){
        super.init(context, token);
        ZalreRexLogger.i("直播初始化");
        liveManager = new LiveRtcManager(mContext);
        whiteboardPresenter = new WhiteboardPresenterImpl(mContext);
        whiteboardPresenter.setPageCommandCallback(this);

        liveStatusViewController = new LiveStatusViewController(mContext, mPptViewContainer);

        // Runs after whiteboardPresenter exists, because it configures it, and before the next
        // line, which reads the mDesktopViewContainer set here.
        initView(mPptViewContainer, desktopViewContainer);

        liveManager.setDesktopViewContainer(mDesktopViewContainer);
        // No video dispatcher is supplied, only the whiteboard and the lifecycle dispatcher.
        liveManager.init(whiteboardPresenter, null, liveOperatorsDispatcher);
        //添加房间监听器
        liveManager.setOnMemberKickListener(new OnMemberKickListener() {

            @Override
            public void onMemberKick() {
                ZalreRexLogger.i("被踢出课程");
                // The manager is released before the app listener is called, so the session ends
                // even when no listener is set.
                liveManager.release();
                if(null != mLiveInListener) mLiveInListener.memberKick();
            }
        });
        liveManager.setOnMemberForceoutListener(new OnMemberForceoutListener() {

            @Override
            public void OnMemberForceout() {
                liveManager.release();
                if(null != mLiveInListener) mLiveInListener.memberForceout();
            }
        });
    }

    @Override
    protected void initView(ViewGroup mPptViewContainer, ViewGroup desktopViewContainer) {
        ZalreRexLogger.i("初始化视图");
        this.mPptViewContainer = mPptViewContainer;
        this.mDesktopViewContainer = mPptViewContainer;
        whiteboardPresenter.setPPTContainer(mPptViewContainer);
        whiteboardPresenter.setWhiteboardLoadFailDrawable(MtConfig.pptLoadFailDrawable);
        loadStatusViewController = new LoadStatusViewController(mContext, mPptViewContainer);
    }

    /**
     * 重新加载直播
     */
    @Override
    public void reload() {
        // The counter is stopped before the base reload; the dispatcher's liveStart starts it
        // again.
        CurrentPlayTimeCount.getInstance().stopCount();
        super.reload();
    }

    /**
     * 页面不可见时执行
     */
    @Override
    public void onPause() {
        // Nothing happens without a token or when pausing in the background is off; otherwise the
        // manager is reset, which drops camera info and resets the presenter, the whiteboard is
        // cleared, and the counter is stopped.
        if(TextUtils.isEmpty(mToken)) return;
        if(!isPauseInBackground) return;

        super.onPause();
        liveManager.reset();
        if(null != whiteboardPresenter) whiteboardPresenter.clear();
        CurrentPlayTimeCount.getInstance().stopCount();
    }

    /**
     * 获取音视频操作代理
     */
    public RtcOperatorProxy getRtcOperatorProxy() {
        // Null when there is no manager or when the manager has not built a presenter.
        return liveManager == null ? null : liveManager.getRtcOperatorProxy();
    }

    public RtcInfo getRtcInfo() {
        return liveManager == null ? null : liveManager.getRtcInfo();
    }

    @Override
    public void release() {
        super.release();
        // The dispatcher is dropped only after the base release, and the counter singleton is then
        // released.
        liveOperatorsDispatcher=null;
        CurrentPlayTimeCount.getInstance().release();
    }


    public void setIsSupportRemoteBluetooth(boolean isSupport) {
        if (liveManager == null) return;
        liveManager.setIsSupportRemoteBluetooth(isSupport);
    }
}
