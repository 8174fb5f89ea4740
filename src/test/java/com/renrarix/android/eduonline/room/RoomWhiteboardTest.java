package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.herewhite.sdk.Room;
import com.herewhite.sdk.domain.MemberState;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessSettingFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment;
import com.renrarix.android.eduonline.room.vm.pojo.NetlessGlobalState;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;


import org.junit.Test;
import org.robolectric.Shadows;

public class RoomWhiteboardTest extends RoomTestSupport {
    private static void check(NetlessActivity room, int id) {
        room.findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void teacherDrawsTurnsPagesAndTheStudentFollows() throws Exception {
        NetlessActivity studentRoom = open(info(logIn(server, STUDENT), "c2", "2")).get();
        NetlessActivity teacherRoom = open(info(logIn(server, TEACHER), "c2", "2")).get();
        assertTrue(fragment(teacherRoom, NetlessToolFragment.class).isVisible());
        assertTrue(fragment(studentRoom, NetlessToolFragment.class).isHidden());
        Room board = whiteboardRoom(teacherRoom);

        // Tools, and in the settings panel colour, thickness and shape.
        check(teacherRoom, R.id.rb_eraser);
        assertEquals("eraser", board.getMemberState().getCurrentApplianceName());
        click(teacherRoom.findViewById(R.id.btn_setting));
        assertTrue(fragment(teacherRoom, NetlessSettingFragment.class).isVisible());
        check(teacherRoom, R.id.rb_red);
        check(teacherRoom, R.id.rb_thickness8);
        check(teacherRoom, R.id.rb_graph);
        check(teacherRoom, R.id.rb_rect);
        MemberState pen = board.getMemberState();
        assertArrayEquals(new int[]{250, 56, 119}, pen.getStrokeColor());
        assertEquals(8.0, pen.getStrokeWidth(), 0);
        assertEquals("rectangle", pen.getCurrentApplianceName());

        // A new page after the first, the page controls, and the student's board follows.
        View position = fragment(teacherRoom, NetlessPositionOperationFragment.class).getView();
        EditText page = position.findViewById(R.id.et_position);
        click(teacherRoom.findViewById(R.id.btn_add_whiteboard));
        waitFor(() -> "2".equals(page.getText().toString()));
        assertEquals("2", ((TextView) position.findViewById(R.id.tv_total)).getText().toString());
        assertEquals("/ppt2", sceneState(studentRoom).getScenePath());
        NetlessGlobalState shared = (NetlessGlobalState) vm(studentRoom, VMNetlessWhiteboard.class).getGlobalState();
        assertEquals("/ppt2", shared.getPptPath("init"));
        click(position.findViewById(R.id.btn_previous));
        waitFor(() -> "1".equals(page.getText().toString()));
        assertEquals("/init", sceneState(studentRoom).getScenePath());
        page.setText("2");
        page.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "2".equals(page.getText().toString()));
        assertEquals("/ppt2", sceneState(studentRoom).getScenePath());
    }

    @Test
    public void anImageFromTheAlbumIsUploadedAndPlacedOnTheBoard() throws Exception {
        NetlessActivity teacherRoom = open(info(logIn(server, TEACHER), "c2", "2")).get();
        File png = File.createTempFile("board", ".png");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", png);

        click(teacherRoom.findViewById(R.id.btn_add_image));
        Intent album = Shadows.shadowOf(teacherRoom).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra("extra_urls", new ArrayList<>(Arrays.asList(png.getPath())));
        Shadows.shadowOf(teacherRoom).receiveResult(album, Activity.RESULT_OK, result);

        Map<String, String> images = images(whiteboardRoom(teacherRoom));
        waitFor(() -> !images.isEmpty());
        String url = images.keySet().iterator().next();
        assertTrue(url.startsWith(server.url() + "/"));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), in.readAllBytes());
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> images(Room room) throws Exception {
        Field data = Room.class.getDeclaredField("data");
        data.setAccessible(true);
        Object roomData = data.get(room);
        Field images = roomData.getClass().getDeclaredField("images");
        images.setAccessible(true);
        return (Map<String, String>) images.get(roomData);
    }
}
