package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.fragment.NetlessShareScreenFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessVideoFragment;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class RoomVideoTest extends RoomTestSupport {
    @Test
    public void theTeacherBroadcastsOnceTheCourseStartsAndMutesByTheButtons() throws Exception {
        Account teacher = logIn(server, TEACHER);
        NetlessActivity teacherRoom = open(info(teacher, "c3", "1")).get();
        RtcObserver observer = new RtcObserver("c3");
        View teacherVideo = fragment(teacherRoom, NetlessVideoFragment.class).getView();
        assertTrue(((ViewGroup) teacherVideo.findViewById(R.id.fl_video)).getChildAt(0) instanceof SurfaceView);
        assertTrue(observer.joined.contains(2001));
        assertTrue(observer.videoMuted.get(2001) && observer.audioMuted.get(2001));

        NetlessActivity studentRoom = open(info(logIn(server, STUDENT), "c3", "1")).get();
        View studentVideo = fragment(studentRoom, NetlessVideoFragment.class).getView();
        assertEquals(View.INVISIBLE, studentVideo.findViewById(R.id.btn_audio).getVisibility());
        assertTrue(((ViewGroup) studentVideo.findViewById(R.id.fl_video)).getChildAt(0) instanceof SurfaceView);
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, (int) vm(studentRoom, VMNetlessVideo.class).getRole().getValue());
        assertEquals("", vm(studentRoom, VMNetlessVideo.class).getConnectMessage().getValue());

        AccountManager.getInstance().setAccount(teacher);
        click(teacherRoom.findViewById(R.id.btn_start_course));
        waitFor(() -> !observer.videoMuted.get(2001) && !observer.audioMuted.get(2001));

        click(teacherVideo.findViewById(R.id.btn_audio));
        assertTrue(vm(teacherRoom, VMNetlessVideo.class).getMuteAudio().getValue());
        assertEquals(R.mipmap.room_audio_off, background(teacherVideo.findViewById(R.id.btn_audio)));
        click(teacherVideo.findViewById(R.id.btn_video));
        assertEquals(R.mipmap.room_video_off, background(teacherVideo.findViewById(R.id.btn_video)));
        click(teacherVideo.findViewById(R.id.btn_large));
        assertEquals(R.mipmap.room_small, background(teacherVideo.findViewById(R.id.btn_large)));
    }

    @Test
    public void aSharedScreenStreamShowsOverTheStudentsBoardWhileItLasts() throws Exception {
        NetlessActivity studentRoom = open(info(logIn(server, STUDENT), "c2", "2")).get();
        assertTrue(fragment(studentRoom, NetlessShareScreenFragment.class).isHidden());

        // The screen is shared by a web client as the stream of uid 2 (VMNetlessVideo.SHARE_ID).
        RtcEngine screen = RtcEngine.create(RuntimeEnvironment.getApplication(), "agora-app", new io.agora.rtc.IRtcEngineEventHandler() {
        });
        screen.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        screen.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        screen.enableVideo();
        screen.joinChannel(null, "c2", "", VMNetlessVideo.SHARE_ID);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(studentRoom, NetlessShareScreenFragment.class).isVisible());
        assertTrue(fragment(studentRoom, NetlessToolFragment.class).isHidden());

        screen.leaveChannel();
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(studentRoom, NetlessShareScreenFragment.class).isHidden());
    }
}
