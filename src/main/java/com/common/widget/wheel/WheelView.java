/*
 * A vertical LinearLayout that shows a window of adapter rows around currentItemIndex and moves it
 * with drags and flings. Drag moves go straight to doScroll. Flings and the settling after release
 * run through a Scroller, which an RxJava interval polls every 30 ms on the main thread, passing
 * each tick's change to doScroll. doScroll adds pixels to scrollingOffset, turns whole item
 * heights into index changes, rebuilds the rows through setCurrentItem and initViews, and applies
 * the rest as a pixel scroll. The adapter's DataSetObserver rebuilds the rows when its data
 * changes.
 */
package com.common.widget.wheel;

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
     * Item height is the view height divided by this. initViews builds rows from current - 4 to
     * current + 4, which is nine rows.
     */
    private static final int VISIABLE_ITEM_COUNT = 8;
    private static final int MSG_SCROLL = 0;
    /**
     * Detached row views, handed back to the adapter as convertView.
     */
    private List<View> recycleViews = new ArrayList<>();
    private ListAdapter wheelAdapter;
    /**
     * Nothing in this class reassigns it, so indices always wrap.
     */
    private boolean cycle = true;
    private GestureDetector gestureDetector;
    private float mLastTouchedY;
    private Scroller scroller;

    private int currentItemIndex;
    /**
     * Pixels the content is displaced from the current item. In cycle mode doScroll leaves it
     * below three quarters of an item height.
     */
    private int scrollingOffset;
    /**
     * Last Scroller Y seen, so each tick passes on only the change. It is reset to 0 before each
     * new Scroller run, because every run starts at y 0.
     */
    private int lastScrollY;
    private OnWheelChangedListener onWheelChangedListener;
    private Disposable disposable;

    public int getCurrentItemIndex() {
        return currentItemIndex;
    }

    /**
     * Sets the index without rebuilding the rows, unlike setCurrentItem.
     */
    public void setCurrentItemIndex(int currentItemIndex) {
        this.currentItemIndex = currentItemIndex;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener) {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        gestureDetector = new GestureDetector(context, mSimpleOnGestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
    }

    /**
     * Moves the observer to the new adapter. refreshView(true) drops the recycled views because
     * the old adapter made them.
     */
    public void setAdapter(ListAdapter adapter) {
        if (wheelAdapter != null) {
            wheelAdapter.unregisterDataSetObserver(mDataObserver);
        }
        wheelAdapter = adapter;
        if (wheelAdapter != null) {
            wheelAdapter.registerDataSetObserver(mDataObserver);
        }
        refreshView(true);
    }

    private void refreshView(boolean clear) {
        if (clear) {
            recycleViews.clear();
            removeAllViews();
        }
        initViews();
    }

    /**
     * Every child first goes to the recycle list. Rows are then added at index 0 from current + 4
     * down to current - 4, so they end up in ascending order. Example: current 10 yields rows 6
     * through 14 from top to bottom.
     */
    private void initViews() {
        while (getChildCount() > 0) {
            recycleViews.add(getChildAt(0));
            removeViewAt(0);
        }

        for (int index = currentItemIndex + (VISIABLE_ITEM_COUNT / 2); index >= currentItemIndex - (VISIABLE_ITEM_COUNT / 2); --index) {
            View view = getItemView(index);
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
        // Example with count 7: index -2 becomes 5 and index 9 becomes 2. When count is below 9,
        // the same position appears more than once.
        if (!(index >= 0 && index < count) && !cycle) {
            return null;
        } else {
            // Wrap the index into range when cycling.
            while (index < 0) {
                index += count;
            }
            int viewIndex = index % count;
            return wheelAdapter.getView(viewIndex, getRecycleView(), this);
        }
    }

    private View getRecycleView() {
        if (recycleViews == null || recycleViews.size() <= 0) {
            return null;
        }
        return recycleViews.remove(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled, so the rest of the gesture is still delivered here and
        // ignored.
        if (!isEnabled() || wheelAdapter == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A downward drag gives a positive offset, which lowers the index.
                int offset = (int) (event.getY() - mLastTouchedY);
                if (offset != 0) {
                    doScroll(offset);
                    mLastTouchedY = event.getY();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mLastTouchedY = event.getY();
                // A new touch stops any running fling or settle and its polling, so the finger
                // takes over.
                scroller.forceFinished(true);
                if (disposable != null) {
                    disposable.dispose();
                    disposable = null;
                }
                break;
        }

        // When the release is not a fling, a partial offset is animated back to 0 over 400 ms.
        // Scroller Y runs from 0 to scrollingOffset, and each tick's negative delta cancels it: an
        // offset of 30 receives -30 in total.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            if (Math.abs(scrollingOffset) >= 1) {
                scroller.forceFinished(true);
                lastScrollY = 0;
                scroller.startScroll(0, 0, 0, scrollingOffset, 400);
                scroll();
            }
        }
        return true;
    }

    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning true here only feeds the detector; movement itself is handled in
            // onTouchEvent.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // Negating the velocity makes Scroller Y fall during a downward fling. The delta
            // lastScrollY - currY is then positive, the same sign as a downward drag.
            scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            scroll();
            return true;
        }
    };

    private void scroll() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        // observeOn keeps view changes on the main thread. The subscription is disposed when
        // scrolling ends, when a new scroll starts, or on ACTION_DOWN.
        disposable = Observable.interval(0, 30, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (scroller.computeScrollOffset()) {
                    int currY = scroller.getCurrY();
                    int delta = lastScrollY - currY;
                    lastScrollY = currY;
                    doScroll(delta);

                    // Within 1 px of the target counts as finished.
                    if (Math.abs(currY - scroller.getFinalY()) < 1) {
                        scroller.forceFinished(true);
                    }
                    if (scroller.isFinished()) {
                        // Settle any remaining partial offset before stopping.
                        if (Math.abs(scrollingOffset) >= 1) {
                            scroller.forceFinished(true);
                            lastScrollY = 0;
                            scroller.startScroll(0, 0, 0, scrollingOffset, 400);
                        } else {
                            disposable.dispose();
                            disposable = null;
                        }
                        // The listener is told at the end of every Scroller run, so one fling can
                        // report twice, once when it stops and again after the settle. A drag
                        // released with no remaining offset starts no run and reports nothing.
                        if (onWheelChangedListener != null) {
                            onWheelChangedListener.onWheelChanged(WheelView.this, currentItemIndex);
                        }
                    }
                } else {
                    disposable.dispose();
                    disposable = null;
                }
            }
        });
    }

    /**
     * Needs a non-null adapter. Every caller starts from a touch, which onTouchEvent only handles
     * when an adapter is set.
     */
    private void doScroll(int deltaY) {
        int count = wheelAdapter.getCount();
        if (count <= 0) {
            return;
        }

        scrollingOffset += deltaY;
        // This needs a laid-out height of at least 8 px; otherwise the division below is by zero.
        int itemHeight = getItemHeight();
        int needToIncrease = scrollingOffset / itemHeight;

        int newCurrentItem = currentItemIndex - needToIncrease;
        // A partial offset only counts once it passes three quarters of an item.
        int offsetYMod = scrollingOffset % itemHeight;
        // Example with itemHeight 40: an offset of 95 gives 2 items and a remainder of 15, below
        // 30, so the index drops by 2 and 15 px remain. An offset of 112 leaves 32, so the index
        // drops by 3 and -8 px remain.
        offsetYMod = Math.abs(offsetYMod) < itemHeight * 3 / 4 ? 0 : offsetYMod;
        if (cycle) {
            if (offsetYMod > 0) {
                newCurrentItem--;
                needToIncrease++;
            } else if (offsetYMod < 0) {
                newCurrentItem++;
                needToIncrease--;
            }
            while (newCurrentItem < 0) {
                newCurrentItem += count;
            }
            newCurrentItem = newCurrentItem % count;
        } else {
            // Without cycling, the index stops at either end, and needToIncrease becomes the
            // number of items actually passed. The excess stays in scrollingOffset as overscroll.
            if (newCurrentItem < 0) {
                needToIncrease = currentItemIndex;
                newCurrentItem = 0;
            } else if (newCurrentItem >= count) {
                needToIncrease = currentItemIndex - count + 1;
                newCurrentItem = count - 1;
            } else if (newCurrentItem > 0 && offsetYMod > 0) {
                newCurrentItem--;
                needToIncrease++;
            } else if (newCurrentItem < count - 1 && offsetYMod < 0) {
                newCurrentItem++;
                needToIncrease--;
            }
        }
        if (newCurrentItem != currentItemIndex) {
            setCurrentItem(newCurrentItem);
        }
        // The rows are rebuilt around the new index, so only the leftover pixels stay as scroll.
        // They are negated because a positive offset means the content moved down.
        scrollingOffset -= needToIncrease * itemHeight;
        scrollTo(0, -scrollingOffset);
    }

    /**
     * Integer division: a height of 330 gives 41.
     */
    private int getItemHeight() {
        return getHeight() / VISIABLE_ITEM_COUNT;
    }

    /**
     * Wraps the index whether or not cycle is set, for example count 5 turns 7 into 2 and -1 into
     * 4. scrollingOffset is left unchanged.
     */
    public void setCurrentItem(int index) {
        if ((wheelAdapter == null) || (wheelAdapter.getCount() == 0)) {
            return;
        }
        int itemCount = wheelAdapter.getCount();
        if (index < 0 || index >= itemCount) {
            while (index < 0) {
                index += itemCount;
            }
            index %= itemCount;
        }
        if (index != currentItemIndex) {
            currentItemIndex = index;
            initViews();
        }
    }

    private DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // When the list shrinks, the index is clamped: from 31 rows to 28, index 30 becomes
            // 27. The recycled views are kept, because the same adapter can reuse them.
            int count = wheelAdapter.getCount();
            if (count > 0 && currentItemIndex >= count) {
                currentItemIndex = count - 1;
            }
            refreshView(false);
        }

        @Override
        public void onInvalidated() {
            // Discards both the children and the recycled views.
            refreshView(true);
        }
    };

    public interface OnWheelChangedListener {
        void onWheelChanged(WheelView wheel, int newIndex);
    }

}
