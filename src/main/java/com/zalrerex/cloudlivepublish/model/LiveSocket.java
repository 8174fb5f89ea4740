package com.zalrerex.cloudlivepublish.model;

import android.net.Uri;

import com.renrarix.android.eduonline.ServerSetting;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The live room's socket.io connection. init takes the socket hosts and the access token (sent
 * as the "access_token" query); it connects to the first host and, on a connect error, moves on to
 * the next one. Listeners set before init are kept and put on the socket it makes.
 */
public class LiveSocket {
    private Socket socket;
    private final List<String> hosts = new ArrayList<>();
    private String query = "";
    private int hostIndex;
    private final List<Object[]> listeners = new ArrayList<>();

    public void init(List<String> hostList, String accessToken) {
        hosts.clear();
        if (hostList != null) hosts.addAll(hostList);
        query = "access_token=" + Uri.encode(accessToken == null ? "" : accessToken);
        hostIndex = 0;
        create();
    }

    /** For the viewer SDK: one socket address and the token plus extra query parameters. */
    public void init(String token, Map<String, String> params, String websocket) {
        hosts.clear();
        if (websocket != null) hosts.add(websocket);
        StringBuilder sb = new StringBuilder("access_token=").append(Uri.encode(token == null ? "" : token));
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append('&').append(e.getKey()).append('=').append(Uri.encode(e.getValue() == null ? "" : e.getValue()));
            }
        }
        query = sb.toString();
        hostIndex = 0;
        create();
    }

    private synchronized void create() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
            socket = null;
        }
        if (hostIndex >= hosts.size()) return;
        IO.Options options = new IO.Options();
        options.query = query;
        options.forceNew = true;
        options.reconnection = true;
        try {
            socket = IO.socket(ServerSetting.url(hosts.get(hostIndex)), options);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        for (Object[] l : listeners) {
            socket.on((String) l[0], (Emitter.Listener) l[1]);
        }
        socket.on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (hostIndex + 1 < hosts.size()) {
                    hostIndex++;
                    boolean wasConnecting = socket != null;
                    create();
                    if (wasConnecting) connect();
                }
            }
        });
    }

    public synchronized boolean connected() {
        return socket != null && socket.connected();
    }

    public synchronized void connect() {
        if (socket != null) socket.connect();
    }

    public synchronized void disConnect() {
        if (socket != null) socket.disconnect();
    }

    public synchronized void emit(String event, Object... args) {
        if (socket != null) socket.emit(event, args);
    }

    public synchronized void on(String event, Emitter.Listener listener) {
        listeners.add(new Object[]{event, listener});
        if (socket != null) socket.on(event, listener);
    }

    public synchronized void off(String event, Emitter.Listener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i)[0].equals(event) && listeners.get(i)[1] == listener) listeners.remove(i);
        }
        if (socket != null) socket.off(event, listener);
    }

    public synchronized void off(String event) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i)[0].equals(event)) listeners.remove(i);
        }
        if (socket != null) socket.off(event);
    }

    public synchronized void off() {
        listeners.clear();
        if (socket != null) socket.off();
    }
}
