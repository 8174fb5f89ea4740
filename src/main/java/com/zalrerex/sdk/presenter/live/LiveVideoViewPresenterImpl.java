package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.sdk.event.VideoOperatorsDispatcher;
import com.zalrerex.sdk.http.MediaUrlConfig;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.model.bean.StreamBean;
import com.zalrerex.sdk.presenter.VideoDispatcher;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Plays the teacher's camera (or shared desktop) stream of a live. A start command names the
 * stream ("c" = "pullHost|streamId|..."), which becomes the pull address tried first by
 * MediaUrlConfig.
 */
public class LiveVideoViewPresenterImpl extends VideoViewPresenterImpl implements VideoDispatcher {
    private final VideoOperatorsDispatcher videoOperatorsDispatcher;

    public LiveVideoViewPresenterImpl(Context context, VideoOperatorsDispatcher videoOperatorsDispatcher) {
        super(context);
        this.videoOperatorsDispatcher = videoOperatorsDispatcher;
    }

    /** Where a shared desktop is shown. */
    public android.view.ViewGroup getDesktopVideoContainer() {
        return desktopContainer;
    }

    /** The pull address a start command names, or "" when it names none. */
    static String pullUrlOf(String cmd) {
        try {
            String content = new JSONObject(cmd).optString("c", "");
            String[] parts = content.split("\\|");
            if (parts.length < 2 || TextUtils.isEmpty(parts[0]) || TextUtils.isEmpty(parts[1])) return "";
            return parts[0] + "/" + parts[1];
        } catch (Exception e) {
            return "";
        }
    }

    private void startStream(String cmd) {
        String url = pullUrlOf(cmd);
        if (TextUtils.isEmpty(url)) return;
        MediaUrlConfig config = MediaUrlConfig.getInstance();
        config.reset();
        config.setStream(new StreamBean(url, new ArrayList<String>()));
        config.getAsyUrl(new MediaUrlConfig.GetUrlCallback() {
            @Override
            public void onGetUrl(String mediaUrl) {
                if (TextUtils.isEmpty(mediaUrl)) return;
                QualityStatistical.getInstance().setSrcUrl(mediaUrl);
                playUrl(mediaUrl);
            }
        });
    }

    @Override
    public void cameraVideoStart(String cmd) {
        showInDesktop(false);
        startStream(cmd);
        if (videoOperatorsDispatcher != null) videoOperatorsDispatcher.cameraVideoStart();
    }

    @Override
    public void cameraVideoStop() {
        stop();
        if (videoOperatorsDispatcher != null) videoOperatorsDispatcher.cameraVideoStop();
    }

    @Override
    public void openCamera() {
        setCameraShow(true);
        if (videoOperatorsDispatcher != null) videoOperatorsDispatcher.openCamera();
    }

    @Override
    public void closeCamera() {
        setCameraShow(false);
        if (videoOperatorsDispatcher != null) videoOperatorsDispatcher.closeCamera();
    }

    @Override
    public void startShareDesktopVideo(String cmd) {
        showInDesktop(true);
        startStream(cmd);
        if (videoOperatorsDispatcher != null) videoOperatorsDispatcher.startShareDesktop();
    }

    @Override
    public void stopShareDesktopVideo() {
        stopShareDesktop();
        if (videoOperatorsDispatcher != null) videoOperatorsDispatcher.stopShareDesktop();
    }
}
