/* Stand-in for the Agora RTC SDK (not served): a device, so no media flows; the engine keeps its
 * settings and reports through its handler, on the main thread, what the real one reports: its own
 * join, leave (with stats) and connection state, stats every 2 s while in a channel, and the other
 * engines of this process (one Application) in the same channel: their joins and leaves, mute
 * states, role changes and starting video. In live broadcasting only broadcasters are seen.
 * create() returns a new engine each time, so a teacher and a student can share one process;
 * destroy() destroys the one the real SDK would hold then: the newest that has left its channel,
 * else the newest. Renderer views are plain SurfaceViews. */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public class RtcEngine {
    private static final Object LOCK = new Object();
    private static final Map<Context, Map<String, List<RtcEngine>>> CHANNELS = new WeakHashMap<>();
    private static final List<RtcEngine> ENGINES = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static int nextUid = 100000;

    private final Map<String, List<RtcEngine>> channels;
    private final IRtcEngineEventHandler handler;
    private final Map<Integer, VideoCanvas> canvases = new HashMap<>();
    private final Runnable statsTick = this::reportStats;
    private VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration();
    private int profile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean audioMuted;
    private boolean videoMuted;
    private String channel;
    private int uid;
    private long joinedAt;

    private RtcEngine(Map<String, List<RtcEngine>> channels, IRtcEngineEventHandler handler) {
        this.channels = channels;
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        synchronized (LOCK) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            RtcEngine engine = new RtcEngine(CHANNELS.computeIfAbsent(app, c -> new HashMap<>()), handler);
            ENGINES.add(engine);
            return engine;
        }
    }

    public static void destroy() {
        synchronized (LOCK) {
            if (ENGINES.isEmpty()) {
                return;
            }
            RtcEngine target = ENGINES.get(ENGINES.size() - 1);
            for (RtcEngine engine : ENGINES) {
                if (engine.channel == null) {
                    target = engine;
                }
            }
            target.leave(false);
            ENGINES.remove(target);
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        synchronized (LOCK) {
            if (channelName == null || channelName.isEmpty()) {
                return ERR_INVALID_ARGUMENT;
            }
            if (channel != null) {
                return ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            uid = optionalUid != 0 ? optionalUid : nextUid++;
            joinedAt = SystemClock.elapsedRealtime();
            int self = uid;
            post(h -> h.onConnectionStateChanged(2, 0));
            post(h -> h.onJoinChannelSuccess(channelName, self, 0));
            post(h -> h.onConnectionStateChanged(3, 1));
            List<RtcEngine> members = channels.computeIfAbsent(channelName, c -> new ArrayList<>());
            for (RtcEngine other : members) {
                if (other.visible()) {
                    other.showTo(this);
                }
                if (visible()) {
                    showTo(other);
                }
            }
            members.add(this);
            MAIN.postDelayed(statsTick, 2000);
            return Constants.ERR_OK;
        }
    }

    public int leaveChannel() {
        synchronized (LOCK) {
            leave(true);
            return Constants.ERR_OK;
        }
    }

    public int setChannelProfile(int profile) {
        synchronized (LOCK) {
            boolean wasVisible = visible();
            this.profile = profile;
            visibilityChanged(wasVisible);
            return Constants.ERR_OK;
        }
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        synchronized (LOCK) {
            boolean wasVisible = visible();
            this.role = role;
            visibilityChanged(wasVisible);
            return Constants.ERR_OK;
        }
    }

    public int muteLocalAudioStream(boolean muted) {
        synchronized (LOCK) {
            audioMuted = muted;
            int self = uid;
            forOthers(h -> h.onUserMuteAudio(self, muted));
            return Constants.ERR_OK;
        }
    }

    public int muteLocalVideoStream(boolean muted) {
        synchronized (LOCK) {
            videoMuted = muted;
            int self = uid;
            forOthers(h -> h.onUserMuteVideo(self, muted));
            return Constants.ERR_OK;
        }
    }

    public int enableVideo() {
        videoEnabled = true;
        return Constants.ERR_OK;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return Constants.ERR_OK;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return Constants.ERR_OK;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        if (configuration == null) {
            return ERR_INVALID_ARGUMENT;
        }
        encoderConfiguration = configuration;
        return Constants.ERR_OK;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        canvases.put(0, canvas);
        return Constants.ERR_OK;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        canvases.put(canvas.uid, canvas);
        return Constants.ERR_OK;
    }

    public int startPreview() {
        if (videoEnabled && localVideoEnabled) {
            VideoEncoderConfiguration.VideoDimensions d = encoderConfiguration.dimensions;
            post(h -> h.onFirstLocalVideoFrame(d.width, d.height, 0));
        }
        return Constants.ERR_OK;
    }

    public int stopPreview() {
        return Constants.ERR_OK;
    }

    public int switchCamera() {
        return Constants.ERR_OK;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return Constants.ERR_OK;
    }

    public int setRemoteVideoStreamType(int uid, int streamType) {
        return Constants.ERR_OK;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return Constants.ERR_OK;
    }

    public int setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        return Constants.ERR_OK;
    }

    public int setAudioProfile(int profile, int scenario) {
        return Constants.ERR_OK;
    }

    public int setLogFile(String filePath) {
        return Constants.ERR_OK;
    }

    public int enableDualStreamMode(boolean enabled) {
        return Constants.ERR_OK;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return volume < 0 || volume > 400 ? ERR_INVALID_ARGUMENT : Constants.ERR_OK;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        post(h -> h.onStreamPublished(url, Constants.ERR_OK));
        return Constants.ERR_OK;
    }

    public int removePublishStreamUrl(String url) {
        return Constants.ERR_OK;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return Constants.ERR_OK;
    }

    /** In live broadcasting an audience member is not seen by the others. */
    private boolean visible() {
        return profile != Constants.CHANNEL_PROFILE_LIVE_BROADCASTING || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    /** Tells viewer's handler that this engine is in the channel, with its mute and video state. */
    private void showTo(RtcEngine viewer) {
        int self = uid;
        boolean muteAudio = audioMuted;
        boolean muteVideo = videoMuted;
        boolean video = videoEnabled && localVideoEnabled && !videoMuted;
        VideoEncoderConfiguration.VideoDimensions d = encoderConfiguration.dimensions;
        viewer.post(h -> {
            h.onUserJoined(self, 0);
            if (muteAudio) {
                h.onUserMuteAudio(self, true);
            }
            if (muteVideo) {
                h.onUserMuteVideo(self, true);
            }
            if (video) {
                h.onRemoteVideoStateChanged(self, 1, 0, 0);
                h.onFirstRemoteVideoDecoded(self, d.width, d.height, 0);
                h.onRemoteVideoStateChanged(self, 2, 0, 0);
            }
        });
    }

    private void visibilityChanged(boolean wasVisible) {
        if (channel == null || wasVisible == visible()) {
            return;
        }
        for (RtcEngine other : channels.get(channel)) {
            if (other == this) {
                continue;
            }
            if (visible()) {
                showTo(other);
            } else {
                int self = uid;
                other.post(h -> h.onUserOffline(self, 2));
            }
        }
    }

    private void forOthers(Consumer<IRtcEngineEventHandler> event) {
        if (channel == null || !visible()) {
            return;
        }
        for (RtcEngine other : channels.get(channel)) {
            if (other != this) {
                other.post(event);
            }
        }
    }

    private void leave(boolean report) {
        if (channel == null) {
            return;
        }
        int self = uid;
        forOthers(h -> h.onUserOffline(self, 0));
        IRtcEngineEventHandler.RtcStats stats = stats();
        channels.get(channel).remove(this);
        channel = null;
        MAIN.removeCallbacks(statsTick);
        if (report) {
            post(h -> h.onLeaveChannel(stats));
            post(h -> h.onConnectionStateChanged(1, 5));
        }
    }

    private IRtcEngineEventHandler.RtcStats stats() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        stats.users = channels.get(channel).size();
        return stats;
    }

    private void reportStats() {
        synchronized (LOCK) {
            if (channel != null) {
                IRtcEngineEventHandler.RtcStats stats = stats();
                post(h -> h.onRtcStats(stats));
                MAIN.postDelayed(statsTick, 2000);
            }
        }
    }

    private void post(Consumer<IRtcEngineEventHandler> event) {
        MAIN.post(() -> event.accept(handler));
    }
}
