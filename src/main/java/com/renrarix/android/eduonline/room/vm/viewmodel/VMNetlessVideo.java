/*
 * Runs a real-time audio and video session through the Agora RtcEngine and mirrors its state in
 * LiveData for the UI. start creates the engine once and configures encoding, the live-broadcast
 * profile and the client role. It then limits local capture or publishing by role and course state
 * and joins the channel. Any failing step clears the engine field and posts an error string, so a
 * later start can retry. Other calls (rendering views, toggling mic or camera, changing role) do
 * nothing until start has succeeded. The event handler forwards connection state and the
 * screen-share stream onto the main thread, and onCleared leaves the channel and destroys the
 * engine.
 */
package com.renrarix.android.eduonline.room.vm.viewmodel;

import android.app.Application;
import android.view.SurfaceView;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.R;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * netless视频相关
 */
public class VMNetlessVideo extends AndroidViewModel {

    //屏幕共享id
    public static final int SHARE_ID = 2;

    //    角色
    private MutableLiveData<Integer> role;

    //是否关闭麦克风
    private MutableLiveData<Boolean> muteAudio;

    //是否关闭摄像头
    private MutableLiveData<Boolean> muteVideo;

    //错误信息通知
    private MutableLiveData<String> errorMessage;

    //连接信息通知
    private MutableLiveData<String> connectMessage;

    //是否放大本地视频
    private MutableLiveData<Boolean> large;

    //是否屏幕共享
    private MutableLiveData<Boolean> shareScreen;

    /**
     * Null until start succeeds, and set back to null by any failed start step. Every other method
     * checks it first and returns quietly when it is null.
     */
    private RtcEngine rtcEngine;

    /**
     * role, muteAudio and muteVideo stay unset until start completes. Only large and shareScreen
     * have values from the start.
     */
    public VMNetlessVideo(Application application) {
        super(application);
        role = new MutableLiveData<>();
        muteAudio = new MutableLiveData<>();
        muteVideo = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        connectMessage = new MutableLiveData<>();
        large = new MutableLiveData<>();
        shareScreen = new MutableLiveData<>();
        large.setValue(false);
        shareScreen.setValue(false);
    }

    public MutableLiveData<Integer> getRole() {
        return role;
    }

    public MutableLiveData<Boolean> getMuteAudio() {
        return muteAudio;
    }

