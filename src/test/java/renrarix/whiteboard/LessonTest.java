package renrarix.whiteboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ui.activity.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import renrarix.whiteboard.entity.XCheckImageEntity;
import renrarix.whiteboard.entity.XDrawEntity;
import renrarix.whiteboard.manager.WBCache;
import renrarix.whiteboard.ui.activity.WhiteBoardActivity;
import renrarix.whiteboard.ui.widget.WBPath;
import renrarix.whiteboard.ui.widget.WBView;

@RunWith(RobolectricTestRunner.class)
public class LessonTest extends LessonTestBase {

    static ListAdapter rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Waits until the lesson has joined its room (its buttons are enabled then). */
    WhiteBoardActivity joined(WhiteBoardActivity activity, String nick) throws InterruptedException {
        waitFor(() -> backend.chat().occupants("vc2").contains(nick) && activity.findViewById(R.id.tv_pre_page).isEnabled());
        return activity;
    }

    /** Draws with a finger on the board, shown on the screen first (its size is known once drawn). */
    static void stroke(View board, float... xy) {
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            board.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
        }
    }

    /** The teacher's lesson, once in its room; started (in class) when asked. */
    WhiteBoardActivity teacherLesson(boolean start) throws Exception {
        login("13900000001");
        WhiteBoardActivity activity = joined(open("vc2"), "2001#t");
        if (start) {
            click(activity.findViewById(R.id.tv_start_course));
            waitFor(() -> "2".equals(backend.course("vc2").getString("status")));
        }
        return activity;
    }

    /** Leaves the lesson with its leave button, confirmed (for a teacher in class: ending the course). */
    void leave(WhiteBoardActivity activity) {
        click(activity.findViewById(R.id.iv_exit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        lesson.pause().stop().destroy();
        lesson = null;
    }

    static String members(WhiteBoardActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_members)).getText().toString();
    }

    @Test
    public void theCourseCentreListsCoursesAndStartsTheLesson() throws Exception {
        login("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.ptrlv);
        waitFor(() -> rows(list).getCount() == 1);
        View row = rows(list).getView(0, null, list);
        assertEquals("Systems of equations", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row.findViewById(R.id.tv_come_in));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(WhiteBoardActivity.class.getName(), started.getComponent().getClassName());
        lesson = Robolectric.buildActivity(WhiteBoardActivity.class, started).setup();
        joined(lesson.get(), "1001#s");
    }

    @Test
    public void membersComeAndGoAndAStudentLeaves() throws Exception {
        Participant teacher = new Participant("13900000001", "vc2");
        login("13800000001");
        WhiteBoardActivity activity = joined(open("vc2"), "1001#s");
        waitFor(() -> members(activity).equals("Members 2/3"));
        Participant classmate = new Participant("13800000002", "vc2");
        waitFor(() -> members(activity).equals("Members 3/3"));
        classmate.leave();
        waitFor(() -> members(activity).equals("Members 2/3"));

        leave(activity);
        waitFor(() -> !backend.chat().occupants("vc2").contains("1001#s") && teacher.last("userstatus") != null);
        assertEquals("1", teacher.last("userstatus").getString("status"));
        waitFor(() -> !teacher.lists("1001#s"));
    }

    @Test
    public void strokesAndErasingReachTheOthersAndTheirStrokesShowHere() throws Exception {
        Participant student = new Participant("13800000001", "vc2");
        WhiteBoardActivity activity = teacherLesson(true);
        waitFor(() -> student.last("startcourse") != null);

        WBView board = (WBView) activity.findViewById(R.id.wbv);
        stroke(board, 10, 10, 40, 30, 80, 50);
        waitFor(() -> student.last("draw") != null && "up".equals(student.last("draw").getString("action")));
        JSONObject draw = student.last("draw");
        assertEquals("vc21whiteboard", draw.getString("imageId"));
        assertEquals("{" + 80f / board.getWidth() + ", " + 50f / board.getHeight() + "}", draw.getJSONArray("points").getString(0));

        click(activity.findViewById(R.id.rb_eraser));
        stroke(board, 12, 12, 30, 20);
        waitFor(() -> student.last("erase") != null && "up".equals(student.last("erase").getString("action")));

        for (XDrawEntity.Action action : new XDrawEntity.Action[]{XDrawEntity.Action.down, XDrawEntity.Action.move, XDrawEntity.Action.up}) {
            student.send(new XDrawEntity("vc2", "vc21whiteboard", 77, action, XDrawEntity.Type.path,
                    Collections.singletonList(new PointF(0.5f, 0.25f + action.ordinal() * 0.1f)), 0xFFFF0000, 2, "s"));
        }
        waitFor(() -> {
            for (WBPath path : WBCache.getWBPaths("vc2", "vc21whiteboard")) {
                if ("77".equals(path.getId()) && !path.isPoint() && path.getColor() == 0xFFFF0000) {
                    return true;
                }
            }
            return false;
        });
        // three strokes on the page: the teacher's line, the teacher's erasing and the student's line
        assertEquals(3, WBCache.getWBPaths("vc2", "vc21whiteboard").size());

        click(activity.findViewById(R.id.iv_clear));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(WBCache.getWBPaths("vc2", "vc21whiteboard").isEmpty());
        waitFor(() -> "rect".equals(student.last("erase").getString("type")));
    }

    @Test
    public void theTeacherPagesTheCoursewareForEveryone() throws Exception {
        Participant student = new Participant("13800000001", "vc2");
        WhiteBoardActivity activity = teacherLesson(false);
        click(activity.findViewById(R.id.tv_ppts));
        click(activity.findViewById(R.id.iv_select_ppt));
        ListView coursewares = (ListView) activity.findViewById(R.id.ptrlv_select_ppts);
        waitFor(() -> rows(coursewares).getCount() == 1);
        click(rows(coursewares).getView(0, null, coursewares)); // opens the folder
        assertEquals(2, rows(coursewares).getCount());
        click(rows(coursewares).getView(1, null, coursewares));
        waitFor(() -> student.last("clickimage") != null && "vb/courseware/cw1/1.png".equals(student.last("clickimage").getString("imageId")));
        click(activity.findViewById(R.id.tv_next_page));
        waitFor(() -> "vb/courseware/cw1/2.png".equals(student.last("clickimage").getString("imageId")));
        WBView board = (WBView) activity.findViewById(R.id.wbv);
        waitFor(() -> board.getDrawable() != null);
    }

    @Test
    public void aStudentsBoardFollowsTheTeachersPageAndClosesWhenTheCourseEnds() throws Exception {
        Participant teacher = new Participant("13900000001", "vc2");
        login("13800000001");
        WhiteBoardActivity activity = joined(open("vc2"), "1001#s");
        teacher.send(new XCheckImageEntity("vc2", "vb/courseware/cw1/2.png", "1"));
        WBView board = (WBView) activity.findViewById(R.id.wbv);
        waitFor(() -> "vb/courseware/cw1/2.png".equals(WBCache.getCheckId("vc2")) && board.getDrawable() != null);
        post(backend, "tutor/course/finishCourse", teacher.token, "{\"courseId\":\"vc2\"}");
        teacher.leave();
        waitFor(activity::isFinishing);
    }

    @Test
    public void theVoiceGoesOnAndOff() throws Exception {
        AtomicReference<Boolean> muted = new AtomicReference<>();
        RtcEngine listener = RtcEngine.create(app, "", new IRtcEngineEventHandler() {
            @Override
            public void onUserMuteAudio(int uid, boolean mute) {
                muted.set(mute);
            }
        });
        listener.joinChannel("", "vc2", "", 0);
        login("13800000001");
        WhiteBoardActivity activity = joined(open("vc2"), "1001#s");
        waitFor(() -> Boolean.TRUE.equals(muted.get()));
        click(activity.findViewById(R.id.cb_voice));
        waitFor(() -> Boolean.FALSE.equals(muted.get()));
        click(activity.findViewById(R.id.cb_voice));
        waitFor(() -> Boolean.TRUE.equals(muted.get()));
        listener.leaveChannel();
    }

    @Test
    public void theTeacherEndsTheCourseOnLeaving() throws Exception {
        Participant student = new Participant("13800000001", "vc2");
        leave(teacherLesson(true));
        waitFor(() -> "3".equals(backend.course("vc2").getString("status")) && !backend.chat().occupants("vc2").contains("2001#t"));
        waitFor(() -> student.last("userstatus") != null && !student.lists("2001#t"));
    }
}
