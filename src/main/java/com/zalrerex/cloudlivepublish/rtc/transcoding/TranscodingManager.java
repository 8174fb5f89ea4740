package com.zalrerex.cloudlivepublish.rtc.transcoding;

import com.zalrerex.cloudlivepublish.rtc.entity.VideoProfile;

import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.live.LiveTranscoding;

/**
 * The members shown in the pushed co-host stream, for its layout (the engine's LiveTranscoding).
 */
public class TranscodingManager {
    private final VideoProfile videoProfile;
    private final List<Integer> users = new ArrayList<>();

    public TranscodingManager(VideoProfile videoProfile) {
        this.videoProfile = videoProfile;
    }

    public synchronized void addUser(int uid) {
        if (!users.contains(uid)) users.add(uid);
    }

    public synchronized void removeUser(int uid) {
        users.remove(Integer.valueOf(uid));
    }

    public synchronized void clearUsers() {
        users.clear();
    }

    public LiveTranscoding getLiveTranscoding() {
        return new LiveTranscoding();
    }

    public void release() {
        clearUsers();
    }
}
