/*
 * Schedules live-video reconnect attempts on the main thread. Each retry drops any pending attempt
 * and posts one delayed message. That message's handler asynchronously fetches a fresh media URL
 * and either hands it to the bound presenter or reports an error to the connect listener. The
 * presenter and listener are held only weakly, so an attempt that fires after either has been
 * collected does nothing for it. The constructor registers the policy with the presenter, so
 * creating one is enough to wire it in.
 */
package com.zalrerex.sdk.retry;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

import java.lang.ref.WeakReference;

public class LiveVideoRetryPolicy extends BaseRetryPolicy {

    /**
     * Delay in milliseconds before the URL refetch; repeated requests within this window restart
     * the wait rather than queueing extra attempts.
     */
    private static long RETRY_VIDEO_DELAY = 2000;

    private RetryHandler retryHandler;

    /***
     * 绑定直播视频presenter，并将本策略注册给它
     * @param liveVideoPresenter 直播视频的presenter
     */
    public LiveVideoRetryPolicy(@NonNull VideoViewPresenterImpl liveVideoPresenter) {
        this.retryHandler = new RetryHandler(liveVideoPresenter);
        liveVideoPresenter.setRetryPolicy(this);
    }

    /**
     * 执行重试
     */
    @Override
    public void preformRetry() {
        if(retryHandler != null) {
            // Clearing first keeps at most one attempt pending, so two quick retry() calls give a
            // single refetch two seconds after the last one.
            retryHandler.removeCallbacksAndMessages(null);
            retryHandler.sendEmptyMessageDelayed(RetryHandler.RETRY_VIDEO_MESSAGE, RETRY_VIDEO_DELAY);
        }
    }

    @Override
    public void cancel() {
        // Drops any attempt still waiting on the delay; one whose URL request has already been
        // issued still completes.
        retryHandler.removeCallbacksAndMessages(null);
    }

    public void setVideoConnectListener(VideoConnectListener listener){
        retryHandler.setVideoConnectListener(listener);
    }

    static class RetryHandler extends Handler {
        public static final int RETRY_VIDEO_MESSAGE = 400;

        /**
         * Weak references let the presenter and listener be garbage-collected while a delayed
         * message is still queued.
         */
        protected WeakReference<VideoViewPresenterImpl> wrVideoViewPresenter;

        private
        WeakReference<VideoConnectListener> wrVideoConnectListener;

        public RetryHandler(VideoViewPresenterImpl videoViewPresenter){
            // Binding to the main looper makes handleMessage run on the main thread whatever
            // thread called retry().
            super(Looper.getMainLooper());
            this.wrVideoViewPresenter = new WeakReference<>(videoViewPresenter);
        }

        public RetryHandler(VideoViewPresenterImpl videoViewPresenter, VideoConnectListener wrVideoConnectListener){
            super(Looper.getMainLooper());
            this.wrVideoViewPresenter = new WeakReference<>(videoViewPresenter);
            if(wrVideoConnectListener != null){
                this.wrVideoConnectListener = new WeakReference<>(wrVideoConnectListener);
            }
        }

        public void setVideoConnectListener(VideoConnectListener listener){
            // The old reference is cleared first, so passing null leaves a cleared reference whose
            // get() yields null and error reports stop.
            if (this.wrVideoConnectListener != null) {
                this.wrVideoConnectListener.clear();
            }
            if (listener != null) {
                this.wrVideoConnectListener = new WeakReference<>(listener);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RETRY_VIDEO_MESSAGE) {
                //重试前重新获取下 ip url
                MediaUrlConfig.getInstance().getAsyUrl(new MediaUrlConfig.GetUrlCallback() {
                    @Override
                    public void onGetUrl(String mediaUrl) {
                        // A null or empty URL counts as failure: only the listener hears about it
                        // and the presenter is not reloaded.
                        if (TextUtils.isEmpty(mediaUrl)) {
                            VideoConnectListener videoConnectListener = null;
                            if(wrVideoConnectListener != null &&
                                    (videoConnectListener = wrVideoConnectListener.get()) != null) {
                                videoConnectListener.connectVideoError("视频加载失败");
                            }
                        } else {
                            VideoViewPresenterImpl videoViewPresenter = null;
                            if(wrVideoViewPresenter != null){
                                videoViewPresenter = wrVideoViewPresenter.get();
                            }
                            if(videoViewPresenter != null) {
                                // Passes the freshly fetched URL to the presenter's reload method.
                                videoViewPresenter.reloadNgbIpUrl(mediaUrl);
                            }
                        }
                    }
                });
            }
        }
    }
}
