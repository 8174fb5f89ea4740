package com.zalrerex.sdk.rtc.interfaces;

import com.zalrerex.sdk.event.Callback;

/**
 * A co-host's own media: leaving the stage, camera and microphone, and the volume heard.
 */
public interface MultiMediable<T> {
    void down(Callback<T> callback);

    void openVideo(Callback<T> callback);

    void closeVideo(Callback<T> callback);

    void openAudio(Callback<T> callback);

    void closeAudio(Callback<T> callback);

    void adjustPlaybackSignalVolume(int volume);
}
