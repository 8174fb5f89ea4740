/*
 * Stand-in for the live service's socket server (the HuanTuo live SDK connects to it with
 * socket.io-client 1.0.1): a small Engine.IO 3 server on the polling transport (no upgrade is
 * offered) carrying socket.io packets of the root namespace: connect, events with and without
 * acknowledgement, acknowledgements and disconnect. It is mounted on the backend replacement's
 * HTTP server at /socket.io/; a listener gets each session's connect, events and disconnect and
 * emits to sessions. Long polls are parked without holding the server's thread and answered as
 * soon as something is queued, or with a no-op after a few seconds.
 */
package backend.va;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LiveSocketIo implements HttpHandler {
    static final int PING_INTERVAL = 25000;
    static final int PING_TIMEOUT = 60000;
    /** A long poll is answered with a no-op after this long, well within the client's read timeout (10 s). */
    static final int POLL_TIMEOUT = 5000;

    public interface Listener {
        void onConnect(Session session);

        /** args: the event's arguments; ack: null when the client asked for none. */
        void onEvent(Session session, String event, JSONArray args, Ack ack);

        void onDisconnect(Session session);
    }

    public interface Ack {
        void send(Object... args);
    }

    public final class Session {
        public final String sid;
        public final Map<String, String> query;
        /** What the listener keeps for this session (the user it belongs to). */
        public Object user;
        private final List<String> out = new ArrayList<>();
        private HttpExchange parked;
        private long lastSeen = System.currentTimeMillis();
        private boolean closed;

        Session(String sid, Map<String, String> query) {
            this.sid = sid;
            this.query = query;
        }

        public void emit(String event, Object... args) {
            JSONArray packet = new JSONArray();
            packet.add(event);
            for (Object a : args) {
                packet.add(a);
            }
            send("42" + packet.toJSONString());
        }

        public boolean isOpen() {
            synchronized (LiveSocketIo.this) {
                return !closed;
            }
        }

        private void send(String packet) {
            synchronized (LiveSocketIo.this) {
                if (closed) {
                    return;
                }
                out.add(packet);
                flush(this);
            }
        }
    }

    private final Listener listener;
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "live-socket-io");
        t.setDaemon(true);
        return t;
    });

    public LiveSocketIo(Listener listener) {
        this.listener = listener;
        timer.scheduleAtFixedRate(this::sweep, PING_INTERVAL, PING_INTERVAL / 5, TimeUnit.MILLISECONDS);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String sid = query.get("sid");
        if (sid == null) {
            if (!"3".equals(query.get("EIO")) || !"polling".equals(query.get("transport"))) {
                answer(exchange, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
                return;
            }
            Session session;
            synchronized (this) {
                session = new Session(UUID.randomUUID().toString().replace("-", ""), query);
                sessions.put(session.sid, session);
            }
            JSONObject open = new JSONObject(true);
            open.put("sid", session.sid);
            open.put("upgrades", new JSONArray());
            open.put("pingInterval", PING_INTERVAL);
            open.put("pingTimeout", PING_TIMEOUT);
            answer(exchange, 200, payload(List.of("0" + open.toJSONString(), "40")));
            listener.onConnect(session);
            return;
        }
        Session session;
        synchronized (this) {
            session = sessions.get(sid);
        }
        if (session == null || !session.isOpen()) {
            answer(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        }
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            answer(exchange, 200, "ok");
            for (String packet : decode(body)) {
                receive(session, packet);
            }
            return;
        }
        synchronized (this) {
            session.lastSeen = System.currentTimeMillis();
            if (session.parked != null) {
                respond(session.parked, List.of("6"));
            }
            session.parked = exchange;
            flush(session);
            if (session.parked == exchange) {
                timer.schedule(() -> {
                    synchronized (LiveSocketIo.this) {
                        if (session.parked == exchange) {
                            session.parked = null;
                            respond(exchange, List.of("6"));
                        }
                    }
                }, POLL_TIMEOUT, TimeUnit.MILLISECONDS);
            }
        }
    }

    /** The sessions open now. */
    public synchronized List<Session> sessions() {
        return new ArrayList<>(sessions.values());
    }

    private void receive(Session session, String packet) {
        if (packet.isEmpty()) {
            return;
        }
        synchronized (this) {
            session.lastSeen = System.currentTimeMillis();
        }
        char type = packet.charAt(0);
        if (type == '1') {
            close(session);
        } else if (type == '2') {
            session.send("3" + packet.substring(1));
        } else if (type == '4' && packet.length() > 1) {
            char kind = packet.charAt(1);
            if (kind == '1') {
                close(session);
            } else if (kind == '2') {
                int i = 2;
                while (i < packet.length() && Character.isDigit(packet.charAt(i))) {
                    i++;
                }
                final String ackId = packet.substring(2, i);
                JSONArray data = JSON.parseArray(packet.substring(i));
                String event = data.getString(0);
                JSONArray args = new JSONArray(data.subList(1, data.size()));
                Ack ack = ackId.isEmpty() ? null : a -> {
                    JSONArray list = new JSONArray();
                    for (Object o : a) {
                        list.add(o);
                    }
                    session.send("43" + ackId + list.toJSONString());
                };
                listener.onEvent(session, event, args, ack);
            }
        }
    }

    private void close(Session session) {
        synchronized (this) {
            if (session.closed) {
                return;
            }
            session.closed = true;
            sessions.remove(session.sid);
            if (session.parked != null) {
                respond(session.parked, List.of("1"));
                session.parked = null;
            }
        }
        listener.onDisconnect(session);
    }

    private void sweep() {
        List<Session> dead = new ArrayList<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            for (Session s : sessions.values()) {
                if (s.parked == null && now - s.lastSeen > PING_INTERVAL + PING_TIMEOUT) {
                    dead.add(s);
                }
            }
        }
        for (Session s : dead) {
            close(s);
        }
    }

    /** Under the lock: answers the parked poll with everything queued. */
    private void flush(Session session) {
        if (session.parked == null || session.out.isEmpty()) {
            return;
        }
        HttpExchange exchange = session.parked;
        session.parked = null;
        List<String> packets = new ArrayList<>(session.out);
        session.out.clear();
        respond(exchange, packets);
    }

    private static void respond(HttpExchange exchange, List<String> packets) {
        try {
            answer(exchange, 200, payload(packets));
        } catch (IOException e) {
            // the client went away; it polls again or times out
        }
    }

    private static String payload(List<String> packets) {
        StringBuilder sb = new StringBuilder();
        for (String p : packets) {
            sb.append(p.length()).append(':').append(p);
        }
        return sb.toString();
    }

    /** "len:packet" repeated; len counts the packet's characters. */
    static List<String> decode(String payload) {
        List<String> packets = new ArrayList<>();
        int i = 0;
        while (i < payload.length()) {
            int colon = payload.indexOf(':', i);
            if (colon < 0) {
                break;
            }
            int len = Integer.parseInt(payload.substring(i, colon));
            packets.add(payload.substring(colon + 1, colon + 1 + len));
            i = colon + 1 + len;
        }
        return packets;
    }

    private static void answer(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // a repeated field (files[]) keeps every value, one a line
            q.merge(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"), (x, y) -> x + "\n" + y);
        }
        return q;
    }
}
