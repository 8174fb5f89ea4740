/*
 * Base live-room SDK layer between the host app and a live manager of type T. Messaging, listener
 * registration and room queries are forwarded to liveManager, mostly returning quietly when it is
 * null. Outgoing messages first pass checkSendChatMessage, which blocks them before or after class
 * when the module config disables interaction. liveStart, liveStop, liveInitSuccess and initFail
 * are lifecycle hooks: they flip mIsLiving together with the static MtConfig.isLiving, show or
 * hide the wait, over, loading and fail views, and notify the LiveInListener. onResume and reload
 * drive load, using liveManager.isReload to mark a repeat load.
 */
package com.zalrerex.sdk;

import android.text.TextUtils;
import android.view.View;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;
import com.zalrerex.sdk.event.HtDispatchFlowerListener;
import com.zalrerex.sdk.event.HtDispatchNoticeListener;
import com.zalrerex.sdk.event.HtDispatchQuestionListener;
import com.zalrerex.sdk.event.HtDispatchRollAnnounceListener;
import com.zalrerex.sdk.event.HtDispatchRoomMemberNumListener;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.event.HtMessageListener;
import com.zalrerex.sdk.event.HtVoteListener;
import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.http.SocketStatistical;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.module.ModuleConfig;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.RoomInfo;
import com.zalrerex.sdk.presenter.BaseLiveManager;
import com.zalrerex.sdk.presenter.LivePresenter;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.rtc.WhiteBoardOperator;
import com.zalrerex.sdk.widget.LiveStatusViewController;
import com.zalrerex.utils.checkNetUtil.CheckNetSpeed;
import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;

import io.socket.emitter.Emitter;

import org.json.JSONObject;

/**
 * 直播基本功能实现
 * 提供基本直播处理函数
 * 接口功能实现直播间与业务方之间的交互，如加载异常，直播未开始，播完了
 */
public class BaseLiveSdk<T extends BaseLiveManager> extends BaseSdk implements LivePresenter, WhiteboardPresenterImpl.PageCommandCallback {
    /**
     * Mirrors the static MtConfig.isLiving; both change only in liveStart and liveStop.
     */
    protected boolean mIsLiving = false;
    /**
     * True until the first onResume that has a token; it decides whether later resumes load again.
     */
    protected boolean isFirstPlay = true;
    protected LiveInListener mLiveInListener;//直播状态监听器
    /**
     * 直播状态界面控制器
     */
    protected LiveStatusViewController liveStatusViewController;
    /**
     * Set outside this class; most forwarding methods check it for null, but reload, on with an
     * HtMessageListener, setHtDispatchChatMessageListener, liveStart and setStatusOfController use
     * it directly and require it to be set first.
     */
    protected T liveManager;
    private IWhiteBoardOperator mWhiteBoardOperator;

    @Override
    protected void initMainBoard() {
        // Without a manager nothing is initialized.
        if (liveManager == null) {
            return;
        }
        liveManager.initLive(mToken);
    }

    @Override
    protected void setType() {
        // Writes static config, so every reader of MtConfig.playType sees this value.
        MtConfig.playType = 1;
    }

    /**
     * 重新初始化
     */
    @Override
    protected void reload() {
        // State is cleared in this order: API service, manager, whiteboard. isReload is set after
        // the manager reset and just before load.
        ApiService.reset();
        liveManager.reset();
        whiteboardPresenter.clear();

        liveManager.isReload = true;
        load();
    }

    @Override
    public void onResume() {
        // Without a token there is nothing to load.
        if (TextUtils.isEmpty(mToken)) {
            return;
        }
        // When the app was not paused in the background, only the first resume loads and later
        // ones do nothing.
        if (!isPauseInBackground) {
            //仅第一次进来才加载
            if (isFirstPlay) {
                load();
                isFirstPlay = false;
            }
        } else {
            // Returning from the background always loads; isReload is set only if an earlier
            // resume already ran. Example: with isFirstPlay true it stays untouched, and on the
            // next such resume it is set. The non-short-circuit & evaluates both sides, but
            // neither side dereferences liveManager.
            if (!isFirstPlay & liveManager != null) {
                liveManager.isReload = true;
            }
            isFirstPlay = false;
            load();
        }
    }

    @Override
    public RoomInfo getRoomInfo() {
        if (liveManager == null) {
            return null;
        }
        return liveManager.getRoomInfo();
    }

    @Override
    public ModuleConfig getModuleConfig() {
        if (liveManager == null) {
            return null;
        }
        return liveManager.getModuleConfig();
    }

    @Override
    public ModuleConfigHelper getModuleConfigHelper() {
        if (liveManager == null) {
            return null;
        }
        return liveManager.getModuleConfigHelper();
    }

