/*
 * Stand-in for the account and app endpoints of the app's backend (part of the backend
 * replacement, see BackendServer): the version of the app and its APK, verification codes sent to
 * a mobile (kept here and written to the log, as no SMS goes out) and the password they reset,
 * the account's avatar (a file of the Qiniu store, QiniuEndpoints, where the seeded avatars and
 * the APK are put) and the feedback it sends. State lives per server;
 * extra seed data comes from account.json beside seed.json.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Map;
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
    /** key -> content of every stored file (seeded avatars, the APK, uploads): Qiniu's store */
    private final Map<String, byte[]> files;
    private final List<JSONObject> feedbacks = new CopyOnWriteArrayList<>();

    private AccountEndpoints(BackendServer server) throws IOException {
        this.server = server;
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
        version = seed.getJSONObject("version");
        files = QiniuEndpoints.of(server).files;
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
