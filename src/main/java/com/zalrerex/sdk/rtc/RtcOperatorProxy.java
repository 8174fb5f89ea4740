/*
 * Forwards each stage and media request to the wrapped RtcOperator, so callers depend only on
 * IRtcOperator and MultiMediable. Every method checks the operator for null first and returns
 * without calling it, so when no operator was supplied the passed callback is never invoked and no
 * result arrives.
 */
package com.zalrerex.sdk.rtc;

import com.zalrerex.sdk.event.Callback;
import com.zalrerex.cloudlivepublish.rtc.entity.RtcUserEntity;
import com.zalrerex.sdk.rtc.interfaces.IRtcOperator;
import com.zalrerex.sdk.rtc.interfaces.MultiMediable;

/**
 * 音视频操作代理
 */

public class RtcOperatorProxy implements IRtcOperator<String>, MultiMediable<RtcUserEntity> {
    /**
     * Set only by the constructor and may be null; the class never reassigns it.
     */
    private RtcOperator mRtcOperator;

    public RtcOperatorProxy(RtcOperator mRtcOperator) {
        this.mRtcOperator = mRtcOperator;
    }

    /**
     * 申请上台
     *
     * @param callback
     */
    @Override
    public void apply(Callback<String> callback) {
        // A null operator turns the call into a silent no-op rather than an exception.
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.apply(callback);
    }

    /**
     * 取消申请
     *
     * @param callback
     */
    @Override
    public void cancel(Callback<String> callback) {
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.cancel(callback);
    }

    /**
     * 老师抱下台上的学生
     *
     * @param callback
     */
    @Override
    public void down(Callback<RtcUserEntity> callback) {
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.down(callback);
    }

    @Override
    public void closeVideo(Callback<RtcUserEntity> callback) {
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.closeVideo(callback);
    }

    @Override
    public void openVideo(Callback<RtcUserEntity> callback) {
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.openVideo(callback);
    }

    @Override
    public void openAudio(Callback<RtcUserEntity> callback) {
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.openAudio(callback);
    }

    @Override
    public void closeAudio(Callback<RtcUserEntity> callback) {
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.closeAudio(callback);
    }

    /**
     * 设置当前过来的音量
     *
     * @param volume
     */
    @Override
    public void adjustPlaybackSignalVolume(int volume) {
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.adjustPlaybackSignalVolume(volume);
    }

    /**
     * Not declared by either interface, so it is reachable only through a RtcOperatorProxy
     * reference.
     */
    public void swapVideo() {
        if (mRtcOperator == null) {
            return;
        }
        mRtcOperator.swapVideo();
    }
}
