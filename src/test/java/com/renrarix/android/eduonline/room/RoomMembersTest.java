package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.fragment.NetlessMemberFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessPlatformFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;

import io.agora.rtc.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class RoomMembersTest extends RoomTestSupport {
    @Test
    public void aStudentRaisesAHandAndTheTeacherPutsThemOnThePlatform() throws Exception {
        Account teacher = logIn(server, TEACHER);
        NetlessActivity teacherRoom = open(info(teacher, "c2", "2")).get();
        NetlessActivity studentRoom = open(info(logIn(server, STUDENT), "c2", "2")).get();
        AccountManager.getInstance().setAccount(teacher);
        RtcObserver observer = new RtcObserver("c2");

        // The member panel: the course's members from the server, online and offline.
        click(teacherRoom.findViewById(R.id.rb_member));
        View members = fragment(teacherRoom, NetlessMemberFragment.class).getView();
        assertTrue(fragment(teacherRoom, NetlessMemberFragment.class).isVisible());
        waitFor(() -> teacherRoom.getString(R.string.offline2, "1").contentEquals(((TextView) members.findViewById(R.id.rb_offline)).getText()));
        assertEquals(teacherRoom.getString(R.string.online2, "2"), ((TextView) members.findViewById(R.id.rb_online)).getText().toString());

        click(studentRoom.findViewById(R.id.btn_handup));
        ListView online = members.findViewById(R.id.ptrlv_online);
        waitFor(() -> background(row(online, "Lily Chen").findViewById(R.id.btn_handups)) == R.mipmap.room_handup_on);
        assertEquals(R.mipmap.room_member_new, background(teacherRoom.findViewById(R.id.rb_member)));
        assertEquals(R.mipmap.room_handup_on, background(studentRoom.findViewById(R.id.btn_handup)));

        click(row(online, "Lily Chen").findViewById(R.id.btn_handups));
        VMNetlessMessage studentMessages = vm(studentRoom, VMNetlessMessage.class);
        waitFor(() -> studentMessages.getPlatforms().getValue().contains("1001"));
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, (int) vm(studentRoom, VMNetlessVideo.class).getRole().getValue());
        assertEquals(View.INVISIBLE, studentRoom.findViewById(R.id.btn_handup).getVisibility());
        ShadowLooper.idleMainLooper();
        assertTrue(observer.joined.contains(1001));
        ViewGroup teacherPlatform = fragment(teacherRoom, NetlessPlatformFragment.class).getView().findViewById(R.id.ll_platform);
        View seat = teacherPlatform.getChildAt(0);
        assertEquals("Lily Chen", ((TextView) seat.findViewById(R.id.tv_name)).getText().toString());

        // The teacher lets the student on the platform use the whiteboard tools, then takes them down.
        assertTrue(fragment(studentRoom, NetlessToolFragment.class).isHidden());
        click(seat.findViewById(R.id.btn_platform_whiteboard));
        waitFor(() -> fragment(studentRoom, NetlessToolFragment.class).isVisible());
        click(seat.findViewById(R.id.btn_platform_shutup));
        waitFor(() -> fragment(studentRoom, NetlessToolFragment.class).isHidden());
        assertEquals(0, teacherPlatform.getChildCount());
        assertEquals(R.mipmap.room_handup_off, background(studentRoom.findViewById(R.id.btn_handup)));
        waitFor(() -> observer.offline.contains(1001));
    }

    @Test
    public void noHandIsRaisedBeforeTheCourseStarts() throws Exception {
        NetlessActivity studentRoom = open(info(logIn(server, STUDENT), "c3", "1")).get();
        click(studentRoom.findViewById(R.id.btn_handup));
        assertEquals(studentRoom.getString(R.string.teacher_not_start_please_wait), latestToast());
        assertTrue(vm(studentRoom, VMNetlessMessage.class).getHandups().getValue().isEmpty());
    }
}
