package com.renrarix.android.eduonline.view.room;

import static com.renrarix.android.eduonline.view.VaScreens.await;
import static com.renrarix.android.eduonline.view.VaScreens.click;
import static com.renrarix.android.eduonline.view.VaScreens.lastToast;
import static com.renrarix.android.eduonline.view.VaScreens.pause;
import static com.renrarix.android.eduonline.view.VaScreens.row;
import static com.renrarix.android.eduonline.view.VaScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.model.http.api.LiveApi;
import com.renrarix.android.eduonline.model.http.request.QCourseEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoRVActivity;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoVActivity;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zalrerex.cloudlivepublish.common.CmdFactory;
import com.zalrerex.cloudlivepublish.model.bean.UploadServerBean;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.va.VaBackend;
import backend.va.VaLiveEndpoints;
import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * The HuanTuo live screens against the live service replacement (VaLiveEndpoints on the version
 * (a) backend), each started with the live info getLiveInfo gives, as the course screens start them.
 */
@RunWith(RobolectricTestRunner.class)
public class HuanTuoTest {
    private static final String TEACHER = "t1";
    private static final String STUDENT = "s1";
    /** Seed: course c2 is a live of t1's not yet over, c4 a finished live with its recording. */
    private static final String LIVE = "c2";
    private static final String RECORDED = "c4";

    /**
     * One server (one address) for all the tests, with a fresh backend in it for each: the SDKs
     * keep the service address they first used for the life of the process, as on a device.
     */
    private static HttpServer server;
    private static final List<String> paths = new ArrayList<>();
    private VaBackend backend;
    private Socket teacherSocket;

