package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.dialog.TimingDialog;
import com.renrarix.android.eduonline.room.view.fragment.NetlessTimingFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetlessTimingTest {
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    /** The room's timer as shown, or "" while it is hidden. */
    private static String timer(NetlessActivity room) {
        NetlessTimingFragment timing = LiveRoom.fragment(room, NetlessTimingFragment.class);
        return timing.isHidden() ? "" : ((TextView) timing.getView().findViewById(R.id.tv_timing_time)).getText().toString();
    }

    @Test
    public void theTeachersTimerCountsDownForBothUntilStopped() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        NetlessActivity teacher = LiveRoom.open(LiveRoom.logIn(server, "13900000001"), "c2", "2");
        NetlessActivity student = LiveRoom.open(LiveRoom.logIn(server, "13800000001"), "c2", "2");
        assertEquals("", timer(student));

        click(LiveRoom.fragment(teacher, NetlessToolFragment.class).getView().findViewById(R.id.btn_timing));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(TimingDialog.class, dialog.getClass());
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals(teacher.getString(R.string.please_input_time), latestToast());

        ((TextView) dialog.findViewById(R.id.et_minute)).setText("1");
        ((TextView) dialog.findViewById(R.id.et_second)).setText("30");
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
        waitFor(() -> timer(student).equals("01:29") && timer(teacher).equals("01:29"));

        click(LiveRoom.fragment(teacher, NetlessTimingFragment.class).getView().findViewById(R.id.btn_timing_shutup));
        waitFor(() -> timer(student).isEmpty() && timer(teacher).isEmpty());
    }
}
