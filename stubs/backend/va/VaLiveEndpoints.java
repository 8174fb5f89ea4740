/*
 * Backend replacement for the live service the HuanTuo screens reach through the com.zalrerex SDK
 * (version (a), view/room/activity/HuanTuo*): the teacher's push-side API (cloudlive/...: login,
 * course check and init, commands, documents, stream auth), the viewer's API (live/init,
 * live/command, playback/init) and the live room's socket (LiveSocketIo at /socket.io/: members,
 * chat, questions and the teacher's commands relayed to the viewers). Rooms, their commands and
 * chat live in memory; a finished live becomes a recording its viewers can play back. Documents
 * and the recordings of earlier lives are seeded from va_live.json beside this file. The tokens
 * are the ones getLiveInfo hands out through grant(). Answers follow the SDK: {"code":0,"data":...}
 * on success, {"code":n,"msg":...} otherwise.
 */
package backend.va;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class VaLiveEndpoints implements LiveSocketIo.Listener {
    public static final Path SEED = Paths.get("stubs/backend/va/va_live.json");
    /** The addresses the SDK is given; ServerSetting sends them to this server. */
    static final String SOCKET_HOST = "https://socket.live.example";
    static final String PUSH_HOST = "push.live.example";
    static final String PULL_HOST = "pull.live.example";

    private static final Map<VaBackend, VaLiveEndpoints> BY_BACKEND = new WeakHashMap<>();

    /** Who may enter which live, as getLiveInfo granted it. */
    public static final class Grant {
        public final String token;
        public final String accessToken;
        /** The live service's (numeric) id of the course: the live info's courseId. */
        public final String liveCourseId;
        final String courseId;
        final String courseName;
        final String uid;
        final int xid;
        final String nickname;
        final boolean teacher;

        Grant(String token, String accessToken, String liveCourseId, String courseId, String courseName, String uid, int xid, String nickname, boolean teacher) {
            this.token = token;
            this.accessToken = accessToken;
            this.liveCourseId = liveCourseId;
            this.courseId = courseId;
            this.courseName = courseName;
            this.uid = uid;
            this.xid = xid;
            this.nickname = nickname;
            this.teacher = teacher;
        }

        JSONObject member() {
            JSONObject m = new JSONObject(true);
            m.put("uid", uid);
            m.put("xid", xid);
            m.put("nickname", nickname);
            m.put("role", teacher ? "spadmin" : "user");
            m.put("avatar", "");
            return m;
        }
    }

    /** A live course's room: its state, the commands given in it and its chat. */
    static final class Room {
        final String courseId;
        final String liveCourseId;
        String title;
        String action = "wait";
        String liveId;
        long startMillis;
        final List<JSONObject> commands = new ArrayList<>();
        final List<JSONObject> chats = new ArrayList<>();
        final List<JSONObject> questions = new ArrayList<>();

        Room(String courseId, String liveCourseId, String title) {
            this.courseId = courseId;
            this.liveCourseId = liveCourseId;
            this.title = title;
        }
    }

    private final LiveSocketIo socket = new LiveSocketIo(this);
    private final Map<String, Grant> byToken = new LinkedHashMap<>();
    private final Map<String, Grant> byAccessToken = new LinkedHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, JSONObject> recordings = new LinkedHashMap<>();
    private final Map<String, JSONObject> documents = new LinkedHashMap<>();
    /** Pictures the teachers uploaded: md5 -> their entry (id, name, origin, thumb, md5). */
    private final Map<String, JSONObject> uploads = new LinkedHashMap<>();
    private final Map<String, byte[]> uploadData = new LinkedHashMap<>();
    private int nextXid = 1000;
    private int nextLiveId = 5001;

    public VaLiveEndpoints(VaBackend backend) {
        this(backend, SEED);
    }

    public VaLiveEndpoints(VaBackend backend, Path seed) {
        JSONObject data;
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (Object o : data.getJSONArray("documents")) {
            JSONObject d = (JSONObject) o;
            documents.put(d.getString("id"), d);
        }
        for (Object o : data.getJSONArray("recordings")) {
            JSONObject r = (JSONObject) o;
            recordings.put(r.getString("courseId"), r);
        }
        synchronized (BY_BACKEND) {
            BY_BACKEND.put(backend, this);
        }
    }

    /** The live service of this backend (the one its handlers() registered). */
    public static VaLiveEndpoints of(VaBackend backend) {
        synchronized (BY_BACKEND) {
            return BY_BACKEND.get(backend);
        }
    }

    /**
     * Lets user (null: a guest) into the live of courseId: a teacher gets a token to log the push
     * side in with and the room's access token; a viewer only an access token.
     */
    public synchronized Grant grant(String courseId, String courseName, JSONObject user, boolean teacher) {
        String uid = user == null ? "guest-" + nextXid : user.getString("id");
        String nickname = user == null ? "Guest " + nextXid : user.getString("name");
        Room room = room(courseId, courseName);
        Grant g = new Grant(teacher ? "ht-t-" + UUID.randomUUID() : null, "ht-a-" + UUID.randomUUID(),
                room.liveCourseId, courseId, courseName, uid, nextXid++, nickname, teacher);
        if (g.token != null) {
            byToken.put(g.token, g);
        }
        byAccessToken.put(g.accessToken, g);
        return g;
    }

    public Map<String, HttpHandler> handlers() {
        Map<String, HttpHandler> h = new LinkedHashMap<>();
        h.put("/cloudlive/", this::cloudlive);
        h.put("/live/", this::live);
        h.put("/playback/", this::playback);
        h.put("/push/", this::pushAuth);
        h.put("/livedocs/", this::documentPicture);
        h.put("/liveuploads/", this::uploadedPicture);
        h.put("/socket.io/", socket);
        return h;
    }

    // ---- state the tests read, as the service's console would show it ----

    /** "wait", "start" or "stop". */
    public synchronized String action(String courseId) {
        Room r = rooms.get(courseId);
        return r == null ? null : r.action;
    }

    /** The commands given in the room's current (or last) live, in order. */
    public synchronized List<JSONObject> commands(String courseId) {
        Room r = rooms.get(courseId);
        return r == null ? new ArrayList<>() : new ArrayList<>(r.commands);
    }

    public synchronized List<JSONObject> chats(String courseId) {
        Room r = rooms.get(courseId);
        return r == null ? new ArrayList<>() : new ArrayList<>(r.chats);
    }

    /** Nicknames of the people connected to the room. */
    public List<String> present(String courseId) {
        List<String> names = new ArrayList<>();
        for (LiveSocketIo.Session s : socket.sessions()) {
            Grant g = (Grant) s.user;
            if (g != null && g.courseId.equals(courseId)) {
                names.add(g.nickname);
            }
        }
        return names;
    }

    // ---- the teacher's API ----

    private void cloudlive(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/cloudlive/".length());
        if ("document/upload".equals(path)) {
            upload(exchange);
            return;
        }
        Map<String, String> p = params(exchange);
        JSONObject answer;
        synchronized (this) {
            if ("login".equals(path)) {
                answer = login(p);
            } else {
                Grant g = byAccessToken.get(p.get("access_token"));
                if (g == null || !g.teacher) {
                    answer = fail(1001, "Please log in again");
                } else {
                    answer = cloudlive(path, g, p);
                }
            }
        }
        send(exchange, answer);
    }

    private JSONObject login(Map<String, String> p) {
        Grant g = byToken.get(p.get("account"));
        if (g == null) {
            return fail(1002, "This live token is not valid");
        }
        JSONObject user = new JSONObject(true);
        user.put("bid", 1);
        user.put("xid", String.valueOf(g.xid));
        user.put("nickname", g.nickname);
        user.put("roomid", String.valueOf(roomId(g.courseId)));
        user.put("partner_id", "1");
        user.put("authtoken", g.accessToken);
        user.put("access_token", g.accessToken);
        user.put("websocket", new JSONArray(List.of(SOCKET_HOST)).toJSONString());
        user.put("heartbeat", 60);
        user.put("fps", 15);
        user.put("bitrate", 800);
        user.put("avatarHost", "");
        return ok(user);
    }

    private JSONObject cloudlive(String path, Grant g, Map<String, String> p) {
        Room room = rooms.get(g.courseId);
        switch (path) {
            case "course/allowLive":
                return ok(null);
            case "course/init": {
                if (!g.liveCourseId.equals(p.get("courseId"))) {
                    return fail(1003, "This is not your course");
                }
                JSONObject init = new JSONObject(true);
                init.put("access_token", g.accessToken);
                init.put("websocket", new JSONArray(List.of(SOCKET_HOST)).toJSONString());
                init.put("width", 1280);
                init.put("height", 720);
                init.put("fps", 15);
                init.put("bitrate", 800);
                init.put("pushStatsInterval", 60);
                return ok(init);
            }
            case "course/heartbeat":
            case "live/pushLog":
                return ok(null);
            case "live/cmd":
            case "live/rtcCmd":
                return command(room, p.get("cmd"));
            case "live/commands":
                return ok(pageCommands(room, parseInt(p.get("pid"))));
            case "document/list": {
                JSONArray list = new JSONArray();
                for (JSONObject d : documents.values()) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", d.getString("id"));
                    item.put("name", d.getString("name"));
                    item.put("thumb", d.getString("thumb"));
                    item.put("pages", d.getJSONArray("pictures").size());
                    item.put("type", d.getString("type"));
                    list.add(item);
                }
                return ok(list);
            }
            case "document/uploadUrl": {
                // the pictures already here (by md5) need no upload; the others go to the url
                JSONArray known = new JSONArray();
                for (String md5 : p.getOrDefault("files[]", "").split("\n")) {
                    if (uploads.containsKey(md5)) {
                        known.add(uploads.get(md5));
                    }
                }
                JSONObject data = new JSONObject(true);
                data.put("url", "https://upload.live.example/cloudlive/document/upload");
                data.put("files", known);
                return ok(data);
            }
            case "document/detail": {
                JSONObject d = documents.get(p.get("docId"));
                if (d == null) {
                    return fail(1004, "This document does not exist");
                }
                JSONObject detail = new JSONObject(true);
                detail.put("id", d.getString("id"));
                detail.put("name", d.getString("name"));
                detail.put("pictures", d.getJSONArray("pictures"));
                return ok(detail);
            }
            default:
                return fail(404, "No such call: " + path);
        }
    }

    /** A command of the teacher: kept in the room, its live state followed, relayed to the viewers. */
    private JSONObject command(Room room, String text) {
        JSONObject cmd;
        try {
            cmd = JSON.parseObject(text);
        } catch (RuntimeException e) {
            return fail(1005, "Bad command");
        }
        if (cmd == null) {
            return fail(1005, "Bad command");
        }
        JSONObject answer = ok(null);
        String type = cmd.getString("t");
        if ("start".equals(type)) {
            room.action = "start";
            room.liveId = String.valueOf(nextLiveId++);
            room.startMillis = System.currentTimeMillis();
            room.commands.clear();
            room.chats.clear();
            JSONObject server = new JSONObject(true);
            server.put("pushMode", "dns");
            server.put("host", PUSH_HOST);
            server.put("ip", "");
            server.put("app", "push");
            server.put("path", room.liveId);
            server.put("query", "");
            server.put("v", 2);
            server.put("type", 0);
            server.put("hostGet", PULL_HOST);
            JSONObject data = new JSONObject(true);
            data.put("liveid", room.liveId);
            data.put("rtmpServers", new JSONArray(List.of(server)));
            answer.put("data", data);
        } else if (!"start".equals(room.action)) {
            // camera and page commands before a live starts go nowhere
            return answer;
        }
        room.commands.add(cmd);
        if ("stop".equals(type)) {
            room.action = "stop";
            record(room);
        }
        for (LiveSocketIo.Session s : socket.sessions()) {
            Grant g = (Grant) s.user;
            if (g != null && !g.teacher && g.courseId.equals(room.courseId)) {
                JSONObject event = new JSONObject(true);
                event.put("cmd", cmd.toJSONString());
                s.emit("live:cmd", event);
            }
        }
        return answer;
    }

    /** A finished live becomes the course's recording: its commands on their times and its chat. */
    private void record(Room room) {
        JSONObject rec = new JSONObject(true);
        rec.put("courseId", room.courseId);
        rec.put("title", room.title);
        float duration = (System.currentTimeMillis() - room.startMillis) / 1000f;
        JSONArray commands = new JSONArray();
        for (JSONObject cmd : room.commands) {
            JSONObject item = new JSONObject(true);
            float time = cmd.getFloatValue("st");
            item.put("time", time);
            item.put("cmd", cmd.toJSONString());
            commands.add(item);
            duration = Math.max(duration, time);
        }
        rec.put("duration", (long) Math.ceil(duration));
        JSONObject video = new JSONObject(true);
        video.put("name", "1");
        video.put("url", "https://media.live.example/record/" + room.liveId + ".mp4");
        rec.put("videos", new JSONArray(List.of(video)));
        rec.put("commands", commands);
        rec.put("chats", new JSONArray(new ArrayList<>(room.chats)));
        recordings.put(room.courseId, rec);
    }

    /** The drawing commands on page pid of the current live (what a page shows when turned to). */
    private static JSONArray pageCommands(Room room, int pid) {
        JSONArray list = new JSONArray();
        for (JSONObject cmd : room.commands) {
            int t = type(cmd);
            if (parseInt(cmd.getString("p")) == pid && t != -1 && t != 51 && (t < 101 || t > 104)) {
                list.add(cmd);
            }
        }
        return list;
    }

    /** The push address check: a push to the live's path is allowed, with a key for the media server. */
    private void pushAuth(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String live = path.substring("/push/".length());
        JSONObject answer;
        synchronized (this) {
            Room room = null;
            for (Room r : rooms.values()) {
                if (live.equals(r.liveId) && "start".equals(r.action)) {
                    room = r;
                }
            }
            if (room == null) {
                answer = fail(1006, "No live to push to");
            } else {
                JSONObject data = new JSONObject(true);
                data.put("url", "rtmp://" + PUSH_HOST + path);
                data.put("query", "key=" + UUID.randomUUID());
                answer = ok(data);
            }
        }
        send(exchange, answer);
    }

    /** A teacher's picture (multipart field "file"), kept by its md5 and answered with its entry. */
    private void upload(HttpExchange exchange) throws IOException {
        Map<String, String> q = LiveSocketIo.query(exchange.getRequestURI().getRawQuery());
        byte[] data = VaBackend.multipart(exchange).get("file");
        JSONObject answer;
        synchronized (this) {
            Grant g = byAccessToken.get(q.get("access_token"));
            if (g == null || !g.teacher) {
                answer = fail(1001, "Please log in again");
            } else if (data == null || data.length == 0) {
                answer = fail(1009, "No picture");
            } else {
                String md5 = md5(data);
                JSONObject entry = uploads.get(md5);
                if (entry == null) {
                    String id = "u" + (uploads.size() + 1);
                    entry = new JSONObject(true);
                    entry.put("id", id);
                    entry.put("name", "Picture " + (uploads.size() + 1));
                    entry.put("origin", "https://docs.live.example/liveuploads/" + id + "/1.jpg");
                    entry.put("thumb", "https://docs.live.example/liveuploads/" + id + "/1.jpg");
                    entry.put("md5", md5);
                    uploads.put(md5, entry);
                    uploadData.put(id, data);
                }
                answer = ok(entry);
            }
        }
        send(exchange, answer);
    }

    /**
     * An upload is a folder of its own, whose every name answers the picture: the viewers' SDK
     * asks for a page's picture as the folder + the page's pid + ".jpg".
     */
    private void uploadedPicture(HttpExchange exchange) throws IOException {
        byte[] data;
        synchronized (this) {
            data = uploadData.get(exchange.getRequestURI().getPath().substring("/liveuploads/".length()).split("/")[0]);
        }
        VaBackend.sendFile(exchange, data);
    }

    /** The pictures teachers uploaded, by name. */
    public synchronized List<String> uploadedNames() {
        List<String> names = new ArrayList<>();
        for (JSONObject e : uploads.values()) {
            names.add(e.getString("name"));
        }
        return names;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page picture of a seeded document: a plain image, a shade per page. */
    private void documentPicture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean known = false;
        synchronized (this) {
            for (JSONObject d : documents.values()) {
                for (Object o : d.getJSONArray("pictures")) {
                    known |= ((JSONObject) o).getString("url").endsWith(path);
                }
            }
        }
        if (!known) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(96, 54, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int shade = 0xE0E0E0 - (Math.abs(path.hashCode()) % 8) * 0x101010;
        for (int y = 0; y < 54; y++) {
            for (int x = 0; x < 96; x++) {
                image.setRGB(x, y, y < 4 ? 0x3C78D8 : shade);
            }
        }
        java.io.ByteArrayOutputStream jpg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpg);
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, jpg.size());
        try (OutputStream os = exchange.getResponseBody()) {
            jpg.writeTo(os);
        }
    }

    // ---- the viewer's API ----

    private void live(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange);
        String path = exchange.getRequestURI().getPath().substring("/live/".length());
        JSONObject answer;
        synchronized (this) {
            Grant g = byAccessToken.get(p.get("access_token"));
            Room room = g == null ? null : rooms.get(g.courseId);
            if (room == null) {
                answer = fail(1001, "This live token is not valid");
            } else if ("init".equals(path)) {
                answer = liveInit(g, room);
            } else if ("command".equals(path)) {
                answer = ok(pageCommands(room, parseInt(p.get("page"))));
            } else if ("questions".equals(path)) {
                answer = ok(new JSONArray(new ArrayList<>(room.questions)));
            } else {
                answer = fail(404, "No such call: " + path);
            }
        }
        send(exchange, answer);
    }

    private JSONObject liveInit(Grant g, Room room) {
        if ("stop".equals(room.action)) {
            JSONObject answer = fail(1262, "The live has ended");
            JSONObject data = new JSONObject(true);
            data.put("action", "stop");
            answer.put("data", data);
            return answer;
        }
        JSONObject r = new JSONObject(true);
        r.put("title", room.title);
        r.put("modeType", "3");
        r.put("action", room.action);
        r.put("startTime", room.startMillis / 1000);
        r.put("nowTime", System.currentTimeMillis() / 1000);
        JSONObject user = new JSONObject(true);
        user.put("roomid", roomId(room.courseId));
        user.put("pid", "1");
        user.put("xid", String.valueOf(g.xid));
        user.put("uid", g.uid);
        user.put("sessionid", g.accessToken);
        user.put("nickname", g.nickname);
        user.put("role", g.teacher ? "spadmin" : "user");
        JSONObject state = new JSONObject(true);
        state.put("action", room.action);
        String pageStep = "";
        String videoStep = "";
        for (JSONObject cmd : room.commands) {
            int t = type(cmd);
            if (t == 51) {
                pageStep = cmd.toJSONString();
            } else if (t == 103 || t == 104) {
                videoStep = cmd.toJSONString();
            }
        }
        state.put("pageStep", pageStep);
        state.put("videoStep", videoStep);
        JSONObject data = new JSONObject(true);
        data.put("room", r);
        data.put("user", user);
        data.put("websocket", SOCKET_HOST);
        data.put("hostGroup", new JSONArray());
        data.put("modules", new JSONObject());
        data.put("InitData", state);
        data.put("chats", new JSONArray(new ArrayList<>(room.chats)));
        return ok(data);
    }

    private void playback(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange);
        String path = exchange.getRequestURI().getPath().substring("/playback/".length());
        JSONObject answer;
        synchronized (this) {
            Grant g = byAccessToken.get(p.get("access_token"));
            JSONObject rec = g == null ? null : recordings.get(g.courseId);
            if (g == null) {
                answer = fail(1001, "This token is not valid");
            } else if (!"init".equals(path)) {
                answer = fail(404, "No such call: " + path);
            } else if (rec == null) {
                answer = fail(1007, "This course has no recording yet");
            } else {
                answer = ok(rec);
            }
        }
        send(exchange, answer);
    }

    // ---- the room's socket ----

    @Override
    public void onConnect(LiveSocketIo.Session session) {
        Grant g;
        synchronized (this) {
            g = byAccessToken.get(session.query.get("access_token"));
        }
        if (g == null) {
            return;
        }
        session.user = g;
        if (!g.teacher) {
            JSONObject args = new JSONObject(true);
            args.put("member", g.member());
            JSONObject out = new JSONObject(true);
            out.put("args", args);
            others(session, g, "member:join:other", out);
        }
        total(g.courseId);
    }

    @Override
    public void onEvent(LiveSocketIo.Session session, String event, JSONArray args, LiveSocketIo.Ack ack) {
        Grant g = (Grant) session.user;
        if (g == null) {
            if (ack != null) {
                ack.send(fail(1001, "Not in a room"));
            }
            return;
        }
        JSONObject data = args.isEmpty() || !(args.get(0) instanceof JSONObject) ? new JSONObject() : args.getJSONObject(0);
        switch (event) {
            case "member:list": {
                JSONArray members = new JSONArray();
                for (LiveSocketIo.Session s : socket.sessions()) {
                    Grant m = (Grant) s.user;
                    if (m != null && m.courseId.equals(g.courseId)) {
                        members.add(m.member());
                    }
                }
                if (ack != null) {
                    ack.send(members);
                }
                break;
            }
            case "chat:send": {
                String msg = data.getString("msg");
                if (msg == null || msg.trim().isEmpty()) {
                    if (ack != null) {
                        ack.send(fail(1008, "Say something"));
                    }
                    return;
                }
                JSONObject chat = g.member();
                chat.put("msg", msg);
                chat.put("time", String.valueOf(System.currentTimeMillis() / 1000));
                synchronized (this) {
                    rooms.get(g.courseId).chats.add(chat);
                }
                if (ack != null) {
                    ack.send(ok(null));
                }
                JSONObject out = new JSONObject(true);
                out.putAll(chat);
                out.put("args", chat);
                all(g.courseId, "chat:send", out);
                break;
            }
            case "question:ask": {
                JSONObject q = g.member();
                q.put("content", data.getString("content"));
                q.put("qid", UUID.randomUUID().toString());
                synchronized (this) {
                    rooms.get(g.courseId).questions.add(q);
                }
                if (ack != null) {
                    ack.send(ok(q));
                }
                JSONObject out = new JSONObject(true);
                out.putAll(q);
                out.put("args", q);
                all(g.courseId, "question:ask", out);
                break;
            }
            default:
                if (ack != null) {
                    ack.send(fail(404, "Unknown event " + event));
                }
        }
    }

    @Override
    public void onDisconnect(LiveSocketIo.Session session) {
        Grant g = (Grant) session.user;
        if (g == null) {
            return;
        }
        JSONObject args = g.member();
        JSONObject out = new JSONObject(true);
        out.put("args", args);
        others(session, g, "member:leave", out);
        total(g.courseId);
    }

    private void total(String courseId) {
        int n = 0;
        for (LiveSocketIo.Session s : socket.sessions()) {
            Grant m = (Grant) s.user;
            if (m != null && m.courseId.equals(courseId)) {
                n++;
            }
        }
        JSONObject args = new JSONObject(true);
        args.put("total", n);
        JSONObject out = new JSONObject(true);
        out.put("total", n);
        out.put("args", args);
        all(courseId, "member:total", out);
    }

    private void all(String courseId, String event, JSONObject data) {
        for (LiveSocketIo.Session s : socket.sessions()) {
            Grant m = (Grant) s.user;
            if (m != null && m.courseId.equals(courseId)) {
                s.emit(event, data);
            }
        }
    }

    private void others(LiveSocketIo.Session self, Grant g, String event, JSONObject data) {
        for (LiveSocketIo.Session s : socket.sessions()) {
            Grant m = (Grant) s.user;
            if (s != self && m != null && m.courseId.equals(g.courseId)) {
                s.emit(event, data);
            }
        }
    }

    // ---- helpers ----

    private int roomId(String courseId) {
        return 100000 + Integer.parseInt(rooms.get(courseId).liveCourseId);
    }

    private Room room(String courseId, String title) {
        Room r = rooms.get(courseId);
        if (r == null) {
            r = new Room(courseId, String.valueOf(3001 + rooms.size()), title);
            rooms.put(courseId, r);
        }
        return r;
    }

    /** The query and, for a form POST, its fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> p = LiveSocketIo.query(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(LiveSocketIo.query(new String(body, StandardCharsets.UTF_8)));
            }
        }
        return p;
    }

    /** A command's numeric type; -1 for start and stop. */
    private static int type(JSONObject cmd) {
        return parseInt(cmd.getString("t"));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 0);
        answer.put("msg", "");
        answer.put("data", data);
        return answer;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }

    private static void send(HttpExchange exchange, JSONObject answer) throws IOException {
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
