/*
 * Background thread that sends queued byte arrays one at a time through the SocketChannelClient
 * singleton. run blocks on takeLast, so offerLast puts a message next in line while offerFirst
 * puts it behind everything already queued. An interrupt ends the loop, and any send failure
 * discards every queued message.
 */
package renrarix.mq.sender;

import renrarix.mq.socket.SocketChannelClient;

import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

public final class MessageSender extends Thread {
    private BlockingDeque<byte[]> deque = new LinkedBlockingDeque<>();

    @Override
    public void run() {
        super.run();
        while (true) {
            if (isInterrupted()) {
                break;
            }
            try {
                byte[] messageBytes = deque.takeLast();
                SocketChannelClient.getInstance().sendMessage(messageBytes);
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            } catch (Exception e) {
                e.printStackTrace();
                deque.clear();
            }
        }
    }


    public void offerFirst(byte[] data) {
        while (true) {
            boolean offer = deque.offerFirst(data);
            if (offer) {
                break;
            }
            // Runs only when the deque refuses the insert; it drops the tail entry and retries
            // until offerFirst succeeds.
            deque.pollLast();
        }
    }

    public boolean offerLast(byte[] data) {
        return deque.offerLast(data);
    }
}
