/*
 * The whole backend replacement as one process (BackendServer.main), so that one eduonline.server
 * setting, http://127.0.0.1:<port>, reaches every version's server: the program's contexts, version
 * (a)'s handlers and version (b)'s contexts on one HttpServer. Where two claim a path, one handler
 * hands on: to (b) what VbBackend.isVersionB picks; at "/" otherwise an upload carrying the
 * program's Qiniu token to the program's store, any other upload to (a)'s, a GET of a key (a) keeps
 * to (a), any other GET to the program's.
 * Version (b)'s chat server runs on its seeded port. The mq client of version (a)'s classroom goes
 * to the setting's port too (ServerSetting.port), so the port is shared: a connection whose first
 * byte is 0 (the high byte of an mq frame's length) is passed to the mq server, any other to the
 * HttpServer. The mq accounts are (a)'s accounts (agoraId, the password the classroom sends).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import backend.va.VaBackend;
import backend.vb.VbBackend;
import mqserver.MQServer;

public final class WholeBackend {
    /** the password the classroom logs in to the mq server with */
    static final String MQ_PASSWORD = "YOUR_MQ_PASSWORD";

    private interface Job {
        void run() throws IOException;
    }

    private WholeBackend() {
    }

    /** Starts it all on a port of 127.0.0.1 (0: free ports, the chat server's too); returns the port. */
    public static int start(int port, String seedFile) throws IOException {
        BackendServer program = BackendServer.start(0, seedFile);
        HttpServer http = program.httpServer;
        VaBackend va = new VaBackend();
        VbBackend vb = new VbBackend(VbBackend.SEED);
        HttpHandler vbApi = vb.handler(VbBackend.API);
        for (Map.Entry<String, HttpHandler> e : va.handlers().entrySet()) {
            HttpHandler a = e.getValue();
            http.createContext(e.getKey(), exchange -> (VbBackend.isVersionB(exchange) ? vbApi : a).handle(exchange));
        }
        http.createContext(VbBackend.API, vbApi);
        http.createContext(VbBackend.COMMON_API, vb.handler(VbBackend.COMMON_API));
        HttpHandler vbFiles = vb.handler(VbBackend.FILES);
        HttpHandler vaUpload = va.uploadHandler();
        http.removeContext("/");
        http.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.setStreams(new ByteArrayInputStream(body), null);
            if (VbBackend.isVersionB(exchange)) {
                vbFiles.handle(exchange);
            } else if ("POST".equals(exchange.getRequestMethod())
                    ? new String(body, StandardCharsets.ISO_8859_1).contains(QiniuEndpoints.ACCESS_KEY + ":")
                    : va.upload(exchange.getRequestURI().getPath().substring(1)) == null) {
                QiniuEndpoints.serve(program, exchange);
            } else {
                vaUpload.handle(exchange);
            }
        });
        vb.startChat(port != 0);

        MQServer mq = new MQServer(0).start();
        JSONArray accounts = JSON.parseObject(new String(Files.readAllBytes(VaBackend.SEED), StandardCharsets.UTF_8)).getJSONArray("accounts");
        for (int i = 0; i < accounts.size(); i++) {
            mq.addAccount(i + 1, accounts.getJSONObject(i).getString("agoraId"), MQ_PASSWORD,
                    "t".equals(accounts.getJSONObject(i).getString("type")) ? 1 : 0);
        }

        ServerSocket front = new ServerSocket();
        front.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        int httpPort = http.getAddress().getPort();
        run(() -> {
            while (true) {
                Socket client = front.accept();
                run(() -> {
                    int first = client.getInputStream().read();
                    Socket server = new Socket(InetAddress.getLoopbackAddress(), first == 0 ? mq.getPort() : httpPort);
                    server.getOutputStream().write(first);
                    run(() -> pump(server, client));
                    pump(client, server);
                });
            }
        });
        return front.getLocalPort();
    }

    private static void run(Job job) {
        new Thread(() -> {
            try {
                job.run();
            } catch (IOException e) {
                // the connection was closed
            }
        }).start();
    }

    /** Copies what one side sends to the other until either closes, then closes both. */
    private static void pump(Socket from, Socket to) throws IOException {
        try {
            InputStream in = from.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
        } finally {
            from.close();
            to.close();
        }
    }
}
