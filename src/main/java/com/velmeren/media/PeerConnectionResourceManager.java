/*
 * Keeps WebRTC peer connections in a map keyed by stream id, creating each one with a fixed RTC
 * configuration and with codec preferences that the constructor works out once from the engine
 * parameters. The remote-audio setters post their work to the shared LooperExecutor and look the
 * connection up when the task runs. closeConnection and closeAllConnections take entries out of
 * the map and close them.
 */
package com.velmeren.media;

import android.util.Log;

import com.velmeren.utils.LooperExecutor;

import java.util.Collection;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

import org.tkwebrtc.AudioTrack;
import org.tkwebrtc.MediaConstraints;
import org.tkwebrtc.MediaStream;
import org.tkwebrtc.PeerConnection;
import org.tkwebrtc.PeerConnectionFactory;

final class PeerConnectionResourceManager {
    private static final String TAG = "PCResourceManager";
    private LooperExecutor executor;
    private PeerConnectionFactory factory;
    private TKMediaEngine.NBMPeerConnectionParameters peerConnectionParameters;
    /**
     * A concurrent map, because executor tasks read entries while other threads may add or remove
     * them.
     */
    private ConcurrentHashMap<String, TKPeerConnection> connections;

    private boolean videoCallEnabled;
    private boolean preferIsac;
    private boolean preferH264;
    private String localId;

    /**
     * Only connections created after this call get the new id, since each TKPeerConnection
     * receives it at creation; closeAllConnections uses whatever value is current.
     */
    public void setLocalId(String localId) {
        this.localId = localId;
    }

    PeerConnectionResourceManager(PeerConnectionFactory factory, TKMediaEngine.NBMPeerConnectionParameters peerConnectionParameters, LooperExecutor executor , String localId) {
        this.peerConnectionParameters = peerConnectionParameters;
        this.executor = executor;
        this.factory = factory;
        videoCallEnabled = peerConnectionParameters.videoCallEnabled;
        this.localId = localId;

        // True only for video calls whose codec name equals the H264 enum's string exactly; a null
        // codec gives false, and the ISAC flag below follows the same rule without the video
        // condition.
        preferH264 = peerConnectionParameters.videoCodec != null
                && peerConnectionParameters.videoCodec.equals(TKMediaConfiguration.NBMVideoCodec.H264.toString()) && videoCallEnabled;
        preferIsac = peerConnectionParameters.audioCodec != null
                && peerConnectionParameters.audioCodec.equals(TKMediaConfiguration.NBMAudioCodec.ISAC.toString());

        connections = new ConcurrentHashMap<>();
    }

    TKPeerConnection createPeerConnection(TKMediaEngine.SignalingParameters signalingParameters , MediaConstraints pcConstraints , String streamId , boolean isForAudio){
        Log.d(TAG, "Create peer connection.");
        Log.d(TAG, "PCConstraints: " + pcConstraints.toString());
        // Starts with an empty ICE server list; TCP candidates are off, all media shares one
        // transport with muxed RTCP, and the certificate uses ECDSA.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(new LinkedList<>());
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
        // The wrapper is built before the native connection because the factory takes it as the
        // observer; setPc then links the two.
        TKPeerConnection newPC = new TKPeerConnection(streamId , preferIsac , videoCallEnabled , preferH264 , executor , peerConnectionParameters , localId);
        PeerConnection peerConnection = factory.createPeerConnection(rtcConfig, pcConstraints, newPC);
        newPC.setPc(peerConnection);
        // A repeated streamId replaces the earlier map entry, which is not closed here.
        connections.put(streamId , newPC);
        Log.d(TAG, "Peer connection created.");
        return newPC;
    }

    TKPeerConnection getConnection(String id) {
        // Returns null both when nothing is registered and when the id is absent.
        return connections.size() == 0 ? null : connections.get(id);
    }

    Collection<TKPeerConnection> getConnections() {
        return connections.values();
    }

    void closeConnection(String id) {
        TKPeerConnection tkPeerConnection = connections.remove(id);
        tkPeerConnection.close();
    }

    void closeAllConnections() {
        // The local connection is removed and closed first; the loop then closes the rest before
        // the map is emptied.
        if (connections.containsKey(localId)) {
            closeConnection(localId);
        }
        for (TKPeerConnection pc : connections.values()) {
            pc.close();
        }
        connections.clear();
    }

    void setRemoteStreamAudioVolume(final String streamId, final double volume) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs later on the executor; a missing connection, missing stream or stream with
                // no audio track makes it a no-op, and only the first audio track is changed.
                if (connections.get(streamId) != null) {
                    MediaStream stream = connections.get(streamId).getMediaStream();
                    if (stream != null && stream.audioTracks.size() > 0) {
                        AudioTrack mediaStreamTrack = stream.audioTracks.get(0);
                        mediaStreamTrack.setVolume(volume);
                    }
                }
            }
        });
    }

    void setEnableRemoteStreamAudio(final String streamId, final boolean b) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Same lookup rules as the volume setter; only the first audio track is enabled or
                // disabled.
                if (connections.get(streamId) != null) {
                    MediaStream stream = connections.get(streamId).getMediaStream();
                    if (stream != null && stream.audioTracks.size() > 0) {
                        AudioTrack mediaStreamTrack = stream.audioTracks.get(0);
                        mediaStreamTrack.setEnabled(b);
                    }
                }
            }
        });
    }
}
