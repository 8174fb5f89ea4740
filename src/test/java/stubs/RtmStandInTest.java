package stubs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.agora.rtm.ChannelAttributeOptions;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Two clients of one process in one channel see each other's signals, as the room's jobs need. */
@RunWith(RobolectricTestRunner.class)
public class RtmStandInTest {
    private final List<String> events = new ArrayList<>();
    private RtmMessage message;

    @Test
    public void teacherAndStudentSeeEachOthersSignals() throws Exception {
        RtmChannel teacher = join("t1");
        RtmChannel student = join("s1");
        student.sendMessage(message, null);
        teacher.leave(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("t1 count 1", "t1 attributes 1",
                "t1 saw s1 join", "t1 count 2", "s1 count 2", "t1 attributes 2", "s1 attributes 2",
                "t1 got chat#s1#hello from s1", "s1 saw t1 leave", "s1 count 1"), events);
    }

    private RtmChannel join(String uid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RtmClient client = RtmClient.createInstance(app, "app", client());
        client.login(null, uid, null);
        message = client.createMessage();
        message.setText("chat#" + uid + "#hello");
        RtmChannel channel = client.createChannel("room", channel(uid));
        channel.join(null);
        client.addOrUpdateChannelAttributes("room", Collections.singletonList(new RtmChannelAttribute("handUp#" + uid, "1")),
                new ChannelAttributeOptions(true), null);
        shadowOf(Looper.getMainLooper()).idle();
        return channel;
    }

    private RtmClientListener client() {
        return new RtmClientListener() {
            @Override
            public void onConnectionStateChanged(int state, int reason) {
            }

            @Override
            public void onMessageReceived(RtmMessage message, String peerId) {
            }

            @Override
            public void onTokenExpired() {
            }
        };
    }

    private RtmChannelListener channel(String uid) {
        return new RtmChannelListener() {
            @Override
            public void onMemberCountUpdated(int count) {
                events.add(uid + " count " + count);
            }

            @Override
            public void onAttributesUpdated(List<RtmChannelAttribute> list) {
                events.add(uid + " attributes " + list.size());
            }

            @Override
            public void onMessageReceived(RtmMessage message, RtmChannelMember from) {
                events.add(uid + " got " + message.getText() + " from " + from.getUserId());
            }

            @Override
            public void onMemberJoined(RtmChannelMember member) {
                events.add(uid + " saw " + member.getUserId() + " join");
            }

            @Override
            public void onMemberLeft(RtmChannelMember member) {
                events.add(uid + " saw " + member.getUserId() + " leave");
            }
        };
    }
}
