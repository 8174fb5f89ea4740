package com.renrarix.android.eduonline.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.ServerSetting;
import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QLoginEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.renrarix.android.eduonline.vm.mine.manager.NoneAccount;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.va.VaBackend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Steps shared by version (a)'s screen tests. */
public final class VaScreens {

    private VaScreens() {
    }

    /** Starts the backend replacement on 127.0.0.1 and points the app at it. */
    public static HttpServer start(VaBackend backend) throws IOException {
        HttpServer server = VaBackend.start(backend, 0);
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    public static void stop(HttpServer server) {
        server.stop(0);
        System.clearProperty(ServerSetting.PROPERTY);
    }

    /** A screen of version (a) holding one home tab, as the home screen would. */
    public static class Host extends EOActivity {
        @Override
        protected void initDatas() {
        }

        @Override
        protected void initDataBinding() {
        }

        @Override
        protected void initViews() {
        }

        @Override
        protected void doAction() {
        }
    }

    /** The tab shown in a host screen. */
    public static <T extends Fragment> T host(T tab) {
        Host host = Robolectric.setupActivity(Host.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab;
    }

    /** Signs in through the app's own request and keeps the account as the log-in screen does. */
    public static void signIn(String mobile) {
        String answer = HttpUtil.getApiObject(AccountApi.class).login("android", "", "", "",
                HttpUtil.getRequestBody(new QLoginEntity(mobile, "e10adc3949ba59abbe56e057f20f883e"))).blockingFirst();
        AccountEntity account = HttpUtil.<AccountEntity, Object>parseEntity(AccountEntity.class, answer).getT();
        AccountManager.getInstance().setAccountEntity(account);
        AccountStatusManager.getInstance().setAccountEntity(account);
    }

    /**
     * The row of a list (a header or an item, shown or scrolled away) that shows the text, or null:
     * the list's own row where it is shown.
     */
    public static View row(ListView list, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            int shown = i - list.getFirstVisiblePosition();
            View row = shown >= 0 && shown < list.getChildCount() ? list.getChildAt(shown) : list.getAdapter().getView(i, null, list);
            ViewDataBinding binding = DataBindingUtil.getBinding(row);
            if (binding != null) {
                binding.executePendingBindings();
            }
            if (shows(row, text)) {
                return row;
            }
        }
        return null;
    }

    /** Starts a test logged out. */
    public static void signOut() {
        AccountManager.getInstance().clearAccountEntity();
        AccountStatusManager.getInstance().setAccount(new NoneAccount());
    }

    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /**
     * A tap, later than the half second (wall clock) in which the screens' click guard drops taps;
     * a list's row without a click listener of its own is clicked as the list's item.
     */
    public static void click(View view) {
        pause();
        if (view.getParent() instanceof ListView && !view.hasOnClickListeners()) {
            ListView list = (ListView) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), list.getItemIdAtPosition(list.getPositionForView(view)));
        } else {
            view.performClick();
        }
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void pause() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.common.R.id.tv_toast)).getText().toString();
    }

    /**
     * Runs the main looper, its clock going on with the wall clock (the players and the SDK's
     * timers run on it), until the condition holds (the answers come from other threads).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out, last toast: " + lastToast(), System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
