package library.androidbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import library.androidbase.app.BaseToastUtil;
import library.androidbase.app.ViewEventUtil;
import library.androidbase.widget.ptrllv.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    @Test
    public void clicksWithin200msAreDropped() throws Exception {
        List<View> clicks = new ArrayList<>();
        View view = new View(Robolectric.setupActivity(Activity.class));
        Thread.sleep(250);
        SystemClock.sleep(250);
        ViewEventUtil.click(view, (View.OnClickListener) clicks::add);
        ViewEventUtil.click("data", (String data) -> clicks.add(null));
        assertEquals(1, clicks.size());
        Thread.sleep(250);
        SystemClock.sleep(250);
        ViewEventUtil.click(view, "x", (v, data) -> clicks.add(v));
        assertEquals(2, clicks.size());
    }

    @Test
    public void oneToastIsReusedWithTheNewText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BaseToastUtil.showToast(activity, R.layout.widget_item_toast, R.id.tv_toast, "first");
        Toast first = ShadowToast.getLatestToast();
        View firstView = first.getView();
        BaseToastUtil.showToast(activity, R.layout.widget_item_toast, R.id.tv_toast, "second", Toast.LENGTH_LONG);
        Toast second = ShadowToast.getLatestToast();
        assertSame(first, second);
        assertNotSame(firstView, second.getView());
        assertEquals("second", ((TextView) second.getView().findViewById(R.id.tv_toast)).getText().toString());
        assertEquals(Toast.LENGTH_LONG, second.getDuration());
    }

    @Test
    public void pullToRefreshStartsOnLayoutSwallowsTouchesAndLoadsMoreOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PullToRefreshListView listView = new PullToRefreshListView(activity);
        List<String> events = new ArrayList<>();
        listView.setRefreshListener(new PullToRefreshListView.RefreshListener() {
            @Override
            public void onRefresh(PullToRefreshListView l) {
                events.add("refresh");
            }

            @Override
            public void onLoadMore(PullToRefreshListView l) {
                events.add("more");
            }
        });
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        activity.setContentView(listView);
        ShadowLooper.idleMainLooper();
        // the first layout starts a refresh and, the list's end being on screen, asks for more once
        assertEquals(Arrays.asList("more", "refresh"), events);
        // while the refresh runs every touch is swallowed
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertTrue(listView.dispatchTouchEvent(down));
        listView.stopRefresh();
        listView.onScroll(listView, 0, 4, 4);
        assertEquals(2, events.size());
        // enabling load more again re-arms it; disabled, it stays silent
        listView.setLoadMoreEnable(true);
        listView.onScroll(listView, 0, 4, 4);
        assertEquals(Arrays.asList("more", "refresh", "more"), events);
        listView.setLoadMoreEnable(false);
        listView.onScroll(listView, 0, 3, 3);
        assertEquals(3, events.size());
    }
}
