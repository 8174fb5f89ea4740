/*
 * Wraps a Streamer as the presenter for a live RTMP push. The constructor configures it from the
 * user profile and any stored stream setting, the view-facing methods forward to it, and the
 * stream callbacks are passed on to an optional outer listener. While a stream is open, a private
 * scheduled executor sends a timestamp metadata message every five seconds. Open or reconnect
 * success starts that loop; open failure, reconnecting, close success and onDestroy stop it.
 * Methods that use the streamer without a null check, such as prepare or toggleMute, must not be
 * called after onDestroy, which sets it to null.
 */
package com.zalrerex.cloudlivepublish.presenter;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.TextureView;

import com.zalrerex.cloudlivepublish.common.CmdSender;
import com.zalrerex.cloudlivepublish.interfaces.IPublishStream;
import com.zalrerex.cloudlivepublish.model.DataRepository;
import com.zalrerex.cloudlivepublish.model.MediaConfig;
import com.zalrerex.cloudlivepublish.model.bean.StreamSetting;
import com.zalrerex.cloudlivepublish.model.bean.UserBean;
import com.zalrerex.livepublish.core.Streamer;
import com.zalrerex.livepublish.effect.CloseVideoFrame;
import com.zalrerex.livepublish.effect.SkinBeautyFilter;
import com.zalrerex.livepublish.effect.SkinBlurFilter;
import com.zalrerex.livepublish.event.PublishStreamListener;
import com.zalrerex.livepublish.view.CloseVideoDefaultLayout;
import com.zalrerex.livepublish.view.CloseVideoDefaultView;
import com.zalrerex.livestreaming.video.filter.BaseFilter;
import com.zalrerex.livestreaming.video.filter.FilterGroup;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PublishStreamPresenterImpl implements IPublishStream.StreamPresenter, PublishStreamListener {
    /**
     * Metadata key under which sendTimeStamp pushes its clock value.
     */
    private static String timestampKey = "disposeTime";
    protected Streamer streamer;
    protected PublishStreamListener listener;
    private Context context;
    /**
     * Non-null only between startSendTimestamp and the next stopSendTimestamp; each start replaces
     * it with a fresh executor.
     */
    private ScheduledExecutorService timestampExecutor;
    /**
     * Default capture size, replaced by the stored StreamSetting when one exists.
     */
    private int width = 320;
    private int height = 240;

    /**
     * Holds the presenter weakly, so the executor thread's reference to this task does not keep
     * the presenter reachable; once the presenter is collected, each run does nothing.
     */
    static class SendTimeStampTask implements Runnable {
        private WeakReference<PublishStreamPresenterImpl> presenterRef;

        public SendTimeStampTask(PublishStreamPresenterImpl presenter) {
            this.presenterRef = new WeakReference(presenter);
        }

        public void run() {
            PublishStreamPresenterImpl presenter = (PublishStreamPresenterImpl) this.presenterRef.get();
            if (presenter != null) {
                presenter.sendTimeStamp();
            }
        }
    }

    public PublishStreamPresenterImpl(@NonNull Context context, @NonNull TextureView previewView) {
        // Defaults cameraType to 1, which equals Camera.CameraInfo.CAMERA_FACING_FRONT, so the
        // front-camera branches in the main constructor apply.
        this(context, previewView, 1);
    }

    public PublishStreamPresenterImpl(@NonNull Context context, @NonNull TextureView previewView, int cameraType) {
        // Defaults screenType to 1, which becomes streamer orientation 1, reported as portrait by
        // getOrientation.
        this(context, previewView, cameraType, 1);
    }

    public PublishStreamPresenterImpl(@NonNull Context context, @NonNull TextureView previewView, int cameraType, int screenType) {
        this.context = context;
        UserBean userBean = DataRepository.getUser();
        // User profile values are the fallback; a non-null StreamSetting overrides bitrate, fps
        // and the capture size together.
        int bitrate = userBean.bitrate;
        int fps = userBean.fps;

        StreamSetting setting = DataRepository.getStreamSetting();
        boolean open = DataRepository.isSkinBlur;
        if (setting != null) {
            bitrate = setting.bitrate;
            fps = setting.fps;
            width = setting.width;
            height = setting.height;
        }

        // Non-positive values from either source fall back to defaults: a setting with fps 0 and
        // bitrate -1 streams at 24 fps and bitrate 300.
        if (fps <= 0) {
            fps = 24;
        }

        if (bitrate <= 0) {
            bitrate = 300;
        }

        streamer = new Streamer(this.context);
        streamer.setCameraType(cameraType);
        streamer.setPreviewView(previewView);
        streamer.setEncodeMode(1);
        // Any screenType other than 1 becomes orientation 2, which getOrientation reports as
        // landscape.
        int orientatation = screenType == 1 ? 1 : 2;
        streamer.setOrientation(orientatation);
        streamer.setVideoSize(height, width);
        streamer.setBitrate(bitrate);
        streamer.setFps(fps);
        // Reconnection is automatic with a reconnect count of 3; its progress arrives through
        // onStreamReconnecting, onStreamReconnectSuccess and onStreamReconnectFail below.
        streamer.setAutoReconnect(true);
        // Registering this presenter means every stream event passes through the on* methods here
        // before it reaches the outer listener.
        streamer.setStreamListener(this);
        streamer.setReconnectCount(3);

        //美颜滤镜
        if (open && cameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Skin blur and beauty filters run as one group, and only when the stored skin-blur
            // flag is on and the front camera is chosen; this class never installs a filter later,
            // including in swapCamera.
            LinkedList<BaseFilter> factories = new LinkedList<>();
            factories.add(new SkinBlurFilter(2));
            factories.add(new SkinBeautyFilter());
            streamer.setFilter(new FilterGroup(factories));
        }

        //关闭视频时显示的默认画面
        if (cameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The close-video frame is built only for a front-camera start, facing the opposite
            // direction; after a back-camera start, swapCamera finds no frame to adjust.
            CloseVideoDefaultLayout closeVideoDefaultLayout = new CloseVideoDefaultLayout(this.context);
            closeVideoDefaultLayout.setDirection(CloseVideoDefaultView.DIRECTION_OPPOSITE);
            CloseVideoFrame closeVideoFrame = new CloseVideoFrame(closeVideoDefaultLayout);
            streamer.setCloseVideoFrame(closeVideoFrame);
        }
    }

    @Override
    public void closeVideo() {
        streamer.closeVideo();
    }

    @Override
    public int getOrientation() {
        // Maps the streamer's codes back to Android constants: 1 is portrait, 2 is landscape, and
        // any other code is undefined.
        int currentOrientation = streamer.getOrientation();

        if (currentOrientation == 1) return Configuration.ORIENTATION_PORTRAIT;

        if (currentOrientation == 2) return Configuration.ORIENTATION_LANDSCAPE;

        return Configuration.ORIENTATION_UNDEFINED;
    }

    @Override
    public int getSendFrameRate() {
        return streamer.getSendFrameRate();
    }

    @Override
    public float getZoomPercent() {
        return streamer.getZoomPercent();
    }

    @Override
    public boolean isCloseVideo() {
        return streamer.isVideoClosed();
    }

    @Override
    public boolean isMute() {
        return streamer.isMute();
    }

    @Override
    public void onDestroy() {
        // Stops the timestamp loop first, then drops the listener and releases the streamer; a
        // repeat call is harmless because each step checks for null.
        stopSendTimestamp();

        this.listener = null;
        if (streamer != null) {
            streamer.release();
            streamer = null;
        }
    }

    @Override
    public void onPause() {
        if (streamer != null) {
            streamer.pause();
        }
    }

    @Override
    public void onResume() {
        if (streamer != null) {
            streamer.resume();
        }
    }

    @Override
    public void onStreamCloseFail() {
        if (listener != null) {
            listener.onStreamCloseFail();
        }
    }

    @Override
    public void onStreamCloseSuccess() {
        stopSendTimestamp();

        if (listener != null) {
            listener.onStreamCloseSuccess();
        }
    }

    @Override
    public void onStreamOpenFail() {
        stopSendTimestamp();

        if (listener != null) {
            listener.onStreamOpenFail();
        }
    }

    @Override
    public void onStreamOpenSuccess() {
        // A successful open starts the five-second timestamp loop before the outer listener is
        // told.
        startSendTimestamp();

        if (listener != null) {
            listener.onStreamOpenSuccess();
        }
    }

    @Override
    public void onStreamReconnectFail() {
        if (listener != null) {
            listener.onStreamReconnectFail();
        }
    }

    @Override
    public void onStreamReconnectSuccess() {
        // Reconnect success restarts the loop that onStreamReconnecting stopped.
        startSendTimestamp();

        if (listener != null) {
            listener.onStreamReconnectSuccess();
        }
    }

    @Override
    public void onStreamReconnecting() {
        stopSendTimestamp();

        if (listener != null) {
            listener.onStreamReconnecting();
        }
    }

    @Override
    public void onStreamWritFail() {
        if (listener != null) {
            listener.onStreamWritFail();
        }
    }

    @Override
    public boolean openCamera() {
        return streamer.openCamera();
    }

    @Override
    public void openVideo() {
        streamer.openVideo();
    }

    @Override
    public boolean prepare() {
        return streamer.prepare();
    }

    @Override
    public boolean releaseCamera() {
        return streamer.releaseCamera();
    }

    /**
     * Runs on the timestamp executor thread and sends the CmdSender clock value plus 1.0 as a
     * string; a time of 12.5 goes out as "13.5".
     */
    public void sendTimeStamp() {
        if (streamer != null) {
            float time = CmdSender.getInstance().getTime() + 1.0F;
            streamer.sendMetadata(timestampKey, String.valueOf(time));
        }
    }

    @Override
    public void setIsMute(boolean isMute) {
        streamer.setMute(isMute);
    }

    @Override
    public void setOrientation(int orientation) {
        // Uses the same mapping as the constructor: 1 stays 1, and anything else becomes 2.
        int screen = orientation == 1 ? 1 : 2;
        streamer.setOrientation(screen);
    }

    @Override
    public void setStreamerListener(PublishStreamListener listener) {
        this.listener = listener;
    }

    @Override
    public void setZoomByPercent(float percent) {
        streamer.setZoomByPercent(percent);
    }

    public void startSendTimestamp() {
        // Stopping first keeps at most one executor alive, since each call creates a new one;
        // ticks start at once and repeat every 5000 ms.
        stopSendTimestamp();

        this.timestampExecutor = Executors.newSingleThreadScheduledExecutor();
        this.timestampExecutor.scheduleAtFixedRate(new SendTimeStampTask(this), 0L, 5000L, TimeUnit.MILLISECONDS);
    }

    @Override
    public void startStream() {
        // If there is no media config or the push URL is empty, nothing is started and no callback
        // fires.
        String url = "";
        MediaConfig mediaConfig = DataRepository.getMediaConfig();
        if (mediaConfig != null) {
            url = mediaConfig.getRtmpPushUrl();
        }

        if (!TextUtils.isEmpty(url)) {
            streamer.setPushUrl(url);
            streamer.startStream();
        }
    }

    public void stopSendTimestamp() {
        if (this.timestampExecutor == null) {
            return;
        }

        // shutdownNow also interrupts a tick in progress; clearing the field makes the method
        // idempotent and lets a later start build a new executor.
        this.timestampExecutor.shutdownNow();
        this.timestampExecutor = null;
    }

    @Override
    public void stopStream() {
        streamer.stopStream();
    }

    @Override
    public void swapCamera() {
        // Only a successful swap touches the close-video frame: the front camera gets the opposite
        // direction, and any other camera gets the other one. The casts expect the frame and
        // layout types the constructor installs.
        if (streamer.swapCamera()) {
            int currentCamera = streamer.getCameraType();
            CloseVideoFrame closeVideoFrame = (CloseVideoFrame) streamer.getCloseVideoFrame();
            if (closeVideoFrame != null) {
                CloseVideoDefaultLayout closeVideoDefaultLayout = (CloseVideoDefaultLayout) closeVideoFrame.getLayout();
                if (currentCamera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    closeVideoDefaultLayout.setDirection(CloseVideoDefaultView.DIRECTION_OPPOSITE);
                } else {
                    closeVideoDefaultLayout.setDirection(CloseVideoDefaultView.DIRECTION_POSITE);
                }
            }
        }
    }

    @Override
    public boolean toggleMute() {
        // Returns the new mute state, so the result is false when the stream was muted before the
        // call.
        boolean isMute = streamer.isMute();
        streamer.setMute(!isMute);

        return !isMute;
    }

    @Override
    public boolean toggleVideo() {
        // Returns the state after the toggle, so true means the video is now closed.
        if (streamer.isVideoClosed()) {
            streamer.openVideo();
        } else {
            streamer.closeVideo();
        }
        return streamer.isVideoClosed();
    }
}
