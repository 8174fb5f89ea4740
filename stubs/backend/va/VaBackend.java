/*
 * Backend replacement for version (a) (the support-library screens under view/ and vm/): the account
 * endpoints of model.http.api.AccountApi and the app endpoints of model.http.api.AppApi, plus the
 * form upload the app sends to its storage host. State (accounts, tokens, verification codes,
 * teacher-student pairs, series courses, grades, feedback, uploads) is kept in memory, seeded from
 * va.json beside this file. Answers are {"code":1,"data":...} on success and {"code":0,"msg":...}
 * otherwise, as model.http.util.HttpUtil reads them.
 */
package backend.va;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import backend.Multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class VaBackend {
    /** The seed data file, relative to the project folder. */
    public static final Path SEED = Paths.get("stubs/backend/va/va.json");
    /** Series courses per page of selectOwnCoursePackage. */
    private static final int PAGE_SIZE = 10;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    /** "type:mobile" -> the code last sent for that purpose. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** teacher id -> ids of the paired students. */
    private final Map<String, Set<String>> pairs = new LinkedHashMap<>();
    private final List<JSONObject> seriesCourses = new ArrayList<>();
    private final JSONArray grades;
    private final JSONObject genders;
    private final JSONObject version;
    private final List<JSONObject> feedback = new ArrayList<>();
    /** upload token -> storage key it allows. */
    private final Map<String, String> uploadTokens = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();

    public VaBackend() throws IOException {
        this(SEED);
    }

    public VaBackend(Path seed) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        for (Object o : data.getJSONArray("accounts")) {
            JSONObject account = (JSONObject) o;
            accounts.put(account.getString("id"), account);
        }
        for (Object o : data.getJSONArray("pairs")) {
            JSONArray pair = (JSONArray) o;
            pairs.computeIfAbsent(pair.getString(0), k -> new LinkedHashSet<>()).add(pair.getString(1));
        }
        for (Object o : data.getJSONArray("seriesCourses")) {
            seriesCourses.add((JSONObject) o);
        }
        grades = data.getJSONArray("grades");
        genders = data.getJSONObject("genders");
        version = data.getJSONObject("version");
    }

    /** The handlers by path, for the shared server to register. */
    public Map<String, HttpHandler> handlers() {
        Map<String, HttpHandler> h = new LinkedHashMap<>();
        h.put("/v1/api/client/login", json(this::login));
        h.put("/v1/api/client/register", json(this::register));
        h.put("/v1/api/client/getVerifyCode", json(this::getVerifyCode));
        h.put("/v1/api/client/resetPassword", json(this::resetPassword));
        h.put("/v1/api/client/logout", json(this::logout));
        h.put("/v1/api/system/feedback", json(this::feedback));
        h.put("/v1/api/pair/findPairClientList", json(this::findPairClientList));
        h.put("/v1/api/teacher/updateTeacher", json((q, b) -> updateUser(q, b, "t")));
        h.put("/v1/api/student/updateStudent", json((q, b) -> updateUser(q, b, null)));
        h.put("/v1/api/teacher/saveStudentPair", json(this::saveStudentPair));
        h.put("/v1/api/teacher/deleteStudentPair", json(this::deleteStudentPair));
        h.put("/v1/api/teacher/selectOwnCoursePackage", json(this::selectOwnCoursePackage));
        h.put("/v1/api/system/getDictData", json(this::getDictData));
        h.put("/v1/api/system/showVersion", exchange -> json((q, b) -> ok(version(exchange))).handle(exchange));
        h.put("/v1/api/system/getUploadToken", json(this::getUploadToken));
        h.putAll(new VaCourseEndpoints(this).handlers());
        h.putAll(new VaDiscoverEndpoints(this).handlers());
        h.putAll(new VaLiveEndpoints(this).handlers());
        return h;
    }

    /** The current version, its APK at the address the app reached this server by. */
    private JSONObject version(HttpExchange exchange) {
        JSONObject answer = new JSONObject(new LinkedHashMap<>(version));
        answer.put("fileUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + version.getString("fileUrl"));
        return answer;
    }

    public void register(HttpServer server) {
        for (Map.Entry<String, HttpHandler> e : handlers().entrySet()) {
            server.createContext(e.getKey(), e.getValue());
        }
    }

    /** The form upload the app posts to its storage host (the root path of that host). */
    public HttpHandler uploadHandler() {
        return this::upload;
    }

    /** A server on 127.0.0.1 (port 0: a free one) answering these endpoints and the upload. */
    public static HttpServer start(VaBackend backend, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.register(server);
        server.createContext("/", backend.uploadHandler());
        server.start();
        return server;
    }

    // ---- state the tests read, as a user would see it elsewhere (the SMS, the database) ----

    public synchronized String lastCode(String type, String mobile) {
        return codes.get(type + ":" + mobile);
    }

    public synchronized JSONObject account(String id) {
        return accounts.get(id);
    }

    public synchronized JSONObject accountByMobile(String mobile) {
        for (JSONObject a : accounts.values()) {
            if (mobile.equals(a.getString("mobile"))) {
                return a;
            }
        }
        return null;
    }

    public synchronized Set<String> students(String teacherId) {
        return new LinkedHashSet<>(pairs.getOrDefault(teacherId, new LinkedHashSet<>()));
    }

    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The account a session token was issued to, null for none (the parts' endpoints). */
    public synchronized JSONObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : accounts.get(id);
    }

    public synchronized boolean signedIn(String id) {
        return tokens.containsValue(id);
    }

    public synchronized byte[] upload(String key) {
        return uploads.get(key);
    }

    // ---- endpoints ----

    private synchronized JSONObject login(Map<String, String> query, JSONObject body) {
        JSONObject account = accountByMobile(body.getString("account"));
        if (account == null) {
            return fail("This mobile number has no account");
        }
        if (!account.getString("password").equals(body.getString("password"))) {
            return fail("Wrong password");
        }
        return ok(session(account));
    }

    private synchronized JSONObject register(Map<String, String> query, JSONObject body) {
        String mobile = body.getString("registerName");
        if (!checkCode("register", mobile, body.getString("checkCode"))) {
            return fail("Wrong verification code");
        }
        if (accountByMobile(mobile) != null) {
            return fail("This mobile number is already registered");
        }
        JSONObject account = new JSONObject(true);
        account.put("id", "u" + (accounts.size() + 1));
        account.put("type", "s");
        account.put("mobile", mobile);
        account.put("password", body.getString("password"));
        account.put("name", mobile);
        account.put("avatar", "");
        account.put("subscribedNum", 0);
        accounts.put(account.getString("id"), account);
        return ok(session(account));
    }

    private synchronized JSONObject getVerifyCode(Map<String, String> query, JSONObject body) {
        String mobile = body.getString("phone");
        String type = body.getString("type");
        boolean registered = accountByMobile(mobile) != null;
        if ("register".equals(type) && registered) {
            return fail("This mobile number is already registered");
        }
        if ("resetPassword".equals(type) && !registered) {
            return fail("This mobile number has no account");
        }
        codes.put(type + ":" + mobile, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    private synchronized JSONObject resetPassword(Map<String, String> query, JSONObject body) {
        String mobile = body.getString("registerName");
        JSONObject account = accountByMobile(mobile);
        if (account == null) {
            return fail("This mobile number has no account");
        }
        if (!checkCode("resetPassword", mobile, body.getString("checkCode"))) {
            return fail("Wrong verification code");
        }
        account.put("password", body.getString("password"));
        return ok(null);
    }

    private synchronized JSONObject logout(Map<String, String> query, JSONObject body) {
        tokens.remove(query.get("token"));
        return ok(null);
    }

    private synchronized JSONObject feedback(Map<String, String> query, JSONObject body) {
        if (!accounts.containsKey(body.getString("userId"))) {
            return fail("Please log in");
        }
        JSONObject entry = new JSONObject(true);
        entry.put("userId", body.getString("userId"));
        entry.put("message", body.getString("message"));
        entry.put("plat", query.get("plat"));
        entry.put("appVersion", query.get("app_version"));
        feedback.add(entry);
        return ok(null);
    }

    private synchronized JSONObject findPairClientList(Map<String, String> query, JSONObject body) {
        JSONObject user = user(query);
        if (user == null) {
            return fail("Please log in");
        }
        JSONArray list = new JSONArray();
        String id = user.getString("id");
        if ("t".equals(user.getString("type"))) {
            // ordered by grade: the app shows a group per grade as the grade changes down the list
            List<JSONObject> students = new ArrayList<>();
            for (String student : pairs.getOrDefault(id, new LinkedHashSet<>())) {
                students.add(accounts.get(student));
            }
            students.sort(java.util.Comparator.comparing(a -> String.valueOf(a.getString("grade"))));
            for (JSONObject student : students) {
                list.add(view(student));
            }
        } else {
            for (Map.Entry<String, Set<String>> e : pairs.entrySet()) {
                if (e.getValue().contains(id)) {
                    list.add(view(accounts.get(e.getKey())));
                }
            }
        }
        return ok(list);
    }

    /** Changes the fields the body names (avatar, name, gender, schoolName, grade) of the user. */
    private synchronized JSONObject updateUser(Map<String, String> query, JSONObject body, String type) {
        JSONObject user = user(query);
        if (user == null || (type != null && !type.equals(user.getString("type")))) {
            return fail("Please log in");
        }
        for (String field : new String[]{"avatar", "name", "gender", "schoolName", "grade"}) {
            if (body.containsKey(field)) {
                user.put(field, body.getString(field));
            }
        }
        if (body.containsKey("gender")) {
            user.put("genderName", genders.getString(body.getString("gender")));
        }
        if (body.containsKey("grade")) {
            for (Object o : grades) {
                if (body.getString("grade").equals(((JSONObject) o).getString("value"))) {
                    user.put("gradeName", ((JSONObject) o).getString("label"));
                }
            }
        }
        return ok(view(user));
    }

    /** The student is named by id or by mobile number. */
    private synchronized JSONObject saveStudentPair(Map<String, String> query, JSONObject body) {
        JSONObject teacher = teacher(query);
        if (teacher == null) {
            return fail("Please log in as a teacher");
        }
        String name = body.getString("studentId");
        JSONObject student = accounts.containsKey(name) ? accounts.get(name) : accountByMobile(name);
        if (student == null || !"s".equals(student.getString("type"))) {
            return fail("No student has this mobile number");
        }
        if (!pairs.computeIfAbsent(teacher.getString("id"), k -> new LinkedHashSet<>()).add(student.getString("id"))) {
            return fail("This student is already yours");
        }
        return ok(null);
    }

    private synchronized JSONObject deleteStudentPair(Map<String, String> query, JSONObject body) {
        JSONObject teacher = teacher(query);
        if (teacher == null) {
            return fail("Please log in as a teacher");
        }
        Set<String> students = pairs.getOrDefault(teacher.getString("id"), new LinkedHashSet<>());
        for (Object id : body.getJSONArray("studentIds")) {
            students.remove(String.valueOf(id));
        }
        return ok(null);
    }

    private synchronized JSONObject selectOwnCoursePackage(Map<String, String> query, JSONObject body) {
        JSONObject teacher = teacher(query);
        if (teacher == null) {
            return fail("Please log in as a teacher");
        }
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject course : seriesCourses) {
            if (teacher.getString("id").equals(course.getString("teacherId"))) {
                own.add(course);
            }
        }
        int pageNo = Math.max(1, body.getIntValue("pageNo"));
        JSONArray list = new JSONArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(own.size(), pageNo * PAGE_SIZE); i++) {
            JSONObject course = new JSONObject(true);
            course.putAll(own.get(i));
            JSONObject otherInfo = new JSONObject(true);
            otherInfo.put("teacherNames", teacher.getString("name"));
            otherInfo.put("isSubscribe", 0);
            course.put("otherInfo", otherInfo);
            list.add(course);
        }
        return ok(list);
    }

    private synchronized JSONObject getDictData(Map<String, String> query, JSONObject body) {
        JSONArray list = new JSONArray();
        for (Object o : grades) {
            if (((JSONObject) o).getString("type").equals(body.getString("type"))) {
                list.add(o);
            }
        }
        return ok(list);
    }

    private synchronized JSONObject getUploadToken(Map<String, String> query, JSONObject body) {
        JSONObject user = user(query);
        if (user == null) {
            return fail("Please log in");
        }
        JSONObject token = new JSONObject(true);
        token.put("token", UUID.randomUUID().toString());
        token.put("key", "avatar/" + user.getString("id") + "-" + UUID.randomUUID() + ".jpg");
        uploadTokens.put(token.getString("token"), token.getString("key"));
        return ok(token);
    }

    /**
     * Multipart form with token, key and file; answers {"key","hash"} like the storage host. A GET
     * serves an upload back by its key, as the storage host's file address does.
     */
    private void upload(HttpExchange exchange) throws IOException {
        if ("GET".equals(exchange.getRequestMethod())) {
            sendFile(exchange, upload(exchange.getRequestURI().getPath().substring(1)));
            return;
        }
        Map<String, byte[]> parts = multipart(exchange);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        JSONObject answer = new JSONObject(true);
        int status;
        synchronized (this) {
            if (token == null || key == null || !key.equals(uploadTokens.remove(token)) || !parts.containsKey("file")) {
                status = 401;
                answer.put("error", "bad token");
            } else {
                uploads.put(key, parts.get("file"));
                status = 200;
                answer.put("key", key);
                answer.put("hash", Integer.toHexString(java.util.Arrays.hashCode(parts.get("file"))));
            }
        }
        send(exchange, status, answer);
    }

    // ---- helpers ----

    private JSONObject session(JSONObject account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.getString("id"));
        JSONObject session = view(account);
        session.put("token", token);
        return session;
    }

    private boolean checkCode(String type, String mobile, String code) {
        String sent = codes.get(type + ":" + mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(type + ":" + mobile);
        return true;
    }

    private JSONObject user(Map<String, String> query) {
        String id = tokens.get(query.get("token"));
        return id == null ? null : accounts.get(id);
    }

    private JSONObject teacher(Map<String, String> query) {
        JSONObject user = user(query);
        return user != null && "t".equals(user.getString("type")) ? user : null;
    }

    /** An account as the app sees it: no password, subscription counts under otherInfo. */
    static JSONObject view(JSONObject account) {
        JSONObject v = new JSONObject(true);
        v.putAll(account);
        v.remove("password");
        JSONObject otherInfo = new JSONObject(true);
        otherInfo.put("subscribedNum", account.getIntValue("subscribedNum"));
        otherInfo.put("isSubscribe", 0);
        v.remove("subscribedNum");
        v.put("otherInfo", otherInfo);
        return v;
    }

    static JSONObject ok(Object data) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 1);
        answer.put("msg", "");
        answer.put("data", data);
        return answer;
    }

    static JSONObject fail(String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", 0);
        answer.put("msg", msg);
        return answer;
    }

    interface Endpoint {
        JSONObject answer(Map<String, String> query, JSONObject body);
    }

    /** A POST with a JSON body (and the query string) answered with JSON. */
    static HttpHandler json(Endpoint endpoint) {
        return exchange -> {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
            send(exchange, 200, endpoint.answer(query(exchange), body));
        };
    }

    static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        return Multipart.parts(exchange.getRequestBody().readAllBytes(), exchange.getRequestHeaders().getFirst("Content-Type"));
    }

    /** A file's bytes, or 404 when there is none. */
    static void sendFile(HttpExchange exchange, byte[] data) throws IOException {
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    static void send(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
