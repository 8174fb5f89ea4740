package com.renrarix.android.eduonline.vb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.course.CourseEntity;
import com.renrarix.android.eduonline.ui.activity.course.CoursewareActivity;
import com.renrarix.android.eduonline.ui.activity.course.CoursewareChooseActivity;
import com.renrarix.android.eduonline.ui.activity.course.CreateRoomActivity;
import com.renrarix.android.eduonline.ui.activity.course.SCourseHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.androidbase.util.android.ApplicationUtil;
import util.selectimage.ViewImageActivity;

@RunWith(RobolectricTestRunner.class)
public class CourseTest extends VbTestBase {

    /** The list's own adapter (without the list's headers and footers). */
    static ListAdapter rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void aTeacherCreatesARoomForAStudent() throws Exception {
        login("13900000001");
        CreateRoomActivity activity = Robolectric.setupActivity(CreateRoomActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.ptrlv);
        waitFor(() -> rows(list).getCount() > 0);
        click(rows(list).getView(0, null, list).findViewById(R.id.ll1));
        click(rows(list).getView(0, null, list).findViewById(R.id.ll3));
        ((TextView) list.findViewById(R.id.et_name)).setText("Quadratics");
        // the picker takes whole minutes: start at the beginning of one, so choosing does not cross into the next
        ShadowLooper.idleMainLooper(60000 - System.currentTimeMillis() % 60000, TimeUnit.MILLISECONDS);
        click(list.findViewById(R.id.rl_time));
        click(activity.findViewById(R.id.v_time_select));
        click(activity.findViewById(R.id.tv_complete));
        waitFor(activity::isFinishing);
        List<JSONObject> courses = backend.courses("2001", false);
        JSONObject created = courses.get(0);
        assertEquals("Quadratics", created.getString("title"));
        assertEquals(1, created.getJSONArray("students").size());
    }

    @Test
    public void aTeacherDeletesARoom() throws Exception {
        login("13900000001");
        CourseEntity course = new CourseEntity();
        course.parseJsonString(backend.course("vc2").toJSONString());
        CreateRoomActivity activity = Robolectric.buildActivity(CreateRoomActivity.class,
                new Intent(app, CreateRoomActivity.class).putExtra(CreateRoomActivity.EXTRA_COURSE, course)).setup().get();
        click(activity.findViewById(R.id.tv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(activity::isFinishing);
        assertNull(backend.course("vc2"));
    }

    @Test
    public void aStudentSeesTheirPastCourses() throws Exception {
        login("13800000001");
        SCourseHistoryActivity activity = Robolectric.setupActivity(SCourseHistoryActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.ptrlv);
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals("Linear equations", ((TextView) rows(list).getView(0, null, list).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aTeachersCoursewareOpensAtItsPages() throws Exception {
        login("13900000001");
        CoursewareActivity activity = Robolectric.setupActivity(CoursewareActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.ptrlv);
        waitFor(() -> rows(list).getCount() == 1);
        click(rows(list).getView(0, null, list));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pages = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), pages.getComponent().getClassName());
        assertEquals(2, pages.getStringArrayListExtra("extra_urls").size());
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, pages).setup().get();
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.tv_number)).getText().toString());
        ImageView page = (ImageView) ((ViewGroup) viewer.findViewById(R.id.lpv)).getChildAt(1);
        waitFor(() -> page.getDrawable() != null);
    }

    @Test
    public void aChosenFileIsUploadedAsCourseware() throws Exception {
        login("13900000001");
        File file = new File(ApplicationUtil.getAppFilePath(app), "lesson.ppt");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), "slides".getBytes());
        CoursewareChooseActivity activity = Robolectric.setupActivity(CoursewareChooseActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.ptrlv);
        for (int i = 0; i < rows(list).getCount(); i++) {
            if ("lesson.ppt".equals(((TextView) rows(list).getView(i, null, list).findViewById(R.id.tv_name)).getText().toString())) {
                click(rows(list).getView(i, null, list));
            }
        }
        click(activity.findViewById(R.id.tv_upload));
        waitFor(() -> backend.coursewareNames("2001").contains("lesson.ppt"));
        waitFor(() -> "Uploaded lesson.ppt".equals(lastToastOrNull()));
        // the teacher's courseware screen lists it
        ListView coursewares = (ListView) Robolectric.setupActivity(CoursewareActivity.class).findViewById(R.id.ptrlv);
        waitFor(() -> rows(coursewares).getCount() == 2);
        assertEquals("lesson.ppt", ((TextView) rows(coursewares).getView(1, null, coursewares).findViewById(R.id.tv_name)).getText().toString());
    }
}
