package com.renrarix.android.eduonline.view.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.view.mine.activity.LoginActivity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.renrarix.android.eduonline.vm.mine.manager.TeacherAccount;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.va.VaBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        server = VaBackend.start(backend, 0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        AccountManager.getInstance().clearAccountEntity();
    }

    @After
    public void stopBackend() {
        server.stop(0);
        System.clearProperty(ServerSetting.PROPERTY);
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

    // ---- helpers ----

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap, later than the half second the screens' click guard drops. */
    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
    }

    static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.common.R.id.tv_toast)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the answers come from the backend thread). */
    static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out, last toast: " + lastToast(), System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
