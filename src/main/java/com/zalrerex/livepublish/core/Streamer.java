package com.zalrerex.livepublish.core;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;

import com.zalrerex.livepublish.effect.CloseVideoFrame;
import com.zalrerex.livepublish.event.PublishStreamListener;
import com.zalrerex.livestreaming.video.filter.FilterGroup;

/**
 * The push engine: camera capture, encoding and the RTMP push. The camera, the encoders and the
 * media server are devices that can't be had here, so this is a plain stand-in that keeps the
 * engine's settings and state and reports the push's events to the listener on the main thread
 * as the engine does (a push to an address opens, stopping it closes).
 */
public class Streamer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PublishStreamListener listener;
    private TextureView previewView;
    private int cameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int encodeMode;
    private int orientation = 2;
    private int videoWidth;
    private int videoHeight;
    private int bitrate;
    private int fps;
    private boolean autoReconnect;
    private int reconnectCount;
    private int reconnectTried;
    private FilterGroup filter;
    private CloseVideoFrame closeVideoFrame;
    private boolean cameraOpened;
    private boolean prepared;
    private boolean videoClosed;
    private boolean mute;
    private boolean paused;
    private boolean pushOpened;
    private float zoomPercent;
    private String pushUrl;
    private String recordPath;
    private boolean streaming;

    public Streamer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setStreamListener(PublishStreamListener listener) {
        this.listener = listener;
    }

    public void setPreviewView(TextureView previewView) {
        this.previewView = previewView;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setEncodeMode(int encodeMode) {
        this.encodeMode = encodeMode;
    }

    /** 1 portrait, 2 landscape. */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    /** The frames a second being sent: the set rate while pushing, else 0. */
    public int getSendFrameRate() {
        return streaming && !paused && !videoClosed ? fps : 0;
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void setReconnectCount(int count) {
        reconnectCount = count;
    }

    /** Whether every allowed reconnect was tried. */
    public boolean isRetryExhausted() {
        return !autoReconnect || reconnectTried >= reconnectCount;
    }

    public void setFilter(FilterGroup filter) {
        this.filter = filter;
    }

    public void setCloseVideoFrame(CloseVideoFrame frame) {
        closeVideoFrame = frame;
    }

    public Object getCloseVideoFrame() {
        return closeVideoFrame;
    }

    public boolean openCamera() {
        cameraOpened = true;
        return true;
    }

    public boolean releaseCamera() {
        boolean was = cameraOpened;
        cameraOpened = false;
        return was;
    }

    /** Readies the camera and encoders; false when there is no preview to show. */
    public boolean prepare() {
        prepared = previewView != null;
        if (prepared) cameraOpened = true;
        return prepared;
    }

    public boolean swapCamera() {
        if (!cameraOpened) return false;
        cameraType = cameraType == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        return true;
    }

    public void setZoomByPercent(float percent) {
        zoomPercent = Math.max(0f, Math.min(1f, percent));
    }

    public float getZoomPercent() {
        return zoomPercent;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void closeVideo() {
        videoClosed = true;
    }

    public void openVideo() {
        videoClosed = false;
    }

    public boolean isVideoClosed() {
        return videoClosed;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void setPushUrl(String url) {
        pushUrl = url;
    }

    public void setPushOpened(boolean opened) {
        pushOpened = opened;
    }

    /** Opens the push to the set address. */
    public void startStream() {
        startPush(pushUrl);
    }

    public void startPush(final String url) {
        pushUrl = url;
        handler.post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(url) || !url.startsWith("rtmp")) {
                reconnectTried++;
                listener.onStreamOpenFail();
                return;
            }
            streaming = true;
            reconnectTried = 0;
            listener.onStreamOpenSuccess();
        });
    }

    /** Records what is pushed to a local file as well. */
    public void startRecord(String path) {
        recordPath = path;
    }

    public void stopStream() {
        stopPush();
    }

    public void stopPush() {
        boolean was = streaming;
        streaming = false;
        recordPath = null;
        handler.post(() -> {
            if (listener != null && was) listener.onStreamCloseSuccess();
        });
    }

    /** Sends a metadata pair (e.g. the live's time) in the stream; only while pushing. */
    public boolean sendMetadata(String key, String value) {
        return streaming && pushOpened;
    }

    public void release() {
        streaming = false;
        cameraOpened = false;
        prepared = false;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
