/*
 * Wraps an RTC engine behind a dedicated RtcWorkerThread and relays the engine's event callbacks
 * to the main thread. The constructor keeps only a weak reference to the application context,
 * creates a Handler on the main looper, and starts the worker, blocking until the worker reports
 * ready. init(appid) then hands the app id and this object to the worker, so engine events arrive
 * in the overrides here. Most control methods forward to the worker and quietly return when it is
 * null. Each event is packed into a Message with a fixed what-code, which RtcEventListenerHandler
 * unpacks to call the weakly held RtcEventListener.
 */
package com.zalrerex.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.zalrerex.rtc.openlive.config.RtcVideoType;
import com.zalrerex.rtc.openlive.event.RtcEventListener;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.lang.ref.WeakReference;

public class RtcEngineHandler extends IRtcEngineEventHandler {

    /**
     * Dispatches to the main looper; release sets it to null, which is why every callback checks
     * it first.
     */
    private RtcEventListenerHandler eventHandler;
    /**
     * Weak, so this object does not keep the application context alive; release sets it to null.
     */
    private WeakReference<Context> contextRef;

    /**
     * Assigned only inside synchronized initWorkerThread and deInitWorkerThread; it stays null if
     * the context had already been collected at creation, and is null again after deinit.
     */
    private RtcWorkerThread workerThread;

    public RtcEngineHandler(Context context) {
        contextRef = new WeakReference<>(context.getApplicationContext());

        eventHandler = new RtcEventListenerHandler(Looper.getMainLooper());

        // The worker is started eagerly, so control methods can forward as soon as the constructor
        // returns.
        initWorkerThread();
    }

    public void addPublishStreamUrl(String url, boolean transcodingEnabled) {
        // A null or empty url is dropped without reaching the worker.
        if (workerThread == null || TextUtils.isEmpty(url)) return;
        workerThread.addPublishStreamUrl(url, transcodingEnabled);
    }

    public void adjustPlaybackSignalVolume(int volume) {
        if (workerThread == null) return;
        workerThread.adjustPlaybackSignalVolume(volume);
    }

    public void configEngine(int videoProfileIndex) {
        if (workerThread == null) return;
        workerThread.configEngine(videoProfileIndex);
    }

    public SurfaceView createLocalVideo(int uid, boolean enableRecordFiles, boolean localSurfaceRendered) {
        Context context = contextRef.get();
        if (context == null) return null;
        // The view is placed on top in Z order as a media overlay so it can sit over other
        // surfaces; the canvas uses render mode value 2 and the given uid, and the two flags are
        // passed through unchanged.
        SurfaceView surface = RtcEngine.CreateRendererView(context.getApplicationContext());
        surface.setZOrderOnTop(true);
        surface.setZOrderMediaOverlay(true);
        workerThread.setupLocalVideo(new VideoCanvas(surface, 2, uid), enableRecordFiles, localSurfaceRendered);
        return surface;
    }

