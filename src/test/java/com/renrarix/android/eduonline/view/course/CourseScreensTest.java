package com.renrarix.android.eduonline.view.course;

import static com.renrarix.android.eduonline.view.VaScreens.await;
import static com.renrarix.android.eduonline.view.VaScreens.click;
import static com.renrarix.android.eduonline.view.VaScreens.host;
import static com.renrarix.android.eduonline.view.VaScreens.lastToast;
import static com.renrarix.android.eduonline.view.VaScreens.row;
import static com.renrarix.android.eduonline.view.VaScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.widget.wheel.WheelView;
import com.eduhdsdk.room.RoomClient;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.VaScreens;
import com.renrarix.android.eduonline.view.app.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.view.course.activity.CoursewareActivity;
import com.renrarix.android.eduonline.view.course.activity.CoursewareChooseActivity;
import com.renrarix.android.eduonline.view.course.activity.CreateCourseActivity;
import com.renrarix.android.eduonline.view.course.activity.LiveHistoryActivity;
import com.renrarix.android.eduonline.view.course.activity.RecordActivity;
import com.renrarix.android.eduonline.view.course.activity.SCourseHistoryActivity;
import com.renrarix.android.eduonline.view.course.activity.TCourseHistoryActivity;
import com.renrarix.android.eduonline.view.mine.activity.MyStudentActivity;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoActivity;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoVActivity;
import com.renrarix.android.eduonline.vm.course.entity.CoursewareEntity;
import com.renrarix.android.eduonline.vm.course.entity.LiveInfoEntity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.va.VaBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Version (a)'s course screens against the backend replacement (courses of VaCourseEndpoints:
 * teacher t1 "Teacher Li" gives them, student s1 books them), started as Android starts them, on a
 * screen tall enough to show the lists' rows at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class CourseScreensTest {
    private static final String TEACHER = "13800000001";
    private static final String STUDENT = "13900000001";
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        server = VaScreens.start(new VaBackend());
        AccountManager.getInstance().clearAccountEntity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        VaScreens.stop(server);
    }

    @Test
    public void teacherEntersTheClassroomAndTheLiveRoomOfTheirCourses() {
        signIn(TEACHER);
        Fragment courses = host(AccountStatusManager.getInstance().getAccount().getCourseFragment());
        Activity host = courses.getActivity();
        ListView list = courses.getView().findViewById(R.id.ptrlv);
        await(() -> row(list, "Fractions review") != null && row(list, "Live: algebra basics") != null);
        assertNull(row(list, "Triangles"));

        click(row(list, "Fractions review").findViewById(R.id.btn_come_in));
        await(() -> RoomClient.getInstance().getRoom() != null && "Teacher Li".equals(RoomClient.getInstance().getRoom().get("nickname")));
        Map<String, Object> room = RoomClient.getInstance().getRoom();
        assertEquals("300000001", room.get("serial"));
        assertEquals("246810", room.get("password"));
        assertEquals("Teacher Li", room.get("nickname"));

        click(row(list, "Live: algebra basics").findViewById(R.id.btn_come_in));
        Intent live = awaitStarted(host);
        assertEquals(HuanTuoActivity.class.getName(), live.getComponent().getClassName());
        LiveInfoEntity info = (LiveInfoEntity) live.getSerializableExtra("extra_live_info");
        assertEquals("t", info.getUserType());
        assertNotNull(info.getToken());
    }

    @Test
    public void studentEntersTheClassroomWatchesALiveAndFindsItInTheWatchHistory() {
        signIn(STUDENT);
        Fragment courses = host(AccountStatusManager.getInstance().getAccount().getCourseFragment());
        Activity host = courses.getActivity();
        ListView list = courses.getView().findViewById(R.id.ptrlv);
        await(() -> row(list, "Live: algebra basics") != null && row(list, "Fractions review") != null);
        assertNull(row(list, "Ratios workshop"));
        click(row(list, "Fractions review").findViewById(R.id.btn_come_in));
        await(() -> RoomClient.getInstance().getRoom() != null && "135790".equals(RoomClient.getInstance().getRoom().get("password")));
        assertEquals(2, RoomClient.getInstance().getRoom().get("userrole"));
        assertEquals("Student Wang", RoomClient.getInstance().getRoom().get("nickname"));

        click(row(list, "Live: algebra basics").findViewById(R.id.btn_come_in));
        Intent live = awaitStarted(host);
        assertEquals(HuanTuoVActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("s", ((LiveInfoEntity) live.getSerializableExtra("extra_live_info")).getUserType());

        LiveHistoryActivity history = Robolectric.setupActivity(LiveHistoryActivity.class);
        ListView watched = history.findViewById(R.id.ptrlv);
        await(() -> row(watched, "Live: algebra basics") != null && row(watched, "Video: solving for x") != null);
        assertTrue(row(watched, "Live: algebra basics").getTop() < row(watched, "Live: linear equations").getTop());
    }

    @Test
    public void watchHistoryPlaysVideosAndTheRecordingOfAFinishedLive() {
        signIn(STUDENT);
        LiveHistoryActivity history = Robolectric.setupActivity(LiveHistoryActivity.class);
        ListView watched = history.findViewById(R.id.ptrlv);
        await(() -> row(watched, "Video: solving for x") != null);
        click(row(watched, "Video: solving for x").findViewById(R.id.btn_play));
        Intent video = awaitStarted(history);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://media.example/video/c5.mp4", video.getStringExtra("extra_url"));

        click(row(watched, "Live: linear equations").findViewById(R.id.btn_play));
        Intent recording = awaitStarted(history);
        assertEquals(VideoPlayActivity.class.getName(), recording.getComponent().getClassName());
        assertEquals("http://media.example/replay/c4.mp4", recording.getStringExtra("extra_url"));
    }

    @Test
    public void teacherCreatesACourseWithTimesCoursewareAndStudents() {
        signIn(TEACHER);
        CreateCourseActivity create = Robolectric.setupActivity(CreateCourseActivity.class);
        ((TextView) create.findViewById(R.id.et_name)).setText("Percentages");
        pickTime(create, R.id.tv_start_time, 1, 9);
        // the end on the start's day (its wheel opens at the start's day)
        pickTime(create, R.id.tv_end_time, 0, 10);
        assertTrue(((TextView) create.findViewById(R.id.tv_end_time)).getText().length() > 0);

        ListView form = create.findViewById(R.id.lv);
        click(row(form, create.getString(R.string.courseware_choose2)).findViewById(R.id.v_click));
        Intent choose = shadowOf(create).getNextStartedActivity();
        assertEquals(CoursewareActivity.class.getName(), choose.getComponent().getClassName());
        CoursewareEntity courseware = new CoursewareEntity();
        courseware.setId("w2");
        courseware.setName("Triangles.pptx");
        shadowOf(create).receiveResult(choose, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(CreateCourseActivity.EXTRA_SELECT_COURSEWARE, new ArrayList<>(Collections.singletonList(courseware))));

        click(create, R.id.btn_create);
        assertEquals(create.getString(R.string.please_choose_study_course_students), lastToast());
        click(row(form, create.getString(R.string.student_choose)).findViewById(R.id.v_click));
        Intent students = shadowOf(create).getNextStartedActivity();
        assertEquals(MyStudentActivity.class.getName(), students.getComponent().getClassName());
        AccountEntity student = new AccountEntity();
        student.setId("s1");
        student.setName("Student Wang");
        shadowOf(create).receiveResult(students, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(CreateCourseActivity.EXTRA_SELECT_STUDENT, new ArrayList<>(Collections.singletonList(student))));
        assertNotNull(row(form, "Triangles.pptx"));
        assertNotNull(row(form, "Student Wang"));

        click(create, R.id.btn_create);
        await(create::isFinishing);
        assertEquals(create.getString(R.string.create_course_success), lastToast());

        signIn(STUDENT);
        Fragment courses = host(AccountStatusManager.getInstance().getAccount().getCourseFragment());
        await(() -> row(courses.getView().findViewById(R.id.ptrlv), "Percentages") != null);
    }

    @Test
    public void createCourseChecksNameTimesAndTheServerAnswer() {
        signIn(TEACHER);
        CreateCourseActivity create = Robolectric.setupActivity(CreateCourseActivity.class);
        click(create, R.id.btn_create);
        assertEquals(create.getString(R.string.please_write_class_name), lastToast());
        ((TextView) create.findViewById(R.id.et_name)).setText("Percentages");
        click(create, R.id.btn_create);
        assertEquals(create.getString(R.string.please_choose_start_time), lastToast());

        click(create.findViewById(R.id.tv_end_time));
        assertEquals(create.getString(R.string.please_first_choose_start_time), lastToast());
        pickTime(create, R.id.tv_start_time, 2, 9);
        click(create, R.id.btn_create);
        assertEquals(create.getString(R.string.please_choose_end_time), lastToast());
        pickTime(create, R.id.tv_end_time, 0, 8);
        assertEquals(create.getString(R.string.end_time_must_after_start_time), lastToast());
        assertTrue(create.findViewById(R.id.v_time_top).isShown());
        create.onBackPressed();
        assertTrue(!create.findViewById(R.id.v_time_top).isShown() && !create.isFinishing());

        pickTime(create, R.id.tv_end_time, 1, 8);
        click(row(create.findViewById(R.id.lv), create.getString(R.string.student_choose)).findViewById(R.id.v_click));
        AccountEntity stranger = new AccountEntity();
        stranger.setId("t1");
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(CreateCourseActivity.EXTRA_SELECT_STUDENT, new ArrayList<>(Collections.singletonList(stranger))));
        click(create, R.id.btn_create);
        await(() -> "No such student".equals(lastToast()));
        assertTrue(!create.isFinishing());
    }

    @Test
    public void teacherEditsThenDeletesACourseNotYetStartedOnly() {
        signIn(TEACHER);
        Fragment courses = host(AccountStatusManager.getInstance().getAccount().getCourseFragment());
        Activity host = courses.getActivity();
        ListView list = courses.getView().findViewById(R.id.ptrlv);
        await(() -> row(list, "Fractions review") != null);
        assertEquals(View.INVISIBLE, row(list, "Live: algebra basics").findViewById(R.id.btn_edit).getVisibility());
        click(row(list, "Ratios workshop").findViewById(R.id.btn_edit));
        assertEquals(host.getString(R.string.this_course_have_start_can_not_edit), lastToast());
        click(row(list, "Fractions review").findViewById(R.id.btn_edit));
        Intent edit = awaitStarted(host);
        assertEquals(CreateCourseActivity.class.getName(), edit.getComponent().getClassName());

        CreateCourseActivity editor = Robolectric.buildActivity(CreateCourseActivity.class, edit).setup().get();
        assertEquals(editor.getString(R.string.edit_course), ((TextView) editor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Fractions review", ((TextView) editor.findViewById(R.id.et_name)).getText().toString());
        ListView form = editor.findViewById(R.id.lv);
        assertNotNull(row(form, "Fractions.pdf"));
        assertNotNull(row(form, "Student Wang"));
        ((TextView) editor.findViewById(R.id.et_name)).setText("Fractions, second look");
        click(editor, R.id.btn_update);
        await(editor::isFinishing);
        assertEquals(editor.getString(R.string.update_course_success), lastToast());
        await(() -> row(list, "Fractions, second look") != null);

        CreateCourseActivity deleter = Robolectric.buildActivity(CreateCourseActivity.class, edit).setup().get();
        click(deleter, R.id.btn_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        await(deleter::isFinishing);
        assertEquals(deleter.getString(R.string.delete_course_success), lastToast());
        await(() -> row(list, "Fractions, second look") == null && row(list, "Live: algebra basics") != null);
    }

    @Test
    public void coursewareIsChosenForACourse() {
        signIn(TEACHER);
        CoursewareEntity chosen = new CoursewareEntity();
        chosen.setId("w1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursewareActivity.class)
                .putExtra(CoursewareActivity.EXTRA_SELECT, true)
                .putParcelableArrayListExtra(CoursewareActivity.EXTRA_SELECT_COURSEWARE, new ArrayList<>(Collections.singletonList(chosen)));
        CoursewareActivity activity = Robolectric.buildActivity(CoursewareActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.ptrlv);
        await(() -> row(list, "Triangles.pptx") != null);
        assertEquals(activity.getString(R.string.complete), ((TextView) activity.findViewById(R.id.btn_upload_courseware)).getText().toString());
        assertEquals(View.VISIBLE, row(list, "Fractions.pdf").findViewById(R.id.iv_right).getVisibility());
        assertEquals(View.INVISIBLE, row(list, "Triangles.pptx").findViewById(R.id.iv_right).getVisibility());

        click(row(list, "Triangles.pptx"));
        click(row(list, "Fractions.pdf"));
        click(activity, R.id.btn_upload_courseware);
        assertTrue(activity.isFinishing());
        List<CoursewareEntity> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra(CoursewareActivity.EXTRA_SELECT_COURSEWARE);
        assertEquals(1, result.size());
        assertEquals("w2", result.get(0).getId());
    }

    @Test
    public void teacherUploadsADocumentFromTheDevice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        File folder = new File(download, "Lessons");
        folder.mkdirs();
        Files.write(new File(folder, "Percentages.pdf").toPath(), "%PDF-1.4 lesson".getBytes());
        Files.write(new File(folder, "notes.txt").toPath(), "not a document".getBytes());

        signIn(TEACHER);
        CoursewareActivity courseware = Robolectric.setupActivity(CoursewareActivity.class);
        click(courseware, R.id.btn_upload_courseware);
        assertEquals(CoursewareChooseActivity.class.getName(), shadowOf(courseware).getNextStartedActivity().getComponent().getClassName());

        CoursewareChooseActivity choose = Robolectric.setupActivity(CoursewareChooseActivity.class);
        click(choose, R.id.btn_choose_type);
        ListView types = choose.findViewById(R.id.ptrlv2);
        assertTrue(types.isShown());
        click(row(types, "Download"));
        assertTrue(!types.isShown());
        ListView files = choose.findViewById(R.id.ptrlv1);
        click(row(files, "Lessons"));
        assertEquals(folder.getAbsolutePath(), ((TextView) choose.findViewById(R.id.tv_path)).getText().toString());
        assertNull(row(files, "notes.txt"));
        click(choose, R.id.btn_upload_courseware);
        assertEquals(choose.getString(R.string.you_have_not_choose_upload_file), lastToast());

        click(row(files, "Percentages.pdf"));
        assertEquals(View.VISIBLE, row(files, "Percentages.pdf").findViewById(R.id.iv_right).getVisibility());
        click(choose, R.id.btn_upload_courseware);
        await(() -> "Courseware uploaded".equals(lastToast()));
        choose.onBackPressed();
        assertEquals(download.getAbsolutePath(), ((TextView) choose.findViewById(R.id.tv_path)).getText().toString());
        choose.onBackPressed();
        assertTrue(choose.isFinishing());

        CoursewareActivity again = Robolectric.setupActivity(CoursewareActivity.class);
        await(() -> row(again.findViewById(R.id.ptrlv), "Percentages.pdf") != null);
    }

    @Test
    public void teacherHistoryOpensTheReplaysOfAFinishedCourse() {
        signIn(TEACHER);
        TCourseHistoryActivity history = Robolectric.setupActivity(TCourseHistoryActivity.class);
        ListView list = history.findViewById(R.id.ptrlv);
        await(() -> row(list, "Triangles") != null);
        assertNull(row(list, "Fractions review"));
        click(row(list, "Triangles").findViewById(R.id.btn_record));
        Intent open = awaitStarted(history);
        assertEquals(RecordActivity.class.getName(), open.getComponent().getClassName());

        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, open).setup().get();
        ListView replays = records.findViewById(R.id.ptrlv);
        await(() -> row(replays, "Replay 2") != null);
        assertNotNull(row(replays, "30:5"));
        click(row(replays, "Replay 2").findViewById(R.id.btn_record));
        Intent play = awaitStarted(records);
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://media.example/replay/c3-2.mp4", play.getStringExtra("extra_url"));
    }

    @Test
    public void studentHistoryListsTheirFinishedCourses() {
        signIn(STUDENT);
        SCourseHistoryActivity history = Robolectric.setupActivity(SCourseHistoryActivity.class);
        ListView list = history.findViewById(R.id.ptrlv);
        await(() -> row(list, "Triangles") != null);
        assertNotNull(row(list, "Teacher Li"));
        click(row(list, "Triangles").findViewById(R.id.btn_record));
        assertEquals(RecordActivity.class.getName(), awaitStarted(history).getComponent().getClassName());

        signIn("13900000002");
        SCourseHistoryActivity empty = Robolectric.setupActivity(SCourseHistoryActivity.class);
        await(() -> empty.findViewById(R.id.tv_empty).isShown());
    }

    // ---- helpers ----

    /** Opens a time field's wheels, turns them to the day (from the one offered) and hour, confirms. */
    private static void pickTime(CreateCourseActivity activity, int field, int day, int hour) {
        click(activity.findViewById(field));
        ((WheelView) activity.findViewById(R.id.wv_date)).setCurrentItem(day);
        ((WheelView) activity.findViewById(R.id.wv_hour)).setCurrentItem(hour);
        ((WheelView) activity.findViewById(R.id.wv_minute)).setCurrentItem(0);
        click(activity.findViewById(R.id.v_time_top));
    }

    private static Intent awaitStarted(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }
}
