package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.dialog.CallTheRoleDialog;
import com.renrarix.android.eduonline.room.view.dialog.ClockInDialog;
import com.renrarix.android.eduonline.room.view.fragment.NetlessCallTheRoleFragment;

import backend.BackendServer;
import backend.CallTheRoleEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetlessCallTheRoleTest {
    private BackendServer server;
    private Account teacherAccount;
    private NetlessActivity teacher;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        teacherAccount = LiveRoom.logIn(server, "13900000001");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    private View panel() {
        return LiveRoom.fragment(teacher, NetlessCallTheRoleFragment.class).getView();
    }

    /** The teacher calls the role in the course; returns the clock-in dialog it opens for the student. */
    private ClockInDialog callTheRole(String courseId, Account student, long millis) throws Exception {
        CallTheRoleEndpoints.setDuration(server, millis);
        teacher = LiveRoom.open(teacherAccount, courseId, "2");
        LiveRoom.open(student, courseId, "2");
        LiveRoom.as(teacherAccount);
        click(panel().findViewById(R.id.btn_call_the_role));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClockInDialog);
        LiveRoom.as(student);
        return (ClockInDialog) ShadowDialog.getLatestDialog();
    }

    private static String rows(ListView list) {
        StringBuilder rows = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.append(((TextView) row.findViewById(R.id.tv_name)).getText());
            TextView result = row.findViewById(R.id.tv_result);
            rows.append(result == null ? "" : " " + result.getText()).append("\n");
        }
        return rows.toString();
    }

    @Test
    public void theStudentClocksInAndTheTeacherSeesTheCount() throws Exception {
        ClockInDialog dialog = callTheRole("c2", LiveRoom.logIn(server, "13800000001"), 2000);
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> !dialog.isShowing());

        LiveRoom.as(teacherAccount);
        click(panel().findViewById(R.id.btn_call_the_role));
        assertEquals(teacher.getString(R.string.call_the_role_doing_please_waite), latestToast());

        // when the role call is over the list shows it
        ListView list = panel().findViewById(R.id.ptrlv);
        waitFor(() -> rows(list).equals("Role call 1 (1/2)\n"));
        click(list.getAdapter().getView(list.getHeaderViewsCount() - 1, null, list).findViewById(R.id.tv_name));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CallTheRoleDialog);
        Dialog statistics = ShadowDialog.getLatestDialog();
        assertEquals("All role calls", ((TextView) statistics.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Lily Chen 1/1\nTom Wang 0/1\n", rows(statistics.findViewById(R.id.ptrlv_result)));
    }

    @Test
    public void aClockInAfterTheRoleCallIsOverIsRefused() throws Exception {
        ClockInDialog dialog = callTheRole("c2", LiveRoom.logIn(server, "13800000001"), 1000);
        Thread.sleep(1100);
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "The role call is over".equals(latestToast()));
    }

    @Test
    public void aStudentOutsideTheCourseCannotClockIn() throws Exception {
        ClockInDialog dialog = callTheRole("c6", LiveRoom.logIn(server, "13800000002"), 30000);
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> "You are not in this course".equals(latestToast()));
    }

    @Test
    public void noRoleCallBeforeTheCourseStarts() throws Exception {
        teacher = LiveRoom.open(teacherAccount, "c3", "1");
        click(panel().findViewById(R.id.btn_call_the_role));
        assertEquals(teacher.getString(R.string.not_coursing_can_not_call_the_role), latestToast());
        assertEquals(-1, server.requests().indexOf("callTheRole/v1/mobile/callTheRole"));
    }
}
