/*
 * Stand-in for version (b)'s backend, which is not part of this project: the endpoints of its
 * EOHttpRequest family (POST, JSON body, token in the query; answers {"code":"1","msg":"",
 * "result":...}, any other code carrying the message to show, 1501 for a token that is not or no
 * longer valid), the file store it uploads avatars to (the Qiniu form upload: a multipart POST of
 * token, key and file to "/", answered {"key":...}), and the files it shows or downloads (GET of a
 * key). Its state (accounts, pairings, courses, coursewares, messages, schools, sessions, verify
 * codes, upload tokens, files, the current version) is seeded from seed.json and kept in memory.
 * The lessons' chat server (the XMPP stand-in xmppserver.XmppServer) belongs to it: every account is
 * a chat user, each course has a chat room that the courses tell the app of (chatRoom), and joining
 * or leaving a lesson registers or drops the user as an affiliate of that room.
 *
 * register(server) adds its three contexts (/v1/api/, /api/, /) to an HttpServer; a server that
 * answers other versions on the same paths hands on what isVersionB(exchange) picks to
 * handler(context). start() runs it on its own on a free port of 127.0.0.1, with its chat server on
 * another (main: java ... backend.vb.VbBackend [port], the chat server then on the seeded port).
 */
package backend.vb;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import backend.Multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import xmppserver.XmppServer;

public class VbBackend {
    public static final String SEED = "stubs/backend/vb/seed.json";
    /** the contexts: the API (v1 and the version check) and the file store */
    public static final String API = "/v1/api/";
    public static final String COMMON_API = "/api/";
    public static final String FILES = "/";

    /** a multipart upload, answered by uploadCourseware */
    static final String UPLOAD_COURSEWARE = "tutor/courseware/uploadCourseware";

    /** the chat server's certificate, issued to its service name */
    static final String CHAT_KEY_STORE = "stubs/xmppserver/example-service.p12";
    static final String CHAT_KEY_STORE_PASSWORD = "eduonline";
    /** the chat password of every account: the app logs in to the chat server with it */
    static final String CHAT_PASSWORD = "123456";

    public static final String CODE_OK = "1";
    public static final String CODE_ERROR = "0";
    public static final String CODE_TOKEN = "1501";

    /** Answers one endpoint: returns the result (object, array or null). */
    interface Endpoint {
        Object handle(VbBackend backend, Session session, JSONObject body) throws ApiException;
    }

    /** A refused request: its code and message go back as they are. */
    static class ApiException extends Exception {
        final String code;

        ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The caller of a request: its token and, when the token is valid, its account. */
    static class Session {
        final String token;
        final JSONObject account;

        Session(String token, JSONObject account) {
            this.token = token;
            this.account = account;
        }

        JSONObject account() throws ApiException {
            if (account == null) {
                throw new ApiException(CODE_TOKEN, "Please log in again");
            }
            return account;
        }
    }

    /** The endpoints by path under their context; open ones need no login. */
    private static final Map<String, Endpoint> ENDPOINTS = new LinkedHashMap<>();
    private static final List<String> OPEN = new ArrayList<>();

    static {
        open("client/login", VbBackend::login);
        open("client/register", VbBackend::register);
        open("client/getVerifyCode", VbBackend::getVerifyCode);
        open("client/resetPassword", VbBackend::resetPassword);
        open("common/showVersion", VbBackend::showVersion);
        ENDPOINTS.put("client/logout", VbBackend::logout);
        ENDPOINTS.put("client/checkToken", VbBackend::checkToken);
        ENDPOINTS.put("client/getUploadToken", VbBackend::getUploadToken);
        ENDPOINTS.put("client/selectSchool", VbBackend::selectSchool);
        ENDPOINTS.put("client/getMessage", VbBackend::getMessage);
        ENDPOINTS.put("client/getUnreadMsgCount", VbBackend::getUnreadMsgCount);
        ENDPOINTS.put("client/updateMsgToRead", VbBackend::updateMsgToRead);
        ENDPOINTS.put("system/feedback", VbBackend::feedback);
        ENDPOINTS.put("student/updateStudent", VbBackend::updateStudent);
        ENDPOINTS.put("teacher/updateTeacher", VbBackend::updateTeacher);
        ENDPOINTS.put("teacher/saveStudentPair", VbBackend::saveStudentPair);
        ENDPOINTS.put("teacher/deleteStudentPair", VbBackend::deleteStudentPair);
        ENDPOINTS.put("pair/findPairClientList", VbBackend::findPairClientList);
        ENDPOINTS.put("tutor/course/selectReadyCourseList", VbBackend::selectReadyCourseList);
        ENDPOINTS.put("tutor/course/selectFinishCourseList", VbBackend::selectFinishCourseList);
        ENDPOINTS.put("tutor/course/createCourse", VbBackend::createCourse);
        ENDPOINTS.put("tutor/course/updateCourse", VbBackend::updateCourse);
        ENDPOINTS.put("tutor/course/deleteCourse", VbBackend::deleteCourse);
        ENDPOINTS.put("tutor/course/joinRoom", VbBackend::joinRoom);
        ENDPOINTS.put("tutor/course/exitRoom", VbBackend::exitRoom);
        ENDPOINTS.put("tutor/course/startCourse", VbBackend::startCourse);
        ENDPOINTS.put("tutor/course/finishCourse", VbBackend::finishCourse);
        ENDPOINTS.put("tutor/course/syncCourse", VbBackend::syncCourse);
        ENDPOINTS.put("tutor/courseware/getAllCourseware", VbBackend::getAllCourseware);
        ENDPOINTS.put("tutor/courseware/getCoursewareFiles", VbBackend::getCoursewareFiles);
    }

