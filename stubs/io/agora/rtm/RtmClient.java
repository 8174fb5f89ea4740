/* Stand-in for the Agora RTM SDK 1.1 (not served): a signalling client. It logs in to the
 * in-memory RtmService of this process, so clients of one process (a teacher and a student in one
 * test) get each other's peer messages, channel messages, joins and leaves and channel attributes.
 * A login with a user id already online aborts the older client (state 5, reason 8: remote login),
 * as the service does. Connection states: 1 disconnected, 2 connecting, 3 connected, 5 aborted. */
package io.agora.rtm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RtmClient {
    private final RtmService service;
    private RtmClientListener listener;
    /** The user id while logged in, else null. */
    String userId;
    final List<RtmChannel> joinedChannels = new ArrayList<>();

    private RtmClient(RtmService service, RtmClientListener listener) {
        this.service = service;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        return new RtmClient(RtmService.of(context), listener);
    }

    RtmService service() {
        return service;
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (userId == null || userId.isEmpty()) {
                RtmService.fail(callback, 3, "invalid user id");
                return;
            }
            if (this.userId != null) {
                RtmService.fail(callback, 8, "already logged in");
                return;
            }
            RtmClient older = service.clients.get(userId);
            if (older != null) {
                older.goOffline(5, 8);
            }
            this.userId = userId;
            service.clients.put(userId, this);
            state(2, 1);
            state(3, 2);
            RtmService.succeed(callback, null);
        }
    }

    public void logout(ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (userId != null) {
                goOffline(1, 6);
            }
            RtmService.succeed(callback, null);
        }
    }

    public void release() {
        synchronized (RtmService.LOCK) {
            if (userId != null) {
                goOffline(1, 6);
            }
            listener = null;
        }
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        if (channelId == null || channelId.isEmpty()) {
            throw new IllegalArgumentException("invalid channel id");
        }
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage() {
        return new RtmMessage(null);
    }

    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (offline(callback)) {
                return;
            }
            RtmClient peer = service.clients.get(peerId);
            if (peer == null) {
                RtmService.fail(callback, 3, "peer unreachable");
                return;
            }
            RtmClientListener to = peer.listener;
            String text = message.getText();
            String from = userId;
            if (to != null) {
                RtmService.post(() -> to.onMessageReceived(new RtmMessage(text), from));
            }
            RtmService.succeed(callback, null);
        }
    }

    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        synchronized (RtmService.LOCK) {
            if (offline(callback)) {
                return;
            }
            RtmService.succeed(callback, service.attributeList(channelId));
        }
    }

    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (offline(callback)) {
                return;
            }
            Map<String, String> map = service.attributes(channelId);
            for (RtmChannelAttribute attribute : attributes) {
                map.put(attribute.getKey(), attribute.getValue());
            }
            service.attributesChanged(channelId, options);
            RtmService.succeed(callback, null);
        }
    }

    public void deleteChannelAttributesByKeys(String channelId, List<String> keys, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (offline(callback)) {
                return;
            }
            service.attributes(channelId).keySet().removeAll(keys);
            service.attributesChanged(channelId, options);
            RtmService.succeed(callback, null);
        }
    }

    /** Fails the call when this client is not logged in. */
    boolean offline(ResultCallback<?> callback) {
        if (userId == null) {
            RtmService.fail(callback, RtmService.ERR_USER_NOT_LOGGED_IN, "user not logged in");
        }
        return userId == null;
    }

    /** Leaves every joined channel and goes offline, reporting the new state and its reason. */
    private void goOffline(int state, int reason) {
        for (RtmChannel channel : new ArrayList<>(joinedChannels)) {
            channel.leaveChannel();
        }
        service.clients.remove(userId);
        userId = null;
        state(state, reason);
    }

    private void state(int state, int reason) {
        RtmClientListener to = listener;
        if (to != null) {
            RtmService.post(() -> to.onConnectionStateChanged(state, reason));
        }
    }
}
