package com.zalrerex.sdk.presenter;

import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.module.ModuleConfigHelper;

import java.util.List;

/**
 * What a playback SDK offers the app: its lines and speed, pausing, resuming and seeking (seconds).
 */
public interface PlaybackPresenter {
    void setPlaybackListener(PlaybackListener listener);

    void setFilterQuestionFlag(boolean isFilter);

    List<String> getPlaybackNetworkLines();

    void setPlaybackNetworkLine(String lineName);

    void setPlaybackPlaySpeed(float speed);

    void replayVideo();

    void playbackStop();

    void playbackPauseVideo();

    void playbackResumeVideo();

    void playbackImmediatelySeekTo(long time);

    void playbackSeekTo(long time);

    ModuleConfigHelper getModuleConfigHelper();
}