    private static void open(String path, Endpoint endpoint) {
        ENDPOINTS.put(path, endpoint);
        OPEN.add(path);
    }

    final List<JSONObject> accounts = new CopyOnWriteArrayList<>();
    /** {teacherId, studentId} */
    final List<JSONObject> pairs = new CopyOnWriteArrayList<>();
    final List<JSONObject> schools = new CopyOnWriteArrayList<>();
    /** {id, title, teacherId, studentIds, reserveStartTime, reserveEndTime, status} */
    final List<JSONObject> courses = new CopyOnWriteArrayList<>();
    /** {id, userId, groupId, groupName, name, remarks, pages: [key]} */
    final List<JSONObject> coursewares = new CopyOnWriteArrayList<>();
    /** {id, userId, content, createTime, isRead} */
    final List<JSONObject> messages = new CopyOnWriteArrayList<>();
    final List<JSONObject> feedbacks = new CopyOnWriteArrayList<>();
    /** the version offered to the app */
    volatile JSONObject version;
    /** where the chat server is, as the courses tell the app: {publicIp, serviceName, clientPort} */
    final JSONObject chatServer;
    private XmppServer xmpp;
    /** token -> account id */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** mobile -> the last verify code sent to it */
    final Map<String, String> verifyCodes = new ConcurrentHashMap<>();
    /** upload token -> the key it allows */
    final Map<String, String> uploadTokens = new ConcurrentHashMap<>();
    /** uploaded files by key */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Path filesDir;
    private final Random random = new Random();
    private HttpServer httpServer;

