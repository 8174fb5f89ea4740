package com.renrarix.android.eduonline.account;

import static com.renrarix.android.eduonline.ProgramTestSupport.click;
import static com.renrarix.android.eduonline.ProgramTestSupport.latestToast;
import static com.renrarix.android.eduonline.ProgramTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renrarix.android.eduonline.ProgramTestSupport;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.account.view.activity.ForgetPasswordActivity;
import com.renrarix.android.eduonline.account.view.activity.LoginActivity;
import com.renrarix.android.eduonline.account.view.activity.PersonInfoActivity;
import com.renrarix.android.eduonline.account.view.fragment.MineFragment;
import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.manager.AccountStatusManager;
import com.renrarix.android.eduonline.account.vm.pojo.Account;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.app.view.activity.FeedbackActivity;
import com.renrarix.android.eduonline.app.view.activity.HomeActivity;
import com.renrarix.android.eduonline.app.view.activity.WebViewActivity;
import com.renrarix.android.eduonline.app.view.service.DownloadAppService;
import com.renrarix.android.eduonline.app.vm.event.DownloadEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.AccountEndpoints;
import backend.BackendServer;

import library.androidbase.util.java.MD5Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs, each from Home's Mine tab as a user reaches it (the forgotten password from the login screen). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    private static final String MOBILE = "13800000001";

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        ProgramTestSupport.noAccount();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        forgetFileProviderRoots();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        System.clearProperty(ServerSetting.PROPERTY);
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the folders it read in a static cache, and each test has other folders. */
    private static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void mineShowsTheAccountTheNewVersionAndTheLinks() throws Exception {
        HomeActivity home = homeOnMine();
        View mine = mine(home);

        assertEquals("Lily Chen", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        // the silent check at start: the server's version is newer than the installed one
        waitFor(() -> mine.findViewById(R.id.iv_new_version).getVisibility() == View.VISIBLE);
        // the avatar comes from the server's image host
        waitFor(() -> centre(mine.findViewById(R.id.iv_avatar)) != 0);

        click(mine.findViewById(R.id.btn_version_info));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Replays load faster; a few fixes.", text(ShadowDialog.getLatestDialog(), R.id.tv_message));

        click(mine.findViewById(R.id.v_head));
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        int[] links = {R.id.btn_help_center, R.id.btn_about_us, R.id.btn_service_terms, R.id.btn_privacy_policy};
        String[] titles = {"Help center", "About us", "Terms of service", "Privacy policy"};
        String[] pages = {"help", "aboutUs", "userAgreement", "privacyAgreement"};
        for (int i = 0; i < links.length; i++) {
            click(mine.findViewById(links[i]));
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("extra_title"));
            assertEquals("https://www.eduapp.example/static/" + pages[i] + ".html", intent.getStringExtra("extra_url"));
        }
    }

    @Test
    public void logoutClosesEveryScreenAndOpensLogin() throws Exception {
        HomeActivity home = homeOnMine();
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.notify(1, new Notification());

        click(mine(home).findViewById(R.id.btn_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));

        assertTrue(home.isFinishing());
        assertTrue(person.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertNull(AccountManager.getInstance().getAccount());
        assertNull(shadowOf(notifications).getNotification(1));
        waitFor(() -> server.requests().contains("account/v1/mobile/logout"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToTheMobile() throws Exception {
        ForgetPasswordActivity forget = forgetPassword();
        askCode(forget);
        TextView button = forget.findViewById(R.id.btn_ver_code);
        assertFalse(button.isEnabled());
        assertEquals("Again in 60 s", button.getText().toString());

        submit(forget, AccountEndpoints.of(server).verificationCode(MOBILE), "abcdef");
        waitFor(forget::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(forget).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Lily Chen", AccountManager.getInstance().getAccount().getName());
        assertEquals(0, logIn("abcdef").getIntValue("code"));
        assertEquals(1, logIn("123456").getIntValue("code"));
    }

    @Test
    public void aWrongVerificationCodeIsRefused() throws Exception {
        ForgetPasswordActivity forget = forgetPassword();
        askCode(forget);
        String wrong = String.format("%06d", (Integer.parseInt(AccountEndpoints.of(server).verificationCode(MOBILE)) + 1) % 1000000);

        submit(forget, wrong, "abcdef");
        waitFor(() -> "Wrong verification code".equals(latestToast()));

        assertFalse(forget.isFinishing());
        assertNull(AccountManager.getInstance().getAccount());
        assertEquals(0, logIn("123456").getIntValue("code"));
    }

    @Test
    public void aPhotoBecomesTheAvatarOfMineAndPersonInfo() throws Exception {
        HomeActivity home = homeOnMine();
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals(MOBILE, ((TextView) person.findViewById(R.id.tv_mobile)).getText().toString());

        click(person.findViewById(R.id.btn_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_a_photo));
        // the camera writes its photo where it is told, then the crop screen answers the path of its copy
        Intent camera = shadowOf(person).getNextStartedActivityForResult().intent;
        try (OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            picture(out);
        }
        shadowOf(person).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> shadowOf(person).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(person).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("extra_path", picture("crop.png")));

        waitFor(() -> person.getString(R.string.upload_avatar_success).equals(latestToast()));
        String key = AccountManager.getInstance().getAccount().getAvatar();
        assertEquals(key, logIn("123456").getJSONArray("datas").getJSONObject(0).getString("avatar"));
        waitFor(() -> isRed(onScreen(person.findViewById(R.id.iv_avatar))) && isRed(centre(mine(home).findViewById(R.id.iv_avatar))));
    }

    @Test
    public void aFailedUploadKeepsTheAvatar() throws Exception {
        homeOnMine();
        String avatar = AccountManager.getInstance().getAccount().getAvatar();
        // the upload host (read when the screen opens) cannot be reached; the token still comes
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        click(person.findViewById(R.id.btn_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        Intent album = shadowOf(person).getNextStartedActivityForResult().intent;

        shadowOf(person).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_urls", new ArrayList<>(Arrays.asList(picture("album.png")))));
        waitFor(() -> person.getString(R.string.upload_avatar_fail).equals(latestToast()));

        assertEquals(avatar, AccountManager.getInstance().getAccount().getAvatar());
        assertTrue(server.requests().contains("app/v1/mobile/getQNUploadToken"));
        assertFalse(server.requests().contains("account/v1/mobile/updateAccount"));
    }

    @Test
    public void sentFeedbackIsKeptByTheServer() throws Exception {
        HomeActivity home = homeOnMine();
        click(mine(home).findViewById(R.id.btn_feedback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((TextView) feedback.findViewById(R.id.et_feedback)).setText("Replays stop after ten minutes");
        click(feedback.findViewById(R.id.btn_submit));
        waitFor(feedback::isFinishing);

        assertEquals(feedback.getString(R.string.your_feedback_and_suggest_has_submited), latestToast());
        JSONObject kept = AccountEndpoints.of(server).feedbacks().get(0);
        assertEquals("Replays stop after ten minutes", kept.getString("content"));
        assertEquals("1001", kept.getString("accountId"));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(feedback.findViewById(R.id.btn_submit));

        assertEquals(feedback.getString(R.string.please_provide_your_feedback_and_suggest), latestToast());
        assertFalse(feedback.isFinishing());
        Thread.sleep(200);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void theNewVersionIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        HomeActivity home = homeOnMine();
        click(mine(home).findViewById(R.id.btn_version_info));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(server.url() + "/apk/eduonline-1.1.0.apk", start.getStringExtra("extra_url"));

        ServiceController<DownloadAppService> service = Robolectric.buildService(DownloadAppService.class, start).create();
        NotificationWatcher watcher = new NotificationWatcher();
        EventBus.getDefault().register(watcher);
        service.startCommand(0, 1);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        EventBus.getDefault().unregister(watcher);
        service.destroy();
        Intent install = shadowOf(app).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream in = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(AccountEndpoints.of(server).file("apk/eduonline-1.1.0.apk"), readAll(in));
        }
        assertTrue(watcher.progress.size() > 2);
        assertEquals(100, (int) watcher.progress.get(watcher.progress.size() - 1));
    }

    /** Reads the progress bar of the download notification at each step of the download. */
    public static class NotificationWatcher {
        final List<Integer> progress = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(DownloadEvent event) {
            Application app = RuntimeEnvironment.getApplication();
            Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(158);
            if (event.getStatus() == DownloadEvent.STATUS_DOWNLOADING && notification != null) {
                progress.add(((ProgressBar) notification.contentView.apply(app, null).findViewById(R.id.pb)).getProgress());
            }
        }
    }

    /**************************************************************************/

    /** Logged in as Lily Chen (through the server), Home open on its Mine tab. */
    private HomeActivity homeOnMine() throws Exception {
        JSONObject answer = logIn("123456");
        Account account = answer.getJSONArray("datas").getObject(0, Account.class);
        AccountManager.getInstance().setAccount(account);
        AccountStatusManager.getInstance().setAccount(account);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.btn_mine));
        return home;
    }

    private static View mine(HomeActivity home) {
        for (androidx.fragment.app.Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** The login screen's link opens the forgotten password screen. */
    private ForgetPasswordActivity forgetPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btn_forget_password));
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
    }

    private void askCode(ForgetPasswordActivity forget) throws Exception {
        ((TextView) forget.findViewById(R.id.et_mobile)).setText(MOBILE);
        click(forget.findViewById(R.id.btn_ver_code));
        waitFor(() -> forget.getString(R.string.account_ver_code_sent).equals(latestToast()));
    }

    private static void submit(ForgetPasswordActivity forget, String code, String password) throws Exception {
        ((TextView) forget.findViewById(R.id.et_ver_code)).setText(code);
        ((TextView) forget.findViewById(R.id.et_password)).setText(password);
        click(forget.findViewById(R.id.btn_submit));
    }

    /** The server's answer to a log-in of Lily Chen with this password. */
    private JSONObject logIn(String password) throws IOException {
        return post("account/v1/mobile/login", "{\"mobile\":\"" + MOBILE + "\",\"password\":\"" + MD5Util.MD5(password) + "\"}");
    }

    private JSONObject post(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + BackendServer.BASE_PATH + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A red picture of 300 x 300 pixels. */
    private static void picture(OutputStream out) {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** The path of a red picture in the app's files. */
    private String picture(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            picture(out);
        }
        return file.getPath();
    }

    private static boolean isRed(int color) {
        return Color.red(color) > 200 && Color.green(color) < 60 && Color.blue(color) < 60;
    }

    /** The colour the screen shows at the centre of a view. */
    private static int onScreen(View view) {
        View screen = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return bitmap.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /** The colour at the centre of the picture an image view shows (0 while it shows no picture). */
    private static int centre(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
