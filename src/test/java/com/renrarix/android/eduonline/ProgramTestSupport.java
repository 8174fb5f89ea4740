package com.renrarix.android.eduonline;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.manager.AccountStatusManager;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the program's tests share: a clean start, clicks, waiting for the server, the last toast. */
public final class ProgramTestSupport {
    private ProgramTestSupport() {
    }

    /** No account stored, in memory or in the preferences. */
    public static void noAccount() {
        AccountManager.getInstance().clearAccount();
        AccountStatusManager.getInstance().setAccount(null);
    }

    /** Clicks like a user after a pause, so the app's 200 ms double-click guard lets it through. */
    public static void click(View view) throws InterruptedException {
        Thread.sleep(250);
        SystemClock.sleep(250);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (answers of the server arrive on it). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
