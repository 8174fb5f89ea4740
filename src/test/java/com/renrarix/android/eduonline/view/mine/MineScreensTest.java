package com.renrarix.android.eduonline.view.mine;

import static com.renrarix.android.eduonline.view.VaScreens.await;
import static com.renrarix.android.eduonline.view.VaScreens.click;
import static com.renrarix.android.eduonline.view.VaScreens.host;
import static com.renrarix.android.eduonline.view.VaScreens.lastToast;
import static com.renrarix.android.eduonline.view.VaScreens.row;
import static com.renrarix.android.eduonline.view.VaScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.view.VaScreens;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.view.app.activity.WebViewActivity;
import com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity;
import com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity;
import com.renrarix.android.eduonline.view.mine.activity.ChangeSchoolActivity;
import com.renrarix.android.eduonline.view.mine.activity.ChangeSexActivity;
import com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity;
import com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity;
import com.renrarix.android.eduonline.view.mine.activity.LoginActivity;
import com.renrarix.android.eduonline.view.mine.activity.MySeriesCourseActivity;
import com.renrarix.android.eduonline.view.mine.activity.MyStudentActivity;
import com.renrarix.android.eduonline.view.mine.activity.MyTeacherActivity;
import com.renrarix.android.eduonline.view.mine.activity.RegisterActivity;
import com.renrarix.android.eduonline.view.mine.activity.SPersonInfoActivity;
import com.renrarix.android.eduonline.view.mine.activity.SettingActivity;
import com.renrarix.android.eduonline.view.mine.activity.TPersonInfoActivity;
import com.renrarix.android.eduonline.view.mine.adapter.MyStudentAdapter;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.renrarix.android.eduonline.vm.mine.manager.NoneAccount;
import com.renrarix.android.eduonline.vm.mine.manager.StudentAccount;
import com.renrarix.android.eduonline.vm.mine.manager.TeacherAccount;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import library.androidbase.util.java.MD5Util;

