/*
 * Runs an RtcEngine on its own looper thread so that engine calls execute on that one thread.
 * Callers start the thread, call waitForReady so the handler exists, then call
 * ensureRtcEngineReadyLock to create the engine on the worker. Each public command first calls
 * dispatchToWorker. From any other thread this packs the arguments into a Message and returns;
 * WorkerThreadHandler later invokes the same method on the worker, where dispatch returns false
 * and the engine call actually runs. engineConfig and encoderConfig are touched from both the
 * calling thread and the worker, and exit quits the looper and destroys the engine.
 */
package com.zalrerex.rtc;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.zalrerex.rtc.openlive.model.EngineConfig;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Rtc Engine Worker Thread
 */
public class RtcWorkerThread extends Thread {
    /**
     * Computed once when the class loads; ensureRtcEngineReadyLock puts the engine log below this
     * root in a folder named after the app package.
     */
    private static final String storageDirPath =  Environment.getExternalStorageDirectory().getPath() + "/";

    private final Context context;

    /**
     * Set by run once the looper and handler exist; waitForReady polls it and exit clears it.
     */
    private boolean isReady;
    /**
     * Null until run executes, so commands sent from other threads before waitForReady returns
     * reach dispatchToWorker with no handler to send to.
     */
    private WorkerThreadHandler workerHandler;

    /**
     * Assigned only inside the runnable posted by ensureRtcEngineReadyLock and cleared in exit;
     * while it is null, a command arriving on the worker does nothing.
     */
    RtcEngine rtcEngine;
    private EngineConfig engineConfig;
    /**
     * Stays null until setVideoEncoderConfiguration supplies one or configEngine builds its
     * default.
     */
    private VideoEncoderConfiguration encoderConfig;

    /**
     * Maps message codes back to worker methods and holds the thread weakly, so a queued message
     * does not keep it alive; once release has cleared the reference, messages are ignored.
     */
    private static final class WorkerThreadHandler extends Handler {
        private WeakReference<RtcWorkerThread> threadRef;

        WorkerThreadHandler(RtcWorkerThread r) {
            if (threadRef != null) {
                threadRef.clear();
            }

            threadRef = new WeakReference<>(r);
        }

        @Override
        public final void handleMessage(Message msg) {
            // After release or collection there is no target, so the message is discarded.
            RtcWorkerThread r = threadRef == null ? null : threadRef.get();
            if (r == null) {
                return;
            }

            switch (msg.what) {
                case 4112:
                    r.exit();
                    break;

                case 8208: {
                    // Index order must match the sender: joinChannel packs {uid, token, channel},
                    // so {7, "t", "room"} becomes joinChannel("t", "room", 7).
                    Object[] tmp = (Object[]) msg.obj;
                    r.joinChannel((String) tmp[1], (String) tmp[2], (int) tmp[0]);
                }
                break;
                case 8209: {
                    r.leaveChannel();
                }
                break;
                case 8210: {
                    Object[] tmp = (Object[]) msg.obj;
                    r.configEngine((int) tmp[0]);
                }
                break;
                case 8212: {
                    Object[] tmp = (Object[]) msg.obj;
                    // preview packs {start, view, uid} in that order.
                    r.preview((boolean) tmp[0], (SurfaceView) tmp[1], (int) tmp[2]);
                }
                break;
                case 8214: {
                    r.enableWebSdkInteroperability((boolean) msg.obj);
                }
                break;
                case 8216: {
                    Object[] tmp = (Object[]) msg.obj;
                    // Order is {canvas, isMuteAll, isEnableVideo}, matching setupLocalVideo.
                    r.setupLocalVideo((VideoCanvas) tmp[0], (boolean) tmp[1], (boolean) tmp[2]);
                }
                break;

                case 8224: {
                    r.setupRemoteVideo((VideoCanvas) msg.obj);
                }
                break;

                case 8226: {
                    r.enableLocalVideo((boolean) msg.obj);
                }
                break;

                case 8228: {
                    r.muteLocalAudioStream((boolean) msg.obj);
                }
                break;

                case 8230: {
                    r.setLiveTranscoding((LiveTranscoding) msg.obj);
                }
                break;

                case 8232: {
                    Object[] tmp = (Object[]) msg.obj;
                    r.addPublishStreamUrl((String) tmp[0], (boolean) tmp[1]);
                }
                break;

                case 8240: {
                    r.removePublishStreamUrl((String) msg.obj);
                }
                break;

                case 8242: {
                    r.startPreview();
                }
                break;

                case 8244: {
                    r.adjustPlaybackSignalVolume((int) msg.obj);
                }
                break;
            }
        }

        /**
         * After this, every later message hits the null check in handleMessage and does nothing.
         */
        public final void release() {
            if (threadRef != null) {
                threadRef.clear();
                threadRef = null;
            }
        }
    }

    public RtcWorkerThread(Context context) {
        this.context = context;
        this.engineConfig = new EngineConfig();
    }

