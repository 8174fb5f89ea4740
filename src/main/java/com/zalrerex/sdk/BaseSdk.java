/*
 * Holds the setup and view handling shared by the SDK entry classes. init stores the context and
 * token in global config, sets up the API, logger and user agent, and then calls the subclass
 * setType hook. initView attaches the presenters to the containers and builds the load-status
 * controller, and load shows the loading view before the subclass builds the main board. Most
 * public setters forward to the video or whiteboard presenter and do nothing when it is absent.
 * release tears down services and shared state and drops the context.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.consts.MtConsts;
import com.zalrerex.sdk.event.ErrorEvent;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.http.ApiService;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.offline.FileUtils;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.widget.LoadStatusViewController;
import com.zalrerex.utils.CommonUtil;

import java.lang.ref.WeakReference;

public abstract class BaseSdk {
    protected Context mContext;
    protected ViewGroup mPptViewContainer;
    protected ViewGroup mDesktopViewContainer;

    protected VideoViewPresenterImpl videoViewPresenter;
    protected WhiteboardPresenterImpl whiteboardPresenter;
    /**
     * When true, showVideo and hideVideo call the presenter whatever the current camera-show state
     * is.
     */
    protected boolean mIsPlayback = false;
    protected boolean isPauseInBackground = true;//是否在应用退到后台时自动暂停视频
    /**
     * Monitor held by exchangeVideoAndWhiteboard, so that two swaps cannot interleave their
     * container reads and writes.
     */
    protected Object locked = new Object();
    protected LoadStatusViewController loadStatusViewController;
    protected String mToken;

    /**
     * The context, static weak reference and token are set before ApiService and the logger are
     * initialised, because both take the context and the logger also takes the token.
     */
    public void init(Context context, String token) {
        mContext = context;
        MtConsts.contextSoftReference = new WeakReference<>(mContext);
        MtConfig.token = token;
        mToken = token;
        ApiService.init(mContext);
        ZalreRexLogger.init(mContext, mToken);
        setUserAgent(context);

        // Runs last, so the subclass hook sees the context, token, services and user agent already
        // in place.
        setType();
    }


    /**
     * 设置User-Agent
     */
    private void setUserAgent(Context context) {
        // When no platform user agent is available, the result still carries the SDK suffix, with
        // a leading space, e.g. " Zalrerex-android-sdk/3.3.3".
        String userAgent = CommonUtil.getUserAgent(context);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(userAgent)) {
            sb.append(userAgent);
        }
        sb.append(" ").append("Zalrerex-android-sdk/3.3.3");
        MtConfig.userAgent = sb.toString();
    }

    protected void initView(ViewGroup pptContainer, ViewGroup desktopContainer) {
        //初始化视频白板
        ZalreRexLogger.i("初始化视频白板");

        mPptViewContainer = pptContainer;
        mDesktopViewContainer = pptContainer;
        if (mDesktopViewContainer == null) {
            mDesktopViewContainer = desktopContainer;
        }

        whiteboardPresenter.setPPTContainer(pptContainer);
        whiteboardPresenter.setWhiteboardLoadFailDrawable(MtConfig.pptLoadFailDrawable);
        // Video wiring is skipped when no video presenter exists.
        if (videoViewPresenter != null) {
            videoViewPresenter.setVideoContainer(desktopContainer);
            videoViewPresenter.setDesktopVideoContainer(mDesktopViewContainer);
        }

        ViewGroup rootView = null;

        // The load-status views go into the PPT container if there is one, otherwise into the
        // desktop container's parent. If both are null, the controller gets a null root.
        if (pptContainer != null) {
            rootView = pptContainer;
        } else if (desktopContainer != null) {
            rootView = (ViewGroup) desktopContainer.getParent();
        }

        loadStatusViewController = new LoadStatusViewController(mContext, rootView);
    }

    public void load() {
        ZalreRexLogger.i("开始加载数据");
        // The fail view is hidden together with showing the loading view, so a second load starts
        // from a plain loading state.
        if (loadStatusViewController != null) {
            loadStatusViewController.showLoadingView();
            loadStatusViewController.hideLoadFailView();
        }
        initMainBoard();
    }

    public void setToken(String token) {
        mToken = token;
        // The logger is set up again only when both the token and the context exist. reload runs
        // in every case, even for a null token.
        if (mToken != null && mContext != null) {
            ZalreRexLogger.init(mContext, mToken);
        }
        reload();
    }

    public void setVideoContainer(ViewGroup videoContainer) {
        // A null container throws before the presenter check, so it fails even when no video
        // presenter exists.
        if (videoContainer == null) {
            throw new NullPointerException("Video view container can not be null");
        }
        if (videoViewPresenter == null) return;
        videoViewPresenter.setVideoContainer(videoContainer);
    }

    public void setDesktopVideoContainer(ViewGroup desktopVideoContainer) {
        if (desktopVideoContainer == null) {
            throw new NullPointerException("Desktop Video view container can not be null");
        }
        // The desktop container is stored locally even without a presenter, unlike
        // setVideoContainer, which keeps no local copy.
        mDesktopViewContainer = desktopVideoContainer;
        if (videoViewPresenter == null) {
            return;
        }
        videoViewPresenter.setDesktopVideoContainer(desktopVideoContainer);
    }

    public void setWhiteboardContainer(ViewGroup whiteboardContainer) {
        // The same container passed twice returns early, so the presenter is not re-attached.
        if (mPptViewContainer == whiteboardContainer) return;
        mPptViewContainer = whiteboardContainer;
        if (whiteboardPresenter == null) return;
        whiteboardPresenter.setPPTContainer(whiteboardContainer);
    }

    public void exchangeVideoAndWhiteboard() {
        if (videoViewPresenter == null) return;
        // The current video container is read first. setVideoContainer then gets the old PPT
        // container before setWhiteboardContainer overwrites mPptViewContainer with the old video
        // container. Reversing the two calls would hand the video back its own container.
        ViewGroup videoContainer = videoViewPresenter.getVideoViewContainer();
        if (videoContainer == null || mPptViewContainer == null) return;
        synchronized (locked) {
            setVideoContainer(mPptViewContainer);
            setWhiteboardContainer(videoContainer);
        }
    }

    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener listener) {
        if (videoViewPresenter == null) return;
        videoViewPresenter.setVideoPlaybackStatusListener(listener);
    }

    public void setOnVideoChangeListener(OnVideoChangeListener onVideoChangeListener) {
        // The listener is registered globally before the presenter check, so it is kept even when
        // no video presenter exists yet.
        ListenerManager.getInstance().setListener(4116, onVideoChangeListener);
        if (videoViewPresenter == null) return;
        videoViewPresenter.setOnVideoChangeListener(onVideoChangeListener);
    }

    protected boolean isVideoPlaying() {
        return videoViewPresenter != null && videoViewPresenter.isVideoPlaying();
    }

    public boolean isVideoShow() {
        return videoViewPresenter != null && videoViewPresenter.getCameraShow();
    }

    /**
     * 显示视频画面
     */
    public void showVideo() {
        if (videoViewPresenter == null) return;
        // In playback the view is always shown. In live mode it is shown only if the camera is not
        // already showing.
        if (mIsPlayback || !videoViewPresenter.getCameraShow()) {
            videoViewPresenter.showVideoView();
        }
    }

    /**
     * 隐藏视频画面
     */
    public void hideVideo() {
        if (videoViewPresenter == null) return;
        // Mirror of showVideo: hide in playback, or in live mode only when the camera is showing.
        if (videoViewPresenter.getCameraShow() || mIsPlayback) {
            videoViewPresenter.hideVideoView();
        }
    }

    /**
     * 获取视频当前播放时间（秒）
     */

    public long getVideoCurrentTime() {
        if (videoViewPresenter == null) return 0;
        // Integer division truncates, e.g. a position of 65432 gives 65 seconds.
        return videoViewPresenter.getCurrentPosition() / 1000;
    }

    public void setLoadingView(View loadingView) {
        if (loadStatusViewController == null) return;
        loadStatusViewController.setLoadingView(loadingView);
    }

    public void setLoadFailView(View loadFailView) {
        if (loadStatusViewController == null) return;
        loadStatusViewController.setLoadFailView(loadFailView);
    }

    public void release() {
        // Global services, statistics and the living flag are reset along with the presenters. The
        // context is cleared last, after the release calls.
        ApiService.release();
        mPptViewContainer = null;
        mDesktopViewContainer = null;
        whiteboardPresenter.release();
        if (videoViewPresenter != null) {
            videoViewPresenter.release();
        }
        QualityStatistical.getInstance().stopSendStatistical();
        MtConfig.isLiving = false;
        FileUtils.release();
        ErrorEvent.release();
        mContext = null;
    }

    void setPauseInBackground(boolean pauseInBackground) {
        isPauseInBackground = pauseInBackground;
    }

    public void setWhiteboardLoadFailDrawable(Drawable drawable) {
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setWhiteboardLoadFailDrawable(drawable);
        }
    }

    public void setWhiteboardBackgroundColor(int color) {
        if (whiteboardPresenter == null) return;
        whiteboardPresenter.setWhiteboardBackgroundColor(color);
    }

    /**
     * Subclass hook called at the end of init.
     */
    protected abstract void setType();

    /**
     * Called by setToken after the new token is stored.
     */
    protected abstract void reload();

    public void onPause() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onConfigurationChanged() {

    }

    /**
     * Called by load after the loading view is shown.
     */
    protected abstract void initMainBoard();

    public abstract void getNetworkList(OnGetNetworkChoicesCallback callback);

    public abstract void setNetwork(int id, NetItem netItem, OnSetNetworkCallback callback);
}
