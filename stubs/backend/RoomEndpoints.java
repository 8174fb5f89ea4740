/*
 * Part of the stand-in for the app's backend (see BackendServer): the live room's endpoints. A
 * course's teacher starts it (status "2") and stops it (status "3", over); its members are the
 * teacher and the students of its package. Coursewares are kept per course (the app's "location
 * id" is the course id): documents (type 0) carry the conversion task they were sent to, and their
 * status (0 converting, 1 converted, 2 failed) is what the app reports back; audio (1) and video
 * (2) are plain files. Ids are given in order and kept with the server.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoomEndpoints {
    private static final Map<BackendServer, RoomEndpoints> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    final List<JSONObject> coursewares = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextCoursewareId = new AtomicInteger(1);

    private RoomEndpoints() {
    }

    static RoomEndpoints of(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> new RoomEndpoints());
    }

    static void register(Map<String, BackendServer.Endpoint> table) {
        table.put("course/v1/mobile/startCourse", RoomEndpoints::startCourse);
        table.put("course/v1/mobile/stopCourse", RoomEndpoints::stopCourse);
        table.put("course/v1/mobile/getCourseMembers", RoomEndpoints::getCourseMembers);
        table.put("courseware/v1/mobile/getCoursewares", RoomEndpoints::getCoursewares);
        table.put("courseware/v1/mobile/addCourseware", RoomEndpoints::addCourseware);
        table.put("courseware/v1/mobile/addFile", RoomEndpoints::addFile);
        table.put("courseware/v1/mobile/updateCoursewareStatus", RoomEndpoints::updateCoursewareStatus);
    }

    /** A course as the server holds it (for tests), or null. */
    public static JSONObject course(BackendServer server, String id) {
        for (JSONObject course : server.courses) {
            if (course.getString("id").equals(id)) {
                return course;
            }
        }
        return null;
    }

    /** The coursewares the server holds (for tests). */
    public static List<JSONObject> coursewares(BackendServer server) {
        return Collections.unmodifiableList(of(server).coursewares);
    }

    /** The course of the given id, which the account must belong to (as its teacher when asked). */
    static JSONObject course(BackendServer server, JSONObject account, String id, boolean teacherOnly) throws BackendServer.ApiException {
        JSONObject course = id == null ? null : course(server, id);
        if (course == null) {
            throw new BackendServer.ApiException(404, "No such course");
        }
        JSONObject coursePackage = server.coursePackage(course.getString("packageId"));
        boolean teacher = coursePackage.getString("teacherId").equals(account.getString("id"));
        if (teacherOnly ? !teacher : !server.isMember(coursePackage, account)) {
            throw new BackendServer.ApiException(403, teacherOnly ? "Only the course's teacher can do this" : "You are not a member of this course");
        }
        return course;
    }

    /** QTokenId(course id) -> the course is in progress; a course that is over can't start again. */
    static Object startCourse(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject course = course(server, server.accountOf(body), body.getString("id"), true);
        if ("3".equals(course.getString("status"))) {
            throw new BackendServer.ApiException(1, "The course is over");
        }
        course.put("status", "2");
        course.put("realStartTime", System.currentTimeMillis());
        return null;
    }

    /** QTokenId(course id) -> the course in progress is over. */
    static Object stopCourse(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject course = course(server, server.accountOf(body), body.getString("id"), true);
        if (!"2".equals(course.getString("status"))) {
            throw new BackendServer.ApiException(1, "The course has not started");
        }
        course.put("status", "3");
        course.put("endTime", System.currentTimeMillis());
        return null;
    }

    /** QTokenId(course id) -> the teacher and the students of the course's package. */
    static Object getCourseMembers(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject course = course(server, server.accountOf(body), body.getString("id"), false);
        JSONObject coursePackage = server.coursePackage(course.getString("packageId"));
        List<JSONObject> result = new ArrayList<>();
        result.add(BackendServer.publicAccount(server.account(coursePackage.getString("teacherId"))));
        for (Object student : coursePackage.getJSONArray("students")) {
            result.add(BackendServer.publicAccount(server.account((String) student)));
        }
        return result;
    }

    /** QTokenId(course id) -> the course's coursewares, oldest first. */
    static Object getCoursewares(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject course = course(server, server.accountOf(body), body.getString("id"), false);
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject courseware : of(server).coursewares) {
            if (course.getString("id").equals(courseware.getString("locationId"))) {
                result.add(courseware);
            }
        }
        return result;
    }

    /** QAddCourseware -> a document of the course, converting under the given task. */
    static Object addCourseware(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject courseware = newFile(server, body, 0);
        if (body.getString("taskUuid") == null || body.getString("convertType") == null) {
            throw new BackendServer.ApiException(1, "A document needs its conversion task");
        }
        courseware.put("status", 0);
        courseware.put("taskUuid", body.getString("taskUuid"));
        courseware.put("convertType", body.getString("convertType"));
        of(server).coursewares.add(courseware);
        return courseware;
    }

    /** QAddFile -> an audio (type 1) or video (type 2) file of the course. */
    static Object addFile(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        int type = body.getIntValue("type");
        if (type != 1 && type != 2) {
            throw new BackendServer.ApiException(1, "Only audio and video files can be added");
        }
        JSONObject courseware = newFile(server, body, type);
        courseware.put("status", 1);
        of(server).coursewares.add(courseware);
        return courseware;
    }

    private static JSONObject newFile(BackendServer server, JSONObject body, int type) throws BackendServer.ApiException {
        JSONObject course = course(server, server.accountOf(body), body.getString("locationId"), true);
        if (body.getString("fileName") == null || body.getString("path") == null) {
            throw new BackendServer.ApiException(1, "A file needs its name and address");
        }
        JSONObject courseware = new JSONObject(true);
        courseware.put("id", of(server).nextCoursewareId.getAndIncrement());
        courseware.put("locationId", course.getString("id"));
        courseware.put("name", body.getString("fileName"));
        courseware.put("path", body.getString("path"));
        courseware.put("type", type);
        return courseware;
    }

    /** QUpdateCoursewareStatus(id, status) -> the document's conversion ended (1) or failed (2). */
    static Object updateCoursewareStatus(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject account = server.accountOf(body);
        for (JSONObject courseware : of(server).coursewares) {
            if (courseware.getString("id").equals(body.getString("id"))) {
                course(server, account, courseware.getString("locationId"), true);
                courseware.put("status", body.getIntValue("status"));
                return null;
            }
        }
        throw new BackendServer.ApiException(404, "No such courseware");
    }
}