    /**
     * Returns true when the call was queued for the worker, telling the caller to skip its direct
     * engine call, and false on the worker itself, where the caller must act. Example: joinChannel
     * from the UI thread queues code 8208 and returns; the handler then calls joinChannel on the
     * worker, this returns false and rtcEngine.joinChannel runs.
     */
    private boolean dispatchToWorker(int action, Object obj) {
        Thread current = Thread.currentThread();
        if (current == this) {
            return false;
        }

        Message envelop = Message.obtain();
        envelop.what = action;
        envelop.obj = obj;
        workerHandler.sendMessage(envelop);
        return true;
    }

    @Override
    public void run() {
        // The looper must be prepared before the handler is built on this thread. isReady is set
        // before loop() because loop() blocks until exit quits it.
        Looper.prepare();
        workerHandler = new WorkerThreadHandler(this);
        isReady = true;
        Looper.loop();
    }

    /**
     * 添加推流地址
     * @param url
     * @param transcodingEnabled
     */
    public final void addPublishStreamUrl(String url, boolean transcodingEnabled) {
        boolean dispatched = dispatchToWorker(8232, new Object[]{url, transcodingEnabled});
        if (rtcEngine != null && !dispatched)
            rtcEngine.addPublishStreamUrl(url, transcodingEnabled);
    }

    /**
     * 调整全局播放音量
     */
    public void adjustPlaybackSignalVolume(int vol){
        // A false result means this already runs on the worker, so the engine is called directly.
        boolean ation = dispatchToWorker(8244, vol);
        if (rtcEngine != null && !ation)
            rtcEngine.adjustPlaybackSignalVolume(vol);
    }

    /**
     * 配置rtc
     * @param role
     */
    public final void configEngine(int role) {
        boolean dispatched = dispatchToWorker(8210, new Object[]{role});

        // The role is recorded on the caller's thread and again on the worker, so getEngineConfig
        // reflects it as soon as the call returns.
        engineConfig.mClientRole = role;

        if (rtcEngine != null && !dispatched) {
            // Without an earlier setVideoEncoderConfiguration, a default of 320x240 at 15 fps with
            // adaptive orientation is built once and reused.
            if (encoderConfig == null) {
                encoderConfig = new VideoEncoderConfiguration(
                        VideoEncoderConfiguration.VD_320x240,
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
                        );
            }
            // The encoder configuration is reapplied before the role on every configEngine run.
            rtcEngine.setVideoEncoderConfiguration(encoderConfig);
            rtcEngine.setClientRole(role);
        }
    }

    /**
     * 设置是否开启视频
     * @param enabled
     */
    public final void enableLocalVideo(boolean enabled) {
        boolean dispatched = dispatchToWorker(8226, enabled);
        if (rtcEngine != null && !dispatched) {
            rtcEngine.enableLocalVideo(enabled);
        }
    }

    public final void enableWebSdkInteroperability(boolean enabled) {
        boolean dispatched = dispatchToWorker(8214, enabled);
        if (rtcEngine != null && !dispatched) {
            rtcEngine.enableWebSdkInteroperability(enabled);
        }
    }

    /**
     * init RTC
     */
    public RtcEngine ensureRtcEngineReadyLock(final String appId, final IRtcEngineEventHandler eventHandler){
        // Delegates with the certificate flag set to false.
        return this.ensureRtcEngineReadyLock(appId,false,eventHandler);
    }

