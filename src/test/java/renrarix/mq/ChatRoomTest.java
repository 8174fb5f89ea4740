package renrarix.mq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.ServerSetting;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import mqserver.MQServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renrarix.mq.chatroom.ChatRoom;
import renrarix.mq.chatroom.ChatRoomMemberListener;
import renrarix.mq.chatroom.ChatRoomStatusListener;
import renrarix.mq.chatroom.ChatRoomWhiteboardOperationListener;
import renrarix.mq.entity.MQAccount;
import renrarix.mq.entity.MQRoom;
import renrarix.mq.entity.MQWhiteboardOperation;
import renrarix.mq.util.ByteUtil;

@RunWith(RobolectricTestRunner.class)
public class ChatRoomTest {
    private static final long ROOM_ID = 7;
    private static final long WHITEBOARD_ID = 5;

    private MQServer server;
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<MQWhiteboardOperation> operations = new ArrayList<>();
    private MQRoom room;

    @Before
    public void startServer() throws Exception {
        server = startServer(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    @Test
    public void twoMembersSeeEachOthersJoinWhiteboardOperationAndLeave() throws Exception {
        ChatRoom teacher = join("101");
        await("joined");
        await("onlines [101]");

        // the second member runs its own copy of the library: its socket client is one per process
        ClassLoader process = new URLClassLoader(new URL[]{new URL(ChatRoom.class.getResource("ChatRoom.class"), "../../../")}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    return loaded != null ? loaded : name.startsWith("renrarix.mq.") ? findClass(name) : super.loadClass(name, resolve);
                }
            }
        };
        BlockingQueue<String> studentEvents = new LinkedBlockingQueue<>();
        Object student = process.loadClass(ChatRoom.class.getName()).getConstructor().newInstance();
        Class<?> memberListener = process.loadClass(ChatRoomMemberListener.class.getName());
        call(student, "setChatRoomMemberListener", Proxy.newProxyInstance(process, new Class<?>[]{memberListener},
                (proxy, method, args) -> studentEvents.add(method.getName() + " " + JSON.toJSONString(args[0]))));
        call(student, "joinRoom", "203.0.113.10", 10083, "102", "YOUR_MQ_PASSWORD", ROOM_ID);
        String studentOnlines = studentEvents.poll(10, TimeUnit.SECONDS);
        assertTrue(studentOnlines, studentOnlines.startsWith("onlines") && studentOnlines.contains("\"accountName\":\"101\""));
        await("online 102");
        assertEquals(2, room.getOnlines().size());

        // a line as VMOperation.draw sends it: a pen start, then moves
        long lineId = System.currentTimeMillis();
        call(student, "sendWhiteboardOperation", (Object) ByteUtil.byteMergerAll(ByteUtil.longToByteArray(ROOM_ID), ByteUtil.longToByteArray(WHITEBOARD_ID),
                ByteUtil.shortToByteArray((short) 1), ByteUtil.longToByteArray(lineId), ByteUtil.floatToByteArray(0.25F), ByteUtil.floatToByteArray(0.125F),
                ByteUtil.shortToByteArray((short) 1), ByteUtil.intToByteArray(0xFF3C3C3C), ByteUtil.floatToByteArray(0.002F)));
        for (int i = 1; i <= 20; i++) {
            call(student, "sendWhiteboardOperation", (Object) ByteUtil.byteMergerAll(ByteUtil.longToByteArray(ROOM_ID), ByteUtil.longToByteArray(WHITEBOARD_ID),
                    ByteUtil.shortToByteArray((short) 2), ByteUtil.longToByteArray(lineId), ByteUtil.floatToByteArray(0.25F + i / 100F), ByteUtil.floatToByteArray(0.125F)));
        }
        for (int i = 0; i <= 20; i++) {
            await("m");
        }
        MQWhiteboardOperation start = operations.get(0);
        assertEquals(WHITEBOARD_ID, start.getWhiteboardId());
        assertEquals(MQWhiteboardOperation.OPERATION_TYPE_DRAW_DOWN, start.getType());
        assertEquals(lineId, start.getLineId());
        assertEquals(0.25F, start.getX(), 0);
        assertEquals(0xFF3C3C3C, start.getPenColor());
        for (int i = 1; i <= 20; i++) {
            assertEquals(MQWhiteboardOperation.OPERATION_TYPE_DRAW_MOVE, operations.get(i).getType());
            assertEquals(0.25F + i / 100F, operations.get(i).getX(), 0);
            assertTrue(operations.get(i).getMessageId() > operations.get(i - 1).getMessageId());
        }

        // the board's history, as a member who comes later fetches it
        operations.clear();
        teacher.getOperations(WHITEBOARD_ID, 0, 0);
        await("getOperations");
        assertEquals(21, operations.size());
        assertEquals(lineId, operations.get(20).getLineId());
        assertEquals(0.45F, operations.get(20).getX(), 0);

        call(student, "leaveRoom");
        await("offline 102");
        assertEquals(JSON.toJSONString(room.getOnlines()), 1, room.getOnlines().size());
        teacher.leaveRoom();
    }