    /**
     * Asks the worker to exit, then joins it, so the thread has ended before the reference is
     * dropped; if the wait is interrupted, the interrupt is only printed and the reference is
     * still cleared.
     */
    public synchronized void deInitWorkerThread() {
        workerThread.exit();
        try {
            workerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        workerThread = null;
    }

    public void enableLocalVideo(boolean enabled) {
        if (workerThread == null) return;
        workerThread.enableLocalVideo(enabled);
    }

    public void enableWebSdkInteroperability(boolean enable){
        workerThread.enableWebSdkInteroperability(enable);
    }
    public int getLocalRole() {
        // Role and uid live in the worker's engine config object; these getters and the matching
        // setters read and write its fields directly.
        return workerThread.getEngineConfig().mClientRole;
    }

    public int getLocalUid() {
        return workerThread.getEngineConfig().mUid;
    }

    public synchronized RtcWorkerThread getWorkerThread() {
        return workerThread;
    }

    /**
     * init sdk
     *
     * @param appid
     */
    public void init(String appid) {
        if (workerThread == null) return;
        // Passes this object as the event handler, so engine callbacks land in the overrides
        // below.
        workerThread.ensureRtcEngineReadyLock(appid, this);
    }

    /**
     * 初始化工作线程
     */
    public synchronized void initWorkerThread() {
        // A second call keeps the existing worker, and no worker is created once the context
        // reference has been cleared.
        if (workerThread == null) {
            Context context = contextRef.get();
            if (context != null) {
                workerThread = new RtcWorkerThread(context.getApplicationContext());
                workerThread.start();
                // The calling thread, the constructor's included, blocks here until the worker
                // reports ready.
                workerThread.waitForReady();
            }
        }
    }

    /**
     * 加入频道
     *
     * @param token       token
     * @param channelName 频道名
     * @param uid         uid
     */
    public void joinChannel(String token, String channelName, int uid) {
        if (workerThread == null) return;
        workerThread.joinChannel(token, channelName, uid);
    }

    public void leaveChannel() {
        if (workerThread == null) return;
        workerThread.leaveChannel();
    }

    public void muteLocalAudioStream(boolean muted) {
        if (workerThread == null) return;
        workerThread.muteLocalAudioStream(muted);
    }

    @Override
    public void onConnectionInterrupted() {
        if (eventHandler == null) return;
        // Each callback posts a fixed what-code that handleMessage maps back to one listener
        // method, so a code changed on one side must be changed on the other.
        eventHandler.sendEmptyMessage(4385);
    }

    @Override
    public void onConnectionLost() {
        if (eventHandler == null) return;
        eventHandler.sendEmptyMessage(4384);
    }

    @Override
    public void onError(int err) {
        if (eventHandler == null) return;
        Message giftMsg = Message.obtain();
        giftMsg.what = 4376;
        // The error code travels in arg1.
        giftMsg.arg1 = err;
        eventHandler.sendMessage(giftMsg);
    }

    @Override
    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        if (eventHandler == null) return;
        eventHandler.sendEmptyMessage(4369);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        if (eventHandler == null) return;
        Message giftMsg = Message.obtain();
        giftMsg.what = 4387;
        // Only the remote uid is forwarded; width, height and elapsed are dropped.
        giftMsg.arg1 = uid;
        eventHandler.sendMessage(giftMsg);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        if (eventHandler == null) return;
        Message formatMsg = Message.obtain();
        formatMsg.what = 4370;
        formatMsg.arg1 = uid;
        formatMsg.arg2 = elapsed;
        // The channel goes in obj, uid in arg1 and elapsed in arg2, matching how handleMessage
        // unpacks them.
        formatMsg.obj = channel;
        eventHandler.sendMessage(formatMsg);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        // Reports with uid 0 are skipped, and only rxQuality reaches the listener; txQuality is
        // discarded.
        if (eventHandler == null || uid == 0) return;
        Message formatMsg = Message.obtain();
        formatMsg.what = 4371;
        formatMsg.arg1 = rxQuality;
        eventHandler.sendMessage(formatMsg);
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        if (eventHandler == null) return;
        eventHandler.sendEmptyMessage(4377);
    }


    @Override
    public void onRtcStats(RtcStats stats) {
    }

    /**
     * 推流事件
     * @param url 推流url
     * @param error 错误类型
     */
    @Override
    public void onStreamPublished(String url, int error) {
        if (eventHandler == null) return;
        Message massage=Message.obtain();
        massage.what=4386;
        // Only the error code is forwarded, in arg1; the url does not reach the listener.
        massage.arg1=error;
        eventHandler.sendMessage(massage);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        if (eventHandler == null) return;
        Message formatMsg = Message.obtain();
        formatMsg.what = 4373;
        formatMsg.arg1 = uid;
        formatMsg.arg2 = elapsed;
        eventHandler.sendMessage(formatMsg);
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        if (eventHandler == null) return;
        Message giftMsg = Message.obtain();
        giftMsg.what = 4375;
        giftMsg.arg1 = uid;
        // muted is autoboxed into obj as a Boolean, and handleMessage unboxes it with a cast; a
        // non-Boolean obj under this code would throw there.
        giftMsg.obj = muted;
        eventHandler.sendMessage(giftMsg);
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        if (eventHandler == null) return;
        Message giftMsg = Message.obtain();
        giftMsg.what = 4374;
        giftMsg.arg1 = uid;
        giftMsg.obj = muted;
        eventHandler.sendMessage(giftMsg);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        if (eventHandler == null) return;
        Message formatMsg = Message.obtain();
        formatMsg.what = 4372;
        formatMsg.arg1 = uid;
        // The uid goes in arg1 and the offline reason in arg2.
        formatMsg.arg2 = reason;
        eventHandler.sendMessage(formatMsg);
    }

    @Override
    public void onWarning(int warn) {
    }

    public void release() {
        // Pending messages are purged first so nothing queued reaches the listener after release;
        // afterwards eventHandler is nulled, so later engine callbacks return early.
        eventHandler.removeCallbacksAndMessages(null);
        deInitWorkerThread();
        eventHandler = null;
        contextRef = null;
    }

    /**
     * 移除旁路推流地址
     * @param url 地址
     */
    public void removePublishStreamUrl(String url) {
        if (workerThread == null)return;
        workerThread.removePublishStreamUrl(url);
    }

    public void setLiveTranscoding(LiveTranscoding transcoding) {
        if (workerThread == null) return;
        workerThread.setLiveTranscoding(transcoding);
    }

    public void setLocalRole(int role) {
        workerThread.getEngineConfig().mClientRole = role;
    }

