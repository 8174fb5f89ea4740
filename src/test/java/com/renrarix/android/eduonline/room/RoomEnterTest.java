package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import backend.RoomEndpoints;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class RoomEnterTest extends RoomTestSupport {
    @Test
    public void teacherStartsAndStopsTheCourseTheStudentFollowsAndExitLeaves() throws Exception {
        Account teacher = logIn(server, TEACHER);
        ActivityController<NetlessActivity> teacherController = open(info(teacher, "c3", "1"));
        NetlessActivity teacherRoom = teacherController.get();
        NetlessActivity studentRoom = open(info(logIn(server, STUDENT), "c3", "1")).get();
        AccountManager.getInstance().setAccount(teacher);

        VMNetlessMessage teacherMessages = vm(teacherRoom, VMNetlessMessage.class);
        VMNetlessMessage studentMessages = vm(studentRoom, VMNetlessMessage.class);
        assertTrue(vm(teacherRoom, VMNetlessWhiteboard.class).getJoined().getValue());
        waitFor(() -> teacherMessages.getMembers().getValue().contains("1001"));
        assertEquals(View.VISIBLE, studentRoom.findViewById(R.id.tv_prompt).getVisibility());

        click(teacherRoom.findViewById(R.id.btn_start_course));
        waitFor(() -> "2".equals(studentMessages.getStatus().getValue()));
        assertEquals("2", RoomEndpoints.course(server, "c3").getString("status"));
        assertEquals(View.INVISIBLE, studentRoom.findViewById(R.id.tv_prompt).getVisibility());
        assertEquals(teacherRoom.getString(R.string.stop_course), ((TextView) teacherRoom.findViewById(R.id.btn_start_course)).getText().toString());

        click(teacherRoom.findViewById(R.id.btn_start_course));
        waitFor(() -> "1".equals(studentMessages.getStatus().getValue()));
        assertEquals("3", RoomEndpoints.course(server, "c3").getString("status"));

        // A course that is over does not start again: the server refuses and the status stays.
        click(teacherRoom.findViewById(R.id.btn_start_course));
        waitFor(() -> "The course is over".equals(latestToast()));
        assertEquals("1", teacherMessages.getStatus().getValue());

        // The exit dialog's confirm closes the room, which leaves the signalling and video channels.
        RtcObserver observer = new RtcObserver("c3");
        assertTrue(observer.joined.contains(2001));
        click(teacherRoom.findViewById(R.id.btn_exit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(teacherRoom.isFinishing());
        teacherController.pause().stop().destroy();
        waitFor(() -> !studentMessages.getMembers().getValue().contains("2001"));
        waitFor(() -> observer.offline.contains(2001));
    }
}
