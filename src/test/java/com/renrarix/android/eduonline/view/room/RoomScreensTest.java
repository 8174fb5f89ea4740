package com.renrarix.android.eduonline.view.room;

import static com.renrarix.android.eduonline.view.VaScreens.await;
import static com.renrarix.android.eduonline.view.VaScreens.click;
import static com.renrarix.android.eduonline.view.VaScreens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.view.VaScreens;
import com.renrarix.android.eduonline.view.room.activity.RoomActivity;
import com.renrarix.android.eduonline.view.room.activity.TakeExerciseActivity;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMGlobal;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMMember;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMOperation;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMWhiteboard;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.va.VaBackend;
import mqserver.MQServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import renrarix.mq.chatroom.ChatRoom;
import renrarix.mq.chatroom.ChatRoomMemberListener;
import renrarix.mq.chatroom.ChatRoomStatusListener;
import renrarix.mq.chatroom.ChatRoomWhiteboardListener;
import renrarix.mq.chatroom.ChatRoomWhiteboardOperationListener;
import renrarix.mq.entity.MQWhiteboard;
import renrarix.mq.entity.MQWhiteboardOperation;
import renrarix.mq.util.ByteUtil;

/**
 * Version (a)'s classroom (RoomActivity over renrarix.mq, started as the course screens start it) with a
 * second member in the room: a plain renrarix.mq ChatRoom client; and its take-exercise camera.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomScreensTest {
    private static final String MQ_PASSWORD = "YOUR_MQ_PASSWORD";

    private VaBackend backend;
    private HttpServer http;
    private MQServer mq;
    private final List<Member> members = new CopyOnWriteArrayList<>();
    private final List<RoomActivity> rooms = new CopyOnWriteArrayList<>();

    @Before
    public void startServers() throws Exception {
        backend = new VaBackend();
        http = VaBackend.start(backend, 0);
        mq = startMq(0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + mq.getPort());
        AccountManager.getInstance().clearAccountEntity();
    }

    @After
    public void stopServers() throws Exception {
        for (Member member : members) {
            member.call("leaveRoom");
        }
        // the app's rooms leave too, so that none reconnects the process's one socket client later
        for (RoomActivity room : rooms) {
            ViewModelProviders.of(room).get(VMGlobal.class).getChatRoom().leaveRoom();
        }
        mq.stop();
        http.stop(0);
        System.clearProperty(ServerSetting.PROPERTY);
    }

    @Test
    public void teacherAndStudentSeeEachOthersJoinCoursewarePagesStrokesAndLeave() throws Exception {
        signIn("13800000001");
        RoomActivity room = enter();
        assertEquals("Members 1/1", text(room, R.id.btn_member));
        Member student = join("2001");
        // the room's member count is read when the room is joined
        await(() -> "Members 2/1".equals(text(room, R.id.btn_member)));
        assertTrue(student.has("onlines") && student.last("onlines").contains("\"accountName\":\"1001\""));

        // the member list: the teacher may give the floor to the student, who has not asked (静)
        click(room, R.id.btn_member);
        ListView memberList = room.findViewById(R.id.lv_members);
        await(() -> memberList.getVisibility() == View.VISIBLE);
        await(() -> memberList.getChildCount() == 2
                && "2001".equals(((TextView) memberList.getChildAt(1).findViewById(R.id.tv_name)).getText().toString()));
        View studentRow = memberList.getChildAt(1);
        assertEquals("静", ((TextView) studentRow.findViewById(R.id.btn_voice)).getText().toString());
        click(room, R.id.btn_member);

        // a courseware with two pages, paged back; a second courseware, then the first picked again
        addCoursewareWithPage(room);
        click(room, R.id.btn_add_whiteboard);
        await(() -> "2/2".equals(text(room, R.id.tv_page_info)));
        click(room, R.id.btn_pre_page);
        await(() -> "1/2".equals(text(room, R.id.tv_page_info)));
        ListView coursewareList = room.findViewById(R.id.lv_coursewares);
        click(room, R.id.btn_add_courseware);
        await(() -> coursewareList.getAdapter().getCount() == 2 && "请创建白板".equals(text(room, R.id.tv_page_info)));
        click(coursewareList.getAdapter().getView(0, null, coursewareList));
        await(() -> "1/2".equals(text(room, R.id.tv_page_info)));
        long board = ViewModelProviders.of(room).get(VMWhiteboard.class).getWhiteboardId().getValue();

        // the teacher's stroke reaches the student; the student's stroke shows on the teacher's board
        stroke(room.findViewById(R.id.wbv));
        await(() -> student.operations.size() >= 2);
        MQWhiteboardOperation down = student.operations.get(0);
        assertEquals(board, down.getWhiteboardId());
        assertEquals(MQWhiteboardOperation.OPERATION_TYPE_DRAW_DOWN, down.getType());
        assertEquals(0xFF3C3C3C, down.getPenColor());
        assertEquals(MQWhiteboardOperation.OPERATION_TYPE_DRAW_MOVE, student.operations.get(1).getType());
        VMOperation operations = ViewModelProviders.of(room).get(VMOperation.class);
        long line = 4242;
        student.draw(board, line);
        await(() -> lineShown(operations, line));

        // clearing empties the board for both
        click(room, R.id.btn_eraser);
        click(room, R.id.btn_eraser_clear);
        await(() -> student.operations.get(student.operations.size() - 1).getType() == 3
                && operations.getMqWhiteboardOperations().getValue().isEmpty());

        // the teacher's voice off and on
        assertEquals("开", text(room, R.id.btn_voice));
        click(room, R.id.btn_voice);
        await(() -> "关".equals(text(room, R.id.btn_voice)));
        click(room, R.id.btn_voice);
        await(() -> "开".equals(text(room, R.id.btn_voice)));

        // the student leaves, then the teacher leaves without ending the course
        student.call("leaveRoom");
        members.remove(student);
        await(() -> "Members 1/1".equals(text(room, R.id.btn_member)));
        Member other = join("2002");
        await(() -> "Members 2/1".equals(text(room, R.id.btn_member)));
        click(room, R.id.btn_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(com.common.R.id.btn_cancel));
        await(room::isFinishing);
        await(() -> other.has("offline") && other.last("offline").contains("\"accountName\":\"1001\""));
    }

    @Test
    public void aStrokeStartedWhereTheLastOneEndedIsANewLine() throws Exception {
        signIn("13800000001");
        RoomActivity room = enter();
        Member student = join("2001");
        addCoursewareWithPage(room);
        View board = room.findViewById(R.id.wbv);
        stroke(board);
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 90, 50, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 120, 70, 0));
        await(() -> student.operations.size() >= 5);
        assertEquals(MQWhiteboardOperation.OPERATION_TYPE_DRAW_DOWN, student.operations.get(3).getType());
    }

    @Test
    @Config(qualifiers = "w800dp-h400dp")
    public void studentAsksForTheFloorAndTheTeacherGivesIt() throws Exception {
        Member teacher = join("1001");
        signIn("13900000001");
        RoomActivity room = enter();
        assertNotNull(room.findViewById(R.id.v_split_pen));
        await(() -> "静".equals(text(room, R.id.btn_voice)));

        click(room, R.id.btn_voice);
        await(() -> teacher.has("changeStudentStatus") && "举".equals(text(room, R.id.btn_voice)));
        assertTrue(teacher.last("changeStudentStatus").contains("\"studentStatus\":1"));

        teacher.call("changeStudentStatus", 2L, 2);
        await(() -> "开".equals(text(room, R.id.btn_voice)));
    }

    @Test
    public void aHandRaisedRightAfterJoiningShowsForTheTeacher() throws Exception {
        signIn("13800000001");
        RoomActivity room = enter();
        // the join and the raised hand reach the teacher before the main thread takes in the join
        Member student = new Member();
        members.add(student);
        student.call("joinRoom", "203.0.113.10", 10083, "2001", MQ_PASSWORD, 1L);
        for (int i = 0; i < 1000 && !student.has("onlines"); i++) {
            Thread.sleep(10);
        }
        student.call("changeStudentStatus", 2L, 1);
        Thread.sleep(300);
        VMMember vmMember = ViewModelProviders.of(room).get(VMMember.class);
        await(() -> vmMember.getRoom().getValue().getOnlines().stream()
                .anyMatch(account -> account.getAccountId() == 2 && account.getStudentStatus() == 1));
    }

    @Test
    public void aStrokeDrawnWhileTheBoardIsFetchedIsKept() throws Exception {
        signIn("13800000001");
        RoomActivity room = enter();
        Member student = join("2001");
        VMOperation operations = ViewModelProviders.of(room).get(VMOperation.class);
        // the teacher turns to a board; the fetch's answer waits for the main thread
        ViewModelProviders.of(room).get(VMWhiteboard.class).getWhiteboardId().setValue(77L);
        Thread.sleep(300);
        // so a stroke drawn now comes after the newest operation the fetch asks for
        student.draw(77, 4242);
        Thread.sleep(300);
        await(() -> lineShown(operations, 4242));
    }

    @Test
    public void droppedConnectionShowsConnectingUntilTheRoomIsJoinedAgain() throws Exception {
        signIn("13800000001");
        RoomActivity room = enter();
        View connecting = connectingView(room);
        int port = mq.getPort();
        mq.stop();
        await(() -> connecting.getVisibility() == View.VISIBLE);
        mq = startMq(port);
        await(() -> connecting.getVisibility() == View.GONE);
        assertEquals("Members 1/1", text(room, R.id.btn_member));
    }

    @Test
    public void takenExerciseIsHandedInAsTheImageOfThePage() throws Exception {
        signIn("13800000001");
        RoomActivity room = enter();
        Member student = join("2001");
        addCoursewareWithPage(room);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(room, R.id.btn_camera);
        Intent takeExercise = shadowOf(room).getNextStartedActivity();
        assertEquals(TakeExerciseActivity.class.getName(), takeExercise.getComponent().getClassName());

        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        TakeExerciseActivity camera = Robolectric.buildActivity(TakeExerciseActivity.class, takeExercise).setup().get();
        com.common.widget.CameraView cameraView = camera.findViewById(R.id.cv);
        cameraView.surfaceCreated(cameraView.getHolder());
        click(camera, R.id.ib_take_photo);
        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertTrue(new File(crop.getStringExtra("extra_path")).exists());

        File cropped = new File(camera.getCacheDir(), "exercise.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(camera).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("extra_path", cropped.getPath()));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(cropped.getPath(), shadowOf(camera).getResultIntent().getStringExtra("extra_path"));

        // the hand-in: the photo goes to the storage host (the backend replacement), the page shows it
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort());
        shadowOf(room).receiveResult(takeExercise, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        await(() -> student.has("setWhiteboardImage"));
        String image = JSON.parseObject(student.last("setWhiteboardImage"), MQWhiteboard.class).getImage();
        // the other member's board loads it from the storage host, as the app's own board does
        try (InputStream in = new URL(image).openStream()) {
            assertArrayEquals(backend.upload(URI.create(image).getPath().substring(1)), in.readAllBytes());
        }
        VMWhiteboard whiteboard = ViewModelProviders.of(room).get(VMWhiteboard.class);
        await(() -> image.equals(whiteboard.getImageMap().getValue().get(whiteboard.getWhiteboardId().getValue())));
        await(() -> ((ImageView) room.findViewById(R.id.wbv)).getDrawable() != null);
    }

    // ---- steps ----

    private MQServer startMq(int port) throws Exception {
        MQServer server = new MQServer(port).start();
        server.addAccount(1, "1001", MQ_PASSWORD, 1);
        server.addAccount(2, "2001", MQ_PASSWORD, 0);
        server.addAccount(3, "2002", MQ_PASSWORD, 0);
        return server;
    }

    private void signIn(String mobile) {
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort());
        VaScreens.signIn(mobile);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + mq.getPort());
    }

    /** The room of a course, as the course screens open it; returns once the room is joined. */
    private RoomActivity enter() {
        CourseEntity course = new CourseEntity();
        course.setId("c1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class)
                .putExtra(RoomActivity.EXTRA_COURSE, course);
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        rooms.add(room);
        View connecting = connectingView(room);
        await(() -> connecting.getVisibility() == View.GONE);
        return room;
    }

    /** The teacher opens the courseware list, adds a courseware and a page to it. */
    private void addCoursewareWithPage(RoomActivity room) {
        click(room, R.id.btn_courseware);
        click(room, R.id.btn_add_courseware);
        await(() -> "请创建白板".equals(text(room, R.id.tv_page_info))
                && room.findViewById(R.id.btn_add_whiteboard).getVisibility() == View.VISIBLE);
        ListView coursewareList = room.findViewById(R.id.lv_coursewares);
        assertEquals(1, coursewareList.getAdapter().getCount());
        click(room, R.id.btn_add_whiteboard);
        await(() -> "1/1".equals(text(room, R.id.tv_page_info)));
    }

    private static void stroke(View board) {
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 50, 0));
    }

    private static boolean lineShown(VMOperation operations, long line) {
        List<MQWhiteboardOperation> shown = operations.getMqWhiteboardOperations().getValue();
        if (shown != null) {
            for (MQWhiteboardOperation operation : shown) {
                if (operation.getLineId() == line && operation.getDrawMoveOperations().size() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View connectingView(Activity activity) {
        return find(activity.getWindow().getDecorView(), activity.getString(R.string.room_connecting));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the other member: a plain renrarix.mq client ----

    private Member join(String accountName) throws Exception {
        Member member = new Member();
        member.call("joinRoom", "203.0.113.10", 10083, accountName, MQ_PASSWORD, 1L);
        members.add(member);
        await(() -> member.has("joinedChatRoom"));
        return member;
    }

    /**
     * A ChatRoom in its own copy of renrarix.mq (its socket client is one per process), its events kept
     * as "listener method name" and argument.
     */
    private static class Member {
        final List<String[]> events = new CopyOnWriteArrayList<>();
        final List<MQWhiteboardOperation> operations = new CopyOnWriteArrayList<>();
        final Object chatRoom;

        Member() throws Exception {
            ClassLoader process = new URLClassLoader(new URL[]{new URL(ChatRoom.class.getResource("ChatRoom.class"), "../../../")},
                    RoomScreensTest.class.getClassLoader()) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    synchronized (getClassLoadingLock(name)) {
                        Class<?> loaded = findLoadedClass(name);
                        return loaded != null ? loaded : name.startsWith("renrarix.mq.") ? findClass(name) : super.loadClass(name, resolve);
                    }
                }
            };
            chatRoom = process.loadClass(ChatRoom.class.getName()).getConstructor().newInstance();
            for (Class<?> listener : new Class<?>[]{ChatRoomStatusListener.class, ChatRoomMemberListener.class,
                    ChatRoomWhiteboardListener.class, ChatRoomWhiteboardOperationListener.class}) {
                Class<?> type = process.loadClass(listener.getName());
                call("set" + listener.getSimpleName(), Proxy.newProxyInstance(process, new Class<?>[]{type}, (proxy, method, args) -> {
                    Object arg = args == null ? "" : args[0];
                    if (arg instanceof byte[] && method.getName().equals("receiveWhiteboardOperation")) {
                        MQWhiteboardOperation operation = new MQWhiteboardOperation();
                        operation.parseData((byte[]) arg);
                        operations.add(operation);
                    }
                    events.add(new String[]{method.getName(), arg instanceof String ? (String) arg : JSON.toJSONString(arg)});
                    return null;
                }));
            }
        }

        boolean has(String event) {
            return last(event) != null;
        }

        String last(String event) {
            for (int i = events.size() - 1; i >= 0; i--) {
                if (events.get(i)[0].equals(event)) {
                    return events.get(i)[1];
                }
            }
            return null;
        }

        /** A pen line as VMOperation.draw sends it: the start, then one move. */
        void draw(long whiteboardId, long lineId) throws Exception {
            call("sendWhiteboardOperation", (Object) ByteUtil.byteMergerAll(ByteUtil.longToByteArray(1), ByteUtil.longToByteArray(whiteboardId),
                    ByteUtil.shortToByteArray((short) 1), ByteUtil.longToByteArray(lineId), ByteUtil.floatToByteArray(0.5F), ByteUtil.floatToByteArray(0.25F),
                    ByteUtil.shortToByteArray((short) 1), ByteUtil.intToByteArray(0xFFF2435B), ByteUtil.floatToByteArray(0.002F)));
            call("sendWhiteboardOperation", (Object) ByteUtil.byteMergerAll(ByteUtil.longToByteArray(1), ByteUtil.longToByteArray(whiteboardId),
                    ByteUtil.shortToByteArray((short) 2), ByteUtil.longToByteArray(lineId), ByteUtil.floatToByteArray(0.6F), ByteUtil.floatToByteArray(0.25F)));
        }

        Object call(String name, Object... args) throws Exception {
            for (Method method : chatRoom.getClass().getMethods()) {
                if (method.getName().equals(name)) {
                    return method.invoke(chatRoom, args);
                }
            }
            throw new NoSuchMethodException(name);
        }
    }
}
