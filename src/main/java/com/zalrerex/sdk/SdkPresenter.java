/*
 * Declares what a classroom SDK offers its host: setup with video and whiteboard containers and a
 * token, loading and reloading, lifecycle callbacks, emitting data with a callback, and showing,
 * hiding, swapping or querying the video.
 */
package com.zalrerex.sdk;

import android.view.ViewGroup;

import com.zalrerex.sdk.event.Callback;

public interface SdkPresenter {
    void init(ViewGroup videoPanel, ViewGroup whiteboardPanel, String mToken, boolean multipart);
    void setVideoViewContainer(ViewGroup videoPanel);
    void setWhiteboardViewContainer(ViewGroup whiteboardPanel);
    void reload();
    void release();
    void load();
    void emit(String emitString, String data, Callback callback);
    void onStop();
    void onPause();
    void onResume();

    boolean isVideoShow();
    void showVideo();
    void hideVideo();
    void exchangeVideoAndWhiteboard();
    void onConfigurationChanged();
    boolean isVideoPlaying();
    long getVideoCurrentTime();
}