    public MutableLiveData<Boolean> getMuteVideo() {
        return muteVideo;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<String> getConnectMessage() {
        return connectMessage;
    }

    public MutableLiveData<Boolean> getLarge() {
        return large;
    }

    public MutableLiveData<Boolean> getShareScreen() {
        return shareScreen;
    }

    public void start(final String agoraAppId, final String channelName, final boolean isTeacher, final boolean isCourseDoing, final int localUid) {
        // A second call while an engine exists keeps the first channel.
        if (rtcEngine != null) {
            return;
        }
        try {
            // rtcEventHandler is a field with an initializer, so it is already built when start
            // runs.
            rtcEngine = RtcEngine.create(getApplication(), agoraAppId, rtcEventHandler);
        } catch (final Exception e) {
            rtcEngine = null;
            errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
            return;
        }

        //设置视频相关配置
        VideoEncoderConfiguration videoEncoderConfiguration = new VideoEncoderConfiguration();
        // 640x360 at 15 fps, falling no lower than 7 fps, at standard bitrate. The orientation
        // adapts to the device.
        videoEncoderConfiguration.dimensions = VideoEncoderConfiguration.VD_640x360;
        videoEncoderConfiguration.frameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15.getValue();
        videoEncoderConfiguration.minFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7.getValue();
        videoEncoderConfiguration.bitrate = VideoEncoderConfiguration.STANDARD_BITRATE;
        videoEncoderConfiguration.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;
        int ret = rtcEngine.setVideoEncoderConfiguration(videoEncoderConfiguration);

        if (ret != Constants.ERR_OK) {
            rtcEngine = null;
            errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
            return;
        }

        //设置频道
        ret = rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);

        if (ret != Constants.ERR_OK) {
            rtcEngine = null;
            errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
            return;
        }

        // Teachers join as broadcaster and everyone else as audience. role is stored only after
        // the engine accepts the value.
        final int roleValue = isTeacher ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE;
        ret = rtcEngine.setClientRole(roleValue);
        if (ret != Constants.ERR_OK) {
            rtcEngine = null;
            errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
            return;
        }

        this.role.setValue(roleValue);

        ret = rtcEngine.enableWebSdkInteroperability(true);
        if (ret != Constants.ERR_OK) {
            rtcEngine = null;
            errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
            return;
        }

        //开启视频
        ret = rtcEngine.enableVideo();

        if (ret != Constants.ERR_OK) {
            rtcEngine = null;
            errorMessage.setValue(getApplication().getString(R.string.agora_video_error));
            return;
        }

        // Students turn off capture entirely; a teacher joining before the course is under way instead
        // mutes the published streams while capture stays on.
        if (!isTeacher) {

            //禁止本地视频 和本地音频 的 推流
            ret = rtcEngine.enableLocalVideo(false);
            // For students, capture itself is turned off, so nothing is published.
            if (ret != Constants.ERR_OK) {
                rtcEngine = null;
                errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
                return;
            }

            ret = rtcEngine.enableLocalAudio(false);
            if (ret != Constants.ERR_OK) {
                rtcEngine = null;
                errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
                return;
            }
        } else if (!isCourseDoing) {
            // Only the sending is muted here, so the teacher's camera and mic keep capturing.
            boolean muted = true;
            ret = rtcEngine.muteLocalVideoStream(muted);
            if (ret != Constants.ERR_OK) {
                rtcEngine = null;
                errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
                return;
            }
            ret = rtcEngine.muteLocalAudioStream(muted);
            if (ret != Constants.ERR_OK) {
                rtcEngine = null;
                errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
                return;
            }
        }
        // Joins with a null token, an empty info string and the caller's uid. Every step before
        // this must have returned ERR_OK.
        ret = rtcEngine.joinChannel(null, channelName, "", localUid);
        if (ret != Constants.ERR_OK) {
            rtcEngine = null;
            errorMessage.setValue(getApplication().getString(R.string.agora_rtc_init_error));
            return;
        }

        // These flags track capture, so they are true for students and false for teachers. For a
        // teacher joining before the course, they read false even though the streams were muted
        // above. Because start reaches this point only when every step succeeded, a non-null
        // rtcEngine means both flags are set.
        muteAudio.setValue(!isTeacher);
        muteVideo.setValue(!isTeacher);
    }

    /**
     * 加载远村用户界面
     *
     * @param container
     * @param uid
     */
    public void setupRemoteVideo(SurfaceView container, int uid) {
        if (rtcEngine == null) {
            return;
        }
        // RENDER_MODE_FIT scales the stream into the view, and uid picks which remote user's
        // stream is drawn there.
        rtcEngine.setupRemoteVideo(new VideoCanvas(container, VideoCanvas.RENDER_MODE_FIT, uid));
    }

    /**
     * 设置近程
     *
     * @param container
     */
    public void setupLocalVideo(SurfaceView container) {
        if (rtcEngine == null) {
            return;
        }
        // Uid 0 in the canvas addresses the local stream.
        rtcEngine.setupLocalVideo(new VideoCanvas(container, VideoCanvas.RENDER_MODE_FIT, 0));
    }

    /**
     * mute Local Audio stream
     */
    public void muteLocalAudioStream() {
        if (rtcEngine == null) {
            return;
        }

        // This toggles capture. If muteAudio is true, enableLocalAudio(true) turns the mic on and
        // the flag flips to false. The flag changes only when the engine returns ERR_OK.
        if (rtcEngine.enableLocalAudio(muteAudio.getValue()) == Constants.ERR_OK) {
            muteAudio.setValue(!muteAudio.getValue());
        }
    }