    @Test
    public void droppedConnectionIsReportedAsJoiningAndTheRoomIsJoinedAgain() throws Exception {
        ChatRoom teacher = join("101");
        await("joined");
        int port = server.getPort();
        server.stop();
        await("joining");
        server = startServer(port);
        await("joined");
        await("onlines [101]");
        teacher.leaveRoom();
    }

    @Test
    public void aRoomLeftIsJoinedAgain() throws Exception {
        ChatRoom teacher = join("101");
        await("joined");
        teacher.leaveRoom();
        teacher.joinRoom("203.0.113.10", 10083, "101", "YOUR_MQ_PASSWORD", ROOM_ID);
        await("joined");
        teacher.leaveRoom();
    }

    private static MQServer startServer(int port) throws Exception {
        MQServer server = new MQServer(port).start();
        server.addAccount(1, "101", "YOUR_MQ_PASSWORD", 1);
        server.addAccount(2, "102", "YOUR_MQ_PASSWORD", 0);
        return server;
    }

    // a member joined as RoomActivity joins, with the listeners VMGlobal, VMMember and VMOperation set
    private ChatRoom join(String accountName) {
        ChatRoom chatRoom = new ChatRoom();
        chatRoom.setChatRoomStatusListener(new ChatRoomStatusListener() {
            public void joinFailure() { events.add("failure"); }
            public void loginInvalid() { events.add("invalid"); }
            public void chatRoomClosed() { events.add("closed"); }
            public void joinedChatRoom() { events.add("joined"); }
            public void joiningChatRoom() { events.add("joining"); }
        });
        chatRoom.setChatRoomMemberListener(new ChatRoomMemberListener() {
            public void onlines(MQRoom entity) {
                room = entity;
                List<String> names = new ArrayList<>();
                for (MQAccount account : entity.getOnlines()) {
                    names.add(account.getAccountName());
                }
                events.add("onlines " + names);
            }
            public void online(String content) {
                MQAccount account = JSON.parseObject(content, MQAccount.class);
                room.setOnline(account);
                events.add("online " + account.getAccountName());
            }
            public void offline(String content) {
                MQAccount account = JSON.parseObject(content, MQAccount.class);
                room.setOffline(account);
                events.add("offline " + account.getAccountName());
            }
            public void changeStudentStatus(String content) { events.add("status " + content); }
        });
        chatRoom.setChatRoomWhiteboardOperationListener(new ChatRoomWhiteboardOperationListener() {
            public void receiveWhiteboardOperation(byte[] data) {
                MQWhiteboardOperation operation = new MQWhiteboardOperation();
                operation.parseData(data);
                operations.add(operation);
                events.add("m");
            }
            public void getOperations(byte[] data) {
                // board id, newest message id, then the operations one after another
                data = ByteUtil.subBytes(data, 16, data.length - 16);
                while (data.length > 0) {
                    MQWhiteboardOperation operation = new MQWhiteboardOperation();
                    data = operation.parseData(data);
                    operations.add(operation);
                }
                events.add("getOperations");
            }
        });
        chatRoom.joinRoom("203.0.113.10", 10083, accountName, "YOUR_MQ_PASSWORD", ROOM_ID);
        return chatRoom;
    }

    // takes the event from those that have come, main looper tasks run
    private void await(String event) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!events.remove(event) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(event + " not in " + events, System.currentTimeMillis() < end);
    }

    private static Object call(Object target, String name, Object... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name)) {
                return method.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
