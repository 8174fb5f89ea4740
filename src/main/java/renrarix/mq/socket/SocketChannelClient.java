/*
 * Singleton non-blocking TCP client. init opens the channel and starts the connect, then listen
 * runs the loop: it finishes the connection, registers reads and turns length-prefixed frames into
 * listener.receive calls until the state goes back to IDLE. sendMessage, which MessageSender calls
 * from its own thread, waits for writability on the separate selectorWrite rather than on the
 * selector listen blocks on. Frames split across reads carry over between read calls in
 * cacheBuffer and messageLength.
 */
package renrarix.mq.socket;

import com.renrarix.android.eduonline.ServerSetting;

import renrarix.mq.util.ByteUtil;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public class SocketChannelClient {

    /**
     * One megabyte. It is the size of one socket read, and a frame body of this length or more
     * that is still incomplete closes the connection.
     */
    private static final int BUFFER_SIZE = 1048576;
    private static final int HEAD_SIZE = 4;
    private static final SocketChannelClient INSTANCE = new SocketChannelClient();
    private final ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
    /**
     * Holds the carried-over bytes plus one new read; it is twice BUFFER_SIZE so both fit at once.
     */
    private final ByteBuffer doubleBuffer = ByteBuffer.allocate(BUFFER_SIZE * 2);
    /**
     * Bytes of an unfinished header or body from the last read, waiting for the next read;
     * meaningful only while cache is true.
     */
    private final ByteBuffer cacheBuffer = ByteBuffer.allocate(BUFFER_SIZE);
    private final byte[] headBuffer = new byte[HEAD_SIZE];
    private SocketChannelListener socketChannelListener;
    private SocketChannel socketChannel;
    private Selector selector;
    private Selector selectorWrite;
    /**
     * Volatile because connect sets it on the listen thread and sendMessage reads it on the
     * sender's thread. It is null until the connection completes.
     */
    private volatile SelectionKey selectionKeyWrite;
    private SocketChannelClientStatus socketChannelClientStatus;
    /**
     * Body length of the frame being assembled, or -1 when the next bytes are a header. It
     * persists between read calls, so a header can arrive in one read and its body in a later one.
     */
    private int messageLength;

    private boolean cache;

    private SocketChannelClient() {
        super();
        messageLength = -1;
        socketChannelClientStatus = SocketChannelClientStatus.IDLE;
    }

    public static SocketChannelClient getInstance() {
        return INSTANCE;
    }

    /**
     * Resets the framing state and starts a non-blocking connect. The connect completes later
     * inside listen, so the client is CONNECTING, not CONNECTED, when this returns.
     */
    public void init(String ip, int port) throws IOException {
        cache = false;
        messageLength = -1;
        ((Buffer) cacheBuffer).clear();
        socketChannelClientStatus = SocketChannelClientStatus.IDLE;
        socketChannel = SocketChannel.open();
        socketChannel.configureBlocking(false);
        selector = Selector.open();
        selectorWrite = Selector.open();
        socketChannel.connect(new InetSocketAddress(ServerSetting.host(ip), ServerSetting.port(port)));
        socketChannel.register(selector, SelectionKey.OP_CONNECT);
        socketChannelClientStatus = SocketChannelClientStatus.CONNECTING;
    }

    /**
     * Throws IOException until connect has set selectionKeyWrite, which makes MessageSender clear
     * its queue.
     */
    public void sendMessage(byte[] b) throws Exception {
        if (socketChannel == null || selectionKeyWrite == null) {
            throw new IOException();
        }
        // Prepends the 4-byte length of b, so a 10-byte message goes out as 14 bytes; read expects
        // this same prefix on incoming data.
        byte[] lengthBytes = ByteUtil.intToByteArray(b.length);
        byte[] messageBytes = ByteUtil.byteMergerAll(lengthBytes, b);
        ByteBuffer byteBuffer = ByteBuffer.wrap(messageBytes);
        while (byteBuffer.hasRemaining()) {
            int length = socketChannel.write(byteBuffer);
            if (length < 0) {
                throw new EOFException();
            }
            // A write of 0 means the send buffer is full. The code turns on OP_WRITE, blocks on
            // selectorWrite until the socket is writable, and turns OP_WRITE off again before
            // retrying.
            if (length == 0) {
                selectionKeyWrite.interestOps(selectionKeyWrite.interestOps() | SelectionKey.OP_WRITE);
                selectorWrite.select();
                selectionKeyWrite.interestOps(selectionKeyWrite.interestOps() & ~SelectionKey.OP_WRITE);
            }
        }
    }

    public void setSocketChannelListener(SocketChannelListener socketChannelListener) {
        this.socketChannelListener = socketChannelListener;
    }

    /**
     * Loops while the state is not IDLE, so without a prior init it returns at once. Exceptions
     * from select or a key are printed and the loop continues.
     */
    public void listen() {
        while (socketChannelClientStatus != SocketChannelClientStatus.IDLE) {
            try {
                selector.select();
                Iterator<SelectionKey> selectionKeys = selector.selectedKeys().iterator();
                while (selectionKeys.hasNext()) {
                    SelectionKey selectionKey = selectionKeys.next();
                    if (selectionKey.isValid() && selectionKey.isConnectable()) {
                        try {
                            connect(selectionKey);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The selector is now closed, so the rest of this key set is
                            // abandoned; the state is IDLE and the outer loop ends.
                            closeSocketChannel();
                            break;
                        }
                    }
                    if (selectionKey.isValid() && selectionKey.isReadable()) {
                        read(selectionKey);
                    }
                    // Keys stay in the selected set until removed; without this, the same key
                    // would be handled again after the next select.
                    selectionKeys.remove();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A false result from finishConnect means the connect is still pending; here that case closes
     * the channel instead of waiting.
     */
    private void connect(SelectionKey selectionKey) throws IOException {
        SocketChannel client = (SocketChannel) selectionKey.channel();
        if (client.finishConnect()) {
            client.configureBlocking(false);
            client.register(selector, SelectionKey.OP_READ);
            // This separate registration gives sendMessage its own key, so the listen selector
            // only watches reads.
            selectionKeyWrite = client.register(selectorWrite, SelectionKey.OP_WRITE);
            socketChannelClientStatus = SocketChannelClientStatus.CONNECTED;
            if (socketChannelListener != null) {
                socketChannelListener.connected();
            }
        } else {
            closeSocketChannel();
        }
    }

    // Frame: 4-byte length, then 2-byte tag length, tag (utf-8) and payload;
    // incomplete frames are kept in cacheBuffer until the next read
    private void read(SelectionKey key) {
        // Each call decodes as many whole frames as the cached bytes plus this read hold, and
        // hands them to listener.receive in order.
        try {
            ((Buffer) buffer).clear();
            ((Buffer) doubleBuffer).clear();
            SocketChannel client = (SocketChannel) key.channel();
            int size = client.read(buffer);
            if (size == -1) {
                closeSocketChannel();
                return;
            } else if (size == 0) {
                return;
            }
            // Leftover bytes are put in first so they come before the new data.
            if (cache) {
                cache = false;
                ((Buffer) cacheBuffer).flip();
                doubleBuffer.put(cacheBuffer);
            }
            ((Buffer) buffer).flip();
            doubleBuffer.put(buffer);
            ((Buffer) doubleBuffer).flip();
            // The loop ends when doubleBuffer is empty; both caching branches drain it into
            // cacheBuffer, which also ends the loop.
            while (true) {
                if (doubleBuffer.remaining() <= 0) {
                    break;
                }
                if (messageLength < 0) {
                    // With fewer than 4 bytes left, such as 3, the partial header is cached and
                    // messageLength stays -1.
                    if (doubleBuffer.remaining() >= headBuffer.length) {
                        doubleBuffer.get(headBuffer);
                        messageLength = ByteUtil.byteArrayToInt(headBuffer);
                    } else {
                        cache = true;
                        ((Buffer) cacheBuffer).clear();
                        cacheBuffer.put(doubleBuffer);
                    }
                } else {
                    if (doubleBuffer.remaining() >= messageLength) {
                        byte[] bytes = new byte[messageLength];
                        doubleBuffer.get(bytes);
                        messageLength = -1;
                        // Body layout is a 2-byte tag length, the tag, then the payload. For
                        // messageLength 12 and tagLength 4, the tag is bytes 2 to 5 and data is
                        // the last 6 bytes.
                        short tagLength = ByteUtil.byteArrayToShort(ByteUtil.subBytes(bytes, 0, 2));
                        String tag = new String(ByteUtil.subBytes(bytes, 2, tagLength), "utf-8");
                        byte[] data = ByteUtil.subBytes(bytes, tagLength + 2, bytes.length - 2 - tagLength);
                        if (socketChannelListener != null) {
                            socketChannelListener.receive(tag, data);
                        }
                    } else {
                        // Carry-over cannot exceed cacheBuffer's size, so an incomplete body of
                        // BUFFER_SIZE or more ends the connection instead of being cached.
                        if (messageLength >= BUFFER_SIZE) {
                            closeSocketChannel();
                            return;
                        }
                        cache = true;
                        ((Buffer) cacheBuffer).clear();
                        cacheBuffer.put(doubleBuffer);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Used on read end-of-stream and on connect failure; it marks the state IDLE, then notifies
     * the listener.
     */
    private void closeSocketChannel() {
        closeSocketChannelOnly();
        if (socketChannelListener != null) {
            socketChannelListener.disconnected();
        }
    }

    /**
     * Sets IDLE first so the listen loop stops after the current pass; closing the channel also
     * cancels its keys.
     */
    private void closeSocketChannelOnly() {
        socketChannelClientStatus = SocketChannelClientStatus.IDLE;
        try {
            selector.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            socketChannel.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes without calling listener.disconnected, unlike the close paths inside listen.
     */
    public void destory() {
        closeSocketChannelOnly();
    }

}
