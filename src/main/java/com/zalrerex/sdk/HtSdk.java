package com.zalrerex.sdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.event.HtDispatchChatMessageListener;

/**
 * One entry to the viewer SDK: init makes a LiveSdk or a PlaybackSdk, by mode, on the whiteboard
 * and video containers, and the calls below go to it. Calls a playback has no use for (chat,
 * live status views) are ignored there; release drops the SDK.
 */
public class HtSdk {
    private static HtSdk instance;
    private BaseSdk sdk;

    public static synchronized HtSdk getInstance() {
        if (instance == null) {
            instance = new HtSdk();
        }
        return instance;
    }

    public void init(Context context, ViewGroup whiteboardContainer, ViewGroup videoContainer, String token, TFMode mode) {
        if (sdk != null) {
            sdk.release();
        }
        if (mode == TFMode.PLAYBACK_NORMAL) {
            sdk = new PlaybackSdk(context, whiteboardContainer, videoContainer, token);
        } else {
            sdk = new LiveSdk(context, whiteboardContainer, videoContainer, token);
        }
    }

    public void setPauseInBackground(boolean pauseInBackground) {
        if (sdk != null) sdk.setPauseInBackground(pauseInBackground);
    }

    public void setHtDispatchChatMessageListener(HtDispatchChatMessageListener listener) {
        if (sdk instanceof BaseLiveSdk) ((BaseLiveSdk<?>) sdk).setHtDispatchChatMessageListener(listener);
    }

    public void emit(String event, String message, Callback callback) {
        if (sdk instanceof BaseLiveSdk) {
            ((BaseLiveSdk<?>) sdk).emit(event, message, callback);
        } else if (callback != null) {
            callback.failed("not a live");
        }
    }

    public void setLiveWaitView(View view) {
        if (sdk instanceof BaseLiveSdk) ((BaseLiveSdk<?>) sdk).setLiveWaitView(view);
    }

    public void setLiveOverView(View view) {
        if (sdk instanceof BaseLiveSdk) ((BaseLiveSdk<?>) sdk).setLiveOverView(view);
    }

    public void setLoadingView(View view) {
        if (sdk != null) sdk.setLoadingView(view);
    }

    public void setLoadFailView(View view) {
        if (sdk != null) sdk.setLoadFailView(view);
    }

    /** Seconds played. */
    public long getVideoCurrentTime() {
        return sdk == null ? 0 : sdk.getVideoCurrentTime();
    }

    public void onResume() {
        if (sdk != null) sdk.onResume();
    }

    public void onPause() {
        if (sdk != null) sdk.onPause();
    }

    public void release() {
        if (sdk != null) {
            sdk.release();
            sdk = null;
        }
    }
}
