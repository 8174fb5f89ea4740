package com.renrarix.android.eduonline.view.discover;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.model.http.api.AccountApi;
import com.renrarix.android.eduonline.model.http.request.QLoginEntity;
import com.renrarix.android.eduonline.model.http.util.HttpUtil;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;
import com.renrarix.android.eduonline.vm.mine.manager.AccountManager;
import com.renrarix.android.eduonline.vm.mine.manager.AccountStatusManager;
import com.renrarix.android.eduonline.vm.mine.manager.NoneAccount;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Steps shared by version (a)'s discover, subscribe and app screen tests. */
public final class VaScreens {

    private VaScreens() {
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

    /** The row of a list (a header or an item, shown or scrolled away) that shows the text, or null. */
    public static View row(ListView list, String text) {
        idle();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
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

    /** A tap, later than the half second (wall clock) in which the screens' click guard drops taps. */
    public static void click(View view) {
        pause();
        view.performClick();
        idle();
    }

    public static void pause() {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.common.R.id.tv_toast)).getText().toString();
    }

    /** Runs the main looper until the condition holds (the answers come from the backend thread). */
    public static void await(BooleanSupplier condition) {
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