    @Override
    public boolean isLiving() {
        return mIsLiving;
    }

    @Override
    public void emit(String key, String message, Callback callback) {
        // Empty text is dropped without invoking the callback.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // With no manager the status reads "wait" but no helper exists, so the check passes and
        // the call then stops at the null check below.
        if (!checkSendChatMessage(callback)) {
            return;
        }
        if (liveManager == null) {
            return;
        }
        liveManager.emit(key, message, callback);
    }

    @Override
    public void emit(String event, JSONObject data, Callback callback) {
        if (!checkSendChatMessage(callback)) {
            return;
        }
        if (liveManager == null) {
            return;
        }
        liveManager.emit(event, data, callback);
    }

    /**
     * 发言检查
     */
    private boolean checkSendChatMessage(Callback callback) {
        // Blocks only when the status is "wait" or "stop" and the matching module switch is off; a
        // null helper or any other status lets the message through. Example: status "stop" with
        // the after-class module disabled calls callback.failed and returns false.
        if (TextUtils.equals("wait", getInitLiveStatus())) {
            ModuleConfigHelper helper = getModuleConfigHelper();
            if (helper != null && !helper.getModuleEnable(ModuleConfigHelper.KEY_MOD_BEFORECLASS_LIVE)) {
                if (callback != null) {
                    callback.failed("还没上课哦!");
                }
                return false;
            }
        } else if (TextUtils.equals("stop", getInitLiveStatus())) {
            ModuleConfigHelper helper = getModuleConfigHelper();
            if (helper != null && !helper.getModuleEnable(ModuleConfigHelper.KEY_MOD_AFTERCLASS_LIVE)) {
                if (callback != null) {
                    callback.failed("直播已结束，不允许互动哦!");
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void on(String event, HtMessageListener listener) {
        liveManager.on(event, listener);
    }

    @Override
    public void on(String event, Emitter.Listener listener) {
        if (liveManager == null) {
            return;
        }
        liveManager.on(event, listener);
    }

    @Override
    public void off(String event) {
        if (liveManager == null) {
            return;
        }
        liveManager.off(event);
    }

    @Override
    public void off(String event, Emitter.Listener listener) {
        if (liveManager == null) {
            return;
        }
        liveManager.off(event, listener);
    }

    @Override
    public void off() {
        if (liveManager == null) {
            return;
        }
        liveManager.off();
    }

    /**
     * 注册直播监听
     *
     * @param liveListener 事件监听
     */
    @Override
    public void setLiveListener(LiveInListener liveListener) {
        mLiveInListener = liveListener;
    }

    /**
     * 注册公聊消息监听
     *
     * @param listener 公聊消息监听
     */
    @Override
    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        liveManager.setOnDispatchChatListener(listener);
    }

    /**
     * 注册LiveWaitView
     *
     * @param view LiveWaitView
     */
    @Override
    public void setLiveWaitView(View view) {
        if (liveStatusViewController == null) {
            return;
        }
        liveStatusViewController.setLiveWaitView(view);
    }

    /**
     * 注册LiveOverView
     *
     * @param view LiveOverView
     */
    @Override
    public void setLiveOverView(View view) {
        if (liveStatusViewController == null) {
            return;
        }
        liveStatusViewController.setLiveOverView(view);
    }

    @Override
    public String getInitLiveStatus() {
        // Without a manager the room is reported as not started.
        if (liveManager == null) {
            return "wait";
        }
        return liveManager.getInitLiveStatus();
    }

    /**
     * 获取WhiteBoardOperator实例
     *
     * @return
     */
    public IWhiteBoardOperator getWhiteboardOperator() {
        // Created on first request around the whiteboardPresenter present at that time, and reused
        // afterwards.
        if (mWhiteBoardOperator == null) {
            mWhiteBoardOperator = new WhiteBoardOperator(whiteboardPresenter);
        }
        return mWhiteBoardOperator;
    }

    @Override
    public void sendScore(int left_number, int right_number, int score, String icon, Callback callback) {

    }

    @Override
    public void sendFlower() {

    }

    @Override
    public void setHtDispatchFlowerListener(HtDispatchFlowerListener listener) {

    }

    /**
     * 处理直播开始
     */
    protected void liveStart(JSONObject object) {
        ZalreRexLogger.i("开始直播");
        // Both the instance flag and the static flag are set before the views and the listener are
        // updated.
        mIsLiving = true;
        MtConfig.isLiving = true;
        liveStatusViewController.hideLiveWaitView();
        liveStatusViewController.hideLiveOverView();
        // The title comes from field "c" of the start payload and is empty when the payload or
        // field is missing.
        String title = object == null ? "" : object.optString("c", "");

        liveManager.setLiveTitle(title);
        liveManager.liveStart();

        // Quality statistics are started on each live start.
        QualityStatistical.getInstance().startSendStatistical("", 0);
        if (mLiveInListener != null) {
            mLiveInListener.onLiveStart();
        }
    }

    /**
     * 处理直播结束
     */
    protected void liveStop() {
        ZalreRexLogger.i("停止直播");
        // Host and statistics source are cleared and the whiteboard wiped before the flags drop
        // and the listener is told; the over view is shown last.
        MtConsts.host = "";
        QualityStatistical.getInstance().setSrcUrl("");
        whiteboardPresenter.clear();

        mIsLiving = false;
        MtConfig.isLiving = false;
        if (liveManager != null) {
            liveManager.liveStop();
        }
        if (mLiveInListener != null) {
            mLiveInListener.onLiveStop();
        }
        liveStatusViewController.showLiveOverView();
    }

    /**
     * 直播初始化完成
     */
    protected void liveInitSuccess() {
        // Views are switched before onLaunch, so the listener runs with the final status view
        // already in place.
        setStatusOfController();

        if (mLiveInListener != null) {
            mLiveInListener.onLaunch();
        }
    }

    /**
     * 设置不同直播状态下所对应的view
     */
    protected void setStatusOfController() {
        if (loadStatusViewController != null) {
            loadStatusViewController.hideLoadingView();
        }

        ZalreRexLogger.i("直播初始化成功");
        // Only "wait" and "stop" change the view; any other status leaves the status views as they
        // are once loading is hidden.
        if ("wait".equals(liveManager.getInitLiveStatus())) {
            ZalreRexLogger.i("直播未开始");
            if (liveStatusViewController != null) {
                liveStatusViewController.showLiveWaitView();
            }
        } else if ("stop".equals(liveManager.getInitLiveStatus())) {
            ZalreRexLogger.i("直播已结束");
            if (liveStatusViewController != null) {
                liveStatusViewController.showLiveOverView();
            }
        }
    }

    /**
     * 直播初始化失败，设置loadView的不同状态对应的view
     *
     * @param msg 错误信息
     */
    protected void initFail(String msg) {
        if (loadStatusViewController != null)
            loadStatusViewController.showLoadFailView();
        // Clearing isReload keeps the next load after a failure from being treated as a reload.
        if (liveManager != null) {
            liveManager.isReload = false;
        }
        if (mLiveInListener != null) {
            ZalreRexLogger.d("直播初始化失败");
            mLiveInListener.onInitFail(msg);
        }
    }

    @Override
    public void getNetworkList(OnGetNetworkChoicesCallback onGetNetworkChoicesCallback) {
    }

    @Override
    public void setNetwork(int type, NetItem NetItem, OnSetNetworkCallback onSetNetworkCallback) {
    }

    @Override
    public void getPageCommand(int page) {
        if (this.liveManager == null) {
            return;
        }
        // Page requests from the whiteboard callback go to the manager and are dropped when there
        // is none.
        this.liveManager.getPageCommand(page);
    }

    @Override
    public void release() {
        // Teardown order is: network speed check, manager, static config resets, base release,
        // socket statistics, media URL config; the listener is dropped last so no later callback
        // reaches the host.
        CheckNetSpeed.getInstance().release();
        if (liveManager != null) {
            liveManager.release();
        }
        // Static MtConfig values are reset because they outlive this instance.
        MtConfig.ctype = -1;//清空type
        MtConfig.modeType = "3";
        super.release();
        SocketStatistical.getInstance().stopSendStatistical();
        MediaUrlConfig.getInstance().release();
        if (mLiveInListener != null) {
            mLiveInListener = null;
        }
    }

    @Override
    public void sendVote(String voteId, String optionStr, Callback callback) {

    }

    @Override
    public void setHtVoteListener(HtVoteListener listener) {

    }

    @Override
    public void setHtDispatchNoticeListener(HtDispatchNoticeListener listener) {

    }

    @Override
    public void setHtLotteryListener(HtLotteryListener listener) {

    }

    @Override
    public void setHtDispatchQuestionListener(HtDispatchQuestionListener listener) {
    }

    @Override
    public void setHtDispatchRollAnnounceListener(HtDispatchRollAnnounceListener listener) {
    }

    @Override
    public void setHtDispatchRoomMemberNumListener(HtDispatchRoomMemberNumListener listener) {

    }

    @Override
    public void setVideoConnectListener(VideoConnectListener videoConnectListener) {

    }
}
