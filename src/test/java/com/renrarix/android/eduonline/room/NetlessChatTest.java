package com.renrarix.android.eduonline.room;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.fragment.NetlessChatRoomFragment;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetlessChatTest {
    private BackendServer server;
    private NetlessActivity teacher;
    private NetlessActivity student;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        teacher = LiveRoom.open(LiveRoom.logIn(server, "13900000001"), "c2", "2");
        student = LiveRoom.open(LiveRoom.logIn(server, "13800000001"), "c2", "2");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    private static View chat(NetlessActivity room) {
        return LiveRoom.fragment(room, NetlessChatRoomFragment.class).getView();
    }

    private static void send(NetlessActivity room, String text) throws InterruptedException {
        ((TextView) chat(room).findViewById(R.id.et_message)).setText(text);
        click(chat(room).findViewById(R.id.btn_send));
    }

    /** "name: text" of each line of the room's chat list. */
    private static String lines(NetlessActivity room) {
        ListView list = chat(room).findViewById(R.id.ptrlv);
        StringBuilder lines = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            View line = list.getAdapter().getView(i, null, list);
            lines.append(((TextView) line.findViewById(R.id.tv_name)).getText()).append(": ")
                    .append(((TextView) line.findViewById(R.id.tv_message)).getText()).append("\n");
        }
        return lines.toString();
    }

    @Test
    public void teacherAndStudentChatBothWays() throws Exception {
        send(teacher, "Good evening #all");
        waitFor(() -> !lines(student).isEmpty());
        send(student, "Hello!");
        String both = "Ms. Zhao: Good evening #all\nLily Chen: Hello!\n";
        waitFor(() -> lines(teacher).equals(both));
        assertEquals(both, lines(student));
        assertEquals("", ((TextView) chat(student).findViewById(R.id.et_message)).getText().toString());
    }

    @Test
    public void blankTextIsNotSentAndTheTeacherCanForbidChat() throws Exception {
        send(student, "   ");
        assertEquals(student.getString(R.string.input_chat_content), latestToast());

        click(chat(teacher).findViewById(R.id.btn_forbid));
        View input = chat(student).findViewById(R.id.et_message);
        waitFor(() -> !input.isEnabled());
        assertFalse(chat(student).findViewById(R.id.btn_send).isEnabled());
        assertEquals("", lines(teacher) + lines(student));
    }
}