    public void setLocalUid(int uid) {
        workerThread.getEngineConfig().mUid = uid;
    }

    /**
     * 设置远端输入流类型
     * @param uid 用户id
     * @param streamType 流类型
     */
    public void setRemoteVideoStreamType(int uid, int streamType) {
        // Calls the engine object directly rather than going through a worker method.
        workerThread.getRtcEngine().setRemoteVideoStreamType(uid, streamType);
    }

    public void setRtcEventListener(RtcEventListener listener) {
        if (eventHandler == null) return;
        eventHandler.setRtcEventListener(listener);
    }

    public SurfaceView setUpVideo(int uid, int videoType) {
        Context context = contextRef.get();
        if (context == null || workerThread == null) return null;
        SurfaceView surface = RtcEngine.CreateRendererView(context.getApplicationContext());
        surface.setZOrderOnTop(true);
        surface.setZOrderMediaOverlay(true);
        // Only RtcVideoType.VIDEO_LOCAL and VIDEO_REMOTE are accepted; any other videoType throws
        // after the renderer view has already been created.
        if (videoType == RtcVideoType.VIDEO_LOCAL) {
            workerThread.setupLocalVideo(new VideoCanvas(surface, 2, uid));
        } else if (videoType == RtcVideoType.VIDEO_REMOTE) {
            workerThread.setupRemoteVideo(new VideoCanvas(surface, 2, uid));
        } else {
            throw new RuntimeException("video type is illegal");
        }
        return surface;
    }

    public void setVideoProfile(VideoEncoderConfiguration encoderConfig) {
        if (workerThread == null || encoderConfig == null) return;
        workerThread.setVideoEncoderConfiguration(encoderConfig);
    }

    public void startPreview() {
        if (workerThread == null) return;
        workerThread.startPreview();
    }

    public void stopPreview() {
        if (workerThread == null) return;
        // Preview is stopped on the engine directly, while startPreview goes through a worker
        // method.
        workerThread.getRtcEngine().stopPreview();
    }

    public int switchCamera() {
        // Returns -1 when there is no worker or engine yet; otherwise it returns the engine's own
        // result.
        if (workerThread == null || workerThread.getRtcEngine() == null){
            return -1;
        }
        return workerThread.getRtcEngine().switchCamera();
    }

    /**
     * Holds the listener weakly, so a listener can be collected without unregistering; once it is
     * gone, events are dropped.
     */
    private static class RtcEventListenerHandler extends Handler {
        private WeakReference<RtcEventListener> listenerRef;

        public RtcEventListenerHandler(Looper looper) {
            super(looper);
        }

        public RtcEventListener getLiveListener() {
            if (listenerRef == null) {
                return null;
            }
            return listenerRef.get();
        }

        // 消息类型与上面各引擎回调中发送的 what 值一一对应，在主线程转发给监听者
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the listener was cleared or collected are discarded.
            RtcEventListener listener = getLiveListener();
            if (listener == null) {
                return;
            }
            switch (msg.what) {
                case 4369:
                    listener.onFirstLocalVideoFrame();
                    break;
                case 4370:
                    listener.onJoinChannelSuccess((String) msg.obj, msg.arg1, msg.arg2);
                    break;
                case 4371:
                    listener.onNetworkQuality(msg.arg1);
                    break;
                case 4372:
                    listener.onUserOffline(msg.arg1, msg.arg2);
                    break;
                case 4373:
                    listener.onUserJoined(msg.arg1, msg.arg2);
                    break;
                case 4375:
                    // The cast unboxes the Boolean stored in obj by onUserMuteAudio; the video
                    // case below does the same for onUserMuteVideo.
                    boolean mute = (boolean) msg.obj;
                    listener.onUserMuteAudio(msg.arg1, mute);
                    break;
                case 4374:
                    boolean mute2 = (boolean) msg.obj;
                    listener.onUserMuteVideo(msg.arg1, mute2);
                    break;
                case 4376:
                    listener.onError(msg.arg1);
                    break;
                case 4377:
                    listener.onRejoinChannelSuccess();
                    break;
                case 4384:
                    listener.onConnectionLost();
                    break;
                case 4385:
                    listener.onConnectionInterrupted();
                    break;
                case 4386:
                    listener.onStreamPublish(msg.arg1);
                    break;
                case 4387:
                    listener.onFirstRemoteVideoDecoded(msg.arg1);
                    break;
            }
        }

        public void setRtcEventListener(RtcEventListener listener) {
            // The old reference is cleared first, so passing null unregisters the listener without
            // installing a new one.
            if (listenerRef != null) {
                listenerRef.clear();
            }
            if (listener == null) {
                return;
            }
            listenerRef = new WeakReference<>(listener);
        }
    }
}
