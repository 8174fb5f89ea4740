package com.renrarix.android.eduonline.vb;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.entity.user.LoginEntity;
import com.renrarix.android.eduonline.manager.GlobalManager;
import com.renrarix.android.eduonline.manager.ShareManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.widget.TextView;

import com.renrarix.android.eduonline.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.vb.VbBackend;

/**
 * Starts version (b)'s backend replacement for each test, points the app at it, and waits for the
 * app's background requests.
 */
public abstract class VbTestBase {
    protected VbBackend backend;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        backend = VbBackend.start();
        System.setProperty(ServerSetting.PROPERTY, backend.url());
        app = RuntimeEnvironment.getApplication();
        GlobalManager.destory();
        ShareManager.setAccount(app, "");
    }

    @After
    public void stopBackend() {
        backend.stop();
        System.clearProperty(ServerSetting.PROPERTY);
        GlobalManager.destory();
    }

    /** Runs the main looper until the condition holds (background requests finish meanwhile). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Clicks once the screen takes clicks again (BaseActivity ignores them for 200 ms after one). */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last toast (the app's toasts show their text in R.id.tv_toast). */
    protected static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    protected static String lastToastOrNull() {
        return ShadowToast.getLatestToast() == null ? null : lastToast();
    }

    /** Logs the account in on the backend and keeps the login as the app does after LoginActivity. */
    protected LoginEntity login(String mobile) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(backend.url() + VbBackend.API + "client/login").openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("{\"mobile\":\"" + mobile + "\",\"password\":\"e10adc3949ba59abbe56e057f20f883e\"}").getBytes(StandardCharsets.UTF_8));
        }
        String answer = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        LoginEntity login = new LoginEntity();
        login.parseJsonString(new org.json.JSONObject(answer).getString("result"));
        GlobalManager.setLoginEntity(app, login);
        return login;
    }
}
