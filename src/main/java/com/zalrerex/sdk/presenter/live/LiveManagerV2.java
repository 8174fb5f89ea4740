package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.playback.PlaybackVideoViewPresenterImpl;

import org.json.JSONException;

/**
 * A live manager that also plays rooms whose "live" is a recording: when the room's video step
 * is a recording's address ("recorded:<url>"), the live is played as a playback (play type 3)
 * from the time the class has run, and the SDK is handed the playback video presenter.
 */
public class LiveManagerV2 extends LiveManager {
    private static final String RECORDED = "recorded:";
    private VideoViewPresenterImplCallBack videoViewPresenterImplCallBack;
    /** The recording a "live" of recorded video plays, while it plays. */
    protected PlaybackInfo vodLiveBean;

    public interface VideoViewPresenterImplCallBack {
        void resetVideoViewPresenter(VideoViewPresenterImpl presenter);
    }

    public LiveManagerV2(Context context) {
        super(context);
    }

    public void setVideoViewPresenterImplCallBack(VideoViewPresenterImplCallBack callBack) {
        videoViewPresenterImplCallBack = callBack;
    }

    @Override
    protected void execute() throws IllegalAccessException, JSONException {
        String videoStep = liveInitInfo.getInitData().getVideoStep();
        if (!TextUtils.isEmpty(videoStep) && videoStep.startsWith(RECORDED)) {
            MtConfig.playType = 3;
            PlaybackInfo info = PlaybackInfo.getInstance();
            info.addLine("", videoStep.substring(RECORDED.length()));
            vodLiveBean = info;
            PlaybackVideoViewPresenterImpl presenter = new PlaybackVideoViewPresenterImpl(mContext);
            if (videoViewPresenterImplCallBack != null) {
                videoViewPresenterImplCallBack.resetVideoViewPresenter(presenter);
            }
            presenter.play();
            long played = getCurrentPlayTotalTime();
            if (played > 0) presenter.seekTo((int) played);
            liveStatus = liveInitInfo.getInitData().getAction();
            if (liveOperatorsDispatcher != null) liveOperatorsDispatcher.onInitSuccess();
            return;
        }
        super.execute();
    }
}
