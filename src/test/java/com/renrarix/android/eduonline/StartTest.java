package com.renrarix.android.eduonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renrarix.android.eduonline.account.view.activity.LoginActivity;
import com.renrarix.android.eduonline.app.view.activity.HomeActivity;
import com.renrarix.android.eduonline.app.view.activity.SplashActivity;
import com.renrarix.android.eduonline.common.manager.ShareManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program started as Android starts it: EOApplication, then the launcher activity of the
 * manifest. The README's start command runs this class; the first test leaves a PNG of the screen
 * the launcher reaches in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        ProgramTestSupport.noAccount();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
    }

    @Test
    public void withoutStoredAccountTheLauncherOpensLogin() throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch(LoginActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        View screen = login.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }

    @Test
    public void aStoredAccountOpensHome() throws Exception {
        ShareManager.setAccount(RuntimeEnvironment.getApplication(), "{\"id\":\"1001\",\"name\":\"Lily Chen\",\"type\":\"s\",\"token\":\"t\"}");

        launch(HomeActivity.class);
    }

    /**
     * Starts the manifest's launcher activity, checks it shows its layout and, after its pause,
     * opens the expected screen and finishes; returns the intent it started.
     */
    private static Intent launch(Class<? extends Activity> expected) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(splash.findViewById(R.id.iv1).isShown());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next;
    }
}
