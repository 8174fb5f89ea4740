/*
 * Stand-in for the account and app endpoints of the app's backend (part of the backend
 * replacement, see BackendServer): the version of the app and its APK, verification codes sent to
 * a mobile (kept here and written to the log, as no SMS goes out) and the password they reset,
 * upload tokens, the Qiniu form upload and the files it stores (the image and file hosts answer
 * from the same store), the account's avatar and the feedback it sends. State lives per server;
 * extra seed data comes from account.json beside seed.json.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class AccountEndpoints {
    public static final String SEED = "stubs/backend/account.json";
    /** Seconds before another code may be asked for the same mobile. */
    static final long RESEND_SECONDS = 60;

    private static final Map<BackendServer, AccountEndpoints> STATES = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final BackendServer server;
    private final JSONObject version;
    /** mobile -> the last verification code sent to it */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    /** key -> content of every stored file (seeded avatars, the APK, uploads) */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<JSONObject> feedbacks = new CopyOnWriteArrayList<>();

    private AccountEndpoints(BackendServer server) throws IOException {
        this.server = server;
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        version = seed.getJSONObject("version");
        byte[] apk = new byte[version.getIntValue("fileSize")];
        RANDOM.nextBytes(apk);
        files.put(version.getString("file"), apk);
        for (JSONObject account : server.accounts) {
            files.put(account.getString("avatar"), png(new Color(account.getString("id").hashCode() | 0x808080)));
        }
    }

    /** The state of one server (made on first use). */
    public static synchronized AccountEndpoints of(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> {
            try {
                return new AccountEndpoints(s);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static void register(Map<String, BackendServer.Endpoint> table) {
        table.put("app/v1/mobile/getVersion", (server, body) -> of(server).getVersion());
        table.put("app/v1/mobile/getVerificationCode", (server, body) -> of(server).getVerificationCode(body));
        table.put("account/v1/mobile/updatePassword", (server, body) -> of(server).updatePassword(body));
        table.put("app/v1/mobile/getQNUploadToken", (server, body) -> of(server).getQNUploadToken(body));
        table.put("account/v1/mobile/updateAccount", (server, body) -> of(server).updateAccount(body));
        table.put("app/v1/mobile/feedback", (server, body) -> of(server).feedback(body));
    }

    public String verificationCode(String mobile) {
        return codes.get(mobile);
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    public List<JSONObject> feedbacks() {
        return Collections.unmodifiableList(feedbacks);
    }

    /**************************************************************************
     * endpoints
     **************************************************************************/

    /** QVersion(type) -> the latest version, its APK on this server. */
    Object getVersion() {
        JSONObject result = new JSONObject(true);
        result.putAll(version);
        result.remove("file");
        result.put("fileUrl", server.url() + "/" + version.getString("file"));
        result.put("fileSize", String.valueOf(version.getIntValue("fileSize")));
        return result;
    }

    /** QGetVerificationCode(tel, type) -> a new code for a registered mobile; answers the seconds before the next. */
    Object getVerificationCode(JSONObject body) throws BackendServer.ApiException {
        String tel = body.getString("tel");
        if (accountByMobile(tel) == null) {
            throw new BackendServer.ApiException(1, "This mobile number is not registered");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(tel, code);
        System.out.println("backend: verification code " + code + " sent to " + tel + " (type " + body.getIntValue("type") + ")");
        return RESEND_SECONDS;
    }

    /**
     * QUpdatePassword(token, MD5 old password, new password) -> the account with a new token. With a
     * log-in token it changes the password; else the token is the mobile number and the old
     * password the MD5 of the verification code sent to it (the reset of a forgotten password).
     */
    Object updatePassword(JSONObject body) throws BackendServer.ApiException {
        String old = String.valueOf(body.getString("oldPassword"));
        String newPassword = body.getString("newPassword");
        JSONObject account;
        if (server.tokens.containsKey(String.valueOf(body.getString("token")))) {
            account = server.accountOf(body);
            if (!account.getString("password").equalsIgnoreCase(old)) {
                throw new BackendServer.ApiException(1, "Wrong password");
            }
        } else {
            String mobile = body.getString("token");
            String code = mobile == null ? null : codes.get(mobile);
            if (code == null || !md5(code).equalsIgnoreCase(old)) {
                throw new BackendServer.ApiException(1, "Wrong verification code");
            }
            codes.remove(mobile);
            account = accountByMobile(mobile);
        }
        if (newPassword == null || newPassword.length() < 6 || newPassword.length() > 20) {
            throw new BackendServer.ApiException(1, "The password must have 6 to 20 characters");
        }
        account.put("password", md5(newPassword));
        String token = UUID.randomUUID().toString().replace("-", "");
        server.tokens.put(token, account.getString("id"));
        JSONObject result = BackendServer.publicAccount(account);
        result.put("token", token);
        return result;
    }

    /** QToken -> a Qiniu upload token (access key, sign, put policy) for the form upload. */
    Object getQNUploadToken(JSONObject body) throws BackendServer.ApiException {
        server.accountOf(body);
        JSONObject policy = new JSONObject(true);
        policy.put("scope", "eduonline");
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        String token = "eduonline:" + md5(encoded + RANDOM.nextLong()) + ":" + encoded;
        uploadTokens.add(token);
        return token;
    }

    /** QUpdateAvatar(token, avatar) -> the account's avatar is the stored file of that key. */
    Object updateAccount(JSONObject body) throws BackendServer.ApiException {
        JSONObject account = server.accountOf(body);
        if (!files.containsKey(String.valueOf(body.getString("avatar")))) {
            throw new BackendServer.ApiException(1, "No such file");
        }
        account.put("avatar", body.getString("avatar"));
        return null;
    }

    /** QFeedback(token, type, mobileType, sysVersion, appVersion, content) -> kept with the account's id. */
    Object feedback(JSONObject body) throws BackendServer.ApiException {
        JSONObject account = server.accountOf(body);
        if (body.getString("content") == null || body.getString("content").trim().isEmpty()) {
            throw new BackendServer.ApiException(1, "Please write your feedback");
        }
        JSONObject feedback = new JSONObject(true);
        feedback.putAll(body);
        feedback.remove("token");
        feedback.put("accountId", account.getString("id"));
        feedback.put("time", System.currentTimeMillis());
        feedbacks.add(feedback);
        return null;
    }

    /**************************************************************************
     * the upload host (POST /, Qiniu's form upload) and the file hosts (GET /<key>)
     **************************************************************************/

    void serveFile(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, byte[]> form = parts(exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
            String token = form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : "";
            if (!uploadTokens.contains(token) || !form.containsKey("file")) {
                send(exchange, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String key = form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : "upload/" + md5(UUID.randomUUID().toString());
            files.put(key, form.get("file"));
            JSONObject result = new JSONObject(true);
            result.put("key", key);
            send(exchange, 200, "application/json", result.toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = files.get(exchange.getRequestURI().getPath().substring(1));
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, exchange.getRequestURI().getPath().endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", file);
        }
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> parts(String contentType, byte[] body) {
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : text.split(boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headersEnd < 0 || name < 0 || name > headersEnd) {
                continue;
            }
            String content = part.substring(headersEnd + 4, part.length() - 2);
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject accountByMobile(String mobile) {
        for (JSONObject account : server.accounts) {
            if (account.getString("mobile").equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A solid square PNG: the picture of a seeded avatar. */
    private static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 96, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
