/* Stand-in for the Agora RTM SDK 1.1 (not served): a channel of the in-memory RtmService. Joins
 * and leaves are told to the other members, the member count to all of them, messages to the
 * others (the sender gets none back), on the main thread. */
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    /** The user id this channel was joined as, null when not joined. */
    private String member;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void join(ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (client.offline(callback)) {
                return;
            }
            if (member != null) {
                RtmService.fail(callback, 6, "already joined");
                return;
            }
            member = client.userId;
            client.joinedChannels.add(this);
            List<RtmChannel> members = client.service().members(channelId);
            String joined = member;
            for (RtmChannel other : members) {
                other.post(l -> l.onMemberJoined(new RtmChannelMember(joined, channelId)));
            }
            members.add(this);
            RtmService.succeed(callback, null);
            countChanged(members);
        }
    }

    public void leave(ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (notJoined(callback)) {
                return;
            }
            leaveChannel();
            RtmService.succeed(callback, null);
        }
    }

    public void release() {
        synchronized (RtmService.LOCK) {
            if (member != null) {
                leaveChannel();
            }
        }
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        synchronized (RtmService.LOCK) {
            if (notJoined(callback)) {
                return;
            }
            List<RtmChannelMember> list = new ArrayList<>();
            for (RtmChannel channel : client.service().members(channelId)) {
                list.add(new RtmChannelMember(channel.member, channelId));
            }
            RtmService.succeed(callback, list);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        synchronized (RtmService.LOCK) {
            if (notJoined(callback)) {
                return;
            }
            String text = message.getText();
            String from = member;
            for (RtmChannel other : client.service().members(channelId)) {
                if (other != this) {
                    other.post(l -> l.onMessageReceived(new RtmMessage(text), new RtmChannelMember(from, channelId)));
                }
            }
            RtmService.succeed(callback, null);
        }
    }

    private boolean notJoined(ResultCallback<?> callback) {
        if (member == null) {
            RtmService.fail(callback, 1, "not in the channel");
        }
        return member == null;
    }

    void leaveChannel() {
        List<RtmChannel> members = client.service().members(channelId);
        members.remove(this);
        client.joinedChannels.remove(this);
        String left = member;
        member = null;
        for (RtmChannel other : members) {
            other.post(l -> l.onMemberLeft(new RtmChannelMember(left, channelId)));
        }
        countChanged(members);
    }

    void post(Consumer<RtmChannelListener> event) {
        RtmService.post(() -> event.accept(listener));
    }

    private static void countChanged(List<RtmChannel> members) {
        int count = members.size();
        for (RtmChannel channel : members) {
            channel.post(l -> l.onMemberCountUpdated(count));
        }
    }
}
