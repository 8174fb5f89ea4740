package renrarix.whiteboard;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.vb.VbTestBase;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.Affiliate;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.vb.VbBackend;
import renrarix.whiteboard.entity.XEntity;
import renrarix.whiteboard.entity.XRoomEntity;
import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.ui.activity.WhiteBoardActivity;

/**
 * The lesson against the backend replacement and its chat server: the app as one participant, and
 * {@link Participant}s (plain XMPP clients, as another device would be) as the others. TLS is the
 * JVM's (Conscrypt keeps the first default trust it made for good), trusting the chat server's
 * certificate as if installed on the device.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class LessonTestBase extends VbTestBase {
    protected ActivityController<WhiteBoardActivity> lesson;

    @Before
    public void trustTheChatServer() {
        // the device's CA key store, which Robolectric does not register
        if (Security.getProvider("AndroidCAStore") == null) {
            Provider provider = new Provider("AndroidCAStore", "1.0", "the device's CA key store") {
            };
            provider.put("KeyStore.AndroidCAStore", "com.android.org.conscrypt.TrustedCertificateKeyStoreSpi");
            Security.addProvider(provider);
        }
        System.setProperty("javax.net.ssl.trustStore", new File("stubs/xmppserver/example-service.p12").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "eduonline");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        WBCache.destory();
    }

    @After
    public void leaveTheLesson() {
        if (lesson != null) {
            lesson.pause().stop().destroy();
        }
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
    }

    /** Opens the lesson of a course as its list would (the account logged in before). */
    protected WhiteBoardActivity open(String courseId) throws Exception {
        CourseEntity course = new CourseEntity();
        course.parseJsonString(backend.course(courseId).toJSONString());
        lesson = Robolectric.buildActivity(WhiteBoardActivity.class,
                new Intent(app, WhiteBoardActivity.class).putExtra(WhiteBoardActivity.EXTRA_COURSE, course)).setup();
        return lesson.get();
    }

    /** Posts to the backend's API as a logged-in account; the answer's JSON. */
    static JSONObject post(VbBackend backend, String path, String token, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(backend.url() + VbBackend.API + path
                + (token == null ? "" : "?token=" + token)).openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JSONObject.parseObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    /** Another person in the lesson, on their own device: enters, sends, hears and leaves as the app does. */
    protected class Participant {
        final String id;
        final String nick;
        final String courseId;
        final String token;
        final XMPPTCPConnection connection;
        final MultiUserChat room;
        /** the lesson's messages from the others */
        final List<JSONObject> received = new CopyOnWriteArrayList<>();

        Participant(String mobile, String courseId) throws Exception {
            JSONObject login = post(backend, "client/login", null,
                    "{\"mobile\":\"" + mobile + "\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}").getJSONObject("result");
            token = login.getString("token");
            id = login.getJSONObject("account").getString("id");
            nick = id + "#" + login.getJSONObject("account").getString("type");
            this.courseId = courseId;
            post(backend, "tutor/course/joinRoom", token, "{\"userId\":\"" + id + "\",\"courseId\":\"" + courseId + "\"}");
            JSONObject chat = backend.course(courseId).getJSONObject("chatRoom").getJSONObject("openfireInfo");
            connection = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                    .setServiceName(chat.getString("serviceName")).setHost("127.0.0.1").setPort(chat.getIntValue("clientPort"))
                    .setUsernameAndPassword(id, "123456").setResource("android")
                    .setSecurityMode(ConnectionConfiguration.SecurityMode.required).build());
            connection.connect().login();
            connection.addSyncStanzaListener(stanza -> {
                Message message = (Message) stanza;
                if (message.getType() == Message.Type.groupchat && !message.getFrom().endsWith("/" + nick)) {
                    received.add(JSONObject.parseObject(message.getBody()));
                }
            }, new StanzaTypeFilter(Message.class));
            room = MultiUserChatManager.getInstanceFor(connection).getMultiUserChat(courseId + "@conference." + chat.getString("serviceName"));
            room.join(nick);
            send(new XRoomEntity(courseId, XRoomEntity.JOIN));
        }

        void send(XEntity entity) throws Exception {
            room.sendMessage(entity.toJsonObject().toString());
        }

        /** The last message of an event ("draw", "clickimage", ...), or null. */
        JSONObject last(String event) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (event.equals(received.get(i).getString("event"))) {
                    return received.get(i);
                }
            }
            return null;
        }

        /** Whether the room lists the nick among its owners or members. */
        boolean lists(String nick) {
            try {
                List<Affiliate> affiliates = new ArrayList<>(room.getOwners());
                affiliates.addAll(room.getMembers());
                for (Affiliate affiliate : affiliates) {
                    if (nick.equals(affiliate.getNick())) {
                        return true;
                    }
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        void leave() throws Exception {
            send(new XRoomEntity(courseId, XRoomEntity.EXIT));
            room.leave();
            connection.disconnect();
            post(backend, "tutor/course/exitRoom", token, "{\"userId\":\"" + id + "\",\"courseId\":\"" + courseId + "\"}");
        }
    }
}
