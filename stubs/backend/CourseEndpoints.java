/*
 * Stand-in for the app's backend, course part: the courses of a course package, and what it takes
 * to enter a course (EnterCourseInfo): the role of the account in it and the course's room, a
 * Netless whiteboard room for types 41-43 or a TalkPlus room for type 31, with the recordings of a
 * finished course. Rooms of finished courses and their recordings are seeded from course.json; a
 * course without one gets its room on first entry, kept as long as the server runs, so everyone
 * who enters meets in the same room.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import backend.BackendServer.ApiException;

public class CourseEndpoints {
    public static final String SEED = "stubs/backend/course.json";
    private static JSONObject seed;
    /** The rooms of each running server, by course id. */
    private static final Map<BackendServer, Map<String, JSONObject>> ROOMS = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Random RANDOM = new Random();

    static void register(Map<String, BackendServer.Endpoint> table) {
        table.put("course/v1/mobile/getCoursePackageCourses", CourseEndpoints::getCoursePackageCourses);
        table.put("course/v1/mobile/getEnterCourseInfo", CourseEndpoints::getEnterCourseInfo);
    }

    static synchronized JSONObject seed() {
        if (seed == null) {
            try {
                seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return seed;
    }

    /** A course and its package, when the account is the package's teacher or one of its students. */
    static JSONObject memberCourse(BackendServer server, JSONObject account, String id) throws ApiException {
        for (JSONObject course : server.courses) {
            if (course.getString("id").equals(id) && server.isMember(server.coursePackage(course.getString("packageId")), account)) {
                return course;
            }
        }
        throw new ApiException(404, "No such course");
    }

    /** The room of a course: the seeded one of a finished course, else one opened now. */
    static JSONObject room(BackendServer server, JSONObject course) {
        Map<String, JSONObject> rooms = ROOMS.computeIfAbsent(server, s -> new ConcurrentHashMap<>());
        return rooms.computeIfAbsent(course.getString("id"), id -> {
            JSONObject seeded = seed().getJSONObject("classrooms").getJSONObject(id);
            JSONObject room = new JSONObject(true);
            if ("31".equals(course.getString("type"))) {
                JSONObject talkPlus = seeded == null ? null : seeded.getJSONObject("talkPlus");
                room.put("roomId", talkPlus == null ? String.valueOf(100000 + RANDOM.nextInt(900000)) : talkPlus.getString("roomId"));
                room.put("password", talkPlus == null ? String.valueOf(1000 + RANDOM.nextInt(9000)) : talkPlus.getString("password"));
                JSONArray records = new JSONArray();
                for (Object o : talkPlus == null ? new JSONArray() : talkPlus.getJSONArray("recordlist")) {
                    JSONObject record = new JSONObject(true);
                    record.putAll((JSONObject) o);
                    record.put("starttime", String.valueOf(BackendServer.relativeTime(record.getString("starttime")) / 1000));
                    records.add(record);
                }
                room.put("recordlist", records);
            } else {
                JSONObject netless = seeded == null ? null : seeded.getJSONObject("netless");
                room.put("roomUuid", netless == null ? UUID.randomUUID().toString().replace("-", "") : netless.getString("roomUuid"));
                room.put("roomToken", netless == null ? UUID.randomUUID().toString() : netless.getString("roomToken"));
                JSONArray records = new JSONArray();
                for (Object o : netless == null ? new JSONArray() : netless.getJSONArray("agoraRecords")) {
                    JSONObject record = new JSONObject(true);
                    record.putAll((JSONObject) o);
                    for (String time : new String[]{"startTime", "endTime", "realStartTime"}) {
                        record.put(time, BackendServer.relativeTime(record.getString(time)));
                    }
                    records.add(record);
                }
                room.put("agoraRecords", records);
            }
            return room;
        });
    }

    /** QTokenId(token, course package id) -> the package's courses, in time order. */
    static Object getCoursePackageCourses(BackendServer server, JSONObject body) throws ApiException {
        JSONObject account = server.accountOf(body);
        JSONObject coursePackage = server.coursePackage(body.getString("id"));
        if (coursePackage == null || !server.isMember(coursePackage, account)) {
            throw new ApiException(404, "No such course package");
        }
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject course : server.coursesOf(coursePackage)) {
            result.add(server.courseView(course));
        }
        return result;
    }

    /**
     * QTokenId(token, course id) -> EnterCourseInfo: the role ("t" for the package's teacher, else
     * "s"), the big-class threshold, the course, and its Netless (41-43) or TalkPlus (31) room.
     */
    static Object getEnterCourseInfo(BackendServer server, JSONObject body) throws ApiException {
        JSONObject account = server.accountOf(body);
        JSONObject course = memberCourse(server, account, body.getString("id"));
        boolean teacher = server.coursePackage(course.getString("packageId")).getString("teacherId").equals(account.getString("id"));
        JSONObject result = new JSONObject(true);
        result.put("role", teacher ? "t" : "s");
        result.put("bigClassThreshold", seed().getIntValue("bigClassThreshold"));
        result.put("course", server.courseView(course));
        String type = course.getString("type");
        if ("31".equals(type)) {
            JSONObject talkPlus = new JSONObject(true);
            talkPlus.put("host", seed().getString("talkPlusHost"));
            talkPlus.putAll(room(server, course));
            // the room service's user roles: 0 teacher, 2 student
            talkPlus.put("role", teacher ? "0" : "2");
            result.put("talkPlus", talkPlus);
        } else if (type.startsWith("4")) {
            JSONObject netless = new JSONObject(true);
            netless.put("agoraAppId", seed().getString("agoraAppId"));
            netless.putAll(room(server, course));
            result.put("netless", netless);
        }
        return result;
    }
}
