/*
 * Vertical wheel picker that shows a window of adapter rows around currentItemIndex and moves them
 * with drags and flings. Finger moves feed doScroll directly. Flings and the snap after release
 * run through a Scroller that an RxJava interval polls every 30 ms on the main thread. doScroll
 * adds up a pixel offset, turns whole item heights into index changes through setCurrentItem, and
 * scrolls the content by the remainder. initViews rebuilds the children around the current index,
 * reusing removed views as convertViews, and a DataSetObserver keeps this in step with the
 * adapter; with cycle on, indexes wrap around the adapter count.
 */
package library.androidbase.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WheelView extends LinearLayout {
    /**
     * initViews builds up to nine rows, from index-4 to index+4, while getItemHeight divides the
     * view height by eight.
     */
    private static final int VISIABLE_ITEM_COUNT = 8;
    private static final int MSG_SCROLL = 0;

    private GestureDetector gestureDetector;
    private List<View> recycleViews = new ArrayList<>();
    private Scroller scroller;
    private ListAdapter wheelAdapter;
    private OnWheelChangedListener onWheelChangedListener;
    /**
     * When true, indexes outside the adapter range wrap around; when false, rows past either end
     * are left out and scrolling stops at the ends.
     */
    private boolean cycle = true;

    private int currentItemIndex = -1;
    /**
     * Pixels scrolled that have not yet been turned into an index change.
     */
    private int scrollingOffset;
    /**
     * Scroller Y at the previous polling tick, reset to 0 whenever a new fling or snap starts.
     */
    private int lastScrollY;

    public interface OnWheelChangedListener {
        void onWheelChanged(WheelView wheelView, int index);
    }

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    public void setCurrentItemIndex(int currentItemIndex) {
        // Stores the index with no range check and no rebuild, unlike setCurrentItem.
        this.currentItemIndex = currentItemIndex;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        gestureDetector = new GestureDetector(context, mSimpleOnGestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    public void setAdapter(ListAdapter wheelAdapter) {
        if (this.wheelAdapter != null) {
            this.wheelAdapter.unregisterDataSetObserver(mDataObserver);
        }
        this.wheelAdapter = wheelAdapter;
        if (this.wheelAdapter != null) {
            this.wheelAdapter.registerDataSetObserver(mDataObserver);
        }
        // Passing true drops pooled and current views before building rows for the new adapter.
        refreshView(true);
    }

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = wheelAdapter != null ? wheelAdapter.getCount() : 0;
            // Clamps when the adapter shrinks: count 28 with index 30 becomes 27.
            if (count > 0 && currentItemIndex >= count) {
                currentItemIndex = count - 1;
            }
            // Passing false keeps the existing children so initViews can reuse them.
            refreshView(false);
        }

        @Override
        public void onInvalidated() {
            refreshView(true);
        }
    };

    private void refreshView(boolean clear) {
        if (clear) {
            recycleViews.clear();
            removeAllViews();
        }
        initViews();
    }

    private void initViews() {
        // Every current child goes into the pool so getItemView can hand it back as a convertView.
        while (getChildCount() > 0) {
            recycleViews.add(getChildAt(0));
            removeViewAt(0);
        }
        // Walks from the bottom row upward, inserting each at position 0, so index 10 ends up
        // ordered 6 to 14 from top to bottom.
        for (int i = currentItemIndex + VISIABLE_ITEM_COUNT / 2; i >= currentItemIndex - VISIABLE_ITEM_COUNT / 2; i--) {
            View view = getItemView(i);
            if (view != null) {
                addView(view, 0);
            }
        }
    }

    private View getItemView(int index) {
        if (wheelAdapter == null || wheelAdapter.getCount() <= 0) {
            return null;
        }
        int count = wheelAdapter.getCount();
        // Without cycle, out-of-range slots get no view, so fewer rows appear near the ends.
        if (!(index >= 0 && index < count) && !cycle) {
            return null;
        }
        // Wraps into range: with count 12, -3 becomes 9 and 14 becomes 2.
        while (index < 0) {
            index = index + count;
        }
        index %= count;
        return wheelAdapter.getView(index, getRecycleView(), this);
    }

    private View getRecycleView() {
        if (recycleViews != null && recycleViews.size() > 0) {
            return recycleViews.remove(0);
        }
        return null;
    }

    private float mLastTouchedY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed even when disabled or without an adapter, so views behind the wheel
        // never receive them.
        if (!isEnabled() || wheelAdapter == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchedY = event.getY();
                // A new touch stops any running fling or snap and disposes its polling.
                scroller.forceFinished(true);
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down, which raises scrollingOffset in doScroll.
                int distance = (int) (event.getY() - mLastTouchedY);
                if (distance != 0) {
                    doScroll(distance);
                    mLastTouchedY = event.getY();
                }
                break;
        }
        // On a release that is not a fling, any leftover offset of a pixel or more is animated
        // away.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(scrollingOffset) >= 1) {
                scroller.forceFinished(true);
                lastScrollY = 0;
                // Y runs from 0 to scrollingOffset over 400 ms, and scroll() passes each step's
                // negated change to doScroll, which cancels the offset.
                scroller.startScroll(0, 0, 0, scrollingOffset, 400);
                scroll();
            }
        }
        return true;
    }

    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // Velocity is negated here and negated again by scroll(), so content moves the way the
            // finger flung; the Y bounds are effectively unlimited.
            scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            scroll();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }
    };

    private Disposable disposable;

    private void scroll() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Ticks start at once and repeat every 30 ms, delivered on the main thread so doScroll can
        // change views.
        disposable = Observable.interval(0, 30, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {

            @Override
            public void accept(Long aLong) throws Exception {
                if (scroller.computeScrollOffset()) {
                    int curY = scroller.getCurrY();
                    // Previous minus current, matching the sign convention of finger drags in
                    // onTouchEvent.
                    int delta = lastScrollY - curY;
                    lastScrollY = curY;
                    doScroll(delta);
                    // Within a pixel of the end, the scroller is forced to finish so the snap
                    // phase starts without waiting.
                    if (Math.abs(curY - scroller.getFinalY()) < 1) {
                        scroller.forceFinished(true);
                    }
                    if (scroller.isFinished()) {
                        // snap back to the nearest item once the fling has ended
                        if (Math.abs(scrollingOffset) >= 1) {
                            scroller.forceFinished(true);
                            lastScrollY = 0;
                            scroller.startScroll(0, 0, 0, scrollingOffset, 400);
                        } else {
                            disposable.dispose();
                            disposable = null;
                        }
                        // Runs each time the scroller finishes, so a fling followed by a snap
                        // reports twice.
                        if (onWheelChangedListener != null) {
                            onWheelChangedListener.onWheelChanged(WheelView.this, currentItemIndex);
                        }
                    }
                } else {
                    // The scroller has no more steps, so polling stops.
                    disposable.dispose();
                    disposable = null;
                }
            }
        });
    }

    private void doScroll(int delta) {
        int count = wheelAdapter.getCount();
        if (count <= 0) {
            return;
        }
        // Example with 50 px items: offset 40 plus 30 gives 70, so itemOffset is 1, the index
        // drops by one, the 20 px remainder is below 37, and 20 px stays in scrollingOffset.
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        int itemOffset = scrollingOffset / itemHeight;
        int itemIndex = currentItemIndex - itemOffset;
        int offsetPixels = scrollingOffset % itemHeight;
        // A remainder of three quarters of an item or more counts as one more step: offset 90
        // becomes itemOffset 2 and a residual of -10.
        if (Math.abs(offsetPixels) < itemHeight * 3 / 4) {
            offsetPixels = 0;
        }
        if (cycle) {
            if (offsetPixels > 0) {
                itemIndex--;
                itemOffset++;
            } else if (offsetPixels < 0) {
                itemIndex++;
                itemOffset--;
            }
            while (itemIndex < 0) {
                itemIndex = itemIndex + count;
            }
            itemIndex %= count;
        } else {
            // Without cycle the index is pinned to the first or last row, and itemOffset is cut to
            // the steps actually taken.
            if (itemIndex < 0) {
                itemOffset = currentItemIndex;
                itemIndex = 0;
            } else if (itemIndex >= count) {
                itemOffset = currentItemIndex - count + 1;
                itemIndex = count - 1;
            } else if (itemIndex > 0 && offsetPixels > 0) {
                itemIndex--;
                itemOffset++;
            } else if (itemIndex < count - 1 && offsetPixels < 0) {
                itemIndex++;
                itemOffset--;
            }
        }
        if (itemIndex != currentItemIndex) {
            // setCurrentItem rebuilds the rows around the new index.
            setCurrentItem(itemIndex);
        }
        scrollingOffset -= itemHeight * itemOffset;
        // Only the residual offset is left as content scroll; the sign is flipped because scrollTo
        // moves content the opposite way.
        scrollTo(0, -scrollingOffset);
    }

    private int getItemHeight() {
        // Example: a 400 px tall wheel gives 50 px slots, whatever the rows' own measured heights.
        return getHeight() / VISIABLE_ITEM_COUNT;
    }

    public void setCurrentItem(int currentItemIndex) {
        if (wheelAdapter == null || wheelAdapter.getCount() == 0) {
            return;
        }
        int count = wheelAdapter.getCount();
        // Out-of-range values wrap here even when cycle is off.
        if (currentItemIndex < 0 || currentItemIndex >= count) {
            while (currentItemIndex < 0) {
                currentItemIndex = currentItemIndex + count;
            }
            currentItemIndex %= count;
        }
        // The same index skips the rebuild.
        if (currentItemIndex != this.currentItemIndex) {
            this.currentItemIndex = currentItemIndex;
            initViews();
        }
    }
}
