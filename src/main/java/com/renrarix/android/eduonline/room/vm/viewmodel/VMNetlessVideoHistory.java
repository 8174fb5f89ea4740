/*
 * Keeps replay view state: two LiveData flags, large and videoStart, both seeded false. It also
 * holds a VideoView passed in through setVideoView, so other callers reach the same player through
 * getVideoView.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import android.widget.VideoView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * netless的视频回放ViewModel
 */
public class VMNetlessVideoHistory extends ViewModel {

    //是否放大
    private MutableLiveData<Boolean> large;

    //是否开启本地视频
    private MutableLiveData<Boolean> videoStart;

    /**
     * Null until setVideoView is called. getVideoView returns whatever was last set.
     */
    private VideoView videoView;

    public VMNetlessVideoHistory() {
        large = new MutableLiveData<>();
        videoStart = new MutableLiveData<>();
        large.setValue(false);
        videoStart.setValue(false);
    }

    public MutableLiveData<Boolean> getLarge() {
        return large;
    }

    public VideoView getVideoView() {
        return videoView;
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public MutableLiveData<Boolean> getVideoStart() {
        return videoStart;
    }

}
