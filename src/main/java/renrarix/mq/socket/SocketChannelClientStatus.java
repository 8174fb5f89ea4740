/*
 * Connection states: IDLE stops listen, CONNECTING after init, CONNECTED once finishConnect
 * succeeds.
 */
package renrarix.mq.socket;

public enum SocketChannelClientStatus {
    IDLE,
    CONNECTING,
    CONNECTED
}
