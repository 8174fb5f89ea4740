/*
 * Part of the stand-in for the app's backend (see BackendServer): the Qiniu storage the app
 * uploads to. getQNUploadToken gives a logged-in account an upload token shaped as Qiniu's
 * (access key, HMAC-SHA1 signature and URL-safe base64 put policy with scope and deadline); the
 * upload host (root path of this server) takes Qiniu's multipart form upload, checks the token and
 * stores the file under its key (the one given, else its Qiniu etag, as Qiniu names it), answering
 * {"hash","key"}; a GET of /<key> serves the stored file back, as the file CDN does.
 */
package backend;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class QiniuEndpoints {
    static final String ACCESS_KEY = "eduonline-ak";
    static final String BUCKET = "eduonline";
    private static final Map<BackendServer, QiniuEndpoints> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** key -> content of each stored file */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final byte[] secretKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    private QiniuEndpoints() {
    }

    static QiniuEndpoints of(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> new QiniuEndpoints());
    }

    static void register(Map<String, BackendServer.Endpoint> table) {
        table.put("app/v1/mobile/getQNUploadToken", QiniuEndpoints::getQNUploadToken);
    }

    /** The stored file at a URL's path, or null. */
    public static byte[] file(BackendServer server, String path) {
        return of(server).files.get(path.startsWith("/") ? path.substring(1) : path);
    }

    /** QToken -> an upload token for the bucket, valid for an hour. */
    static Object getQNUploadToken(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        server.accountOf(body);
        JSONObject policy = new JSONObject(true);
        policy.put("scope", BUCKET);
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encodedPolicy = base64(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + of(server).sign(encodedPolicy) + ":" + encodedPolicy;
    }

    private String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return base64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Why the token can't upload, or null when it can. */
    private String refuse(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !ACCESS_KEY.equals(parts[0]) || !sign(parts[2]).equals(parts[1])) {
            return "bad token";
        }
        JSONObject policy = JSONObject.parseObject(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8));
        return policy.getLongValue("deadline") < System.currentTimeMillis() / 1000 ? "expired token" : null;
    }

    /** The upload host and the file CDN, at the root path of the server. */
    static void serve(BackendServer server, HttpExchange exchange) throws IOException {
        QiniuEndpoints qiniu = of(server);
        if ("GET".equals(exchange.getRequestMethod())) {
            byte[] file = file(server, exchange.getRequestURI().getPath());
            send(exchange, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> form = Multipart.parts(exchange.getRequestBody().readAllBytes(), contentType);
        JSONObject answer = new JSONObject(true);
        int status = 200;
        String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null;
        String refused = qiniu.refuse(token);
        if (refused != null || !form.containsKey("file")) {
            status = refused != null ? 401 : 400;
            answer.put("error", refused != null ? refused : "file is required");
        } else {
            byte[] file = form.get("file");
            String hash = etag(file);
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : hash;
            qiniu.files.put(key, file);
            answer.put("hash", hash);
            answer.put("key", key);
        }
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
        send(exchange, status, "application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** Qiniu's etag of a file under 4 MB: 0x16 and the SHA-1 of the content, URL-safe base64. */
    static String etag(byte[] data) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(data);
            byte[] tagged = new byte[sha1.length + 1];
            tagged[0] = 0x16;
            System.arraycopy(sha1, 0, tagged, 1, sha1.length);
            return base64(tagged);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
