/*
 * Callbacks from SocketChannelClient, all invoked on the thread running listen.
 */
package renrarix.mq.socket;

public interface SocketChannelListener {
    void connected();

    void disconnected();

    void receive(String tag, byte[] data);
}
