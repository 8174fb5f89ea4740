package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.herewhite.sdk.domain.SceneState;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.FileChooseActivity;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.fragment.NetlessCoursewareFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessGlobalState;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import backend.RoomEndpoints;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

public class RoomCoursewareTest extends RoomTestSupport {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetRx() {
        RxJavaPlugins.reset();
    }

    /** Picks a file in the file chooser the upload button opens, as it hands the file back. */
    private static void upload(NetlessActivity room, String name, String content) throws Exception {
        File file = new File(Files.createTempDirectory("files").toFile(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
        click(room.findViewById(R.id.btn_upload_file));
        Intent chooser = Shadows.shadowOf(room).getNextStartedActivity();
        assertEquals(FileChooseActivity.class.getName(), chooser.getComponent().getClassName());
        Shadows.shadowOf(room).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("extra_path", file.getPath()));
    }

    private JSONObject courseware(String name) {
        for (JSONObject courseware : RoomEndpoints.coursewares(server)) {
            if (name.equals(courseware.getString("name"))) {
                return courseware;
            }
        }
        return null;
    }

    @Test
    public void aDocumentIsUploadedConvertedAndShownOnBothBoards() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        NetlessActivity studentRoom = open(info(logIn(server, STUDENT), "c2", "2")).get();
        NetlessActivity teacherRoom = open(info(logIn(server, TEACHER), "c2", "2")).get();
        View panel = fragment(teacherRoom, NetlessCoursewareFragment.class).getView();
        ListView list = panel.findViewById(R.id.ptrlv);
        waitFor(() -> panel.findViewById(R.id.tv_courseware_empty).getVisibility() == View.VISIBLE);

        upload(teacherRoom, "algebra.pdf", "%PDF-1.4\n1 0 obj << /Type /Pages /Count 2 >> endobj\n"
                + "2 0 obj << /Type /Page >> endobj\n3 0 obj << /Type /Page >> endobj\n%%EOF\n");
        waitFor(() -> courseware("algebra.pdf") != null);
        TextView status = row(list, "algebra.pdf").findViewById(R.id.tv_status);
        waitFor(() -> teacherRoom.getString(R.string.converting).contentEquals(status.getText()));

        // The panel asks for the conversion's progress every 10 s until it is over.
        for (int i = 0; i < 3; i++) {
            clock.advanceTimeBy(10, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper();
            Thread.sleep(300);
        }
        waitFor(() -> courseware("algebra.pdf").getIntValue("status") == 1);
        waitFor(() -> row(list, "algebra.pdf").findViewById(R.id.tv_status).getVisibility() == View.GONE);

        // Clicking it puts its pages on the board, for the student too.
        row(list, "algebra.pdf").performClick();
        String id = courseware("algebra.pdf").getString("id");
        waitFor(() -> ("/" + id + "/1").equals(sceneState(studentRoom).getScenePath()));
        SceneState scenes = sceneState(studentRoom);
        assertEquals(2, scenes.getScenes().length);
        assertTrue(scenes.getScenes()[1].getPpt().getSrc().startsWith(server.url() + "/staticConvert/"));
        assertEquals(id, ((NetlessGlobalState) vm(studentRoom, VMNetlessWhiteboard.class).getGlobalState()).getCheckPpt());
        View position = fragment(teacherRoom, NetlessPositionOperationFragment.class).getView();
        waitFor(() -> "2".contentEquals(((TextView) position.findViewById(R.id.tv_total)).getText()));
        assertEquals(View.VISIBLE, row(list, "algebra.pdf").findViewById(R.id.iv_check).getVisibility());
    }

    @Test
    public void mediaIsListedButNotShownAndOtherFilesAreRefused() throws Exception {
        NetlessActivity teacherRoom = open(info(logIn(server, TEACHER), "c2", "2")).get();
        ListView list = fragment(teacherRoom, NetlessCoursewareFragment.class).getView().findViewById(R.id.ptrlv);

        upload(teacherRoom, "notes.txt", "just some notes");
        assertEquals(teacherRoom.getString(R.string.not_support_file_type), latestToast());

        upload(teacherRoom, "song.mp3", "ID3\u0004\u0000 some audio");
        waitFor(() -> courseware("song.mp3") != null);
        assertEquals(1, courseware("song.mp3").getIntValue("type"));
        waitFor(() -> list.getAdapter().getCount() > 2);
        row(list, "song.mp3").performClick();
        assertEquals(teacherRoom.getString(R.string.not_support_media), latestToast());
    }
}
