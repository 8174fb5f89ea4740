// Stand-in for the classroom message server the renrarix.mq chat room connects to (not part of this
// project): a small working replacement on 127.0.0.1 that speaks the client's protocol. A frame is an
// int length (high byte first), then a short tag length, the tag (utf-8) and the payload. It keeps
// accounts, rooms with their members, coursewares, whiteboards and whiteboard operations, answers
// login/joinRoom, and sends room messages to every member (the client shows its own changes only when
// they come back). Start: java mqserver.MQServer <port, 0 = free> [accountId:accountName:password:type ...]
package mqserver;

import com.alibaba.fastjson.JSON;

import renrarix.mq.entity.MQAccount;
import renrarix.mq.entity.MQCourseware;
import renrarix.mq.entity.MQMessage;
import renrarix.mq.entity.MQRoom;
import renrarix.mq.entity.MQStudentStatusEntity;
import renrarix.mq.entity.MQWhiteboard;
import renrarix.mq.entity.MQWhiteboardOperation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MQServer {
    // the client takes a batch of fewer operations as the last one
    private static final int OPERATIONS_PAGE = 100;

    private final ServerSocket serverSocket;
    private final Set<Connection> connections = ConcurrentHashMap.newKeySet();
    private final Map<String, MQAccount> accounts = new HashMap<>();
    private final Map<Long, Room> rooms = new HashMap<>();
    // whiteboard id -> operations as sent to clients: message id, whiteboard id, operation
    private final Map<Long, List<byte[]>> operations = new HashMap<>();
    private long nextId = 1;
    private long nextMessageId = 1;

    public MQServer(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress("127.0.0.1", port));
    }

    public static void main(String[] args) throws IOException {
        MQServer server = new MQServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (int i = 1; i < args.length; i++) {
            String[] account = args[i].split(":");
            server.addAccount(Long.parseLong(account[0]), account[1], account[2], Integer.parseInt(account[3]));
        }
        System.out.println("mq server on 127.0.0.1:" + server.getPort());
        server.accept();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public synchronized void addAccount(long accountId, String accountName, String password, int type) {
        MQAccount account = new MQAccount(accountName, password);
        account.setAccountId(accountId);
        account.setType(type);
        accounts.put(accountName, account);
    }

    public MQServer start() {
        Thread thread = new Thread(this::accept, "mq-server");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() throws IOException {
        serverSocket.close();
        for (Connection connection : connections) {
            connection.close();
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Connection connection = new Connection(serverSocket.accept());
                connections.add(connection);
                Thread thread = new Thread(connection, "mq-connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private synchronized void handle(Connection connection, String tag, byte[] payload) {
        String text = new String(payload, StandardCharsets.UTF_8);
        if ("login".equals(tag)) {
            login(connection, JSON.parseObject(text, MQAccount.class));
            return;
        }
        if (connection.account == null) {
            return;
        }
        if ("joinRoom".equals(tag)) {
            join(connection, JSON.parseObject(text, MQRoom.class).getRoomId());
            return;
        }
        Room room = connection.room;
        if (room == null) {
            return;
        }
        switch (tag) {
            case "m":
                addOperation(room, payload);
                break;
            case "getOperations":
                connection.send("getOperations", getOperations(JSON.parseObject(text, MQWhiteboardOperation.class)));
                break;
            case "createCourseware": {
                MQCourseware courseware = JSON.parseObject(text, MQCourseware.class);
                courseware.setId(nextId++);
                courseware.setRoomId(room.room.getRoomId());
                room.room.getCoursewares().add(courseware);
                room.send("createCourseware", JSON.toJSONString(courseware), null);
                break;
            }
            case "setRoomCurrentCourseware":
                room.room.setCoursewareId(JSON.parseObject(text, MQRoom.class).getCoursewareId());
                room.send("setRoomCurrentCourseware", String.valueOf(room.room.getCoursewareId()), null);
                break;
            case "createWhiteboard": {
                // a new whiteboard follows previousId, the whiteboard shown when it was made
                MQWhiteboard whiteboard = JSON.parseObject(text, MQWhiteboard.class);
                MQCourseware courseware = room.courseware(whiteboard.getParentId());
                if (courseware != null) {
                    whiteboard.setId(nextId++);
                    whiteboard.setRoomId(room.room.getRoomId());
                    courseware.getWhiteboards().add(whiteboard);
                    courseware.setInited(true);
                    room.send("createWhiteboard", JSON.toJSONString(whiteboard), null);
                }
                break;
            }
            case "setCurrentWhiteboard": {
                MQWhiteboard whiteboard = JSON.parseObject(text, MQWhiteboard.class);
                MQCourseware courseware = room.courseware(whiteboard.getParentId());
                if (courseware != null) {
                    courseware.setCurWhiteboardId(whiteboard.getId());
                    room.send("setCurrentWhiteboard", JSON.toJSONString(whiteboard), null);
                }
                break;
            }
            case "getWhiteboards": {
                MQCourseware request = JSON.parseObject(text, MQCourseware.class);
                MQCourseware courseware = room.courseware(request.getId());
                connection.send("getWhiteboards", message(0, JSON.toJSONString(courseware != null ? courseware : request)));
                break;
            }
            case "setWhiteboardImage": {
                MQWhiteboard request = JSON.parseObject(text, MQWhiteboard.class);
                MQCourseware courseware = room.courseware(request.getParentId());
                for (MQWhiteboard whiteboard : courseware != null ? courseware.getWhiteboards() : Collections.<MQWhiteboard>emptyList()) {
                    if (whiteboard.getId() == request.getId()) {
                        whiteboard.setImage(request.getImage());
                        room.send("setWhiteboardImage", JSON.toJSONString(whiteboard), null);
                    }
                }
                break;
            }
            case "changeStudentStatus": {
                MQStudentStatusEntity status = JSON.parseObject(text, MQStudentStatusEntity.class);
                status.setRoomId(room.room.getRoomId());
                for (MQAccount member : room.room.getOnlines()) {
                    if (member.getAccountId() == status.getAccountId()) {
                        member.setStudentStatus(status.getStudentStatus());
                    }
                }
                room.send("changeStudentStatus", JSON.toJSONString(status), null);
                break;
            }
            case "closeRoom":
                room.send("closeRoom", String.valueOf(room.room.getRoomId()), null);
                break;
            default:
                // heartSkip
                break;
        }
    }

    private void login(Connection connection, MQAccount login) {
        MQAccount account = accounts.get(login.getAccountName());
        if (account == null || !account.getPassword().equals(login.getPassword())) {
            connection.send("login", message(1, "账号或密码错误"));
            return;
        }
        // the account logged in elsewhere before is logged out there
        for (Connection other : connections) {
            if (other != connection && other.account == account) {
                leave(other);
                other.account = null;
                other.send("loginInvalid", message(0, ""));
            }
        }
        connection.account = account;
        connection.send("login", message(0, ""));
    }

    private void join(Connection connection, long roomId) {
        leave(connection);
        Room room = rooms.get(roomId);
        if (room == null) {
            room = new Room(roomId);
            rooms.put(roomId, room);
        }
        MQAccount member = new MQAccount();
        member.setAccountId(connection.account.getAccountId());
        member.setAccountName(connection.account.getAccountName());
        member.setType(connection.account.getType());
        room.room.setOnline(member);
        room.accountIds.add(member.getAccountId());
        room.room.setMemberCount(room.accountIds.size());
        room.connections.add(connection);
        connection.room = room;
        connection.member = member;
        connection.send("joinRoom", message(0, JSON.toJSONString(room.room)));
        room.send("personJoinRoom", JSON.toJSONString(member), connection);
    }

    private synchronized void leave(Connection connection) {
        Room room = connection.room;
        if (room == null) {
            return;
        }
        connection.room = null;
        room.connections.remove(connection);
        room.room.setOffline(connection.member);
        room.send("personLeaveRoom", JSON.toJSONString(connection.member), null);
    }

    // in: room id, whiteboard id, operation; kept and sent with a message id in place of the room id
    private void addOperation(Room room, byte[] payload) {
        long whiteboardId = ByteBuffer.wrap(payload, 8, 8).getLong();
        byte[] operation = ByteBuffer.allocate(payload.length).putLong(nextMessageId++).put(payload, 8, payload.length - 8).array();
        List<byte[]> list = operations.get(whiteboardId);
        if (list == null) {
            list = new ArrayList<>();
            operations.put(whiteboardId, list);
        }
        list.add(operation);
        room.send("m", operation, null);
    }

    // the operations after messageId up to id (0: up to the newest), one page:
    // whiteboard id, that newest message id, then the operations
    private byte[] getOperations(MQWhiteboardOperation request) {
        List<byte[]> list = operations.getOrDefault(request.getWhiteboardId(), Collections.<byte[]>emptyList());
        long newest = request.getId() > 0 || list.isEmpty() ? request.getId() : messageId(list.get(list.size() - 1));
        List<byte[]> page = new ArrayList<>();
        int length = 16;
        for (byte[] operation : list) {
            if (page.size() < OPERATIONS_PAGE && messageId(operation) > request.getMessageId() && messageId(operation) <= newest) {
                page.add(operation);
                length += operation.length;
            }
        }
        ByteBuffer reply = ByteBuffer.allocate(length).putLong(request.getWhiteboardId()).putLong(newest);
        for (byte[] operation : page) {
            reply.put(operation);
        }
        return reply.array();
    }

    private static long messageId(byte[] operation) {
        return ByteBuffer.wrap(operation).getLong();
    }

    private static byte[] message(int code, String content) {
        return JSON.toJSONString(new MQMessage(code, content)).getBytes(StandardCharsets.UTF_8);
    }

    private static class Room {
        final MQRoom room;
        final List<Connection> connections = new ArrayList<>();
        // everyone who has joined, for the member count
        final Set<Long> accountIds = new HashSet<>();

        Room(long roomId) {
            room = new MQRoom(roomId);
        }

        MQCourseware courseware(long coursewareId) {
            for (MQCourseware courseware : room.getCoursewares()) {
                if (courseware.getId() == coursewareId) {
                    return courseware;
                }
            }
            return null;
        }

        void send(String tag, String content, Connection except) {
            send(tag, message(0, content), except);
        }

        void send(String tag, byte[] payload, Connection except) {
            for (Connection connection : connections) {
                if (connection != except) {
                    connection.send(tag, payload);
                }
            }
        }
    }

    private class Connection implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        MQAccount account;
        MQAccount member;
        Room room;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                while (true) {
                    byte[] frame = new byte[in.readInt()];
                    in.readFully(frame);
                    int tagLength = ((frame[0] & 0xFF) << 8) | (frame[1] & 0xFF);
                    handle(this, new String(frame, 2, tagLength, StandardCharsets.UTF_8), Arrays.copyOfRange(frame, 2 + tagLength, frame.length));
                }
            } catch (IOException e) {
                // the client left or the server stopped
            } finally {
                close();
                connections.remove(this);
                leave(this);
            }
        }

        synchronized void send(String tag, byte[] payload) {
            byte[] tagBytes = tag.getBytes(StandardCharsets.UTF_8);
            try {
                out.writeInt(2 + tagBytes.length + payload.length);
                out.writeShort(tagBytes.length);
                out.write(tagBytes);
                out.write(payload);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }
}
