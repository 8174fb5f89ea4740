package com.renrarix.android.eduonline.account;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.count;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.list;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrarix.android.eduonline.ProgramTestSupport;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.view.activity.LoginActivity;
import com.renrarix.android.eduonline.account.view.fragment.MineFragment;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.app.view.activity.HomeActivity;
import com.renrarix.android.eduonline.course.view.fragment.CourseFragment;
import com.renrarix.android.eduonline.course.view.fragment.CoursePackageFragment;
import com.renrarix.android.eduonline.course.view.fragment.FutureCourseFragment;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        ProgramTestSupport.noAccount();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    private void logIn(String mobile, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.btn_login));
    }

    @Test
    public void goodCredentialsLandOnHomeWithBothTabs() throws Exception {
        logIn("13800000001", "123456");
        waitFor(() -> login.isFinishing());

        assertEquals("Lily Chen", AccountManager.getInstance().getAccount().getName());
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        CourseFragment courses = (CourseFragment) home.getSupportFragmentManager().getFragments().get(0);
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().getFragments().get(1);
        assertTrue(courses.isVisible());
        assertFalse(mine.isVisible());

        // both pages of the course tab load their lists from the server
        ListView future = list(courses, FutureCourseFragment.class);
        ListView packages = list(courses, CoursePackageFragment.class);
        waitFor(() -> count(future) > 0 && count(packages) > 0);
        assertEquals(4, count(future));
        assertEquals(2, count(packages));
        View first = future.getAdapter().getView(future.getHeaderViewsCount(), null, future);
        ShadowLooper.idleMainLooper();
        assertEquals("Systems of equations", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        // the Mine tab shows the account
        click(home.findViewById(R.id.btn_mine));
        assertTrue(mine.isVisible());
        assertFalse(courses.isVisible());
        assertEquals("Lily Chen", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void backTwiceWithinASecondLeavesHome() throws Exception {
        Account account = new Account();
        account.setName("Lily Chen");
        AccountManager.getInstance().setAccount(account);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onBackPressed();
        Thread.sleep(1100);
        SystemClock.sleep(1100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        logIn("13800000001", "654321");
        waitFor(() -> "Wrong mobile number or password".equals(latestToast()));

        assertFalse(login.isFinishing());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertNull(AccountManager.getInstance().getAccount());
    }

    @Test
    public void anEmptyFieldSendsNothing() throws Exception {
        logIn("", "123456");

        assertEquals(login.getString(R.string.account_please_input_mobile), latestToast());
        Thread.sleep(200);
        assertTrue(server.requests().isEmpty());
    }
}