    public RtcEngine ensureRtcEngineReadyLock(final String appId, final boolean isAppCertificateIDAllowed, final IRtcEngineEventHandler eventHandler) {
        // Creation is posted to the worker rather than run here, so the first call returns the
        // field as it stands now, which is still null; the created engine is read later through
        // getRtcEngine. This needs workerHandler, so waitForReady must have returned.
        if (rtcEngine == null) {
            workerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // An empty or null app id is thrown on the worker thread, not back to the
                    // caller.
                    if (TextUtils.isEmpty(appId)) {
                        throw new RuntimeException("rtc appid is null");
                    }
                    try {
                        rtcEngine = RtcEngine.create(context, appId, eventHandler);
                    } catch (Exception e) {
                        // Any failure from RtcEngine.create is rethrown on the worker with its
                        // stack trace text.
                        throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
                    }
                    // Channel profile, video, audio profile, log file and dual stream are set
                    // right after creation, before any join can run on this thread.
                    rtcEngine.setChannelProfile(1);
                    rtcEngine.enableVideo();
                    rtcEngine.setAudioProfile(0, 3);
                    File file = null;

                    // Without a context no log file is set.
                    if (context != null){
                        File logDir = new File(storageDirPath + context.getPackageName());
                        if (!logDir.exists()) {
                            logDir.mkdirs();
                        }

                        file = new File(logDir, "talk_fun_rtc.log");
                    }

                    if (file != null) {
                        rtcEngine.setLogFile(file.getPath());
                    }
                    rtcEngine.enableDualStreamMode(true);
                }
            });
        }
        return rtcEngine;
    }

    /**
     * 退出线程
     */
    public final void exit() {
        // Called from another thread, this only queues code 4112 and returns at once; teardown
        // happens when the worker handles it.
        Thread current = Thread.currentThread();
        if (current != this) {
            workerHandler.sendEmptyMessage(4112);
            return;
        }

        isReady = false;

        // Quitting lets run return and drops messages still queued; releasing the handler's
        // reference turns any later message into a no-op.
        Looper.myLooper().quit();
        workerHandler.release();
        if (rtcEngine != null) {
            RtcEngine.destroy();
            rtcEngine = null;
        }
        RtcEngine.destroy();
    }

    /**
     * 获取config对象
     * @return
     */
    public final EngineConfig getEngineConfig() {
        return engineConfig;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    /**
     * 加入频道
     * @param token
     * @param channel
     * @param optionalUid
     */
    public final void joinChannel(String token, String channel, int optionalUid) {
        // The channel is stored in engineConfig on the caller's thread before the worker joins; an
        // empty string is passed as the optional info argument.
        boolean dispatched = dispatchToWorker(8208, new Object[]{optionalUid, token, channel});
        engineConfig.mChannel = channel;
        if (rtcEngine != null && !dispatched)
            rtcEngine.joinChannel(token, channel, "", optionalUid);
    }

    /**
     * 离开频道
     */
    public final void leaveChannel() {
        // The "" payload is ignored by the handler.
        boolean dispatched = dispatchToWorker(8209, "");
        if (rtcEngine != null && !dispatched) {
            // engineConfig is reset only here on the worker after leaving, so the caller's thread
            // still sees the old channel until the worker runs this.
            rtcEngine.leaveChannel();
            Log.e("leaveChannel","leaveChannel");
            engineConfig.reset();
        }
    }

    /**
     * 静音
     * @param mute
     */
    public final void muteLocalAudioStream(boolean mute) {
        boolean dispatched = dispatchToWorker(8228, mute);
        if (rtcEngine != null && !dispatched) {
            rtcEngine.muteLocalAudioStream(mute);
        }
    }

    /**
     * 打开预览
     * @param start
     * @param view
     * @param uid
     */
    public final void preview(boolean start, SurfaceView view, int uid) {
        // With start true, the view is bound as the local canvas for uid before preview starts;
        // with start false, only stopPreview runs and view and uid are not used.
        boolean dispatched = dispatchToWorker(8212, new Object[]{start, view, uid});
        if (rtcEngine != null && !dispatched) {
            if (start) {
                rtcEngine.setupLocalVideo(new VideoCanvas(view, 1, uid));
                rtcEngine.startPreview();
            } else {
                rtcEngine.stopPreview();
            }
        }
    }

    /**
     * 删除推流地址
     * @param url
     */
    public final void removePublishStreamUrl(String url) {
        boolean dispatched = dispatchToWorker(8240, url);
        if (rtcEngine != null && !dispatched) {
            rtcEngine.removePublishStreamUrl(url);
        }
    }

    /**
     * 设置Transcoding
     * @param transcoding
     */
    public final void setLiveTranscoding(LiveTranscoding transcoding) {
        boolean dispatched = dispatchToWorker(8230, transcoding);
        if (rtcEngine != null && !dispatched) {
            rtcEngine.setLiveTranscoding(transcoding);
        }
    }

    /**
     * 本地视屏编码配置
     * @param config
     */
    public final void setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        // The value is only stored and takes effect on the next configEngine run on the worker.
        encoderConfig = config;
    }

    public void setupLocalVideo(VideoCanvas local) {
        // Passes isMuteAll false and video on, which through the inversion below mutes local
        // audio.
        setupLocalVideo(local, false, true);
    }

    /**
     *
     * @param local 视屏布局param
     * @param isMuteAll 为false时静音本地音频
     * @param isEnableVideo 是否开启本地视频
     */
    public void setupLocalVideo(VideoCanvas local, boolean isMuteAll, boolean isEnableVideo) {
        boolean dispatched = dispatchToWorker(8216, new Object[]{local, isMuteAll, isEnableVideo});
        if (rtcEngine != null && !dispatched) {
            rtcEngine.setupLocalVideo(local);

            // The flag is inverted: isMuteAll true unmutes and false mutes.
            rtcEngine.muteLocalAudioStream(!isMuteAll);

            rtcEngine.enableLocalVideo(isEnableVideo);
        }
    }

    public void setupRemoteVideo(VideoCanvas canvas) {
        boolean dispatched = dispatchToWorker(8224, canvas);
        if (rtcEngine != null && !dispatched) {
            rtcEngine.setupRemoteVideo(canvas);
        }
    }

    /**
     * 开启视屏预览
     */
    public void startPreview(){
        // The "" payload is ignored by the handler.
        boolean ation = dispatchToWorker(8242, "");
        if (rtcEngine != null && !ation)
            rtcEngine.startPreview();
    }

    /**
     * Polls in 20 ms steps until run has built the handler; an interrupt is printed and the wait
     * goes on, so this keeps looping until run is executing.
     */
    public final void waitForReady() {
        while (true) {
            if (isReady) {
                break;
            }

            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
