package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessInfo;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

/** The replay of a finished course: the recorded video beside the whiteboard replay, one progress bar. */
@RunWith(RobolectricTestRunner.class)
public class NetlessHistoryTest {
    private static final int MINUTE = 60 * 1000;
    private NetlessHistoryActivity replay;
    private VideoView video;
    private SeekBar bar;

    @Before
    public void setUp() {
        // a 40 minutes recording, handed over as CoursePackageActivity hands it
        NetlessInfo netlessInfo = new NetlessInfo();
        netlessInfo.setRoomUuid("room-c7");
        netlessInfo.setRoomToken("token-c7");
        netlessInfo.setUrl("http://127.0.0.1:8143/record/c7-1.mp4");
        long start = System.currentTimeMillis() - 24 * 60 * MINUTE;
        netlessInfo.setStartTime(new Date(start));
        netlessInfo.setRealStartTime(new Date(start));
        netlessInfo.setEndTime(new Date(start + 40 * MINUTE));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetlessHistoryActivity.class)
                .putExtra(NetlessHistoryActivity.EXTRA_NETLESS, netlessInfo);
        replay = Robolectric.buildActivity(NetlessHistoryActivity.class, intent).setup().get();
        video = replay.findViewById(R.id.vv);
        bar = replay.findViewById(R.id.sb);
    }

    @Test
    public void theReplayPlaysPausesSeeksAndFinishes() throws Exception {
        // the video starts from the beginning, then the whiteboard plays along and the bar is free
        waitFor(bar::isEnabled);
        assertEquals("http://127.0.0.1:8143/record/c7-1.mp4", Shadows.shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, Shadows.shadowOf(video).getCurrentVideoState());
        assertEquals(40 * MINUTE, bar.getMax());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("00:10/40:00", time());
        assertEquals(10, bar.getProgress() / 1000);

        // paused, both stand still
        click(replay.findViewById(R.id.btn_play));
        assertEquals(ShadowVideoView.PAUSE, Shadows.shadowOf(video).getCurrentVideoState());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals("00:10/40:00", time());
        click(replay.findViewById(R.id.btn_play));
        assertEquals(ShadowVideoView.START, Shadows.shadowOf(video).getCurrentVideoState());

        // the bar moved near the end takes both there
        bar.setProgress(39 * MINUTE + 50 * 1000);
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper();
        assertEquals("39:50/40:00", time());
        waitFor(() -> video.getCurrentPosition() == 39 * MINUTE + 50 * 1000);

        // at the end the bar locks, and the button plays it again from the start
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals("40:00/40:00", time());
        assertFalse(bar.isEnabled());
        click(replay.findViewById(R.id.btn_play));
        assertEquals("00:00/40:00", time());
        waitFor(bar::isEnabled);
        assertEquals(0, video.getCurrentPosition());
    }

    @Test
    public void theVideoEndingFirstEndsTheReplayToo() throws Exception {
        waitFor(bar::isEnabled);
        Shadows.shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitFor(() -> !bar.isEnabled());
        assertEquals(R.mipmap.room_history_play,
                Shadows.shadowOf(replay.findViewById(R.id.btn_play).getBackground()).getCreatedFromResId());
    }

    private String time() {
        return ((TextView) replay.findViewById(R.id.tv_time_progress)).getText().toString();
    }
}
