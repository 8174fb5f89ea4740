/*
 * Backend replacement for version (a)'s course screens (view/course, vm/course): the endpoints of
 * model.http.api.CourseApi (courses a teacher creates, edits and deletes, the ready and finished
 * course lists, a course's detail with its classroom, its replays, the courseware folders and the
 * courseware upload) and the LiveApi calls those view models make (live-room info, watch records).
 * State (courses, courseware folders, uploaded files, watch records) is kept in memory, seeded from
 * va_course.json beside this file; accounts and session tokens are VaBackend's.
 * Course types: 1 live (HuanTuo), 2 video, 3 classroom (TalkPlus). Status: "1" not started,
 * "2" on now, "3" finished.
 */
package backend.va;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class VaCourseEndpoints {
    /** The seed data file, relative to the project folder. */
    public static final Path SEED = Paths.get("stubs/backend/va/va_course.json");
    /** Courses per page of the course lists (the app asks for more when a page is full). */
    private static final int PAGE_SIZE = 20;

    private static final Map<VaBackend, VaCourseEndpoints> BY_BACKEND = new java.util.WeakHashMap<>();

    private final VaBackend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JSONObject> courses = new LinkedHashMap<>();
    /** teacher id -> that teacher's courseware folders ({id, name, list: [{id, name}]}). */
    private final Map<String, JSONArray> folders = new LinkedHashMap<>();
    /** courseware id -> the uploaded file. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** user id -> ids of the courses watched, latest first. */
    private final Map<String, List<String>> watched = new LinkedHashMap<>();
    private final String roomHost;
    private int nextId = 1;

    public VaCourseEndpoints(VaBackend backend) {
        this(backend, read(SEED));
    }

    public VaCourseEndpoints(VaBackend backend, JSONObject data) {
        this.backend = backend;
        for (Object o : data.getJSONArray("courses")) {
            JSONObject course = (JSONObject) o;
            courses.put(course.getString("id"), course);
        }
        JSONObject seedFolders = data.getJSONObject("folders");
        for (String teacher : seedFolders.keySet()) {
            folders.put(teacher, seedFolders.getJSONArray(teacher));
        }
        JSONObject seedWatched = data.getJSONObject("watched");
        for (String user : seedWatched.keySet()) {
            watched.put(user, new ArrayList<>(seedWatched.getJSONArray(user).toJavaList(String.class)));
        }
        roomHost = data.getString("roomHost");
        synchronized (BY_BACKEND) {
            BY_BACKEND.put(backend, this);
        }
    }

    /** The course service of this backend (the one its handlers() registered). */
    public static VaCourseEndpoints of(VaBackend backend) {
        synchronized (BY_BACKEND) {
            return BY_BACKEND.get(backend);
        }
    }

    /** The courses as they stand now (created, edited and deleted ones too), for the other parts. */
    public synchronized List<JSONObject> courses() {
        return new ArrayList<>(courses.values());
    }

    /** The handlers by path, for VaBackend to register. */
    public Map<String, HttpHandler> handlers() {
        Map<String, HttpHandler> h = new LinkedHashMap<>();
        h.put("/v1/api/tutor/course/createCourse", VaBackend.json(this::createCourse));
        h.put("/v1/api/tutor/course/updateCourse", VaBackend.json(this::updateCourse));
        h.put("/v1/api/tutor/course/deleteCourse", VaBackend.json(this::deleteCourse));
        h.put("/v3/api/tutor/course/selectReadyCourseList", VaBackend.json((q, b) -> courseList(q, b, false)));
        h.put("/v3/api/tutor/course/selectFinishCourseList", VaBackend.json((q, b) -> courseList(q, b, true)));
        h.put("/v1/api/tutor/course/getCourse", VaBackend.json(this::getCourse));
        h.put("/v1/api/tutor/course/getLookBack", VaBackend.json(this::getLookBack));
        h.put("/v1/api/tutor/courseware/getAllCourseware", VaBackend.json(this::getAllCourseware));
        h.put("/v1/api/tutor/courseware/uploadCourseware", this::uploadCourseware);
        h.put("/v1/api/tutor/course/open/getLiveInfo", VaBackend.json(this::getLiveInfo));
        h.put("/v1/api/tutor/course/saveWatchRecord", VaBackend.json(this::saveWatchRecord));
        h.put("/v1/api/tutor/course/selectWatchRecord", VaBackend.json(this::selectWatchRecord));
        return h;
    }

    // ---- endpoints ----

    private synchronized JSONObject createCourse(Map<String, String> query, JSONObject body) {
        JSONObject teacher = teacher(query);
        if (teacher == null) {
            return VaBackend.fail("Please log in as a teacher");
        }
        JSONObject course = new JSONObject(true);
        String problem = fill(course, teacher, body);
        if (problem != null) {
            return VaBackend.fail(problem);
        }
        course.put("id", "n" + nextId++);
        course.put("type", 3);
        course.put("status", "1");
        course.put("teacherId", teacher.getString("id"));
        JSONObject room = new JSONObject(true);
        room.put("host", roomHost);
        room.put("roomId", String.valueOf(100000000 + random.nextInt(900000000)));
        room.put("chairmanpwd", String.format("%06d", random.nextInt(1000000)));
        room.put("confuserpwd", String.format("%06d", random.nextInt(1000000)));
        course.put("room", room);
        courses.put(course.getString("id"), course);
        return VaBackend.ok(course.getString("id"));
    }

    private synchronized JSONObject updateCourse(Map<String, String> query, JSONObject body) {
        JSONObject teacher = teacher(query);
        JSONObject course = courses.get(body.getString("id"));
        if (teacher == null || course == null || !teacher.getString("id").equals(course.getString("teacherId"))) {
            return VaBackend.fail("This course is not yours");
        }
        if (!"1".equals(course.getString("status"))) {
            return VaBackend.fail("This course has started and can no longer be edited");
        }
        JSONObject changed = new JSONObject(true);
        changed.putAll(course);
        String problem = fill(changed, teacher, body);
        if (problem != null) {
            return VaBackend.fail(problem);
        }
        course.putAll(changed);
        return VaBackend.ok(course.getString("id"));
    }

    private synchronized JSONObject deleteCourse(Map<String, String> query, JSONObject body) {
        JSONObject teacher = teacher(query);
        JSONObject course = courses.get(body.getString("id"));
        if (teacher == null || course == null || !teacher.getString("id").equals(course.getString("teacherId"))) {
            return VaBackend.fail("This course is not yours");
        }
        courses.remove(course.getString("id"));
        return VaBackend.ok(null);
    }

    /** The user's courses (a teacher's own, a student's booked), by start time, a page at a time. */
    private synchronized JSONObject courseList(Map<String, String> query, JSONObject body, boolean finished) {
        JSONObject user = backend.userByToken(query.get("token"));
        if (user == null) {
            return VaBackend.fail("Please log in");
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject course : courses.values()) {
            if (takes(user, course) && finished == "3".equals(course.getString("status"))) {
                mine.add(course);
            }
        }
        mine.sort((a, b) -> finished
                ? Long.compare(b.getLongValue("reserveStartTime"), a.getLongValue("reserveStartTime"))
                : Long.compare(a.getLongValue("reserveStartTime"), b.getLongValue("reserveStartTime")));
        return VaBackend.ok(page(mine, body.getIntValue("pageNo")));
    }

    /** A course with its coursewares, students and classroom, for its teacher and its students. */
    private synchronized JSONObject getCourse(Map<String, String> query, JSONObject body) {
        JSONObject user = backend.userByToken(query.get("token"));
        JSONObject course = courses.get(body.getString("id"));
        if (user == null || course == null || !takes(user, course)) {
            return VaBackend.fail("This course is not open to you");
        }
        JSONObject detail = view(course);
        JSONArray coursewares = new JSONArray();
        for (Object id : course.getJSONArray("coursewareIds")) {
            JSONObject courseware = courseware(course.getString("teacherId"), String.valueOf(id));
            if (courseware != null) {
                coursewares.add(courseware);
            }
        }
        detail.put("coursewares", coursewares);
        JSONArray students = new JSONArray();
        for (Object id : course.getJSONArray("studentIds")) {
            students.add(VaBackend.view(backend.account(String.valueOf(id))));
        }
        detail.put("students", students);
        if (course.containsKey("room")) {
            JSONObject chatRoom = new JSONObject(true);
            chatRoom.put("velmeRenCR", course.getJSONObject("room"));
            detail.put("chatRoom", chatRoom);
        }
        return VaBackend.ok(detail);
    }

    private synchronized JSONObject getLookBack(Map<String, String> query, JSONObject body) {
        JSONObject user = backend.userByToken(query.get("token"));
        JSONObject course = courses.get(body.getString("courseId"));
        if (user == null || course == null || !takes(user, course)) {
            return VaBackend.fail("This course is not open to you");
        }
        JSONArray records = course.getJSONArray("records");
        return VaBackend.ok(records == null ? new JSONArray() : records);
    }

    private synchronized JSONObject getAllCourseware(Map<String, String> query, JSONObject body) {
        JSONObject user = backend.userByToken(query.get("token"));
        if (user == null) {
            return VaBackend.fail("Please log in");
        }
        JSONArray own = folders.get(user.getString("id"));
        return VaBackend.ok(own == null ? new JSONArray() : own);
    }

    /** Multipart with the part "file" (file name URL-encoded); office and pdf documents only. */
    private void uploadCourseware(HttpExchange exchange) throws IOException {
        Map<String, String> query = VaBackend.query(exchange);
        Map<String, byte[]> parts = VaBackend.multipart(exchange);
        byte[] data = parts.get("file");
        byte[] name = parts.get("filename");
        JSONObject answer;
        synchronized (this) {
            JSONObject teacher = teacher(query);
            String fileName = name == null ? "" : URLDecoder.decode(new String(name, StandardCharsets.UTF_8), "UTF-8");
            String suffix = fileName.substring(fileName.lastIndexOf('.') + 1);
            if (teacher == null) {
                answer = VaBackend.fail("Only a teacher can upload courseware");
            } else if (data == null || !fileName.contains(".")
                    || !java.util.Arrays.asList("doc", "docx", "pdf", "ppt", "pptx").contains(suffix)) {
                answer = VaBackend.fail("Only doc, docx, pdf, ppt and pptx files can be uploaded");
            } else {
                JSONArray own = folders.computeIfAbsent(teacher.getString("id"), k -> new JSONArray());
                if (own.isEmpty()) {
                    JSONObject folder = new JSONObject(true);
                    folder.put("id", "f-" + teacher.getString("id"));
                    folder.put("name", "My courseware");
                    folder.put("list", new JSONArray());
                    own.add(folder);
                }
                JSONObject courseware = new JSONObject(true);
                courseware.put("id", "w-" + UUID.randomUUID());
                courseware.put("name", fileName);
                own.getJSONObject(0).getJSONArray("list").add(0, courseware);
                files.put(courseware.getString("id"), data);
                answer = VaBackend.ok(courseware.getString("id"));
                answer.put("msg", "Courseware uploaded");
            }
        }
        VaBackend.send(exchange, 200, answer);
    }

    /** Open (no token): what the live screens need to enter a live course as its teacher or a viewer. */
    private synchronized JSONObject getLiveInfo(Map<String, String> query, JSONObject body) {
        JSONObject user = backend.account(body.getString("userId"));
        JSONObject course = courses.get(body.getString("courseId"));
        if (course == null || course.getIntValue("type") != 1) {
            return VaBackend.fail("This live course does not exist");
        }
        boolean teacher = user != null && user.getString("id").equals(course.getString("teacherId"));
        VaLiveEndpoints.Grant grant = VaLiveEndpoints.of(backend).grant(course.getString("id"), course.getString("title"), user, teacher);
        JSONObject info = new JSONObject(true);
        info.put("courseId", grant.liveCourseId);
        info.put("courseName", course.getString("title"));
        info.put("status", course.getString("status"));
        info.put("userType", teacher ? "t" : "s");
        info.put("token", grant.token);
        info.put("accessToken", grant.accessToken);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        info.put("startTimeDetail", format.format(new Date(course.getLongValue("reserveStartTime"))));
        info.put("endTimeDetail", format.format(new Date(course.getLongValue("reserveEndTime"))));
        info.put("playbackUrl", course.getString("videoUrl"));
        return VaBackend.ok(info);
    }

    private synchronized JSONObject saveWatchRecord(Map<String, String> query, JSONObject body) {
        JSONObject user = backend.userByToken(query.get("token"));
        JSONObject course = courses.get(body.getString("courseId"));
        if (user == null || course == null) {
            return VaBackend.fail("Please log in");
        }
        List<String> list = watched.computeIfAbsent(user.getString("id"), k -> new ArrayList<>());
        list.remove(course.getString("id"));
        list.add(0, course.getString("id"));
        return VaBackend.ok(null);
    }

    private synchronized JSONObject selectWatchRecord(Map<String, String> query, JSONObject body) {
        JSONObject user = backend.userByToken(query.get("token"));
        if (user == null) {
            return VaBackend.fail("Please log in");
        }
        List<JSONObject> list = new ArrayList<>();
        for (String id : watched.getOrDefault(user.getString("id"), new ArrayList<>())) {
            if (courses.containsKey(id)) {
                list.add(courses.get(id));
            }
        }
        return VaBackend.ok(page(list, body.getIntValue("pageNo")));
    }

    // ---- helpers ----

    private static JSONObject read(Path seed) {
        try {
            return JSON.parseObject(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Title, times, coursewares and students of a create or update body; a message when one is wrong. */
    private String fill(JSONObject course, JSONObject teacher, JSONObject body) {
        String title = body.getString("title");
        if (title == null || title.trim().isEmpty()) {
            return "Please enter the course name";
        }
        long begin;
        long end;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            begin = format.parse(body.getString("liveBegin")).getTime();
            end = format.parse(body.getString("liveEnd")).getTime();
        } catch (ParseException | NullPointerException e) {
            return "Please choose the start and end time";
        }
        if (end <= begin) {
            return "The end time must be after the start time";
        }
        JSONArray coursewareIds = body.getJSONArray("coursewareIds");
        for (Object id : coursewareIds == null ? new JSONArray() : coursewareIds) {
            if (courseware(teacher.getString("id"), String.valueOf(id)) == null) {
                return "This courseware is not yours";
            }
        }
        JSONArray studentIds = body.getJSONArray("studentIds");
        if (studentIds == null || studentIds.isEmpty()) {
            return "Please choose the students of this course";
        }
        for (Object id : studentIds) {
            JSONObject student = backend.account(String.valueOf(id));
            if (student == null || !"s".equals(student.getString("type"))) {
                return "No such student";
            }
        }
        course.put("title", title.trim());
        course.put("reserveStartTime", begin);
        course.put("reserveEndTime", end);
        course.put("coursewareIds", coursewareIds == null ? new JSONArray() : coursewareIds);
        course.put("studentIds", studentIds);
        return null;
    }

    private JSONObject courseware(String teacherId, String id) {
        for (Object folder : folders.getOrDefault(teacherId, new JSONArray())) {
            for (Object courseware : ((JSONObject) folder).getJSONArray("list")) {
                if (id.equals(((JSONObject) courseware).getString("id"))) {
                    return (JSONObject) courseware;
                }
            }
        }
        return null;
    }

    /** The teacher gives the course, a student has booked it. */
    private static boolean takes(JSONObject user, JSONObject course) {
        String id = user.getString("id");
        return id.equals(course.getString("teacherId")) || course.getJSONArray("studentIds").contains(id);
    }

    private JSONObject teacher(Map<String, String> query) {
        JSONObject user = backend.userByToken(query.get("token"));
        return user != null && "t".equals(user.getString("type")) ? user : null;
    }

    private JSONArray page(List<JSONObject> list, int pageNo) {
        int page = Math.max(1, pageNo);
        JSONArray answer = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            answer.add(view(list.get(i)));
        }
        return answer;
    }

    /** A course as the lists show it: its teacher's name and account, no classroom passwords. */
    private JSONObject view(JSONObject course) {
        JSONObject v = new JSONObject(true);
        for (String field : new String[]{"id", "title", "type", "status", "reserveStartTime", "reserveEndTime",
                "uploadDate", "coverPic", "price", "onlineNumber", "packageId", "videoUrl"}) {
            if (course.containsKey(field)) {
                v.put(field, course.get(field));
            }
        }
        JSONObject teacher = backend.account(course.getString("teacherId"));
        v.put("teacherName", teacher.getString("name"));
        v.put("teacher", VaBackend.view(teacher));
        return v;
    }
}
