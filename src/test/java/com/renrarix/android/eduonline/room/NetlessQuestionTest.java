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
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;
import com.renrarix.android.eduonline.room.view.dialog.AnswersDialog;
import com.renrarix.android.eduonline.room.view.fragment.NetlessAnswerFragment;
import com.renrarix.android.eduonline.room.view.fragment.NetlessQuestionFragment;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessRoom;

import backend.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NetlessQuestionTest {
    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The texts of the views with these ids in each row of the list (headers included from the given one). */
    private static String rows(ListView list, int from, int... ids) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < list.getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            for (int id : ids) {
                rows.append(text(row, id)).append(id == ids[ids.length - 1] ? "\n" : " ");
            }
        }
        return rows.toString();
    }

    @Test
    public void theStudentAnswersAndTheTeacherSeesTheResults() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        NetlessActivity teacher = LiveRoom.open(LiveRoom.logIn(server, "13900000001"), "c2", "2");
        NetlessActivity student = LiveRoom.open(LiveRoom.logIn(server, "13800000001"), "c2", "2");
        View question = LiveRoom.fragment(teacher, NetlessQuestionFragment.class).getView();
        View answer = LiveRoom.fragment(student, NetlessAnswerFragment.class).getView();
        ListView results = question.findViewById(R.id.ptrlv);

        // the teacher publishes a question of three options, A right
        click(question.findViewById(R.id.btn_delete_answer));
        click(question.findViewById(R.id.tv_a));
        click(question.findViewById(R.id.btn_commit));
        waitFor(() -> answer.findViewById(R.id.tv_c).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, answer.findViewById(R.id.tv_d).getVisibility());
        assertEquals(4, (int) LiveRoom.vm(student, VMNetlessRoom.class).getFunctionCheck().getValue());
        assertEquals("Finish question", text(question, R.id.btn_commit));

        click(answer.findViewById(R.id.btn_commit));
        assertEquals(student.getString(R.string.please_select_answer_then_commit), latestToast());

        click(answer.findViewById(R.id.tv_a));
        click(answer.findViewById(R.id.tv_c));
        assertEquals("Your answer: A,C", text(answer, R.id.tv_your_answer));
        click(answer.findViewById(R.id.btn_commit));
        View head = results.getAdapter().getView(results.getHeaderViewsCount() - 1, null, results);
        waitFor(() -> text(head, R.id.tv_student_count).equals("1 students answered"));
        assertEquals("Submitted", text(answer, R.id.btn_commit));
        assertEquals("Answer: A 100%\nAnswer: B 0%\nAnswer: C 100%\n",
                rows(results, results.getHeaderViewsCount(), R.id.tv_name, R.id.tv_progress));

        // the teacher finishes it: the student sees the right answer
        click(question.findViewById(R.id.btn_commit));
        waitFor(() -> text(answer, R.id.tv_right_answer).equals("Right answer: A"));
        assertEquals("Start again", text(question, R.id.btn_commit));

        click(head.findViewById(R.id.btn_detail));
        Dialog details = ShadowDialog.getLatestDialog();
        ListView list = details.findViewById(R.id.ptrlv_result);
        assertEquals(AnswersDialog.class, details.getClass());
        assertEquals("Lily Chen A,C\n", rows(list, list.getHeaderViewsCount(), R.id.tv_name, R.id.tv_answer));
    }
}