    public VbBackend(String seedFile) throws IOException {
        Path seedPath = Paths.get(seedFile);
        filesDir = seedPath.resolveSibling("files");
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8));
        accounts.addAll(seed.getJSONArray("accounts").toJavaList(JSONObject.class));
        pairs.addAll(seed.getJSONArray("pairs").toJavaList(JSONObject.class));
        schools.addAll(seed.getJSONArray("schools").toJavaList(JSONObject.class));
        messages.addAll(seed.getJSONArray("messages").toJavaList(JSONObject.class));
        coursewares.addAll(seed.getJSONArray("coursewares").toJavaList(JSONObject.class));
        for (JSONObject course : seed.getJSONArray("courses").toJavaList(JSONObject.class)) {
            // seeded times are days from now ("+2d", "-7d")
            long start = System.currentTimeMillis() / 60000 * 60000
                    + Long.parseLong(course.getString("reserveStartTime").replace("d", "").replace("+", "")) * 86400000L;
            course.put("reserveStartTime", start);
            course.put("reserveEndTime", start + 3600000L);
            courses.add(course);
        }
        version = seed.getJSONObject("version");
        chatServer = seed.getJSONObject("chatServer");
    }

    /** Adds the API, version-check and file-store contexts to a server. */
    public void register(HttpServer server) {
        for (String context : new String[]{API, COMMON_API, FILES}) {
            server.createContext(context, handler(context));
        }
    }

    /**
     * Whether a request comes from version (b), for a server that also answers other versions on
     * the same paths: its API calls carry app_id=eduapp_android in the query, its version check and
     * course paths are its own, its uploads use its fixed multipart boundary and its files are
     * under "vb/".
     */
    public static boolean isVersionB(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        return query != null && query.contains("app_id=eduapp_android")
                || path.startsWith(COMMON_API) || path.startsWith(API + "tutor/") || path.startsWith("/vb/")
                || type != null && type.endsWith("boundary=---------------------------7d4a6d158c9");
    }

    /** The handler of a context: the API, the version check or the file store. */
    public HttpHandler handler(String context) {
        return FILES.equals(context) ? this::serveFiles : exchange -> serveApi(exchange, context);
    }

    /** Runs on its own on 127.0.0.1 (port 0: a free one). */
    public static VbBackend start(int port, String seedFile) throws IOException {
        VbBackend backend = new VbBackend(seedFile);
        backend.httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.register(backend.httpServer);
        backend.httpServer.start();
        backend.startChat(port != 0);
        return backend;
    }

    /** Starts the lessons' chat server, on the seeded port or a free one; every account a chat user. */
    public void startChat(boolean seededPort) throws IOException {
        xmpp = XmppServer.start(seededPort ? chatServer.getIntValue("clientPort") : 0,
                chatServer.getString("serviceName"), CHAT_KEY_STORE, CHAT_KEY_STORE_PASSWORD);
        chatServer.put("clientPort", xmpp.getPort());
        for (JSONObject account : accounts) {
            xmpp.addUser(account.getString("id"), CHAT_PASSWORD);
        }
    }

    public static VbBackend start() throws IOException {
        return start(0, SEED);
    }

    /** The address for the eduonline.server setting. */
    public String url() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
        xmpp.stop();
    }

    /** The lessons' chat server. */
    public XmppServer chat() {
        return xmpp;
    }

    public static void main(String[] args) throws IOException {
        VbBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8144, SEED);
        System.out.println("version (b) backend replacement on " + backend.url());
    }

    // ---------------------------------------------------------------- transport

    private void serveApi(HttpExchange exchange, String context) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(context.length());
        Endpoint endpoint = ENDPOINTS.get(path);
        boolean upload = path.equals(UPLOAD_COURSEWARE);
        if (endpoint == null && !upload || !"POST".equals(exchange.getRequestMethod()) && !path.equals("client/getUploadToken")) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String token = query(exchange, "token");
        String accountId = token == null ? null : tokens.get(token);
        Session session = new Session(token, accountId == null ? null : find(accounts, "id", accountId));
        JSONObject answer = new JSONObject(true);
        try {
            if (!OPEN.contains(path)) {
                session.account();
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            Object result;
            if (upload) {
                result = uploadCourseware(session, multipart(exchange, body));
            } else {
                String text = new String(body, StandardCharsets.UTF_8);
                result = endpoint.handle(this, session, text.isEmpty() ? new JSONObject() : JSON.parseObject(text));
            }
            answer.put("code", CODE_OK);
            answer.put("msg", result instanceof String ? result : "");
            if (result != null && !(result instanceof String)) {
                answer.put("result", result);
            }
        } catch (ApiException e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    /** POST: the Qiniu form upload (token, key, file); GET: a file by its key. */
    private void serveFiles(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, byte[]> parts = multipart(exchange, exchange.getRequestBody().readAllBytes());
            String token = text(parts.get("token"));
            String allowed = uploadTokens.remove(token == null ? "" : token);
            String wanted = text(parts.get("key"));
            if (allowed == null || !allowed.equals(wanted) || parts.get("file") == null) {
                send(exchange, 401, "application/json", "{\"error\":\"invalid upload token\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            files.put(allowed, parts.get("file"));
            JSONObject answer = new JSONObject();
            answer.put("key", allowed);
            send(exchange, 200, "application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] file = files.get(key);
        Path seeded = filesDir.resolve(key).normalize();
        if (file == null && !key.isEmpty() && seeded.startsWith(filesDir) && Files.isRegularFile(seeded)) {
            file = Files.readAllBytes(seeded);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", file);
        }
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && pair.substring(0, i).equals(name)) {
                return URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            }
        }
        return null;
    }

    /** The parts of a multipart body by name (the file part by "file"). */
    private static Map<String, byte[]> multipart(HttpExchange exchange, byte[] body) {
        return Multipart.parts(body, exchange.getRequestHeaders().getFirst("Content-Type"));
    }

    private static String text(byte[] bytes) {
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- state helpers

    static JSONObject find(List<JSONObject> list, String field, Object value) {
        for (JSONObject item : list) {
            if (value != null && value.toString().equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }

    private static String required(JSONObject body, String field) throws ApiException {
        String value = body.getString(field);
        if (value == null || value.isEmpty()) {
            throw new ApiException(CODE_ERROR, "Missing " + field);
        }
        return value;
    }

    /** An account as the app reads it: the user fields and the account fields in one object. */
    private static JSONObject accountView(JSONObject account) {
        JSONObject view = new JSONObject(true);
        for (String field : new String[]{"id", "type", "mobile", "name", "avatar", "gender", "genderName", "school",
                "schoolName", "grade", "gradeName", "mainId", "inviteCode", "isBan", "education", "educationName"}) {
            if (account.containsKey(field)) {
                view.put(field, account.get(field));
            }
        }
        return view;
    }

    private static JSONObject login(JSONObject account, String token) {
        JSONObject login = new JSONObject(true);
        login.put("token", token);
        login.put("account", accountView(account));
        return login;
    }

    private String newSession(JSONObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.getString("id"));
        return token;
    }

    private static String gradeName(String grade) {
        return "Grade " + grade;
    }

    private static String genderName(String gender) {
        return "m".equals(gender) ? "Male" : "w".equals(gender) ? "Female" : "";
    }

    /** The account whose courses a user sees: a parent ("f") sees its child's. */
    private JSONObject courseOwner(JSONObject account) {
        if ("f".equals(account.getString("type")) && account.getString("mainId") != null) {
            JSONObject child = find(accounts, "id", account.getString("mainId"));
            return child == null ? account : child;
        }
        return account;
    }

    private JSONObject courseView(JSONObject course) {
        JSONObject view = new JSONObject(true);
        view.put("id", course.getString("id"));
        view.put("title", course.getString("title"));
        view.put("reserveStartTime", course.getLong("reserveStartTime"));
        view.put("reserveEndTime", course.getLong("reserveEndTime"));
        view.put("status", course.getString("status"));
        JSONObject teacher = find(accounts, "id", course.getString("teacherId"));
        view.put("teacher", teacher == null ? new JSONObject() : accountView(teacher));
        JSONArray students = new JSONArray();
        for (Object id : course.getJSONArray("studentIds")) {
            JSONObject student = find(accounts, "id", id);
            if (student != null) {
                students.add(accountView(student));
            }
        }
        view.put("students", students);
        JSONObject chatRoom = new JSONObject(true);
        chatRoom.put("roomName", course.getString("id"));
        chatRoom.put("openfireInfo", chatServer);
        view.put("chatRoom", chatRoom);
        return view;
    }

    private static List<JSONObject> page(List<JSONObject> list, JSONObject body) {
        int pageNo = body.getIntValue("pageNo");
        int pageSize = body.getIntValue("pageSize");
        if (pageNo <= 0 || pageSize <= 0) {
            return list;
        }
        int from = Math.min(list.size(), (pageNo - 1) * pageSize);
        return list.subList(from, Math.min(list.size(), from + pageSize));
    }

    private static long parseTime(String time) throws ApiException {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new ApiException(CODE_ERROR, "Wrong start time");
        }
    }

    private List<String> pairedStudents(String teacherId) {
        List<String> ids = new ArrayList<>();
        for (JSONObject pair : pairs) {
            if (teacherId.equals(pair.getString("teacherId"))) {
                ids.add(pair.getString("studentId"));
            }
        }
        return ids;
    }

    // ---------------------------------------------------------------- endpoints: account

    private static Object login(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject account = find(b.accounts, "mobile", body.getString("mobile"));
        if (account == null || !account.getString("password").equals(body.getString("password"))) {
            throw new ApiException(CODE_ERROR, "Wrong mobile number or password");
        }
        if ("1".equals(account.getString("isBan"))) {
            throw new ApiException("1028", "This account is banned");
        }
        return login(account, b.newSession(account));
    }

    private static Object logout(VbBackend b, Session s, JSONObject body) {
        b.tokens.remove(s.token);
        return null;
    }

    private static Object checkToken(VbBackend b, Session s, JSONObject body) throws ApiException {
        if (!b.tokens.containsKey(String.valueOf(body.getString("token")))) {
            throw new ApiException(CODE_TOKEN, "Please log in again");
        }
        return null;
    }

    private static Object getVerifyCode(VbBackend b, Session s, JSONObject body) throws ApiException {
        String mobile = required(body, "mobile");
        boolean exists = find(b.accounts, "mobile", mobile) != null;
        if ("register".equals(body.getString("actionType")) == exists) {
            throw new ApiException(CODE_ERROR, exists ? "This mobile number is already registered" : "No account has this mobile number");
        }
        b.verifyCodes.put(mobile, String.format("%04d", b.random.nextInt(10000)));
        return null;
    }

    /** The last verify code sent to a mobile number (what the text message would show). */
    public String verifyCode(String mobile) {
        return verifyCodes.get(mobile);
    }

    private void checkVerifyCode(JSONObject body) throws ApiException {
        String code = verifyCodes.get(String.valueOf(body.getString("mobile")));
        if (code == null || !code.equals(body.getString("verCode"))) {
            throw new ApiException(CODE_ERROR, "Wrong verification code");
        }
        verifyCodes.remove(body.getString("mobile"));
    }

    private static Object register(VbBackend b, Session s, JSONObject body) throws ApiException {
        String mobile = required(body, "mobile");
        if (find(b.accounts, "mobile", mobile) != null) {
            throw new ApiException(CODE_ERROR, "This mobile number is already registered");
        }
        b.checkVerifyCode(body);
        JSONObject account = new JSONObject(true);
        account.put("id", "s" + (b.accounts.size() + 1) + UUID.randomUUID().toString().substring(0, 4));
        account.put("type", body.getString("type"));
        account.put("mobile", mobile);
        account.put("password", required(body, "password"));
        account.put("name", mobile);
        account.put("avatar", "");
        account.put("grade", body.getString("grade"));
        account.put("gradeName", gradeName(body.getString("grade")));
        account.put("isBan", "0");
        b.accounts.add(account);
        if (b.xmpp != null) {
            b.xmpp.addUser(account.getString("id"), CHAT_PASSWORD);
        }
        return login(account, b.newSession(account));
    }

    private static Object resetPassword(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject account = find(b.accounts, "mobile", body.getString("mobile"));
        if (account == null) {
            throw new ApiException(CODE_ERROR, "No account has this mobile number");
        }
        b.checkVerifyCode(body);
        account.put("password", required(body, "password"));
        return null;
    }

    private static Object showVersion(VbBackend b, Session s, JSONObject body) {
        return b.version;
    }

    /** Offers another version to the app, e.g. {"version":"1.1.0","isMustUpdate":"0",...}. */
    public void setVersion(JSONObject version) {
        this.version = version;
    }

    // ---------------------------------------------------------------- endpoints: profile

    private static Object getUploadToken(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject token = new JSONObject(true);
        String key = "vb/avatar/" + s.account().getString("id") + "-" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        String uploadToken = UUID.randomUUID().toString();
        b.uploadTokens.put(uploadToken, key);
        token.put("key", key);
        token.put("token", uploadToken);
        return token;
    }

    /** The bytes uploaded under a key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    private static Object updateStudent(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject account = s.account();
        if (!account.getString("id").equals(body.getString("id")) || !"s".equals(account.getString("type"))) {
            throw new ApiException(CODE_ERROR, "Only the student can change this profile");
        }
        if (body.containsKey("avatar")) {
            account.put("avatar", body.getString("avatar"));
        }
        if (body.containsKey("name")) {
            account.put("name", body.getString("name"));
        }
        if (body.containsKey("gender")) {
            account.put("gender", body.getString("gender"));
            account.put("genderName", genderName(body.getString("gender")));
        }
        if (body.containsKey("schoolName")) {
            JSONObject school = find(b.schools, "name", body.getString("schoolName"));
            account.put("school", school == null ? "" : school.getString("id"));
            account.put("schoolName", body.getString("schoolName"));
        }
        if (body.containsKey("grade")) {
            account.put("grade", body.getString("grade"));
            account.put("gradeName", gradeName(body.getString("grade")));
        }
        return accountView(account);
    }

    private static Object updateTeacher(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject account = s.account();
        if (!account.getString("id").equals(body.getString("id")) || !"t".equals(account.getString("type"))) {
            throw new ApiException(CODE_ERROR, "Only the teacher can change this profile");
        }
        if (body.containsKey("avatar")) {
            account.put("avatar", body.getString("avatar"));
        }
        return accountView(account);
    }

    private static Object selectSchool(VbBackend b, Session s, JSONObject body) {
        String name = String.valueOf(body.getString("name"));
        JSONArray found = new JSONArray();
        for (JSONObject school : b.schools) {
            if (school.getString("name").toLowerCase().contains(name.toLowerCase())) {
                found.add(school);
            }
        }
        return found;
    }

    private static Object feedback(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject feedback = new JSONObject(true);
        feedback.put("userId", s.account().getString("id"));
        feedback.put("content", required(body, "content"));
        b.feedbacks.add(feedback);
        return null;
    }

    /** The coming (or finished) courses of a user, as the app reads them. */
    public List<JSONObject> courses(String userId, boolean finished) {
        return coursesOf(find(accounts, "id", userId), finished);
    }

    /** A course as the app reads it, or null when there is none with that id. */
    public JSONObject course(String id) {
        JSONObject course = find(courses, "id", id);
        return course == null ? null : courseView(course);
    }

    /** The ids of the students paired with a teacher. */
    public List<String> students(String teacherId) {
        return pairedStudents(teacherId);
    }

    /** How many messages of a user are unread. */
    public int unread(String userId) {
        return ((JSONObject) getUnreadMsgCount(this, null, new JSONObject(Collections.singletonMap("userId", userId)))).getIntValue("unreadMsgCount");
    }

    /** The names of a user's coursewares. */
    public List<String> coursewareNames(String userId) {
        List<String> names = new ArrayList<>();
        for (JSONObject courseware : coursewares) {
            if (userId.equals(courseware.getString("userId"))) {
                names.add(courseware.getString("name"));
            }
        }
        return names;
    }

    /** The text of the i-th feedback received. */
    public String feedback(int i) {
        return feedbacks.get(i).getString("content");
    }

    // ---------------------------------------------------------------- endpoints: messages

    private List<JSONObject> messagesOf(String userId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject message : messages) {
            if (message.getString("userId").equals(userId)) {
                list.add(message);
            }
        }
        list.sort((x, y) -> Long.compare(y.getLongValue("createTime"), x.getLongValue("createTime")));
        return list;
    }

    private static Object getMessage(VbBackend b, Session s, JSONObject body) {
        return new JSONArray(new ArrayList<>(page(b.messagesOf(String.valueOf(body.getString("userId"))), body)));
    }

    private static Object getUnreadMsgCount(VbBackend b, Session s, JSONObject body) {
        int count = 0;
        for (JSONObject message : b.messagesOf(String.valueOf(body.getString("userId")))) {
            if ("0".equals(message.getString("isRead"))) {
                count++;
            }
        }
        JSONObject result = new JSONObject();
        result.put("unreadMsgCount", count);
        return result;
    }

    private static Object updateMsgToRead(VbBackend b, Session s, JSONObject body) {
        for (JSONObject message : b.messagesOf(String.valueOf(body.getString("userId")))) {
            message.put("isRead", "1");
        }
        return null;
    }

    // ---------------------------------------------------------------- endpoints: pairing

    private static Object findPairClientList(VbBackend b, Session s, JSONObject body) throws ApiException {
        String userId = required(body, "userId");
        JSONArray list = new JSONArray();
        for (JSONObject pair : b.pairs) {
            String other = "t".equals(body.getString("type"))
                    ? userId.equals(pair.getString("teacherId")) ? pair.getString("studentId") : null
                    : userId.equals(pair.getString("studentId")) ? pair.getString("teacherId") : null;
            JSONObject account = other == null ? null : find(b.accounts, "id", other);
            if (account != null) {
                list.add(login(account, ""));
            }
        }
        return list;
    }

    private static Object saveStudentPair(VbBackend b, Session s, JSONObject body) throws ApiException {
        String teacherId = required(body, "teacherId");
        JSONObject student = find(b.accounts, "mobile", body.getString("mobile"));
        if (student == null || !"s".equals(student.getString("type"))) {
            throw new ApiException(CODE_ERROR, "No student has this mobile number");
        }
        if (b.pairedStudents(teacherId).contains(student.getString("id"))) {
            throw new ApiException(CODE_ERROR, "This student is already yours");
        }
        JSONObject pair = new JSONObject(true);
        pair.put("teacherId", teacherId);
        pair.put("studentId", student.getString("id"));
        b.pairs.add(pair);
        return null;
    }

    private static Object deleteStudentPair(VbBackend b, Session s, JSONObject body) throws ApiException {
        String teacherId = required(body, "teacherId");
        List<String> ids = body.getJSONArray("studentIdList").toJavaList(String.class);
        b.pairs.removeIf(pair -> teacherId.equals(pair.getString("teacherId")) && ids.contains(pair.getString("studentId")));
        return null;
    }

    // ---------------------------------------------------------------- endpoints: courses

    private List<JSONObject> coursesOf(JSONObject account, boolean finished) {
        String id = courseOwner(account).getString("id");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject course : courses) {
            boolean mine = id.equals(course.getString("teacherId")) || course.getJSONArray("studentIds").contains(id);
            if (mine && "3".equals(course.getString("status")) == finished) {
                list.add(courseView(course));
            }
        }
        list.sort((x, y) -> finished ? Long.compare(y.getLongValue("reserveStartTime"), x.getLongValue("reserveStartTime"))
                : Long.compare(x.getLongValue("reserveStartTime"), y.getLongValue("reserveStartTime")));
        return list;
    }

    private static Object selectReadyCourseList(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject account = find(b.accounts, "id", required(body, "userId"));
        if (account == null) {
            throw new ApiException(CODE_ERROR, "No such user");
        }
        List<JSONObject> list = b.coursesOf(account, false);
        String teacherName = body.getString("teacherName");
        if (teacherName != null && !teacherName.isEmpty()) {
            list = new ArrayList<>();
            for (JSONObject course : b.courses) {
                JSONObject teacher = find(b.accounts, "id", course.getString("teacherId"));
                if (!"3".equals(course.getString("status")) && teacher != null && teacher.getString("name").contains(teacherName)) {
                    list.add(b.courseView(course));
                }
            }
        }
        return new JSONArray(new ArrayList<>(page(list, body)));
    }

    private static Object selectFinishCourseList(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject account = find(b.accounts, "id", required(body, "userId"));
        if (account == null) {
            throw new ApiException(CODE_ERROR, "No such user");
        }
        return new JSONArray(new ArrayList<>(page(b.coursesOf(account, true), body)));
    }

    private void fillCourse(JSONObject course, JSONObject body) throws ApiException {
        long start = parseTime(body.getString("reserveStartTime"));
        List<String> students = body.getJSONArray("studentIdList") == null ? Collections.emptyList()
                : body.getJSONArray("studentIdList").toJavaList(String.class);
        if (students.isEmpty()) {
            throw new ApiException(CODE_ERROR, "Choose at least one student");
        }
        course.put("title", body.getString("title") == null ? "" : body.getString("title"));
        course.put("reserveStartTime", start);
        course.put("reserveEndTime", start + 3600000L);
        course.put("studentIds", new JSONArray(new ArrayList<>(students)));
    }

    private JSONObject ownCourse(Session s, String courseId) throws ApiException {
        JSONObject course = find(courses, "id", courseId);
        if (course == null || !course.getString("teacherId").equals(s.account().getString("id"))) {
            throw new ApiException(CODE_ERROR, "No such course");
        }
        return course;
    }

    private static Object createCourse(VbBackend b, Session s, JSONObject body) throws ApiException {
        if (!"t".equals(s.account().getString("type")) || !s.account().getString("id").equals(body.getString("teacherId"))) {
            throw new ApiException(CODE_ERROR, "Only a teacher can create a room");
        }
        JSONObject course = new JSONObject(true);
        course.put("id", "vc" + UUID.randomUUID().toString().substring(0, 8));
        course.put("teacherId", body.getString("teacherId"));
        course.put("status", "1");
        b.fillCourse(course, body);
        b.courses.add(course);
        return null;
    }

    private static Object updateCourse(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject course = b.ownCourse(s, body.getString("id"));
        if (!"1".equals(course.getString("status"))) {
            throw new ApiException(CODE_ERROR, "Only a course that has not started can be edited");
        }
        b.fillCourse(course, body);
        return null;
    }

    private static Object deleteCourse(VbBackend b, Session s, JSONObject body) throws ApiException {
        b.courses.remove(b.ownCourse(s, body.getString("courseId")));
        return null;
    }

    // ---------------------------------------------------------------- endpoints: lessons

    /** A course and one of its teacher or students (by the body's courseId and userId). */
    private JSONObject[] lesson(JSONObject body) throws ApiException {
        JSONObject course = find(courses, "id", body.getString("courseId"));
        JSONObject user = find(accounts, "id", body.getString("userId"));
        if (course == null || user == null || !user.getString("id").equals(course.getString("teacherId"))
                && !course.getJSONArray("studentIds").contains(user.getString("id"))) {
            throw new ApiException(CODE_ERROR, "You are not in this course");
        }
        return new JSONObject[]{course, user};
    }

    /** The user enters the course's room: an affiliate of its chat room (the teacher its owner). */
    private static Object joinRoom(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject[] lesson = b.lesson(body);
        if ("3".equals(lesson[0].getString("status"))) {
            throw new ApiException(CODE_ERROR, "This course is over");
        }
        String id = lesson[1].getString("id");
        b.xmpp.setAffiliation(lesson[0].getString("id"), id, id + "#" + lesson[1].getString("type"),
                id.equals(lesson[0].getString("teacherId")) ? "owner" : "member");
        return null;
    }

    private static Object exitRoom(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject[] lesson = b.lesson(body);
        b.xmpp.setAffiliation(lesson[0].getString("id"), lesson[1].getString("id"), null, "none");
        return null;
    }

    /** The teacher starts the course ("2": in class). */
    private static Object startCourse(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject course = b.ownCourse(s, body.getString("courseId"));
        if ("3".equals(course.getString("status"))) {
            throw new ApiException(CODE_ERROR, "This course is over");
        }
        course.put("status", "2");
        return null;
    }

    /** The teacher ends the course ("3"). */
    private static Object finishCourse(VbBackend b, Session s, JSONObject body) throws ApiException {
        b.ownCourse(s, body.getString("courseId")).put("status", "3");
        return null;
    }

    /** The course as it stands now. */
    private static Object syncCourse(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject course = find(b.courses, "id", body.getString("courseId"));
        if (course == null) {
            throw new ApiException(CODE_ERROR, "No such course");
        }
        return b.courseView(course);
    }

    // ---------------------------------------------------------------- endpoints: coursewares

    private static Object getAllCourseware(VbBackend b, Session s, JSONObject body) {
        String userId = String.valueOf(body.getString("userId"));
        Map<String, JSONObject> folders = new LinkedHashMap<>();
        for (JSONObject courseware : b.coursewares) {
            if (!userId.equals(courseware.getString("userId"))) {
                continue;
            }
            JSONObject folder = folders.computeIfAbsent(courseware.getString("groupId"), id -> {
                JSONObject f = new JSONObject(true);
                f.put("groupId", id);
                f.put("groupName", courseware.getString("groupName"));
                f.put("list", new JSONArray());
                return f;
            });
            JSONObject item = new JSONObject(true);
            item.put("id", courseware.getString("id"));
            item.put("name", courseware.getString("name"));
            item.put("remarks", courseware.getString("remarks"));
            JSONArray pages = courseware.getJSONArray("pages");
            item.put("picCount", pages.size());
            item.put("firstPic", pages.isEmpty() ? "" : pages.getString(0));
            folder.getJSONArray("list").add(item);
        }
        return new JSONArray(new ArrayList<>(folders.values()));
    }

    private static Object getCoursewareFiles(VbBackend b, Session s, JSONObject body) throws ApiException {
        JSONObject courseware = find(b.coursewares, "id", body.getString("coursewareId"));
        if (courseware == null) {
            throw new ApiException(CODE_ERROR, "No such courseware");
        }
        JSONArray files = new JSONArray();
        JSONArray pages = courseware.getJSONArray("pages");
        for (int i = 0; i < pages.size(); i++) {
            JSONObject file = new JSONObject(true);
            file.put("uri", pages.getString(i));
            file.put("coursewareId", courseware.getString("id"));
            file.put("pxh", i + 1);
            files.add(file);
        }
        return files;
    }

    /**
     * The multipart courseware upload: a new courseware of the user, its file its one page, filed in
     * the user's first folder (the one the courseware screen lists), or in "Uploads" when none.
     */
    private String uploadCourseware(Session s, Map<String, byte[]> parts) throws ApiException {
        JSONObject account = s.account();
        if (!"t".equals(account.getString("type"))) {
            throw new ApiException(CODE_ERROR, "Only a teacher can upload coursewares");
        }
        String name = text(parts.get("filename"));
        name = name == null ? null : name.substring(name.lastIndexOf('/') + 1);
        if (parts.get("file") == null || name == null || name.isEmpty()) {
            throw new ApiException(CODE_ERROR, "No file was uploaded");
        }
        String id = "cw" + UUID.randomUUID().toString().substring(0, 8);
        String key = "vb/courseware/" + id + "/" + name;
        files.put(key, parts.get("file"));
        JSONObject courseware = new JSONObject(true);
        courseware.put("id", id);
        courseware.put("userId", account.getString("id"));
        JSONObject first = find(coursewares, "userId", account.getString("id"));
        courseware.put("groupId", first == null ? "uploads" : first.getString("groupId"));
        courseware.put("groupName", first == null ? "Uploads" : first.getString("groupName"));
        courseware.put("name", name);
        courseware.put("remarks", "");
        JSONArray pages = new JSONArray();
        pages.add(key);
        courseware.put("pages", pages);
        coursewares.add(courseware);
        return "Uploaded " + name;
    }
}
