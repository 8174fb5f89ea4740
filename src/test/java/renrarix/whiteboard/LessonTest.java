package renrarix.whiteboard;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.renrarix.android.eduonline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import renrarix.whiteboard.ui.activity.WhiteBoardActivity;

@RunWith(RobolectricTestRunner.class)
public class LessonTest extends LessonTestBase {

    @Test
    public void aStudentConnectsAndJoinsTheRoomWithTheTeacher() throws Exception {
        Participant teacher = new Participant("13900000001", "vc2");
        login("13800000001");
        WhiteBoardActivity activity = open("vc2");
        waitFor(() -> backend.chat().occupants("vc2").contains("1001#s"));
        TextView members = (TextView) activity.findViewById(R.id.tv_members);
        waitFor(() -> members.getText().toString().equals("Members 2/3"));
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_message)).getText().toString());
        teacher.leave();
    }
}
