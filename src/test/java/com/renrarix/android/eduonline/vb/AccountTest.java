package com.renrarix.android.eduonline.vb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.ui.activity.user.FeedbackActivity;
import com.renrarix.android.eduonline.ui.activity.user.ForgetPasswordActivity;
import com.renrarix.android.eduonline.ui.activity.user.LoginActivity;
import com.renrarix.android.eduonline.ui.activity.user.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends VbTestBase {

    private LoginActivity typeLogin(String mobile, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void logInKeepsTheAccountAndClosesTheScreen() throws Exception {
        LoginActivity activity = typeLogin("13800000001", "123456");
        waitFor(activity::isFinishing);
        assertTrue(GlobalManager.isStudent(app));
        assertEquals("Lily Chen", GlobalManager.getUserName(app));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() throws Exception {
        typeLogin("13800000001", "654321");
        waitFor(() -> "Wrong mobile number or password".equals(lastToastOrNull()));
        assertFalse(GlobalManager.isLogin(app));
    }

    @Test
    public void withoutNetworkNothingIsSent() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        typeLogin("13800000001", "123456");
        waitFor(() -> app.getString(R.string.app_http_err_unavailable_network).equals(lastToastOrNull()));
    }

    @Test
    public void aServerThatDoesNotAnswerIsReported() throws Exception {
        backend.stop();
        typeLogin("13800000001", "123456");
        waitFor(() -> app.getString(R.string.app_http_err_service_no_response).equals(lastToastOrNull()));
    }

    @Test
    public void aRefusedTokenLogsOutAndAsksToLogInAgain() throws Exception {
        LoginEntity login = login("13800000001");
        login.setToken("expired");
        GlobalManager.setLoginEntity(app, login);
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("Nice");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Please log in again".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(GlobalManager.isLogin(app));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsSetAgainWithTheTextedCode() throws Exception {
        ForgetPasswordActivity activity = Robolectric.setupActivity(ForgetPasswordActivity.class);
        ((EditText) activity.findViewById(R.id.et_account)).setText("13800000002");
        click(activity.findViewById(R.id.btn_verify_code));
        waitFor(() -> backend.verifyCode("13800000002") != null);
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(backend.verifyCode("13800000002"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("abcdef");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(activity::isFinishing);
        waitFor(typeLogin("13800000002", "abcdef")::isFinishing);
    }

    @Test
    public void aRegisteredStudentIsLoggedIn() throws Exception {
        RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);
        ((EditText) activity.findViewById(R.id.et_account)).setText("13800000077");
        click(activity.findViewById(R.id.btn_verify_code));
        waitFor(() -> backend.verifyCode("13800000077") != null);
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(backend.verifyCode("13800000077"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("abcdef");
        click(activity.findViewById(R.id.btn_register));
        waitFor(activity::isFinishing);
        assertEquals("13800000077", GlobalManager.getLoginEntity(app).getAccountEntity().getUserEntity().getMobile());
        assertEquals("7", ((com.renrarix.android.eduonline.entity.user.StudentEntity) GlobalManager.getLoginEntity(app).getAccountEntity().getUserEntity()).getGrade());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        login("13800000001");
        FeedbackActivity activity = Robolectric.setupActivity(FeedbackActivity.class);
        ((EditText) activity.findViewById(R.id.et_feedback)).setText("More homework please");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(activity::isFinishing);
        assertEquals("More homework please", backend.feedback(0));
    }
}