    @Before
    public void startBackend() throws Exception {
        if (server == null) {
            server = HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            server.start();
        }
        backend = new VaBackend();
        Map<String, HttpHandler> handlers = backend.handlers();
        for (Map.Entry<String, HttpHandler> e : handlers.entrySet()) {
            server.createContext(e.getKey(), e.getValue());
            paths.add(e.getKey());
        }
        server.createContext("/", backend.uploadHandler());
        paths.add("/");
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopBackend() {
        if (teacherSocket != null) {
            teacherSocket.disconnect();
        }
        for (String path : paths) {
            server.removeContext(path);
        }
        paths.clear();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        server = null;
    }

    @Test
    public void teacherGoesLiveAndEnds() throws Exception {
        ActivityController<HuanTuoActivity> room = Robolectric.buildActivity(HuanTuoActivity.class, intent(HuanTuoActivity.class, TEACHER, LIVE)).setup();
        HuanTuoActivity activity = room.get();
        // logged in, the course may go live: the camera preview is up and the teacher is a member
        await(() -> ((FrameLayout) activity.findViewById(R.id.fl_video)).getChildCount() == 1);
        click(activity, R.id.btn_member);
        await(() -> row(activity.findViewById(R.id.lv_members), "Teacher Li") != null);
        click(activity, R.id.v_bg_member);

        click(activity, R.id.btn_start);
        await(() -> activity.findViewById(R.id.btn_start).getVisibility() == View.GONE);
        assertEquals("start", live().action(LIVE));

        // a document page goes to the board and to the viewers
        click(activity, R.id.btn_document);
        await(() -> row(activity.findViewById(R.id.lv_documents), "Algebra basics") != null);
        click(row(activity.findViewById(R.id.lv_documents), "Algebra basics"));
        ListView pages = activity.findViewById(R.id.lv_document_detail);
        await(() -> pages.getVisibility() == View.VISIBLE && row(pages, "2") != null);
        click(row(pages, "2"));
        await(() -> lastCommand(LIVE).getIntValue("t") == 51 && lastCommand(LIVE).getString("c").contains("livedocs/d1/"));

        // a viewer joins: the member list shows the viewer
        Socket viewer = connect(liveInfo(STUDENT, LIVE).getAccessToken());
        click(activity, R.id.btn_member);
        await(() -> row(activity.findViewById(R.id.lv_members), "Student Wang") != null);
        click(activity, R.id.v_bg_member);
        viewer.disconnect();

        click(activity, R.id.btn_chat);
        ((TextView) activity.findViewById(R.id.et_chat)).setText("Good morning");
        click(activity, R.id.btn_chat_send);
        await(() -> row(activity.findViewById(R.id.lv_chats), "Teacher Li: Good morning") != null);
        assertEquals("", ((TextView) activity.findViewById(R.id.et_chat)).getText().toString());

        click(activity, R.id.btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> "stop".equals(live().action(LIVE)));
        assertTrue(activity.isFinishing());
        room.pause().stop().destroy();
    }

    @Test
    public void teacherAddsAPictureFromTheAlbumToTheBoard() throws Exception {
        ActivityController<HuanTuoActivity> room = Robolectric.buildActivity(HuanTuoActivity.class, intent(HuanTuoActivity.class, TEACHER, LIVE)).setup();
        HuanTuoActivity activity = room.get();
        await(() -> ((FrameLayout) activity.findViewById(R.id.fl_video)).getChildCount() == 1);
        click(activity, R.id.btn_start);
        await(() -> activity.findViewById(R.id.btn_start).getVisibility() == View.GONE);
        click(activity, R.id.btn_document);
        await(() -> row(activity.findViewById(R.id.lv_documents), "Linear equations") != null);
        click(row(activity.findViewById(R.id.lv_documents), "Linear equations"));
        ListView pages = activity.findViewById(R.id.lv_document_detail);
        await(() -> pages.getVisibility() == View.VISIBLE && pages.getAdapter().getCount() > 0);
        int before = pages.getAdapter().getCount();

        click(activity, R.id.btn_document_add);
        click(activity, R.id.btn_album);
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        File picture = new File(activity.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_urls", new ArrayList<>(Arrays.asList(picture.getPath()))));
        await(() -> pages.getAdapter().getCount() == before + 1);
        assertEquals(Arrays.asList("Picture 1"), live().uploadedNames());

        // the teacher shows it; a viewer who comes later gets that page and its picture
        click(row(pages, String.valueOf(before + 1)));
        await(() -> lastCommand(LIVE).getIntValue("t") == 51 && lastCommand(LIVE).getString("c").contains("liveuploads/"));
        ActivityController<HuanTuoVActivity> late = Robolectric.buildActivity(HuanTuoVActivity.class, intent(HuanTuoVActivity.class, STUDENT, LIVE)).setup();
        await(() -> pid(late.get()) == lastCommand(LIVE).getIntValue("p"));
        assertEquals(200, pictureStatus(late.get()));
        late.pause().stop().destroy();
        room.pause().stop().destroy();
    }

    @Test
    public void teacherOpensADocumentAgainAfterTheServiceFailedIt() throws Exception {
        ActivityController<HuanTuoActivity> room = Robolectric.buildActivity(HuanTuoActivity.class, intent(HuanTuoActivity.class, TEACHER, LIVE)).setup();
        HuanTuoActivity activity = room.get();
        click(activity, R.id.btn_document);
        await(() -> row(activity.findViewById(R.id.lv_documents), "Algebra basics") != null);
        // the service answers the document's details once with a server error
        int[] asked = {0};
        server.createContext("/cloudlive/document/detail", exchange -> { asked[0]++; exchange.sendResponseHeaders(500, -1); exchange.close(); });
        try {
            click(row(activity.findViewById(R.id.lv_documents), "Algebra basics"));
            await(() -> asked[0] == 1);
            pause();
        } finally {
            server.removeContext("/cloudlive/document/detail");
        }
        click(row(activity.findViewById(R.id.lv_documents), "Algebra basics"));
        ListView pages = activity.findViewById(R.id.lv_document_detail);
        await(() -> pages.getVisibility() == View.VISIBLE && row(pages, "2") != null);
        room.pause().stop().destroy();
    }

    @Test
    public void viewerJoinsSeesChatAndWhiteboardAndLeaves() throws Exception {
        String teacher = teacherGoesLive();
        List<String> heard = new ArrayList<>();
        teacherSocket.on("chat:send", args -> heard.add(((org.json.JSONObject) args[0]).optString("msg")));
        teacherSocket.on("member:leave", args -> heard.add("left"));

        ActivityController<HuanTuoVActivity> room = Robolectric.buildActivity(HuanTuoVActivity.class, intent(HuanTuoVActivity.class, STUDENT, LIVE)).setup();
        HuanTuoVActivity activity = room.get();
        await(() -> live().present(LIVE).contains("Student Wang"));

        post("/cloudlive/live/cmd", teacher, "cmd", CmdFactory.gotoPage("https://docs.live.example/livedocs/d1/2.jpg", 2, 1, 0xFFFFFFFF, 1f, true, "1000", 3f, 0f));
        await(() -> pid(activity) == 2);
        assertEquals(200, pictureStatus(activity));

        teacherSocket.emit("chat:send", new org.json.JSONObject().put("msg", "Welcome all"), (Ack) args -> { });
        click(activity, R.id.btn_chat);
        await(() -> row(activity.findViewById(R.id.lv_chats), "Teacher Li: Welcome all") != null);

        ((TextView) activity.findViewById(R.id.et_chat)).setText("Hello teacher");
        click(activity, R.id.btn_chat_send);
        await(() -> heard.contains("Hello teacher"));
        await(() -> "".equals(((TextView) activity.findViewById(R.id.et_chat)).getText().toString()));

        click(activity, R.id.btn_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        room.pause().stop().destroy();
        await(() -> !live().present(LIVE).contains("Student Wang") && heard.contains("left"));
    }

    @Test
    public void playbackPlaysAndSeeks() throws Exception {
        ActivityController<HuanTuoRVActivity> room = Robolectric.buildActivity(HuanTuoRVActivity.class, intent(HuanTuoRVActivity.class, STUDENT, RECORDED)).setup();
        HuanTuoRVActivity activity = room.get();
        await(() -> video(activity) != null && video(activity).isPlaying());
        IjkVideoView player = video(activity);

        // the recording turns to page 10001 at 2 s and to the document's page 2 at 8 s, whose picture loads
        player.seekTo(9000);
        await(() -> pid(activity) == 2);
        assertEquals(200, pictureStatus(activity));
        player.seekTo(3000);
        await(() -> pid(activity) == 10001);
        assertTrue(player.getCurrentPosition() < 8000);
        room.pause().stop().destroy();
    }

    @Test
    public void viewerIsToldWhetherTheLiveHasStartedOrEnded() throws Exception {
        ActivityController<HuanTuoVActivity> room = Robolectric.buildActivity(HuanTuoVActivity.class, intent(HuanTuoVActivity.class, STUDENT, LIVE)).setup();
        HuanTuoVActivity activity = room.get();
        String waiting = activity.getString(R.string.not_start_living);
        String over = activity.getString(R.string.live_over);
        await(() -> showsText(activity, waiting));

        String teacher = teacherGoesLive();
        await(() -> !showsText(activity, waiting));
        post("/cloudlive/live/cmd", teacher, "cmd", CmdFactory.getStopCmd("1000", 1, 5f));
        await(() -> showsText(activity, over));
        room.pause().stop().destroy();

        // who comes later finds it over
        ActivityController<HuanTuoVActivity> late = Robolectric.buildActivity(HuanTuoVActivity.class, intent(HuanTuoVActivity.class, "s2", LIVE)).setup();
        await(() -> showsText(late.get(), over));
        late.pause().stop().destroy();
    }

    @Test
    public void teacherWithATokenTheServiceDoesNotKnowIsToldWhy() {
        Intent intent = intent(HuanTuoActivity.class, TEACHER, LIVE);
        ((LiveInfoEntity) intent.getSerializableExtra("extra_live_info")).setToken("ht-t-unknown");
        ActivityController<HuanTuoActivity> room = Robolectric.buildActivity(HuanTuoActivity.class, intent).setup();
        HuanTuoActivity activity = room.get();
        await(() -> "This live token is not valid".equals(lastToast()));
        ShadowToast.reset();
        click(activity, R.id.btn_start);
        assertEquals("This live token is not valid", lastToast());
        assertEquals("wait", live().action(LIVE));
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.fl_video)).getChildCount());
        room.pause().stop().destroy();
    }

