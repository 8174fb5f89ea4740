package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.retry.IRetryPolicy;
import com.zalrerex.sdk.widget.MtVideoView;


/**
 * Plays the room's video in a video view placed in the video container (or, for a shared
 * desktop, the desktop container) and reports its status: 1 playing, 2 paused, 3 completed, 4
 * error, 5 stopped. The camera-show flag tells whether the video view is shown.
 */
public abstract class VideoViewPresenterImpl {
    protected final Context mContext;
    protected ViewGroup videoContainer;
    protected ViewGroup desktopContainer;
    protected MtVideoView videoView;
    protected OnVideoStatusChangeListener statusListener;
    public OnVideoChangeListener videoChangeListener;
    protected IRetryPolicy retryPolicy;
    protected boolean cameraShow = true;
    protected String pullUrl = "";
    private boolean inDesktop;

    protected VideoViewPresenterImpl(Context context) {
        mContext = context;
    }

    public void setRetryPolicy(IRetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
    }

    public void setVideoPlaybackStatusListener(OnVideoStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnVideoChangeListener(OnVideoChangeListener listener) {
        videoChangeListener = listener;
    }

    public void setVideoContainer(ViewGroup container) {
        videoContainer = container;
        if (!inDesktop) attachTo(container);
    }

    public void setDesktopVideoContainer(ViewGroup container) {
        desktopContainer = container;
        if (inDesktop) attachTo(container);
    }

    public ViewGroup getVideoViewContainer() {
        return videoContainer;
    }

    /** Moves the video between the camera container and the desktop container. */
    protected void showInDesktop(boolean desktop) {
        inDesktop = desktop;
        attachTo(desktop && desktopContainer != null ? desktopContainer : videoContainer);
    }

    private void attachTo(ViewGroup container) {
        if (videoView == null || container == null || videoView.getParent() == container) return;
        if (videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private MtVideoView videoView() {
        if (videoView == null) {
            videoView = new MtVideoView(mContext);
            videoView.setVisibility(cameraShow ? View.VISIBLE : View.INVISIBLE);
            videoView.setOnPreparedListener(mp -> notifyStatus(OnVideoStatusChangeListener.STATUS_PLAYING, ""));
            videoView.setOnCompletionListener(mp -> notifyStatus(OnVideoStatusChangeListener.STATUS_COMPLETED, ""));
            videoView.setOnErrorListener((mp, what, extra) -> {
                notifyStatus(OnVideoStatusChangeListener.STATUS_ERROR, "video error " + what);
                return true;
            });
            attachTo(inDesktop && desktopContainer != null ? desktopContainer : videoContainer);
        }
        return videoView;
    }

    protected void notifyStatus(int status, String msg) {
        if (statusListener != null) statusListener.onVideoStatusChange(status, msg);
    }

    /** Plays an address from its start. */
    protected void playUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        pullUrl = url;
        MtVideoView view = videoView();
        view.setVideoPath(url);
        view.start();
    }

    public String getPullUrl() {
        return pullUrl;
    }

    /** Plays the video again from another address of the same stream. */
    public void reloadNgbIpUrl(String url) {
        playUrl(url);
    }

    public boolean getCameraShow() {
        return cameraShow;
    }

    public void setCameraShow(boolean show) {
        cameraShow = show;
        if (show) showVideoView();
        else hideVideoView();
    }

    public void showVideoView() {
        if (videoView != null) videoView.setVisibility(View.VISIBLE);
    }

    public void hideVideoView() {
        if (videoView != null) videoView.setVisibility(View.INVISIBLE);
    }

    public boolean isVideoPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    /** Milliseconds played. */
    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    public void play() {
        if (videoView == null) return;
        videoView.start();
        notifyStatus(OnVideoStatusChangeListener.STATUS_PLAYING, "");
    }

    /** Pauses and gives the position paused at (ms). */
    public int pause() {
        if (videoView == null) return 0;
        videoView.pause();
        notifyStatus(OnVideoStatusChangeListener.STATUS_PAUSE, "");
        return videoView.getCurrentPosition();
    }

    public void seekTo(int position) {
        videoView().seekTo(position);
    }

    /** Stops the video and forgets its address. */
    public void stop() {
        if (videoView != null) {
            videoView.stop();
            notifyStatus(OnVideoStatusChangeListener.STATUS_IDLE, "");
        }
        pullUrl = "";
    }

    public void stopVideo() {
        stop();
    }

    public void stopShareDesktop() {
        stop();
        showInDesktop(false);
    }

    /** Called when the video changes between camera, desktop and co-host modes. */
    public void videoModeChange(int oldMode, int newMode) {
        if (videoChangeListener != null) videoChangeListener.onVideoModeChanged();
    }

    public void reset() {
        stop();
    }

    public void release() {
        if (videoView != null) {
            videoView.release();
            if (videoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoView = null;
        }
        statusListener = null;
        videoChangeListener = null;
        retryPolicy = null;
    }

    /** The player of the video view, for subclasses that tune it (e.g. the speed). */
    protected MtVideoView getVideoView() {
        return videoView();
    }
}
