package com.renrarix.android.eduonline.vb;

import static com.renrarix.android.eduonline.vb.CourseTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.service.DownloadService;
import com.renrarix.android.eduonline.ui.activity.app.DownloadAPPActivity;
import com.renrarix.android.eduonline.ui.activity.user.DeviceTestActivity;
import com.renrarix.android.eduonline.ui.activity.user.MessageActivity;
import com.renrarix.android.eduonline.ui.activity.user.MyStudentsActivity;
import com.renrarix.android.eduonline.ui.activity.user.MyTeachersActivity;
import com.renrarix.android.eduonline.ui.activity.user.SPersonCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import library.androidbase.util.android.ApplicationUtil;
import util.selectimage.AlbumEntity;
import util.selectimage.SysImageActivity;
import util.selectimage.SysImageEntity;
import util.selectimage.ViewImageActivity;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends VbTestBase {

    @Test
    public void messagesAreShownAndMarkedReadOnLeaving() throws Exception {
        login("13800000001");
        MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.ptrlv);
        waitFor(() -> rows(list).getCount() == 2);
        activity.onBackPressed();
        waitFor(() -> backend.unread("1001") == 0);
    }

    @Test
    public void theStudentsMeTabCountsUnreadMessagesAndOpensThem() throws Exception {
        login("13800000001");
        Activity host = Robolectric.setupActivity(Activity.class);
        SPersonCenterFragment fragment = new SPersonCenterFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView count = (TextView) fragment.getView().findViewById(R.id.tv_message_count);
        waitFor(() -> "2".equals(count.getText().toString()) && count.isShown());
        click(fragment.getView().findViewById(R.id.rl_message));
        assertEquals(MessageActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTeacherAddsAndRemovesAStudent() throws Exception {
        login("13900000001");
        MyStudentsActivity activity = Robolectric.setupActivity(MyStudentsActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.ptrlv);
        waitFor(() -> rows(list).getCount() == 2);
        ((EditText) list.findViewById(R.id.et_mobile_phone)).setText("13800000003");
        click(list.findViewById(R.id.btn_add));
        waitFor(() -> backend.students("2001").contains("1003"));
        // the list is fetched again: the new student's grade is a third row
        waitFor(() -> rows(list).getCount() == 3);

        click(activity.findViewById(R.id.tv_edit));
        click(rows(list).getView(0, null, list).findViewById(R.id.ll1));
        click(rows(list).getView(0, null, list).findViewById(R.id.ll3));
        click(activity.findViewById(R.id.tv_edit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> backend.students("2001").size() == 2);
    }

    @Test
    public void aStudentSeesTheirTeachers() throws Exception {
        login("13800000002");
        MyTeachersActivity activity = Robolectric.setupActivity(MyTeachersActivity.class);
        ListView list = (ListView) activity.findViewById(R.id.ptrlv);
        waitFor(() -> rows(list).getCount() == 1);
        assertEquals("Ms. Zhao", ((TextView) rows(list).getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theDeviceTestPlaysItsSoundAndTimesTheServer() throws Exception {
        login("13800000001");
        Uri sound = Uri.parse("android.resource://" + app.getPackageName() + "/2131099648");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, sound), new ShadowMediaPlayer.MediaInfo(300, 0));
        DeviceTestActivity activity = Robolectric.setupActivity(DeviceTestActivity.class);
        click(activity.findViewById(R.id.apb_test_voice));
        click(activity.findViewById(R.id.apb_test_network));
        waitFor(() -> lastToastOrNull() != null && lastToastOrNull().startsWith("The server answered in"));
    }

    @Test
    public void theDownloadServiceFetchesTheNewVersion() throws Exception {
        DownloadAPPActivity activity = Robolectric.buildActivity(DownloadAPPActivity.class,
                new Intent().putExtra("extra_url", "https://download.example/vb/apk/eduonline-1.1.0.apk")).setup().get();
        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        waitFor(() -> activity.findViewById(R.id.btn_install).isShown());
        assertEquals(12, new File(ApplicationUtil.getAppFilePath(app) + "/renrarix/eduonline/apk/sxh.apk").length());
        // the service, then the install button, hand the installer the APK through the FileProvider, readable
        assertInstalls(shadowOf(app).getNextStartedActivity());
        click(activity.findViewById(R.id.btn_install));
        assertInstalls(shadowOf(app).getNextStartedActivity());
    }

    private static void assertInstalls(Intent intent) {
        assertEquals(Uri.parse("content://com.renrarix.android.eduonline.fileprovider/files/renrarix/eduonline/apk/sxh.apk"), intent.getData());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void pickedAlbumImagesAreReturned() throws Exception {
        AlbumEntity album = new AlbumEntity("Camera");
        album.getImages().add(new SysImageEntity("/sdcard/a.png"));
        album.getImages().add(new SysImageEntity("/sdcard/b.png"));
        SysImageActivity activity = Robolectric.buildActivity(SysImageActivity.class, new Intent()
                .putExtra(SysImageActivity.EXTRA_ALBUM, album).putExtra(SysImageActivity.EXTRA_COUNT, 2)).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gv);
        grid.performItemClick(null, 1, 1);
        assertTrue(activity.findViewById(R.id.btn_finish).isEnabled());
        click(activity.findViewById(R.id.btn_finish));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(ViewImageActivity.ACTION_OK, result.getIntExtra(ViewImageActivity.EXTRA_ACTION, 0));
        assertEquals("/sdcard/b.png", result.getStringArrayListExtra(ViewImageActivity.EXTRA_URLS).get(0));
    }
}