    @Test
    public void theRecordUploadServerIsReadWithItsHexRand() {
        assertEquals("ftp.example", UploadServerBean.objectFromData(
                "{\"host\":\"ftp.example\",\"params\":{\"liveid\":\"1\",\"rand\":\"7b1e655b97db16a7987a6064a3f84f6a\",\"_t\":19602663}}").host);
    }

    // ---- helpers ----

    private static boolean showsText(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return shows(activity.getWindow().getDecorView(), text);
    }

    private VaLiveEndpoints live() {
        return VaLiveEndpoints.of(backend);
    }

    private JSONObject lastCommand(String course) {
        List<JSONObject> list = live().commands(course);
        return list.isEmpty() ? new JSONObject() : list.get(list.size() - 1);
    }

    /** What getLiveInfo gives userId for the course, as VMLiveInfo asks for it. */
    private static LiveInfoEntity liveInfo(String userId, String courseId) {
        String answer = HttpUtil.getApiObject(LiveApi.class).getLiveInfo(HttpUtil.getRequestBody(new QCourseEntity(userId, courseId))).blockingFirst();
        LiveInfoEntity info = HttpUtil.<LiveInfoEntity, Object>parseEntity(LiveInfoEntity.class, answer).getT();
        assertNotNull(answer, info);
        return info;
    }

