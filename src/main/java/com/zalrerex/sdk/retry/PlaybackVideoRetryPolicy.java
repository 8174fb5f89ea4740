/*
 * Schedules playback retries on the main thread: each retry replaces any pending attempt with one
 * message delayed by two seconds. The handler then asks the weakly held presenter to move on to
 * its next URL. Only a PlaybackVideoViewPresenterImpl is acted on; any other presenter type, or
 * one already collected, makes the attempt a no-op. Cancelling also resets the retry count, so a
 * later canRetry() starts again from zero.
 */
package com.zalrerex.sdk.retry;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;

import java.lang.ref.WeakReference;

public class PlaybackVideoRetryPolicy extends BaseRetryPolicy {

    private static long RETRY_VIDEO_DELAY = 2000;

    private RetryHandler retryHandler;

    /***
     * 绑定回放视频presenter，并将本策略注册给它
     */
    public PlaybackVideoRetryPolicy(VideoViewPresenterImpl playbackVideoPresenterImpl) {
        retryHandler = new RetryHandler(playbackVideoPresenterImpl);
        playbackVideoPresenterImpl.setRetryPolicy(this);
    }

    /**
     * 执行重试
     */
    @Override
    public void preformRetry() {
        if(retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
            retryHandler.sendEmptyMessageDelayed(RetryHandler.RETRY_VIDEO_MESSAGE, RETRY_VIDEO_DELAY);
        }
    }

    @Override
    public void cancel() {
        // Resetting here gives the next run of failures the full maxRetry budget again.
        currentRetryCount = 0;
        retryHandler.removeCallbacksAndMessages(null);
    }

    static class RetryHandler extends Handler {
        public static final int RETRY_VIDEO_MESSAGE = 400;
        protected WeakReference<VideoViewPresenterImpl> wrVideoViewPresenter;

        public RetryHandler(VideoViewPresenterImpl videoViewPresenter){
            super(Looper.getMainLooper());
            this.wrVideoViewPresenter = new WeakReference<>(videoViewPresenter);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RETRY_VIDEO_MESSAGE) {
                VideoViewPresenterImpl videoViewPresenter = null;
                if(wrVideoViewPresenter != null){
                    videoViewPresenter = wrVideoViewPresenter.get();
                }
                // Only a playback presenter has loadNextUrl(); other presenter types are ignored.
                if(videoViewPresenter != null && videoViewPresenter instanceof PlaybackVideoViewPresenterImpl){
                    ((PlaybackVideoViewPresenterImpl) videoViewPresenter).loadNextUrl();
                }
            }
        }
    }
}
