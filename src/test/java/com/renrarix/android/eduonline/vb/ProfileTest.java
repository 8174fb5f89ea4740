package com.renrarix.android.eduonline.vb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.entity.user.StudentEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.app.DownloadAPPActivity;
import com.renrarix.android.eduonline.ui.activity.user.ChangeGradeActivity;
import com.renrarix.android.eduonline.ui.activity.user.ChangeSchoolActivity;
import com.renrarix.android.eduonline.ui.activity.user.ChangeSexActivity;
import com.renrarix.android.eduonline.ui.activity.user.SPersonInfoActivity;
import com.renrarix.android.eduonline.ui.activity.user.SettingActivity;
import com.renrarix.android.eduonline.ui.activity.user.ShareActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import util.selectimage.AlbumActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends VbTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsLogOut() throws Exception {
        login("13800000001");
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity.findViewById(R.id.btn_logout));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(activity::isFinishing);
        assertFalse(GlobalManager.isLogin(app));
    }

    @Test
    public void settingsOfferANewerVersionForDownload() throws Exception {
        login("13800000001");
        backend.setVersion(JSON.parseObject("{\"version\":\"1.1.0\",\"isMustUpdate\":\"1\",\"fileUrl\":\"https://download.example/vb/apk/eduonline-1.1.0.apk\"}"));
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity.findViewById(R.id.rl_version));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "New version 1.1.0".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadAPPActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("https://download.example/vb/apk/eduonline-1.1.0.apk", download.getStringExtra("extra_url"));
    }

    @Test
    public void shareSendsTheAppPageToWeChatMoments() throws Exception {
        login("13800000001");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        shadowOf(app.getPackageManager()).installPackage(weChat);
        ShareActivity activity = Robolectric.setupActivity(ShareActivity.class);
        click(activity.findViewById(R.id.ll_friends));
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(WXAPIFactory.SENT.size() - 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals(app.getString(R.string.app_name), req.message.title);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.startsWith("http"));
    }

    @Test
    public void profileChangesReachTheServerAndTheProfileScreen() throws Exception {
        login("13800000001");
        SPersonInfoActivity info = Robolectric.setupActivity(SPersonInfoActivity.class);
        assertEquals("Female", text(info, R.id.tv_sex));

        ChangeSexActivity sex = Robolectric.setupActivity(ChangeSexActivity.class);
        click(sex.findViewById(R.id.tv_male));
        waitFor(() -> "Male".equals(text(info, R.id.tv_sex)));

        ChangeGradeActivity grade = Robolectric.setupActivity(ChangeGradeActivity.class);
        click(((LinearLayout) grade.findViewById(R.id.ll_grades)).getChildAt(1).findViewById(R.id.tv_name));
        waitFor(() -> "Grade 8".equals(text(info, R.id.tv_grade)));

        ChangeSchoolActivity school = Robolectric.setupActivity(ChangeSchoolActivity.class);
        ((EditText) school.findViewById(R.id.et_search)).setText("river");
        click(school.findViewById(R.id.tv_search));
        ListView list = (ListView) school.findViewById(R.id.ptrlv);
        waitFor(() -> list.getAdapter().getCount() == 2);
        click(list.getAdapter().getView(1, null, list));
        waitFor(school::isFinishing);
        assertEquals("Riverside School", text(info, R.id.tv_school));
        assertEquals("8", ((StudentEntity) GlobalManager.getLoginEntity(app).getAccountEntity().getUserEntity()).getGrade());
    }

    @Test
    public void anAvatarFromTheAlbumIsCroppedAndUploaded() throws Exception {
        login("13800000001");
        File image = new File(app.getCacheDir(), "photo.png");
        Files.copy(Paths.get("stubs/backend/vb/files/vb/courseware/cw1/1.png"), image.toPath());
        SPersonInfoActivity info = Robolectric.setupActivity(SPersonInfoActivity.class);
        click(info.findViewById(R.id.rl_avatar));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getPath());
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_urls", picked));

        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(image.getPath(), cropIntent.getStringExtra(CropActivity.EXTRA_PATH));
        // the crop screen's answer: the cropped file
        shadowOf(info).receiveResult(cropIntent, Activity.RESULT_OK, new Intent().putExtra(CropActivity.EXTRA_PATH, image.getPath()));

        waitFor(() -> GlobalManager.getLoginEntity(app).getAccountEntity().getUserEntity().getAvatar().startsWith("vb/avatar/1001-"));
        assertNotNull(backend.file(GlobalManager.getLoginEntity(app).getAccountEntity().getUserEntity().getAvatar()));
    }
}
