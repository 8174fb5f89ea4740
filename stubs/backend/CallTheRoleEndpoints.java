/*
 * Stand-in for the backend's role-call service (part of the backend replacement): a course's
 * teacher starts a role call that runs for a fixed time; the course's students clock in to it
 * while it runs; clock-ins are counted per role call and per student. State is kept per server.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallTheRoleEndpoints {
    private static final Map<BackendServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The role calls of one server and how long a new one runs. */
    static class State {
        long durationMillis = 30_000;
        final List<RoleCall> roleCalls = new CopyOnWriteArrayList<>();
    }

    static class RoleCall {
        int id;
        String courseId;
        long expireAt;
        /** ids of the accounts that clocked in */
        final Set<String> clockIns = ConcurrentHashMap.newKeySet();

        long left() {
            return Math.max(0, expireAt - System.currentTimeMillis());
        }
    }

    static void register(Map<String, BackendServer.Endpoint> table) {
        table.put("callTheRole/v1/mobile/callTheRole", CallTheRoleEndpoints::callTheRole);
        table.put("callTheRole/v1/mobile/clockIn", CallTheRoleEndpoints::clockIn);
        table.put("callTheRole/v1/mobile/getCallTheRoles", CallTheRoleEndpoints::getCallTheRoles);
        table.put("callTheRole/v1/mobile/getCallTheRole", CallTheRoleEndpoints::getCallTheRole);
        table.put("callTheRole/v1/mobile/getCallTheRoleStatistics", CallTheRoleEndpoints::getCallTheRoleStatistics);
    }

    static State state(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> new State());
    }

    /** How long the role calls started from now on run (30 s unless set). */
    public static void setDuration(BackendServer server, long millis) {
        state(server).durationMillis = millis;
    }

    /** The package of the course the body's id names, if the account is its teacher or student. */
    private static JSONObject coursePackage(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject account = server.accountOf(body);
        for (JSONObject course : server.courses) {
            if (course.getString("id").equals(body.getString("id"))) {
                JSONObject coursePackage = server.coursePackage(course.getString("packageId"));
                if (!server.isMember(coursePackage, account)) {
                    throw new BackendServer.ApiException(2, "You are not in this course");
                }
                return coursePackage;
            }
        }
        throw new BackendServer.ApiException(2, "No such course");
    }

    private static boolean isTeacher(JSONObject coursePackage, JSONObject account) {
        return coursePackage.getString("teacherId").equals(account.getString("id"));
    }

    private static List<RoleCall> roleCalls(BackendServer server, String courseId) {
        List<RoleCall> result = new ArrayList<>();
        for (RoleCall roleCall : state(server).roleCalls) {
            if (roleCall.courseId.equals(courseId)) {
                result.add(roleCall);
            }
        }
        return result;
    }

    private static JSONObject withTime(RoleCall roleCall) {
        JSONObject result = new JSONObject(true);
        result.put("id", roleCall == null ? 0 : roleCall.id);
        result.put("expire", roleCall == null ? 0 : roleCall.left());
        return result;
    }

    /** A student of the package with how often (of total) they clocked in. */
    private static JSONObject clockInAccount(BackendServer server, String studentId, int clockInCount, int totalCount) {
        JSONObject result = BackendServer.publicAccount(server.account(studentId));
        result.put("clockInCount", clockInCount);
        result.put("totalCount", totalCount);
        return result;
    }

    /** QTokenId(course) -> a new role call of the course: its id and the milliseconds it runs. */
    static synchronized Object callTheRole(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        if (!isTeacher(coursePackage(server, body), server.accountOf(body))) {
            throw new BackendServer.ApiException(3, "Only the teacher of the course calls the role");
        }
        for (RoleCall roleCall : roleCalls(server, body.getString("id"))) {
            if (roleCall.left() > 0) {
                throw new BackendServer.ApiException(4, "A role call is running, please wait");
            }
        }
        State state = state(server);
        RoleCall roleCall = new RoleCall();
        roleCall.id = state.roleCalls.size() + 1;
        roleCall.courseId = body.getString("id");
        roleCall.expireAt = System.currentTimeMillis() + state.durationMillis;
        state.roleCalls.add(roleCall);
        JSONObject result = withTime(roleCall);
        result.put("expire", state.durationMillis);
        return result;
    }

    /** QTokenIdId2(course, role call) -> the student is counted once in the running role call. */
    static Object clockIn(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject account = server.accountOf(body);
        if (isTeacher(coursePackage(server, body), account)) {
            throw new BackendServer.ApiException(3, "Only students clock in");
        }
        for (RoleCall roleCall : roleCalls(server, body.getString("id"))) {
            if (String.valueOf(roleCall.id).equals(body.getString("id2"))) {
                if (roleCall.left() <= 0) {
                    throw new BackendServer.ApiException(5, "The role call is over");
                }
                roleCall.clockIns.add(account.getString("id"));
                return null;
            }
        }
        throw new BackendServer.ApiException(6, "No such role call in this course");
    }

    /** QTokenId(course) -> the running role call (id 0 when none) and every role call of the course with its count. */
    static Object getCallTheRoles(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject coursePackage = coursePackage(server, body);
        int totalCount = coursePackage.getJSONArray("students").size();
        RoleCall running = null;
        List<JSONObject> callTheRoles = new ArrayList<>();
        for (RoleCall roleCall : roleCalls(server, body.getString("id"))) {
            if (roleCall.left() > 0) {
                running = roleCall;
            }
            JSONObject callTheRole = new JSONObject(true);
            callTheRole.put("id", roleCall.id);
            callTheRole.put("clockInCount", roleCall.clockIns.size());
            callTheRole.put("totalCount", totalCount);
            callTheRoles.add(callTheRole);
        }
        JSONObject result = new JSONObject(true);
        result.put("callTheRoleWithTime", withTime(running));
        result.put("callTheRoles", callTheRoles);
        return result;
    }

    /** QTokenIdId2(course, role call) -> each student of the course, clocked in (1) or not (0). */
    static Object getCallTheRole(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject coursePackage = coursePackage(server, body);
        for (RoleCall roleCall : roleCalls(server, body.getString("id"))) {
            if (String.valueOf(roleCall.id).equals(body.getString("id2"))) {
                List<JSONObject> result = new ArrayList<>();
                for (String studentId : coursePackage.getJSONArray("students").toJavaList(String.class)) {
                    result.add(clockInAccount(server, studentId, roleCall.clockIns.contains(studentId) ? 1 : 0, 0));
                }
                return result;
            }
        }
        throw new BackendServer.ApiException(6, "No such role call in this course");
    }

    /** QTokenId(course) -> each student of the course with the role calls they clocked in to, of all. */
    static Object getCallTheRoleStatistics(BackendServer server, JSONObject body) throws BackendServer.ApiException {
        JSONObject coursePackage = coursePackage(server, body);
        List<RoleCall> roleCalls = roleCalls(server, body.getString("id"));
        List<JSONObject> result = new ArrayList<>();
        for (String studentId : coursePackage.getJSONArray("students").toJavaList(String.class)) {
            int count = 0;
            for (RoleCall roleCall : roleCalls) {
                count += roleCall.clockIns.contains(studentId) ? 1 : 0;
            }
            result.add(clockInAccount(server, studentId, count, roleCalls.size()));
        }
        return result;
    }
}
