package com.renrarix.android.eduonline.course;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.count;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eduhdsdk.room.RoomClient;
import com.renrarix.android.eduonline.ProgramTestSupport;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.viewmodel.VMAccount;
import com.renrarix.android.eduonline.app.view.activity.HomeActivity;
import com.renrarix.android.eduonline.app.view.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.common.http.BaseRequestData;
import com.renrarix.android.eduonline.course.view.activity.CoursePackageActivity;
import com.renrarix.android.eduonline.course.view.fragment.CourseFragment;
import com.renrarix.android.eduonline.course.view.fragment.CoursePackageFragment;
import com.renrarix.android.eduonline.course.view.fragment.FutureCourseFragment;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;

import java.util.Collections;
import java.util.Map;

import backend.BackendServer;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Home's course tab: upcoming courses, course packages and their detail, entering, recordings. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    private BackendServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        ProgramTestSupport.noAccount();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    @Test
    public void upcomingCoursesComeByPagesAndAPullStartsAgain() throws Exception {
        ListView list = openHome("13800000002", FutureCourseFragment.class);
        waitFor(() -> count(list) == 10);
        assertEquals("Systems of equations", text(row(list, 0), R.id.tv_name));

        // scrolled to its end, the list asks for the next page, the last one
        list.setSelection(list.getCount() - 1);
        waitFor(() -> count(list) == 15);
        assertEquals("Functions", text(row(list, 14), R.id.tv_name));

        // pulled down at its top, it starts again from the first page
        list.setSelection(0);
        ShadowLooper.idleMainLooper();
        ((PullToRefreshListView) list).startRefresh();
        waitFor(() -> count(list) == 10);
        assertEquals(3, Collections.frequency(server.requests(), "course/v1/mobile/getFutureCourses"));
    }

    @Test
    public void anAccountWithoutCoursesSeesBothEmptyPages() throws Exception {
        ListView future = openHome("13800000003", FutureCourseFragment.class);
        ListView packages = list(CoursePackageFragment.class);
        View futurePage = (View) future.getParent();
        View packagesPage = (View) packages.getParent();
        waitFor(() -> futurePage.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE
                && packagesPage.findViewById(R.id.iv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, count(future));
        assertEquals(0, count(packages));
    }

    @Test
    public void enteringAnUpcomingCourseOpensItsRoom() throws Exception {
        ListView list = openHome("13800000001", FutureCourseFragment.class);
        waitFor(() -> count(list) == 4);

        // a Netless course (type 41) opens the live room with its settings
        NetlessInfo room = extra(enter(home, row(list, "Systems of equations"), NetlessActivity.class));
        assertEquals(1001, room.getId());
        assertEquals("Lily Chen", room.getName());
        assertEquals("c2", room.getChannelName());
        assertEquals(2001, room.getTeacherId());
        assertEquals("s", room.getType());
        assertEquals("2", room.getStatus());
        assertEquals("agora-app-eduonline", room.getAgoraAppId());
        assertEquals(16, room.getBigClassThreshold());
        assertFalse(room.getRoomUuid().isEmpty() || room.getRoomToken().isEmpty());
        // the course keeps its room: entering again meets the same one
        assertEquals(room.getRoomUuid(), extra(enter(home, row(list, "Systems of equations"), NetlessActivity.class)).getRoomUuid());

        // a TalkPlus course (type 31) joins its room through the room service
        click(row(list, "Functions").findViewById(R.id.btn_come_in));
        waitFor(() -> RoomClient.getInstance().getRoom() != null && "Lily Chen".equals(RoomClient.getInstance().getRoom().get("nickname")));
        Map<String, Object> talkPlus = RoomClient.getInstance().getRoom();
        assertEquals("room.talkplus.example", talkPlus.get("host"));
        assertEquals("2", talkPlus.get("userrole"));
        assertEquals("1001", talkPlus.get("userid"));
        assertFalse(talkPlus.get("serial").toString().isEmpty());
    }

    @Test
    public void aPackageShowsItsHeadItsCoursesAndTheirRecordings() throws Exception {
        CoursePackageActivity detail = openPackage("Reading and writing");
        ListView courses = detail.findViewById(R.id.ptrlv);
        waitFor(() -> count(courses) == 5);
        assertEquals("Reading and writing", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Ms. Zhao", ((TextView) detail.findViewById(R.id.tv_teacher_name)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_time)).getText().toString().endsWith("5 lessons"));
        assertEquals(detail.getString(R.string.view_video), text(row(courses, "How to read a poem"), R.id.btn_come_in));
        assertEquals(detail.getString(R.string.come_in_class), text(row(courses, "Writing a short story"), R.id.btn_come_in));
        assertEquals(detail.getString(R.string.view_record), text(row(courses, "Writing a letter"), R.id.btn_come_in));

        // a finished TalkPlus course lists its records; one plays on the video screen
        click(row(courses, "Writing a letter").findViewById(R.id.btn_come_in));
        ListView records = detail.findViewById(R.id.ptrlv_record);
        waitFor(records::isShown);
        assertEquals(2, count(records));
        Intent video = enter(detail, row(records, 1).findViewById(R.id.btn_record), VideoPlayActivity.class);
        assertEquals("https://record.talkplus.example/880008/2.mp4", video.getStringExtra(VideoPlayActivity.EXTRA_URL));
        assertFalse(records.isShown());

        // a finished Netless course with one recording replays it at once
        NetlessInfo replay = extra(enter(detail, row(courses, "Reading a novel"), NetlessHistoryActivity.class));
        assertEquals(server.url() + "/record/c7-1.mp4", replay.getUrl());
        assertEquals("room-c7", replay.getRoomUuid());
        assertEquals(40 * 60 * 1000, replay.getEndTime().getTime() - replay.getStartTime().getTime());

        // one without recordings says so
        click(row(courses, "Poems aloud").findViewById(R.id.btn_come_in));
        waitFor(() -> detail.getString(R.string.course_no_record).equals(latestToast()));

        // a video course plays its video
        click(row(courses, "How to read a poem").findViewById(R.id.btn_come_in));
        assertEquals(server.url() + "/video/c5.mp4", Shadows.shadowOf(detail).getNextStartedActivity().getStringExtra(VideoPlayActivity.EXTRA_URL));
    }

    @Test
    public void aCourseWithSeveralRecordingsListsThemAndReplaysTheOneChosen() throws Exception {
        CoursePackageActivity detail = openPackage("Algebra, spring term");
        ListView courses = detail.findViewById(R.id.ptrlv);
        waitFor(() -> count(courses) == 4);

        click(row(courses, "Linear equations").findViewById(R.id.btn_come_in));
        ListView records = detail.findViewById(R.id.ptrlv_record);
        waitFor(records::isShown);
        assertEquals(2, count(records));
        // back closes the list first
        detail.onBackPressed();
        assertFalse(records.isShown() || detail.isFinishing());

        click(row(courses, "Linear equations").findViewById(R.id.btn_come_in));
        waitFor(records::isShown);
        NetlessInfo replay = extra(enter(detail, row(records, 1).findViewById(R.id.btn_record), NetlessHistoryActivity.class));
        assertEquals(server.url() + "/record/c1-2.mp4", replay.getUrl());
        assertEquals("room-c1", replay.getRoomUuid());
        assertEquals("token-c1", replay.getRoomToken());

        // a live course of the package opens its room as well
        assertEquals("c2", extra(enter(detail, row(courses, "Systems of equations"), NetlessActivity.class)).getChannelName());
    }

    private ListView openHome(String mobile, Class<? extends Fragment> page) throws InterruptedException {
        BaseRequestData login = new BaseRequestData("login");
        login.addParam(mobile);
        login.addParam("123456");
        new VMAccount().login(login);
        waitFor(() -> AccountManager.getInstance().getAccount() != null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return list(page);
    }

    private CoursePackageActivity openPackage(String name) throws InterruptedException {
        ListView packages = openHome("13800000001", CoursePackageFragment.class);
        waitFor(() -> count(packages) == 2);
        click(row(packages, name));
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(CoursePackageActivity.class, intent).setup().get();
    }

    /** Clicks the row's button (or the given button) and returns the screen it starts. */
    private static Intent enter(Activity activity, View rowOrButton, Class<? extends Activity> expected) throws InterruptedException {
        View button = rowOrButton.findViewById(R.id.btn_come_in);
        click(button == null ? rowOrButton : button);
        waitFor(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static NetlessInfo extra(Intent intent) {
        return (NetlessInfo) intent.getSerializableExtra("extra_netless");
    }

    private ListView list(Class<? extends Fragment> page) {
        return ProgramTestSupport.list((CourseFragment) home.getSupportFragmentManager().getFragments().get(0), page);
    }

    private static View row(ListView list, int position) {
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(position, null, list);
        ShadowLooper.idleMainLooper();
        return row;
    }

    private static View row(ListView list, String name) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (name.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
