/*
 * Stand-in for org.tkwebrtc.PeerConnectionFactory (not served): makes the plain peer connections.
 */
package org.tkwebrtc;

public class PeerConnectionFactory {

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        return new PeerConnection(configuration, observer);
    }
}
