/*
 * Holds three observable values for a playback progress spinner: a play flag, an integer progress
 * and a flag for whether playback can start. The constructor seeds them with false, 0 and false,
 * so the first observer gets a value instead of nothing.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 风火轮的ViewModel
 */
public class VMNetlessHistoryProgress extends ViewModel{

    //播放暂停
    private MutableLiveData<Boolean> play;

    //更新进度
    private MutableLiveData<Integer> progress;

    //是否可以播放
    private MutableLiveData<Boolean> initNotify;

    /**
     * The getters hand out these same MutableLiveData instances. Any caller that sets a value
     * through one of them updates every observer of it.
     */
    public VMNetlessHistoryProgress() {
        initNotify = new MutableLiveData<>();
        play = new MutableLiveData<>();
        progress = new MutableLiveData<>();
        play.setValue(false);
        progress.setValue(0);
        initNotify.setValue(false);
    }

    public MutableLiveData<Boolean> getInitNotify() {
        return initNotify;
    }

    public MutableLiveData<Boolean> getPlay() {
        return play;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

}
