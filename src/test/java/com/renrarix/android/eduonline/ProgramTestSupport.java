package com.renrarix.android.eduonline;

import android.os.SystemClock;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.renrarix.android.eduonline.account.vm.manager.AccountManager;
import com.renrarix.android.eduonline.account.vm.manager.AccountStatusManager;
import com.renrarix.android.eduonline.course.view.fragment.CourseFragment;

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

    /** The list of one page (FutureCourseFragment, CoursePackageFragment) of the course tab. */
    public static ListView list(CourseFragment courses, Class<? extends Fragment> page) {
        for (Fragment fragment : courses.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.ptrlv);
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /** The items of a list, without its headers and footers. */
    public static int count(ListView list) {
        return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }
}
