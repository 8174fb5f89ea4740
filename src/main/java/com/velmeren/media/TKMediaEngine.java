package com.velmeren.media;

import java.util.List;

import org.tkwebrtc.PeerConnection;

/**
 * The media engine's parameters: how peer connections are made (video on, preferred codecs) and
 * the signalling a connection is made with.
 */
public class TKMediaEngine {

    public static class NBMPeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final String videoCodec;
        public final String audioCodec;

        public NBMPeerConnectionParameters(boolean videoCallEnabled, String videoCodec, String audioCodec) {
            this.videoCallEnabled = videoCallEnabled;
            this.videoCodec = videoCodec;
            this.audioCodec = audioCodec;
        }
    }

    public static class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }
}
