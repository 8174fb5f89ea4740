/*
 * A LiveSdk variant whose live manager is a LiveManagerV2. After init it registers a callback, so
 * that when the manager swaps in a new video presenter the inherited videoViewPresenter field
 * follows, and the base-class video methods act on the current presenter. On init success with
 * playType 3 it installs a PlaybackVideoRetryPolicy before handing on to the parent.
 */
package com.zalrerex.sdk;

import android.content.Context;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.live.LiveManager;
import com.zalrerex.sdk.presenter.live.LiveManagerV2;
import com.zalrerex.sdk.retry.PlaybackVideoRetryPolicy;

/**
 * 直播点播统一sdk
 */

public class LiveFakeSdk extends LiveSdk {

    public LiveFakeSdk(ViewGroup pptContainer, ViewGroup desktopViewContainer, String token) {
        super(pptContainer, desktopViewContainer, token);
    }

    public LiveFakeSdk(Context context, ViewGroup pptContainer, ViewGroup desktopViewContainer, String token) {
        super(context, pptContainer, desktopViewContainer, token);
    }

    @Override
    public void init(Context context, ViewGroup pptContainer, ViewGroup desktopViewContainer, String token) {
        super.init(context, pptContainer, desktopViewContainer, token);
        // The instanceof check also covers a null manager, so the callback is registered only on a
        // LiveManagerV2.
        if (liveManager != null && liveManager instanceof LiveManagerV2) {
            ((LiveManagerV2) liveManager).setVideoViewPresenterImplCallBack(new LiveManagerV2.VideoViewPresenterImplCallBack() {
                @Override
                public void resetVideoViewPresenter(VideoViewPresenterImpl presenter) {
                    videoViewPresenter = presenter;
                }
            });
        }
    }

    @Override
    protected LiveManager createLiveManager(Context context) {
        return new LiveManagerV2(context);
    }

    @Override
    protected void liveInitSuccess() {
        if (MtConfig.playType == 3) {
            // An existing playback policy is kept, so repeated init successes do not build a new
            // one. A new policy is bound to the presenter current at this moment.
            if (!(retryPolicy instanceof PlaybackVideoRetryPolicy)) {
                retryPolicy = new PlaybackVideoRetryPolicy(videoViewPresenter);
            }
        }
        // The parent runs after the policy is in place.
        super.liveInitSuccess();
    }
}