    private static Intent intent(Class<? extends Activity> screen, String userId, String courseId) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("extra_live_info", liveInfo(userId, courseId));
    }

    /** The teacher's push side played by plain requests and a plain socket.io client: logged in, live. */
    private String teacherGoesLive() throws Exception {
        LiveInfoEntity info = liveInfo(TEACHER, LIVE);
        String accessToken = com.alibaba.fastjson.JSON.parseObject(post("/cloudlive/login", null, "account", info.getToken()))
                .getJSONObject("data").getString("access_token");
        post("/cloudlive/live/cmd", accessToken, "cmd", CmdFactory.getStartCmd("1000", 1, info.getCourseId(), info.getCourseName()));
        teacherSocket = connect(accessToken);
        return accessToken;
    }

    private static Socket connect(String accessToken) throws Exception {
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.query = "access_token=" + accessToken;
        Socket socket = IO.socket(System.getProperty(ServerSetting.PROPERTY), options);
        socket.connect();
        await(socket::connected);
        return socket;
    }

    private String post(String path, String accessToken, String field, String value) throws Exception {
        String query = accessToken == null ? "" : "?access_token=" + URLEncoder.encode(accessToken, "UTF-8");
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty(ServerSetting.PROPERTY) + path + query).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write((field + "=" + URLEncoder.encode(value, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(answer, 0, com.alibaba.fastjson.JSON.parseObject(answer).getIntValue("code"));
        return answer;
    }

    private static WhiteBoardView whiteboard(Activity activity) {
        ViewGroup board = activity.findViewById(R.id.fl_whiteboard);
        return board.getChildCount() > 0 && board.getChildAt(0) instanceof WhiteBoardView ? (WhiteBoardView) board.getChildAt(0) : null;
    }

    /** The service's answer to the address the viewer's board loads its page's picture from. */
    private static int pictureStatus(Activity viewer) throws Exception {
        return ((HttpURLConnection) new URL(ServerSetting.url(whiteboard(viewer).getCurrentPageBean().getUrl())).openConnection()).getResponseCode();
    }

    private static int pid(Activity activity) {
        WhiteBoardView board = whiteboard(activity);
        return board == null || board.getCurrentPageBean() == null ? -1 : board.getCurrentPageBean().getPid();
    }

    private static IjkVideoView video(Activity activity) {
        ViewGroup box = activity.findViewById(R.id.fl_video);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof IjkVideoView) {
                return (IjkVideoView) box.getChildAt(i);
            }
        }
        return null;
    }
}
