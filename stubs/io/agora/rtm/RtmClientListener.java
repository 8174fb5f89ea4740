/* Stand-in for the Agora RTM SDK 1.1 (not served): the client's events, on the main thread. */
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
