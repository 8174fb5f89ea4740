// Stand-in for the XMPP chat server the whiteboard lesson (renrarix.whiteboard.xmpp.Smack) talks to,
// which is not part of this project: a small working replacement on 127.0.0.1 with what that client
// uses. The stream with STARTTLS (required; the certificate is the key store's, issued to the service
// name), SASL PLAIN against its users, resource binding, an empty roster, and multi-user chat on
// conference.<service>: joining and leaving a room (occupants see each other's presence), groupchat
// messages relayed to every occupant (from room/nick), and the affiliation lists (owner, admin,
// member) with the nick each affiliate is registered under. Users and affiliations are set by the
// backend that owns the server (addUser, setAffiliation). Other requests are answered with an error.
// Start: java xmppserver.XmppServer <port, 0 = free> <service> <key store (PKCS12)> <key store password>
package xmppserver;

import org.xmlpull.mxp1.MXParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class XmppServer {
    static final String NS_TLS = "urn:ietf:params:xml:ns:xmpp-tls";
    static final String NS_SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    static final String NS_BIND = "urn:ietf:params:xml:ns:xmpp-bind";
    static final String NS_STANZAS = "urn:ietf:params:xml:ns:xmpp-stanzas";
    static final String NS_MUC = "http://jabber.org/protocol/muc";
    static final String NS_MUC_USER = "http://jabber.org/protocol/muc#user";
    static final String NS_MUC_ADMIN = "http://jabber.org/protocol/muc#admin";

    private final String service;
    private final SSLContext tls;
    private final ServerSocket serverSocket;
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, String> users = new ConcurrentHashMap<>();
    private final Map<String, Room> rooms = new LinkedHashMap<>();

    public XmppServer(int port, String service, String keyStore, String password) throws IOException {
        this.service = service;
        try (InputStream in = new FileInputStream(keyStore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("key store " + keyStore + ": " + e, e);
        }
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress("127.0.0.1", port));
    }

    public static XmppServer start(int port, String service, String keyStore, String password) throws IOException {
        XmppServer server = new XmppServer(port, service, keyStore, password);
        Thread thread = new Thread(server::accept, "xmpp-server");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        XmppServer server = new XmppServer(Integer.parseInt(args[0]), args[1], args[2], args[3]);
        System.out.println("xmpp server for " + args[1] + " on 127.0.0.1:" + server.getPort());
        server.accept();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public String getService() {
        return service;
    }

    public void addUser(String user, String password) {
        users.put(user, password);
    }

    /**
     * Registers a user in a room (created when missing) under a nick with an affiliation (owner,
     * admin, member); "none" takes the affiliation away.
     */
    public synchronized void setAffiliation(String room, String user, String nick, String affiliation) {
        Room r = rooms.computeIfAbsent(room, Room::new);
        if ("none".equals(affiliation)) {
            r.affiliates.remove(user);
        } else {
            r.affiliates.put(user, new String[]{affiliation, nick});
        }
    }

    /** The nicks of a room's occupants. */
    public synchronized List<String> occupants(String room) {
        Room r = rooms.get(room);
        return r == null ? new ArrayList<>() : new ArrayList<>(r.occupants.keySet());
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
        for (Session session : sessions) {
            session.close();
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Session session = new Session(serverSocket.accept());
                sessions.add(session);
                Thread thread = new Thread(session, "xmpp-session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private String roomJid(Room room) {
        return room.name + "@conference." + service;
    }

    /** The room a JID names (room@conference.service[/nick]), or null. */
    private Room room(String jid, boolean create) {
        if (jid == null || !jid.contains("@")) {
            return null;
        }
        String domain = jid.substring(jid.indexOf('@') + 1).split("/")[0];
        if (!domain.equals("conference." + service)) {
            return null;
        }
        String name = jid.substring(0, jid.indexOf('@'));
        return create ? rooms.computeIfAbsent(name, Room::new) : rooms.get(name);
    }

    private static String resource(String jid) {
        int slash = jid == null ? -1 : jid.indexOf('/');
        return slash < 0 ? null : jid.substring(slash + 1);
    }

    private Node occupantPresence(Room room, String nick, Session occupant, Session to, boolean unavailable) {
        Node presence = new Node("presence").attr("from", roomJid(room) + "/" + nick).attr("to", to.jid);
        if (unavailable) {
            presence.attr("type", "unavailable");
        }
        String[] affiliate = room.affiliates.get(occupant.user);
        String affiliation = affiliate == null ? "none" : affiliate[0];
        Node x = presence.add(new Node("x").attr("xmlns", NS_MUC_USER));
        x.add(new Node("item").attr("affiliation", affiliation).attr("role", unavailable ? "none"
                : "owner".equals(affiliation) || "admin".equals(affiliation) ? "moderator" : "participant"));
        if (occupant == to) {
            x.add(new Node("status").attr("code", "110"));
        }
        return presence;
    }

    private synchronized void presence(Session session, Node presence) {
        String to = presence.attrs.get("to");
        boolean unavailable = "unavailable".equals(presence.attrs.get("type"));
        Room room = room(to, !unavailable);
        String nick = resource(to);
        if (to == null && unavailable) {
            leaveAll(session);
            return;
        }
        if (room == null || nick == null) {
            return; // no roster subscriptions: presence to users goes nowhere
        }
        Session present = room.occupants.get(nick);
        if (unavailable) {
            if (present == session) {
                leave(room, nick);
            }
            return;
        }
        if (present != null && present != session) {
            Node error = new Node("presence").attr("from", to).attr("to", session.jid).attr("type", "error");
            error.add(new Node("x").attr("xmlns", NS_MUC));
            error.add(new Node("error").attr("type", "cancel")).add(new Node("conflict").attr("xmlns", NS_STANZAS));
            session.send(error);
            return;
        }
        room.occupants.values().remove(session); // a new nick in the same room
        for (Map.Entry<String, Session> other : room.occupants.entrySet()) {
            session.send(occupantPresence(room, other.getKey(), other.getValue(), session, false));
        }
        room.occupants.put(nick, session);
        for (Session other : room.occupants.values()) {
            other.send(occupantPresence(room, nick, session, other, false));
        }
    }

    private void leave(Room room, String nick) {
        Session leaving = room.occupants.get(nick);
        for (Session other : room.occupants.values()) {
            other.send(occupantPresence(room, nick, leaving, other, true));
        }
        room.occupants.remove(nick);
    }

    private synchronized void leaveAll(Session session) {
        for (Room room : rooms.values()) {
            for (Map.Entry<String, Session> occupant : new ArrayList<>(room.occupants.entrySet())) {
                if (occupant.getValue() == session) {
                    leave(room, occupant.getKey());
                }
            }
        }
    }

    private synchronized void message(Session session, Node message) {
        Room room = room(message.attrs.get("to"), false);
        if (room == null || !"groupchat".equals(message.attrs.get("type")) || !room.occupants.containsValue(session)) {
            return;
        }
        String nick = null;
        for (Map.Entry<String, Session> occupant : room.occupants.entrySet()) {
            if (occupant.getValue() == session) {
                nick = occupant.getKey();
            }
        }
        for (Session other : room.occupants.values()) {
            Node copy = new Node("message");
            copy.attrs.putAll(message.attrs);
            copy.attr("from", roomJid(room) + "/" + nick).attr("to", other.jid);
            copy.children.addAll(message.children);
            other.send(copy);
        }
    }

    private synchronized void iq(Session session, Node iq) {
        String type = iq.attrs.get("type");
        if (!"get".equals(type) && !"set".equals(type)) {
            return; // answers to nothing we asked
        }
        String to = iq.attrs.get("to");
        Node query = iq.children.isEmpty() ? new Node("") : iq.children.get(0);
        String ns = query.attrs.get("xmlns");
        Node result = new Node("iq").attr("type", "result").attr("id", iq.attrs.get("id"));
        if (to != null && !to.equals(service)) {
            result.attr("from", to);
        }
        if (to == null || to.equals(service)) {
            if (NS_BIND.equals(ns) && "set".equals(type)) {
                Node resource = query.child("resource");
                session.jid = session.user + "@" + service + "/"
                        + (resource == null || resource.text.length() == 0 ? UUID.randomUUID().toString().substring(0, 8) : resource.text);
                result.add(new Node("bind").attr("xmlns", NS_BIND)).add(new Node("jid").text(session.jid));
            } else if ("jabber:iq:roster".equals(ns) && "get".equals(type)) {
                result.add(new Node("query").attr("xmlns", "jabber:iq:roster"));
            } else if (!"urn:ietf:params:xml:ns:xmpp-session".equals(ns) && !"urn:xmpp:ping".equals(ns)) {
                result = error(result, "service-unavailable");
            }
        } else if (room(to, false) != null && resource(to) == null && NS_MUC_ADMIN.equals(ns) && "get".equals(type)
                && query.child("item") != null) {
            Room room = room(to, false);
            String affiliation = query.child("item").attrs.get("affiliation");
            Node answer = result.add(new Node("query").attr("xmlns", NS_MUC_ADMIN));
            for (Map.Entry<String, String[]> affiliate : room.affiliates.entrySet()) {
                if (affiliate.getValue()[0].equals(affiliation)) {
                    answer.add(new Node("item").attr("affiliation", affiliation)
                            .attr("jid", affiliate.getKey() + "@" + service).attr("nick", affiliate.getValue()[1]));
                }
            }
        } else {
            result = error(result, room(to, false) != null ? "feature-not-implemented" : "service-unavailable");
        }
        session.send(result.attr("to", session.jid));
    }

    private static Node error(Node result, String condition) {
        result.attr("type", "error");
        result.add(new Node("error").attr("type", "cancel")).add(new Node(condition).attr("xmlns", NS_STANZAS));
        return result;
    }

    private static class Room {
        final String name;
        /** nick -> the occupant's session */
        final Map<String, Session> occupants = new LinkedHashMap<>();
        /** user -> {affiliation, nick} */
        final Map<String, String[]> affiliates = new LinkedHashMap<>();

        Room(String name) {
            this.name = name;
        }
    }

    /** One client connection: its stream, then its stanzas. */
    private class Session implements Runnable {
        private Socket socket;
        private Reader reader;
        private Writer writer;
        private XmlPullParser parser;
        String user;
        String jid;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try {
                streams();
                openStream(features(new Node("starttls").attr("xmlns", NS_TLS).add(new Node("required")).parent));
                for (Node stanza; (stanza = next()) != null; ) {
                    if ("starttls".equals(stanza.name)) {
                        send("<proceed xmlns='" + NS_TLS + "'/>");
                        SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(socket, null, socket.getPort(), true);
                        secure.setUseClientMode(false);
                        secure.startHandshake();
                        socket = secure;
                        streams();
                        openStream(features(new Node("mechanisms").attr("xmlns", NS_SASL)
                                .add(new Node("mechanism").text("PLAIN")).parent));
                    } else if ("auth".equals(stanza.name)) {
                        auth(stanza);
                    } else if (jid == null) {
                        if (user == null) {
                            return; // nothing before authentication
                        }
                        iq(this, stanza); // binds the resource
                    } else if ("iq".equals(stanza.name)) {
                        iq(this, stanza);
                    } else if ("presence".equals(stanza.name)) {
                        presence(this, stanza);
                    } else if ("message".equals(stanza.name)) {
                        message(this, stanza);
                    }
                }
                send("</stream:stream>");
            } catch (IOException | RuntimeException e) {
                // the client went away
            } finally {
                leaveAll(this);
                close();
            }
        }

        private void auth(Node auth) throws IOException {
            String[] plain = new String(Base64.getDecoder().decode(auth.text.trim()), StandardCharsets.UTF_8).split("\u0000", -1);
            String name = plain.length == 3 ? plain[1] : null;
            if (!(socket instanceof SSLSocket) || !"PLAIN".equals(auth.attrs.get("mechanism")) || name == null
                    || !plain[2].equals(users.get(name))) {
                send("<failure xmlns='" + NS_SASL + "'><not-authorized/></failure>");
                return;
            }
            user = name;
            send("<success xmlns='" + NS_SASL + "'/>");
            openStream(features(new Node("bind").attr("xmlns", NS_BIND)));
        }

        private String features(Node feature) {
            return "<stream:features>" + feature + "</stream:features>";
        }

        private void streams() throws IOException {
            reader = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        }

        /** Reads the client's stream header and answers with ours and the features. */
        private void openStream(String features) throws IOException {
            try {
                parser = new MXParser();
                parser.setInput(reader);
                while (parser.next() != XmlPullParser.START_TAG) {
                    // the XML declaration
                }
            } catch (XmlPullParserException e) {
                throw new IOException(e);
            }
            send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' from='"
                    + service + "' id='" + UUID.randomUUID() + "' version='1.0' xml:lang='en'>" + features);
        }

        /** The next stanza, or null when the stream ends. */
        private Node next() throws IOException {
            try {
                for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        return Node.parse(parser);
                    }
                    if (event == XmlPullParser.END_TAG) {
                        return null; // </stream:stream>
                    }
                }
                return null;
            } catch (XmlPullParserException e) {
                throw new IOException(e);
            }
        }

        void send(Object xml) {
            synchronized (this) {
                try {
                    writer.write(xml.toString());
                    writer.flush();
                } catch (IOException e) {
                    close();
                }
            }
        }

        void close() {
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    /** An XML element: name, attributes (xmlns among them), text and children. */
    static class Node {
        final String name;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<Node> children = new ArrayList<>();
        String text = "";
        Node parent;

        Node(String name) {
            this.name = name;
        }

        Node attr(String name, String value) {
            if (value != null) {
                attrs.put(name, value);
            }
            return this;
        }

        Node text(String text) {
            this.text = text;
            return this;
        }

        /** Adds the child and returns it. */
        Node add(Node child) {
            children.add(child);
            child.parent = this;
            return child;
        }

        Node child(String name) {
            for (Node child : children) {
                if (child.name.equals(name)) {
                    return child;
                }
            }
            return null;
        }

        /** The element the parser stands at (its start tag), read to its end tag. */
        static Node parse(XmlPullParser parser) throws XmlPullParserException, IOException {
            Node node = new Node(parser.getName());
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                node.attrs.put(parser.getAttributeName(i), parser.getAttributeValue(i));
            }
            StringBuilder text = new StringBuilder();
            for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    node.add(parse(parser));
                } else if (event == XmlPullParser.TEXT) {
                    text.append(parser.getText());
                } else if (event == XmlPullParser.END_DOCUMENT) {
                    throw new IOException("stream ended inside <" + node.name + ">");
                }
            }
            node.text = text.toString();
            return node;
        }

        private static String escape(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
        }

        @Override
        public String toString() {
            StringBuilder xml = new StringBuilder("<").append(name);
            for (Map.Entry<String, String> attr : attrs.entrySet()) {
                xml.append(' ').append(attr.getKey()).append("='").append(escape(attr.getValue())).append('\'');
            }
            if (children.isEmpty() && text.isEmpty()) {
                return xml.append("/>").toString();
            }
            xml.append('>').append(escape(text));
            for (Node child : children) {
                xml.append(child);
            }
            return xml.append("</").append(name).append('>').toString();
        }
    }
}
