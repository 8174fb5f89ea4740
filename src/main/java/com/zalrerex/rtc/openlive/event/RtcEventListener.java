package com.zalrerex.rtc.openlive.event;

/**
 * The RTC engine's events, delivered on the main thread.
 */
public interface RtcEventListener {
    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRejoinChannelSuccess();

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onUserMuteAudio(int uid, boolean muted);

    void onUserMuteVideo(int uid, boolean muted);

    void onFirstLocalVideoFrame();

    void onFirstRemoteVideoDecoded(int uid);

    void onConnectionInterrupted();

    void onConnectionLost();

    void onNetworkQuality(int quality);

    void onStreamPublish(int error);

    void onError(int err);

    void onWarning(int warn);
}