import backend.va.VaBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Version (a)'s account screens against the backend replacement, started as Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    private VaBackend backend;
    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        backend = new VaBackend();
        server = VaScreens.start(backend);
        AccountManager.getInstance().clearAccountEntity();
    }

    @After
    public void stopBackend() {
        VaScreens.stop(server);
    }

    @Test
    public void logInChecksTheFieldsAndThePassword() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        click(activity, R.id.btn_login);
        assertEquals(activity.getString(R.string.please_input_mobile_number), lastToast());

        type(activity, R.id.et_mobile, "13800000001");
        type(activity, R.id.et_password, "654321");
        click(activity, R.id.btn_login);
        await(() -> "Wrong password".equals(lastToast()));
        assertNull(AccountManager.getInstance().getAccountEntity());

        type(activity, R.id.et_password, "123456");
        click(activity, R.id.btn_login);
        await(activity::isFinishing);
        assertEquals("t1", AccountManager.getInstance().getUserId());
        assertTrue(backend.signedIn("t1"));
        assertTrue(AccountStatusManager.getInstance().getAccount() instanceof TeacherAccount);
    }


    @Test
    public void registerNeedsTheSentCodeAndTheAgreement() {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        type(activity, R.id.et_mobile, "13700000009");
        click(activity, R.id.btn_ver_code);
        await(() -> backend.lastCode("register", "13700000009") != null);
        await(() -> !activity.findViewById(R.id.btn_ver_code).isEnabled());
        type(activity, R.id.et_password, "abcdef");
        type(activity, R.id.et_ver_code, "0000000");
        click(activity, R.id.btn_register);
        assertEquals(activity.getString(R.string.you_no_agree_user_agreement), lastToast());

        click(activity, R.id.cb_agree);
        click(activity, R.id.btn_register);
        await(() -> "Wrong verification code".equals(lastToast()));
        type(activity, R.id.et_ver_code, backend.lastCode("register", "13700000009"));
        click(activity, R.id.btn_register);
        await(activity::isFinishing);
        assertEquals("13700000009", AccountManager.getInstance().getAccountEntity().getMobile());
        assertTrue(AccountStatusManager.getInstance().getAccount() instanceof StudentAccount);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSentCode() {
        ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
        type(activity, R.id.et_mobile, "13900000002");
        click(activity, R.id.btn_ver_code);
        await(() -> backend.lastCode("resetPassword", "13900000002") != null);
        type(activity, R.id.et_password, "newpass1");
        type(activity, R.id.et_ver_code, "12");
        click(activity, R.id.btn_submit);
        assertEquals(activity.getString(R.string.please_input_verify_code), lastToast());

        type(activity, R.id.et_ver_code, backend.lastCode("resetPassword", "13900000002"));
        click(activity, R.id.btn_submit);
        await(activity::isFinishing);
        assertEquals(activity.getString(R.string.reset_password_success), lastToast());
        assertEquals(MD5Util.MD5("newpass1"), backend.accountByMobile("13900000002").getString("password"));
    }

    @Test
    public void studentChangesNameSexSchoolAndGrade() {
        signIn("13900000001");
        ChangeNameActivity name = Robolectric.setupActivity(ChangeNameActivity.class);
        type(name, R.id.et_name, " ");
        click(name, R.id.btn_submit);
        assertEquals(name.getString(R.string.please_write_your_nickname), lastToast());
        type(name, R.id.et_name, "WangXiao");
        click(name, R.id.btn_submit);
        await(name::isFinishing);

        ChangeSexActivity sex = Robolectric.setupActivity(ChangeSexActivity.class);
        click(sex, R.id.btn_female);
        await(sex::isFinishing);

        ChangeSchoolActivity school = Robolectric.setupActivity(ChangeSchoolActivity.class);
        type(school, R.id.et_school_name, "NewtonSchool");
        click(school, R.id.btn_submit);
        await(school::isFinishing);

        ChangeGradeActivity grade = Robolectric.setupActivity(ChangeGradeActivity.class);
        await(() -> row(grade.findViewById(R.id.lv), "Grade 9") != null);
        click(row(grade.findViewById(R.id.lv), "Grade 9"));
        await(grade::isFinishing);

        assertEquals("WangXiao", backend.account("s1").getString("name"));
        assertEquals("w", backend.account("s1").getString("gender"));
        assertEquals("NewtonSchool", backend.account("s1").getString("schoolName"));
        assertEquals("g9", backend.account("s1").getString("grade"));
        SPersonInfoActivity info = Robolectric.setupActivity(SPersonInfoActivity.class);
        assertEquals("WangXiao", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Female", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("Grade 9", ((TextView) info.findViewById(R.id.tv_grade)).getText().toString());
    }

    @Test
    public void teacherUploadsAnAvatarFromTheAlbum() throws Exception {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        TPersonInfoActivity activity = Robolectric.setupActivity(TPersonInfoActivity.class);
        click(activity, R.id.btn_avatar);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_album));
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());

        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_urls", new ArrayList<>(Arrays.asList(picture.getPath()))));
        await(() -> activity.getString(R.string.upload_avatar_success).equals(lastToast()));
        String key = backend.account("t1").getString("avatar");
        assertTrue(key, backend.upload(key).length > 0);
        assertEquals(key, AccountManager.getInstance().getAccountEntity().getAvatar());
    }

    @Test
    public void teacherPairsAndUnpairsStudents() {
        signIn("13800000001");
        MyStudentActivity activity = Robolectric.setupActivity(MyStudentActivity.class);
        ListView list = activity.findViewById(R.id.ptrlv);
        MyStudentAdapter students = (MyStudentAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        await(() -> students.getCount() == 1);

        type(activity, R.id.et_mobile, "13900000099");
        click(activity, R.id.btn_add);
        await(() -> "No student has this mobile number".equals(lastToast()));
        type(activity, R.id.et_mobile, "13900000002");
        click(activity, R.id.btn_add);
        // a group per grade: grade 7 (Student Wang) and grade 8 (the new one)
        await(() -> backend.students("t1").contains("s2") && students.getCount() == 2);

        // open the grade 7 group, switch to editing and delete its student
        students.getView(0, null, list).findViewById(R.id.v_group).performClick();
        click(activity, R.id.btn_edit);
        View student = students.getView(1, null, list);
        assertEquals("Student Wang", ((TextView) student.findViewById(R.id.tv_name)).getText().toString());
        click(student.findViewById(R.id.iv_item));
        await(() -> !backend.students("t1").contains("s1") && students.getCount() == 1);
        assertTrue(backend.students("t1").contains("s2"));
    }

    @Test
    public void studentSeesTheirTeachersAndTeacherTheirSeriesCourses() {
        signIn("13900000001");
        MyTeacherActivity teachers = Robolectric.setupActivity(MyTeacherActivity.class);
        await(() -> row(teachers.findViewById(R.id.ptrlv), "Teacher Li") != null);

        signIn("13800000001");
        MySeriesCourseActivity courses = Robolectric.setupActivity(MySeriesCourseActivity.class);
        await(() -> row(courses.findViewById(R.id.ptrlv), "Geometry in practice") != null);
        assertTrue(row(courses.findViewById(R.id.ptrlv), "Algebra basics") != null);
    }

    @Test
    public void teacherMineTabShowsTheTeacherAndOpensTheirScreens() {
        signIn("13800000001");
        Fragment mine = host(AccountStatusManager.getInstance().getAccount().getMineFragment());
        assertEquals("Teacher Li", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
        click(mine.getView().findViewById(R.id.btn_my_student));
        assertEquals(MyStudentActivity.class.getName(), shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        signIn("13900000001");
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        click(activity, R.id.btn_submit);
        assertEquals(activity.getString(R.string.please_provide_your_feedback_and_suggest), lastToast());
        type(activity, R.id.et_feedback, "The whiteboard is great");
        click(activity, R.id.btn_submit);
        await(activity::isFinishing);
        assertEquals("The whiteboard is great", backend.feedback().get(0).getString("message"));
    }

    @Test
    public void settingsOpenTheHelpPageAndLogOut() {
        signIn("13800000001");
        SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);
        click(activity, R.id.btn_help_center);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(System.getProperty(ServerSetting.PROPERTY) + "/static/help.html", help.getStringExtra("extra_url"));

        click(activity, R.id.btn_logout);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertNull(AccountManager.getInstance().getAccountEntity());
        assertTrue(AccountStatusManager.getInstance().getAccount() instanceof NoneAccount);
        await(() -> activity.isFinishing() && !backend.signedIn("t1"));
    }

    // ---- helpers ----

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
