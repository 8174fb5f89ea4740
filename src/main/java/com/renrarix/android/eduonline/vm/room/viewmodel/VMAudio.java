/*
 * A ViewModel that joins an Agora RTC channel for the classroom and reports progress through
 * LiveData. init runs only while the status is DEFAULT. It restores the saved voice-call volume,
 * requests audio focus and calls startAudio. startAudio moves the status through CREATING and
 * JOINING to SUCCESS, and any failed step sets FAIL. destory saves the current volume and leaves
 * the channel, and onCleared calls it. muteLocalAudioStream works only after SUCCESS and mirrors
 * the result into voiceStatus.
 */
package com.renrarix.android.eduonline.vm.room.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.media.AudioManager;

import library.androidbase.util.android.AudioFocusUtil;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.manager.ShareManager;
import com.renrarix.android.eduonline.app.EOApplication;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

public class VMAudio extends ViewModel {

    /**
     * During startAudio the status moves 0, 1, 2, 4 in that order, and any failing step jumps to
     * 3. Only 0 lets init run, and only 4 lets muteLocalAudioStream act.
     */
    public static final int STATUS_AUDIO_DEFAULT = 0;
    public static final int STATUS_AUDIO_CREATING = 1;
    public static final int STATUS_AUDIO_JOINING = 2;
    public static final int STATUS_AUDIO_FAIL = 3;
    public static final int STATUS_AUDIO_SUCCESS = 4;

    /**
     * Null until startAudio creates it, which is why destory checks for null before leaving the
     * channel.
     */
    private RtcEngine rtcEngine;

    private MutableLiveData<Integer> audioStatus = new MutableLiveData<>();
    /**
     * True means local audio is live. It holds the inverse of the last mute flag that the SDK
     * accepted.
     */
    private MutableLiveData<Boolean> voiceStatus = new MutableLiveData<>();
    private MutableLiveData<Boolean> videoStatus = new MutableLiveData<>();

    private Context context;

    public VMAudio() {
        audioStatus.setValue(STATUS_AUDIO_DEFAULT);
        voiceStatus.setValue(true);
        videoStatus.setValue(false);
    }

    public MutableLiveData<Integer> getAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(MutableLiveData<Integer> audioStatus) {
        this.audioStatus = audioStatus;
    }

    public MutableLiveData<Boolean> getVoiceStatus() {
        return voiceStatus;
    }

    public MutableLiveData<Boolean> getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(MutableLiveData<Boolean> videoStatus) {
        this.videoStatus = videoStatus;
    }

    public void init(Context context, String channelName) {
        // startAudio sets CREATING straight away, so a second init call returns here, even one
        // made after a failure.
        if (audioStatus.getValue() != STATUS_AUDIO_DEFAULT) {
            return;
        }
        this.context = context;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int defaultVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        // The current voice-call volume is the fallback when no volume has been saved. Whatever
        // comes back is applied with flags 0, so no volume UI appears.
        int curVolume = ShareManager.getWbVolume(context, defaultVolume);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, curVolume, 0);
        AudioFocusUtil.requestAudioFocus(context);
        startAudio(channelName);
    }

    @Override
    protected void onCleared() {
        // destory uses context and rtcEngine, which are only set by init and startAudio;
        // whichever of them was never set is skipped.
        destory();
        super.onCleared();
    }

    public void destory() {
        if (context != null) {
            AudioFocusUtil.abandonAudioFocus(context);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Reads the volume as the user left it and stores it, so the next init restores it.
            int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            ShareManager.setWbVolume(context, curVolume);
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    /**
     * 加载音频，指定音频房间名称
     *
     * @param room 音频房间名称
     */
    public void startAudio(String room) {
        try {
            // 音频创建中（这个提示，音频任务已经开启）
            audioStatus.setValue(STATUS_AUDIO_CREATING);
            // The engine is built with the application context, not the context passed to init.
            // The handler only forwards onUserJoined to the base class.
            rtcEngine = RtcEngine.create(EOApplication.context, EOApplication.context.getString(R.string.agora_app_id), new IRtcEngineEventHandler() {
                @Override
                public void onUserJoined(int uid, int elapsed) {
                    super.onUserJoined(uid, elapsed);
                }
            });
            // 直播模式
            int result = rtcEngine.setChannelProfile(1);
            if (result != 0) {
                audioStatus.setValue(STATUS_AUDIO_FAIL);
                return;
            }
            // 判断用户类型，主播可以向外推视频流
            if ("t".equals(AccountManager.getInstance().getAccountEntity().getType())) {
                // 主播角色
                result = rtcEngine.setClientRole(1);
                if (result != 0) {
                    audioStatus.setValue(STATUS_AUDIO_FAIL);
                    return;
                }
                // 主播使用外部视频源
                rtcEngine.setExternalVideoSource(true, false, true);
            }
            // 启用视频
            result = rtcEngine.enableVideo();
            if (result != 0) {
                audioStatus.setValue(STATUS_AUDIO_FAIL);
                return;
            }
            // 音频正在加入中...
            audioStatus.setValue(STATUS_AUDIO_JOINING);
            // 加入后的id
            int userId = AccountManager.getInstance().getAccountEntity().getAgoraId();
            // 加入指定通道
            result = rtcEngine.joinChannel(null, room, null, userId);
            if (result != 0) {
                audioStatus.setValue(STATUS_AUDIO_FAIL);
                return;
            }
            // 默认使用扬声器
            result = rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
            if (result != 0) {
                audioStatus.setValue(STATUS_AUDIO_FAIL);
                return;
            }
            // 音频加入成功
            audioStatus.setValue(STATUS_AUDIO_SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            // 音频加入时发生未知错误
            audioStatus.setValue(STATUS_AUDIO_FAIL);
        }
    }

    /**
     * @param status 是否处于mute状态
     */
    public void muteLocalAudioStream(boolean status) {
        // A call made before SUCCESS does not mute anything. It sets the status to FAIL, which
        // also stops any later init call.
        if (audioStatus.getValue() != STATUS_AUDIO_SUCCESS) {
            audioStatus.setValue(STATUS_AUDIO_FAIL);
            return;
        }
        int result = rtcEngine.muteLocalAudioStream(status);
        // voiceStatus changes only when the SDK accepts the call. For example, status true with
        // result 0 sets voiceStatus to false.
        if (0 == result) {
            // 更新开启或者禁用状态
            voiceStatus.setValue(!status);
        }
    }
}
