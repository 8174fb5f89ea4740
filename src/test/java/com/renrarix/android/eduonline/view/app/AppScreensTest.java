package com.renrarix.android.eduonline.view.app;

import static com.renrarix.android.eduonline.view.VaScreens.await;
import static com.renrarix.android.eduonline.view.VaScreens.click;
import static com.renrarix.android.eduonline.view.VaScreens.signIn;
import static com.renrarix.android.eduonline.view.VaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.VaScreens;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.view.app.activity.DownloadAPPActivity;
import com.renrarix.android.eduonline.view.app.activity.VideoPlayActivity;
import com.renrarix.android.eduonline.view.app.activity.ViewImageActivity;
import com.renrarix.android.eduonline.view.app.activity.WebViewActivity;
import com.renrarix.android.eduonline.view.app.service.DownloadAppService;
import com.renrarix.android.eduonline.view.mine.activity.SettingActivity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.sun.net.httpserver.HttpServer;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.va.VaBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Version (a)'s app screens: the update of the app (version check, download, install), the image preview, a web page and a video. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    private HttpServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // the server offers a version newer than the installed 1.0.0
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(VaBackend.SEED), StandardCharsets.UTF_8));
        seed.getJSONObject("version").put("version", "1.1.0");
        File file = File.createTempFile("va-seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        server = VaScreens.start(new VaBackend(file.toPath()));
        VaScreens.signOut();
        app = RuntimeEnvironment.getApplication();
        // each test has its own files folder: FileProvider keeps the first one's for good
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopBackend() {
        VaScreens.stop(server);
    }

    @Test
    public void theNewVersionIsDownloadedInTheBackgroundAndHandedToTheInstaller() throws Exception {
        signIn("13900000001");
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        click(settings.findViewById(R.id.btn_version_info));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadAppService.class.getName(), start.getComponent().getClassName());
        assertTrue(start.getStringExtra(DownloadAppService.EXTRA_URL).matches("http://127\\.0\\.0\\.1:\\d+/download/app\\.apk"));

        ServiceController<DownloadAppService> service = Robolectric.buildService(DownloadAppService.class, start).create();
        service.startCommand(0, 1);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        service.destroy();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(1024, app.getContentResolver().openInputStream(install.getData()).readAllBytes().length);
    }

    @Test
    public void aVersionThatMustBeInstalledIsDownloadedOnItsScreen() {
        DownloadAPPActivity failed = Robolectric.buildActivity(DownloadAPPActivity.class,
                new Intent().putExtra(DownloadAPPActivity.EXTRA_URL, "/download/missing.apk")).setup().get();
        await(() -> failed.findViewById(R.id.btn_download_again).getVisibility() == View.VISIBLE);
        assertEquals(failed.getString(R.string.app_download_fail), text(failed.findViewById(R.id.tv_note)));

        DownloadAPPActivity activity = Robolectric.buildActivity(DownloadAPPActivity.class,
                new Intent().putExtra(DownloadAPPActivity.EXTRA_URL, "/download/app.apk")).setup().get();
        await(() -> activity.findViewById(R.id.btn_install).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.app_download_successed), text(activity.findViewById(R.id.tv_note)));
        activity.onBackPressed();
        assertTrue(!activity.isFinishing());
        click(activity.findViewById(R.id.btn_install));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void chosenImagesAreReturnedFromThePreview() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            File image = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(image.getPath());
        }
        ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class,
                new Intent().putStringArrayListExtra(ViewImageActivity.EXTRA_URLS, paths)).setup().get();
        assertEquals("1/2", text(activity.findViewById(R.id.tv_title)));
        assertEquals(activity.getString(R.string.complete1, "2"), text(activity.findViewById(R.id.btn_complete)));

        click(activity.findViewById(R.id.ib_choose));
        assertFalse(activity.findViewById(R.id.ib_choose).isSelected());
        assertEquals(activity.getString(R.string.complete1, "1"), text(activity.findViewById(R.id.btn_complete)));
        click(activity.findViewById(R.id.btn_complete));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(ViewImageActivity.ACTION_OK, result.getIntExtra(ViewImageActivity.EXTRA_ACTION, 0));
        assertEquals(Arrays.asList(paths.get(1)), result.getStringArrayListExtra(ViewImageActivity.EXTRA_URLS));
    }

    @Test
    public void aWebPageAndAVideoAreLoaded() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent()
                .putExtra(WebViewActivity.EXTRA_TITLE, "Help")
                .putExtra(WebViewActivity.EXTRA_URL, System.getProperty(ServerSetting.PROPERTY) + "/static/help.html")).setup().get();
        assertEquals("Help", text(activity.findViewById(R.id.tv_title)));
        assertEquals(System.getProperty(ServerSetting.PROPERTY) + "/static/help.html", shadowOf((WebView) activity.findViewById(R.id.wv)).getLastLoadedUrl());
        click(activity.findViewById(R.id.ib_back));
        assertTrue(activity.isFinishing());

        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class, new Intent()
                .putExtra(VideoPlayActivity.EXTRA_URL, System.getProperty(ServerSetting.PROPERTY) + "/static/video/c5.mp4")).setup().get();
        assertEquals(System.getProperty(ServerSetting.PROPERTY) + "/static/video/c5.mp4", shadowOf((WebView) video.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
