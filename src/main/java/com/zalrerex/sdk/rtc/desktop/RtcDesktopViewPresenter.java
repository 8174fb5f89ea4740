/*
 * Shows and removes the shared-desktop video view inside a container and reports desktop and
 * mode-switch events to a ModeChangeListener. As an IRtcDesktop, startRtcDesktop only sets a flag
 * and notifies the listener. The view itself is built when videoModeSwitchSuccess is called with
 * RTC_MODE, which asks the RtcController for it and inserts it into the container. Every
 * videoModeSwitchSuccess call posts a delayed main-thread message that later calls the listener.
 * release drops all references and pending messages, after which no notice is sent.
 */
package com.zalrerex.sdk.rtc.desktop;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.module.VideoModeType;
import com.zalrerex.sdk.rtc.RtcController;
import com.zalrerex.sdk.rtc.interfaces.IRtcDesktop;
import com.zalrerex.sdk.widget.MtVideoView;
import com.zalrerex.whiteboard.view.WhiteBoardView;

/**
 * rtc桌面分享
 */
public class RtcDesktopViewPresenter implements IRtcDesktop {
    /**
     * Set by stopSendMessage and cleared again by release.
     */
    private boolean isStopSendMessage = false;//是否停止发送消息
    //桌面分享的View
    private View rtcDesktopVideoView;
    private ViewGroup mDesktopVideoContainer;
    /**
     * Message code of the delayed mode-switch notice, posted and matched by the handler.
     */
    private static final int flag = 1;
    private RtcController rtcController;
    //是否已开启桌面分享
    private boolean startedRtcDesktop = false;
    private ModeChangeListener modeChangeListener;

    public RtcDesktopViewPresenter() {
    }

    public RtcDesktopViewPresenter(ViewGroup mDesktopVideoContainer, RtcController rtcController) {
        this.mDesktopVideoContainer = mDesktopVideoContainer;
        this.rtcController = rtcController;
    }

    public void setDesktopVideoContainer(ViewGroup mDesktopVideoContainer) {
        this.mDesktopVideoContainer = mDesktopVideoContainer;
    }

    public void setRtcController(RtcController rtcController) {
        this.rtcController = rtcController;
    }

    public void setModeChangeListener(ModeChangeListener modeChangeListener) {
        this.modeChangeListener = modeChangeListener;
    }

    /**
     * 是否开启桌面分享
     */
    @Override
    public boolean isStartedRtcDesktop() {
        return startedRtcDesktop;
    }

    /**
     * 收到桌面分享开启消息，标记已开启并通知外部
     */
    @Override
    public void startRtcDesktop() {
        // Only the flag and the listener change here; no view is created.
        startedRtcDesktop = true;
        if (modeChangeListener != null) {
            modeChangeListener.startRtcDesktop();
        }
    }

    /**
     * 停止发送消息
     */
    public void stopSendMessage() {
        this.isStopSendMessage = true;
    }

    /**
     * 桌面分享结束/或者将要切换到非桌面分享模式
     */
    @Override
    public void stopRtcDesktop() {
        // The flag is cleared even when no view exists, but then the listener is not told and no
        // delayed notice is posted.
        startedRtcDesktop = false;
        if (rtcDesktopVideoView == null) {
            return;
        }
        if (modeChangeListener != null) {
            modeChangeListener.stopRtcDesktop();
        }
        removeRtcDesktopVideoView();
        //桌面分享关闭后，延迟发送切换模式
        videoModeSwitchSuccess(1000);
    }

    public void removeRtcDesktopVideoView() {
        if (mDesktopVideoContainer == null || rtcDesktopVideoView == null) {
            return;
        }
        mDesktopVideoContainer.setBackgroundColor(Color.TRANSPARENT);
        // Removes the view only if it is still a child, then drops the reference either way.
        if (mDesktopVideoContainer.indexOfChild(rtcDesktopVideoView) > -1) {
            mDesktopVideoContainer.removeView(rtcDesktopVideoView);
        }
        rtcDesktopVideoView = null;
    }

    //发送主讲台共享视图设置完毕
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null && msg.what == flag) {
                if (modeChangeListener != null) {
                    modeChangeListener.videoModeSwitchSuccess();
                }
            }
        }
    };

    /**
     * 视频模式切换成功，延迟通知。
     *
     * @param delayMillis 延迟
     */
    public void videoModeSwitchSuccess(long delayMillis) {
        videoModeSwitchSuccess(VideoModeType.CAMERA_MODE, delayMillis);
    }

    /**
     * videoModeSwitchSuccess
     * 切换到RTC模式时，直接创建桌面分享，然后延迟通知
     *
     * @param mode        新的视频模式
     * @param delayMillis 延迟
     */
    public void videoModeSwitchSuccess(int mode, long delayMillis) {
        if (handler == null) {
            return;
        }
        // Only RTC_MODE builds the view; every other mode just schedules the notice.
        if (mode == VideoModeType.RTC_MODE) {
            createDesktop();
        }
        handler.sendEmptyMessageDelayed(flag, delayMillis);
    }

    /**
     * 创建桌面分享，并添加到父视图上
     */
    private void createDesktop() {
        // Clears any earlier view first, so the container holds at most one desktop view.
        removeRtcDesktopVideoView();
        if (rtcController != null) {
            rtcDesktopVideoView = rtcController.createDesktopVideo();
        }
        addShareDesktop();
    }

    /**
     * 添加到父视图上
     */
    private void addShareDesktop() {
        // Returns without adding when there is no container, no view, or the view is already a
        // child.
        if (mDesktopVideoContainer == null || rtcDesktopVideoView == null || mDesktopVideoContainer.indexOfChild(rtcDesktopVideoView) != -1) {
            return;
        }
        //桌面分享，需要添加到白板或者摄像头之上
        int index = 0;
        int childCount = mDesktopVideoContainer.getChildCount();
        if (childCount > 0) {
            // Each match overwrites index with i + 1, so the result is one past the
            // lowest-positioned WhiteBoardView or MtVideoView. Example: children [A, board, video,
            // B] give 3, then 2, so the view goes in at 2, right after the board.
            for (int i = childCount - 1; i >= 0; i--) {
                View childAt = mDesktopVideoContainer.getChildAt(i);
                if (childAt instanceof WhiteBoardView || childAt instanceof MtVideoView) {
                    index = i + 1;
                }
            }
            //如果没有找到白板或者视频，就的插入到最后一个
            if (index == 0) {
                index = childCount;
            }
        }
        mDesktopVideoContainer.addView(rtcDesktopVideoView, index);
        // Black backing while the view is shown; removeRtcDesktopVideoView resets it to
        // transparent.
        mDesktopVideoContainer.setBackgroundColor(Color.BLACK);
    }

    public void release() {
        isStopSendMessage = false;
        mDesktopVideoContainer = null;
        rtcDesktopVideoView = null;
        rtcController = null;
        modeChangeListener = null;
        // Drops queued notices; with handler null, later videoModeSwitchSuccess calls return at
        // once.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public interface ModeChangeListener {

        void videoModeSwitchSuccess();

        void startRtcDesktop();

        void stopRtcDesktop();
    }
}
