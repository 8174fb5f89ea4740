/*
 * Backend replacement for version (a)'s discover and subscribe screens: the calls of
 * model.http.api.LiveApi that list live courses and series courses (course packages), show a
 * series course or a teacher, and subscribe to or unsubscribe from teachers and series courses,
 * plus the APK the version check names. The accounts and series courses are those of VaBackend's
 * seed (va.json), the courses those of VaCourseEndpoints' seed (va_course.json); the series courses'
 * descriptions and teachers and the teachers' introductions come from va_discover.json beside this
 * file; subscriptions are kept in memory per user and move the teacher's subscriber count.
 * Answers follow VaBackend: {"code":1,"data":...}, {"code":0,"msg":...}; subscribing twice answers
 * code 1601, unsubscribing what is not subscribed code 1602.
 */
package backend.va;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VaDiscoverEndpoints {
    public static final Path SEED = Paths.get("stubs/backend/va/va_discover.json");
    /** Items per page of the live and series course lists (the app asks for the next page after 20). */
    private static final int PAGE_SIZE = 20;

    private final VaBackend backend;
    /** Ids of the teacher accounts, in seed order. */
    private final List<String> teacherIds = new ArrayList<>();
    private JSONObject teacherDescriptions;
    private final Map<String, JSONObject> packages = new LinkedHashMap<>();
    private final List<JSONObject> courses = new ArrayList<>();
    /** user id -> ids of the teachers / series courses they subscribed to. */
    private final Map<String, Set<String>> teacherSubscriptions = new LinkedHashMap<>();
    private final Map<String, Set<String>> packageSubscriptions = new LinkedHashMap<>();
    private byte[] apk;

    public VaDiscoverEndpoints(VaBackend backend) {
        this.backend = backend;
        try {
            load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void load() throws IOException {
        JSONObject accounts = JSON.parseObject(new String(Files.readAllBytes(VaBackend.SEED), StandardCharsets.UTF_8));
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(SEED), StandardCharsets.UTF_8));
        for (Object o : accounts.getJSONArray("accounts")) {
            if ("t".equals(((JSONObject) o).getString("type"))) {
                teacherIds.add(((JSONObject) o).getString("id"));
            }
        }
        teacherDescriptions = data.getJSONObject("teacherDescriptions");
        JSONObject details = data.getJSONObject("seriesCourses");
        for (Object o : accounts.getJSONArray("seriesCourses")) {
            JSONObject p = new JSONObject(true);
            p.putAll((JSONObject) o);
            p.putAll(details.getJSONObject(p.getString("id")));
            packages.put(p.getString("id"), p);
        }
        JSONObject courseData = JSON.parseObject(new String(Files.readAllBytes(VaCourseEndpoints.SEED), StandardCharsets.UTF_8));
        for (Object o : courseData.getJSONArray("courses")) {
            courses.add((JSONObject) o);
        }
        apk = new byte[accounts.getJSONObject("version").getIntValue("fileSize")];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
    }

    public Map<String, HttpHandler> handlers() {
        Map<String, HttpHandler> h = new LinkedHashMap<>();
        h.put("/v1/api/tutor/course/open/selectBroadcastLive", VaBackend.json(this::selectBroadcastLive));
        h.put("/v1/api/tutor/course/open/selectCoursePackage", VaBackend.json(this::selectCoursePackage));
        h.put("/v1/api/tutor/course/open/getCoursePackage", VaBackend.json(this::getCoursePackage));
        h.put("/v1/api/tutor/course/open/getTeacherCourseInfo", VaBackend.json(this::getTeacherCourseInfo));
        h.put("/v1/api/subscribe/subscribeTeacher", VaBackend.json((q, b) -> subscribeTeacher(q, b, true)));
        h.put("/v1/api/subscribe/unsubscribeTeacher", VaBackend.json((q, b) -> subscribeTeacher(q, b, false)));
        h.put("/v1/api/subscribe/subscribePackage", VaBackend.json((q, b) -> subscribePackage(q, b, true)));
        h.put("/v1/api/subscribe/unsubscribePackage", VaBackend.json((q, b) -> subscribePackage(q, b, false)));
        h.put("/v1/api/subscribe/findTeacherSubscribed", VaBackend.json(this::findTeacherSubscribed));
        h.put("/v1/api/subscribe/findPackageSubscribed", VaBackend.json(this::findPackageSubscribed));
        h.put("/download/app.apk", this::downloadApk);
        return h;
    }

    // ---- endpoints ----

    /** Live courses not finished yet (status 1 not started, 2 live), soonest first. */
    private synchronized JSONObject selectBroadcastLive(Map<String, String> query, JSONObject body) {
        List<JSONObject> lives = new ArrayList<>();
        for (JSONObject course : courses) {
            if (course.getIntValue("type") == 1 && !"3".equals(course.getString("status"))) {
                lives.add(course);
            }
        }
        lives.sort(Comparator.comparingLong(c -> c.getLongValue("reserveStartTime")));
        JSONArray list = new JSONArray();
        for (JSONObject course : page(lives, body)) {
            list.add(course(course));
        }
        return VaBackend.ok(list);
    }

    private synchronized JSONObject selectCoursePackage(Map<String, String> query, JSONObject body) {
        String userId = userId(query);
        JSONArray list = new JSONArray();
        for (JSONObject p : page(new ArrayList<>(packages.values()), body)) {
            list.add(seriesCourse(p, userId));
        }
        return VaBackend.ok(list);
    }

    private synchronized JSONObject getCoursePackage(Map<String, String> query, JSONObject body) {
        JSONObject p = packages.get(body.getString("packageId"));
        if (p == null) {
            return VaBackend.fail("This series course does not exist");
        }
        JSONObject coursePackage = seriesCourse(p, userId(query));
        JSONArray courseList = new JSONArray();
        for (JSONObject course : courses) {
            if (p.getString("id").equals(course.getString("packageId"))) {
                courseList.add(course(course));
            }
        }
        coursePackage.put("description", p.getString("description"));
        coursePackage.put("courseList", courseList);
        JSONArray teacherList = new JSONArray();
        for (Object id : p.getJSONArray("teacherIds")) {
            teacherList.add(VaBackend.view(backend.account(String.valueOf(id))));
        }
        JSONObject detail = new JSONObject(true);
        detail.put("coursePackage", coursePackage);
        detail.put("teacherList", teacherList);
        return VaBackend.ok(detail);
    }

    private synchronized JSONObject getTeacherCourseInfo(Map<String, String> query, JSONObject body) {
        String teacherId = body.getString("teacherId");
        if (!teacherIds.contains(teacherId)) {
            return VaBackend.fail("This teacher does not exist");
        }
        String userId = userId(query);
        JSONArray courseList = new JSONArray();
        for (JSONObject course : courses) {
            if (teacherId.equals(course.getString("teacherId")) && course.getIntValue("type") == 1
                    && !"3".equals(course.getString("status"))) {
                courseList.add(course(course));
            }
        }
        JSONArray packageList = new JSONArray();
        for (JSONObject p : packages.values()) {
            if (p.getJSONArray("teacherIds").contains(teacherId)) {
                packageList.add(seriesCourse(p, userId));
            }
        }
        JSONObject detail = new JSONObject(true);
        detail.put("teacher", teacher(teacherId, userId));
        detail.put("courseList", courseList);
        detail.put("packageList", packageList);
        return VaBackend.ok(detail);
    }

    private synchronized JSONObject subscribeTeacher(Map<String, String> query, JSONObject body, boolean subscribe) {
        String userId = userId(query);
        if (userId == null) {
            return VaBackend.fail("Please log in");
        }
        String teacherId = body.getString("teacherId");
        if (!teacherIds.contains(teacherId)) {
            return VaBackend.fail("This teacher does not exist");
        }
        Set<String> subscribed = teacherSubscriptions.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (subscribe ? !subscribed.add(teacherId) : !subscribed.remove(teacherId)) {
            return code(subscribe ? 1601 : 1602, subscribe ? "You already subscribe to this teacher" : "You do not subscribe to this teacher");
        }
        JSONObject teacher = backend.account(teacherId);
        teacher.put("subscribedNum", teacher.getIntValue("subscribedNum") + (subscribe ? 1 : -1));
        return VaBackend.ok(null);
    }

    private synchronized JSONObject subscribePackage(Map<String, String> query, JSONObject body, boolean subscribe) {
        String userId = userId(query);
        if (userId == null) {
            return VaBackend.fail("Please log in");
        }
        String packageId = body.getString("packageId");
        if (!packages.containsKey(packageId)) {
            return VaBackend.fail("This series course does not exist");
        }
        Set<String> subscribed = packageSubscriptions.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (subscribe ? !subscribed.add(packageId) : !subscribed.remove(packageId)) {
            return code(subscribe ? 1601 : 1602, subscribe ? "You already subscribe to this series course" : "You do not subscribe to this series course");
        }
        return VaBackend.ok(null);
    }

    private synchronized JSONObject findTeacherSubscribed(Map<String, String> query, JSONObject body) {
        String userId = userId(query);
        if (userId == null) {
            return VaBackend.fail("Please log in");
        }
        JSONArray subscribedList = new JSONArray();
        JSONArray unsubscribedList = new JSONArray();
        Set<String> subscribed = teacherSubscriptions.getOrDefault(userId, new LinkedHashSet<>());
        for (String teacherId : teacherIds) {
            (subscribed.contains(teacherId) ? subscribedList : unsubscribedList).add(teacher(teacherId, userId));
        }
        JSONObject set = new JSONObject(true);
        set.put("subscribedList", subscribedList);
        set.put("unsubscribedList", unsubscribedList);
        return VaBackend.ok(set);
    }

    private synchronized JSONObject findPackageSubscribed(Map<String, String> query, JSONObject body) {
        String userId = userId(query);
        if (userId == null) {
            return VaBackend.fail("Please log in");
        }
        JSONArray subscribedList = new JSONArray();
        JSONArray unsubscribedList = new JSONArray();
        Set<String> subscribed = packageSubscriptions.getOrDefault(userId, new LinkedHashSet<>());
        for (JSONObject p : packages.values()) {
            (subscribed.contains(p.getString("id")) ? subscribedList : unsubscribedList).add(seriesCourse(p, userId));
        }
        JSONObject set = new JSONObject(true);
        set.put("subscribedList", subscribedList);
        set.put("unsubscribedList", unsubscribedList);
        return VaBackend.ok(set);
    }

    private void downloadApk(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, apk.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(apk);
        }
    }

    // ---- helpers ----

    /** The signed-in user of the request's token, null for none. */
    private String userId(Map<String, String> query) {
        JSONObject user = backend.userByToken(query.get("token"));
        return user == null ? null : user.getString("id");
    }

    private static <T> List<T> page(List<T> all, JSONObject body) {
        int pageNo = Math.max(1, body.getIntValue("pageNo"));
        return all.subList(Math.min(all.size(), (pageNo - 1) * PAGE_SIZE), Math.min(all.size(), pageNo * PAGE_SIZE));
    }

    /** A course as the app reads it: its teacher's name and the teacher under "teacher". */
    private JSONObject course(JSONObject course) {
        JSONObject c = new JSONObject(true);
        c.putAll(course);
        JSONObject teacher = backend.account(course.getString("teacherId"));
        c.put("teacherName", teacher.getString("name"));
        c.put("teacher", VaBackend.view(teacher));
        return c;
    }

    /** A series course with its teachers' names and whether the user subscribes to it. */
    private JSONObject seriesCourse(JSONObject p, String userId) {
        JSONObject s = new JSONObject(true);
        for (String field : new String[]{"id", "name", "coverPic", "price"}) {
            s.put(field, p.get(field));
        }
        List<String> names = new ArrayList<>();
        for (Object id : p.getJSONArray("teacherIds")) {
            names.add(backend.account(String.valueOf(id)).getString("name"));
        }
        JSONObject otherInfo = new JSONObject(true);
        otherInfo.put("teacherNames", String.join(", ", names));
        otherInfo.put("isSubscribe", packageSubscriptions.getOrDefault(userId, new LinkedHashSet<>()).contains(p.getString("id")) ? 1 : 0);
        s.put("otherInfo", otherInfo);
        return s;
    }

    /** A teacher as the app sees them, with the count of subscribers and whether the user is one. */
    private JSONObject teacher(String teacherId, String userId) {
        JSONObject account = backend.account(teacherId);
        JSONObject teacher = VaBackend.view(account);
        teacher.put("description", teacherDescriptions.getString(teacherId));
        teacher.getJSONObject("otherInfo").put("isSubscribe", teacherSubscriptions.getOrDefault(userId, new LinkedHashSet<>()).contains(teacherId) ? 1 : 0);
        return teacher;
    }

    private static JSONObject code(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
