package com.velmeren.media;

import com.velmeren.utils.LooperExecutor;

import org.tkwebrtc.MediaStream;
import org.tkwebrtc.PeerConnection;

/**
 * One stream's peer connection: keeps the remote stream it receives and closes on the executor.
 */
final class TKPeerConnection implements PeerConnection.Observer {
    private final String streamId;
    private final boolean preferIsac;
    private final boolean videoCallEnabled;
    private final boolean preferH264;
    private final LooperExecutor executor;
    private final TKMediaEngine.NBMPeerConnectionParameters parameters;
    private final String localId;
    private PeerConnection pc;
    private MediaStream mediaStream;

    TKPeerConnection(String streamId, boolean preferIsac, boolean videoCallEnabled, boolean preferH264, LooperExecutor executor,
                     TKMediaEngine.NBMPeerConnectionParameters parameters, String localId) {
        this.streamId = streamId;
        this.preferIsac = preferIsac;
        this.videoCallEnabled = videoCallEnabled;
        this.preferH264 = preferH264;
        this.executor = executor;
        this.parameters = parameters;
        this.localId = localId;
    }

    void setPc(PeerConnection pc) {
        this.pc = pc;
    }

    MediaStream getMediaStream() {
        return mediaStream;
    }

    @Override
    public void onAddStream(MediaStream stream) {
        executor.execute(() -> mediaStream = stream);
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
        executor.execute(() -> {
            if (mediaStream == stream) mediaStream = null;
        });
    }

    void close() {
        executor.execute(() -> {
            if (pc != null) {
                pc.close();
                pc = null;
            }
            mediaStream = null;
        });
    }
}
