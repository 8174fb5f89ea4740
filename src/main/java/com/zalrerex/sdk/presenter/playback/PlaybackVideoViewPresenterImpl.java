package com.zalrerex.sdk.presenter.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a playback's video from one of its lines (PlaybackInfo), at a chosen speed, and tells
 * the play time (ms) once a second while it plays.
 */
public class PlaybackVideoViewPresenterImpl extends VideoViewPresenterImpl {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnUpdatePlayTimeListener onUpdatePlayTimeListener;
    private int lineIndex = 0;
    private float playSpeed = 1.0f;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (onUpdatePlayTimeListener != null && isVideoPlaying()) {
                onUpdatePlayTimeListener.onUpdatePlayTime(getCurrentPosition());
            }
            handler.postDelayed(this, 1000);
        }
    };

    public interface OnUpdatePlayTimeListener {
        void onUpdatePlayTime(int playTime);
    }

    public PlaybackVideoViewPresenterImpl(Context context) {
        super(context);
    }

    public void setOnUpdatePlayTimeListener(OnUpdatePlayTimeListener listener) {
        onUpdatePlayTimeListener = listener;
    }

    private String lineUrl() {
        List<String> urls = PlaybackInfo.getInstance().getVideoUrls();
        return lineIndex < urls.size() ? urls.get(lineIndex) : "";
    }

    /** Starts the playback's video on the current line, or resumes it. */
    @Override
    public void play() {
        if (pullUrl.isEmpty()) {
            playUrl(lineUrl());
            getVideoView().setSpeed(playSpeed);
        } else {
            super.play();
        }
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    @Override
    public void seekTo(int position) {
        super.seekTo(position);
        if (onUpdatePlayTimeListener != null) onUpdatePlayTimeListener.onUpdatePlayTime(position);
    }

    public List<String> getVideoSwitchLines() {
        return new ArrayList<>(PlaybackInfo.getInstance().getLineNames());
    }

    public NetWorkEntity getNetWork() {
        List<String> names = PlaybackInfo.getInstance().getLineNames();
        if (names.isEmpty()) return null;
        NetWorkEntity entity = new NetWorkEntity();
        List<NetItem> items = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            NetItem item = new NetItem(String.valueOf(i), names.get(i), i == lineIndex);
            items.add(item);
            if (i == lineIndex) entity.setSelected(item);
        }
        entity.setOperators(items);
        return entity;
    }

    /** Plays on another line from the same position. */
    public void setNetWork(int index) {
        if (index < 0 || index >= PlaybackInfo.getInstance().getVideoUrls().size() || index == lineIndex) return;
        int position = getCurrentPosition();
        lineIndex = index;
        playUrl(lineUrl());
        getVideoView().setSpeed(playSpeed);
        if (position > 0) seekTo(position);
    }

    public void switchVideoLine(String lineName) {
        setNetWork(PlaybackInfo.getInstance().getLineNames().indexOf(lineName));
    }

    /** After a failure, plays the next line (the retry policy's step). */
    public void loadNextUrl() {
        int count = PlaybackInfo.getInstance().getVideoUrls().size();
        if (count == 0) return;
        setNetWork((lineIndex + 1) % count);
    }

    public void setPlaySpeed(float speed) {
        playSpeed = speed;
        getVideoView().setSpeed(speed);
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    @Override
    public void stop() {
        handler.removeCallbacks(ticker);
        super.stop();
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        onUpdatePlayTimeListener = null;
        super.release();
    }
}