    /**
     * mute Local Video stream
     */
    public void muteLocalVideoStream() {
        if (rtcEngine == null) {
            return;
        }
        // Same toggle for the camera: the flag is passed as the enable value and inverted only on
        // ERR_OK.
        if (rtcEngine.enableLocalVideo(muteVideo.getValue()) == Constants.ERR_OK) {
            muteVideo.setValue(!muteVideo.getValue());
        }
    }

    /**
     * 重新开启视频流 和音频流
     *
     * @param state
     */
    public void resumeLocalAudioVideoStream(boolean state) {
        if (rtcEngine == null) {
            return;
        }

        // Returns until start has set both flags.
        if (muteVideo.getValue() == null || muteAudio.getValue() == null) {
            return;
        }
        // With state true, only devices whose flag says not muted are turned back on, so a mic the
        // user switched off stays off. For example, with muteAudio true and muteVideo false, only
        // video resumes.
        if (!muteVideo.getValue() && state) {
            rtcEngine.enableLocalVideo(state);
        }

        if (!muteAudio.getValue() && state) {
            rtcEngine.enableLocalAudio(state);
        }

        // With state false, both capture paths stop and the flags are left alone. A later call
        // with true therefore restores the user's earlier choices.
        if (!state) {
            rtcEngine.enableLocalAudio(state);
            rtcEngine.enableLocalVideo(false);
        }
    }

    /**
     * mute Local Video stream
     *
     * @param stop
     */
    public void muteLocalVideoStream(boolean stop) {
        if (rtcEngine == null) {
            return;
        }
        // Unlike the no-argument toggle, this changes only the sending of captured video and
        // leaves muteVideo untouched.
        rtcEngine.muteLocalVideoStream(stop);
    }

    /**
     * mute Local Audio stream
     *
     * @param stop
     */
    public void muteLocalAudioStream(boolean stop) {
        if (rtcEngine == null) {
            return;
        }
        // Changes only the sending of captured audio, and muteAudio is left untouched.
        rtcEngine.muteLocalAudioStream(stop);

    }

    /**
     * 设置角色
     * @param role
     */
    public void setClientRole(int role) {

        if (rtcEngine == null) {
            return;
        }

        // A non-null engine means start passed the role step, so role has a value and this
        // comparison cannot unbox null. An unchanged role skips the engine call.
        if (role == this.role.getValue()) {
            return;
        }

        int result = rtcEngine.setClientRole(role);
        // A result of 0 is the only outcome that updates role, so a rejected change leaves the old
        // value visible to observers.
        if (result == 0) {
            this.role.setValue(role);
        }
    }

    /**
     * Each callback re-posts its LiveData update to the main thread through
     * Observable.just(1).observeOn, because setValue may only run there.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onConnectionStateChanged(final int state, int reason) {
            super.onConnectionStateChanged(state, reason);

            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            // States 1 and 5 show the disconnected text, 2 and 4 the connecting
                            // text, and 3 clears the message. Any other state leaves the current
                            // message as it is.
                            switch (state) {
                                case 1:
                                case 5:
                                    connectMessage.setValue(getApplication().getString(R.string.agora_rtc_disconnected));
                                    break;
                                case 2:
                                case 4:
                                    connectMessage.setValue(getApplication().getString(R.string.agora_rtc_connecting));
                                    break;
                                case 3:
                                    connectMessage.setValue("");
                                    break;
                            }
                        }
                    });
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);

            //屏幕共享流开始
            if (uid == SHARE_ID && state == 1) {
                // Only uid SHARE_ID entering state 1 sets shareScreen to true. Other states of
                // that uid do not clear it; only onUserOffline does.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {

                                shareScreen.setValue(true);
                            }
                        });
            }
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            super.onUserOffline(uid, reason);

            //屏幕共享流离开
            if (uid == SHARE_ID) {
                // When the sharing user leaves, shareScreen returns to false on the main thread.
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                shareScreen.setValue(false);
                            }
                        });
            }
        }
    };

    @Override
    protected void onCleared() {
        super.onCleared();

        if (rtcEngine != null) {
            // leaveChannel runs only when start left an engine in place.
            rtcEngine.leaveChannel();
        }
        // destroy is static and runs even when start failed or was never called.
        RtcEngine.destroy();
    }
}
