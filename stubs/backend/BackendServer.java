/*
 * Stand-in for the app's backend, which is not part of this project: one small HTTP server on
 * 127.0.0.1 that answers the endpoints the program calls, in the format HttpUtil.parseResponseData
 * reads ({"code":0,"message":"","datas":[...]}; a non-zero code carries the message to show). Its
 * state (accounts, log-in tokens, course packages and their courses) is seeded from seed.json and
 * kept in memory. Each endpoint is a handler registered under its path in the one table below;
 * all paths are under /service/, the path of the code's base URL.
 *
 * Tests call start(). main (java ... backend.BackendServer [port] [seed file]) runs the whole
 * backend replacement, with versions (a) and (b) and their chat and mq servers (see WholeBackend).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    public static final String BASE_PATH = "/service/";
    public static final String SEED = "stubs/backend/seed.json";

    /** Answers one endpoint: returns the datas (a list, one object, or null for none). */
    public interface Endpoint {
        Object handle(BackendServer server, JSONObject body) throws ApiException;
    }

    /** A refused request: code and message go back to the app as they are. */
    public static class ApiException extends Exception {
        final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The endpoints, by path under BASE_PATH; other jobs add theirs here. */
    static Map<String, Endpoint> endpoints() {
        Map<String, Endpoint> table = new LinkedHashMap<>();
        table.put("account/v1/mobile/login", BackendServer::login);
        table.put("account/v1/mobile/logout", BackendServer::logout);
        table.put("course/v1/mobile/getFutureCourses", BackendServer::getFutureCourses);
        table.put("coursePackage/v1/mobile/getCoursePackages", BackendServer::getCoursePackages);
        CourseEndpoints.register(table);
        CallTheRoleEndpoints.register(table);
        RoomEndpoints.register(table);
        QiniuEndpoints.register(table);
        AccountEndpoints.register(table);
        return table;
    }

    final List<JSONObject> accounts = new CopyOnWriteArrayList<>();
    final List<JSONObject> coursePackages = new CopyOnWriteArrayList<>();
    final List<JSONObject> courses = new CopyOnWriteArrayList<>();
    /** token -> account id of each logged-in session */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** the path of every request received, in order */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Endpoint> endpoints = endpoints();
    HttpServer httpServer;

    public BackendServer(String seedFile) throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
        accounts.addAll(seed.getJSONArray("accounts").toJavaList(JSONObject.class));
        coursePackages.addAll(seed.getJSONArray("coursePackages").toJavaList(JSONObject.class));
        for (JSONObject course : seed.getJSONArray("courses").toJavaList(JSONObject.class)) {
            course.put("reserveStartTime", relativeTime(course.getString("reserveStartTime")));
            courses.add(course);
        }
    }

    /** Starts a server with the seed on a free port; returns it running. */
    public static BackendServer start() throws IOException {
        return start(0, SEED);
    }

    public static BackendServer start(int port, String seedFile) throws IOException {
        BackendServer server = new BackendServer(seedFile);
        server.httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.httpServer.createContext(BASE_PATH, server::serve);
        AccountEndpoints.of(server);
        server.httpServer.createContext("/", exchange -> QiniuEndpoints.serve(server, exchange));
        server.httpServer.createContext(NetlessEndpoints.PATH, exchange -> NetlessEndpoints.serve(server, exchange));
        server.httpServer.start();
        return server;
    }

    /** The address to put in the eduonline.server setting, e.g. http://127.0.0.1:8143 */
    public String url() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    public List<String> requests() {
        return Collections.unmodifiableList(requests);
    }

    public static void main(String[] args) throws IOException {
        int port = WholeBackend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8143, args.length > 1 ? args[1] : SEED);
        System.out.println("backend replacement of the program and versions (a) and (b) on http://127.0.0.1:" + port);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        requests.add(path);
        Endpoint endpoint = endpoints.get(path);
        if (endpoint == null) {
            send(exchange, 404, "{}");
            return;
        }
        JSONObject response = new JSONObject(true);
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object datas = endpoint.handle(this, body.isEmpty() ? new JSONObject() : JSON.parseObject(body));
            response.put("code", 0);
            response.put("message", "");
            response.put("datas", datas == null ? new JSONArray() : datas instanceof List ? datas : Collections.singletonList(datas));
        } catch (ApiException e) {
            response.put("code", e.code);
            response.put("message", e.getMessage());
        }
        send(exchange, 200, response.toJSONString());
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** "+2d 19:00" is 19:00 two days from today, "-7d 19:00" a week ago; as epoch millis. */
    static long relativeTime(String value) {
        String[] parts = value.trim().split("\\s+");
        int days = Integer.parseInt(parts[0].substring(0, parts[0].length() - 1).replace("+", ""));
        return LocalDate.now().plusDays(days).atTime(LocalTime.parse(parts[1]))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**************************************************************************
     * state
     **************************************************************************/

    JSONObject account(String id) {
        for (JSONObject account : accounts) {
            if (account.getString("id").equals(id)) {
                return account;
            }
        }
        return null;
    }

    /** The account the body's token was given to; refused when the token is unknown. */
    JSONObject accountOf(JSONObject body) throws ApiException {
        String id = body.getString("token") == null ? null : tokens.get(body.getString("token"));
        if (id == null) {
            throw new ApiException(401, "Please log in again");
        }
        return account(id);
    }

    /** What the app may see of an account (no password). */
    static JSONObject publicAccount(JSONObject account) {
        JSONObject result = new JSONObject(true);
        result.putAll(account);
        result.remove("password");
        return result;
    }

    JSONObject coursePackage(String id) {
        for (JSONObject coursePackage : coursePackages) {
            if (coursePackage.getString("id").equals(id)) {
                return coursePackage;
            }
        }
        return null;
    }

    boolean isMember(JSONObject coursePackage, JSONObject account) {
        return coursePackage.getString("teacherId").equals(account.getString("id"))
                || coursePackage.getJSONArray("students").contains(account.getString("id"));
    }

    List<JSONObject> coursesOf(JSONObject coursePackage) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject course : courses) {
            if (coursePackage.getString("id").equals(course.getString("packageId"))) {
                result.add(course);
            }
        }
        result.sort(Comparator.comparingLong(c -> c.getLongValue("reserveStartTime")));
        return result;
    }

    /** A course as the app reads it, with its package's teacher and its video's whole address. */
    JSONObject courseView(JSONObject course) {
        JSONObject result = new JSONObject(true);
        result.putAll(course);
        if (course.containsKey("videoUrl")) {
            result.put("videoUrl", url() + "/" + course.getString("videoUrl"));
        }
        result.put("teacher", publicAccount(account(coursePackage(course.getString("packageId")).getString("teacherId"))));
        return result;
    }

    /** A course package as the app reads it: its teacher, course count and first and last course time. */
    JSONObject coursePackageView(JSONObject coursePackage) {
        List<JSONObject> packageCourses = coursesOf(coursePackage);
        JSONObject result = new JSONObject(true);
        result.putAll(coursePackage);
        result.remove("students");
        result.put("teacher", publicAccount(account(coursePackage.getString("teacherId"))));
        result.put("totalCourse", packageCourses.size());
        if (!packageCourses.isEmpty()) {
            result.put("firstCourseTime", packageCourses.get(0).getLongValue("reserveStartTime"));
            result.put("endCourseTime", packageCourses.get(packageCourses.size() - 1).getLongValue("reserveStartTime"));
        }
        return result;
    }

    /** The page (pageIndex, pageSize of the body) of a list. */
    static <T> List<T> page(List<T> list, JSONObject body) {
        int pageSize = body.containsKey("pageSize") ? body.getIntValue("pageSize") : 10;
        int from = (int) Math.min(list.size(), body.getLongValue("pageIndex") * pageSize);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    /**************************************************************************
     * endpoints
     **************************************************************************/

    /** QLogin(mobile, MD5 password) -> the account with a new token. */
    static Object login(BackendServer server, JSONObject body) throws ApiException {
        for (JSONObject account : server.accounts) {
            if (account.getString("mobile").equals(body.getString("mobile"))
                    && account.getString("password").equalsIgnoreCase(String.valueOf(body.getString("password")))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                server.tokens.put(token, account.getString("id"));
                JSONObject result = publicAccount(account);
                result.put("token", token);
                return result;
            }
        }
        throw new ApiException(1, "Wrong mobile number or password");
    }

    /** QToken -> the token is no longer valid. */
    static Object logout(BackendServer server, JSONObject body) throws ApiException {
        server.accountOf(body);
        server.tokens.remove(body.getString("token"));
        return null;
    }

    /** QTokenPageIndex -> the account's courses not yet over (status 1 or 2), soonest first, one page. */
    static Object getFutureCourses(BackendServer server, JSONObject body) throws ApiException {
        JSONObject account = server.accountOf(body);
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject coursePackage : server.coursePackages) {
            if (server.isMember(coursePackage, account)) {
                for (JSONObject course : server.coursesOf(coursePackage)) {
                    if ("1".equals(course.getString("status")) || "2".equals(course.getString("status"))) {
                        result.add(server.courseView(course));
                    }
                }
            }
        }
        result.sort(Comparator.comparingLong(c -> c.getLongValue("reserveStartTime")));
        return page(result, body);
    }

    /** QTokenPageIndex -> the account's course packages, one page. */
    static Object getCoursePackages(BackendServer server, JSONObject body) throws ApiException {
        JSONObject account = server.accountOf(body);
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject coursePackage : server.coursePackages) {
            if (server.isMember(coursePackage, account)) {
                result.add(server.coursePackageView(coursePackage));
            }
        }
        return page(result, body);
    }
}
