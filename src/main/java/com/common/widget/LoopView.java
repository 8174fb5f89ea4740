/*
 * Endless horizontal pager over a BaseAdapter that keeps at most three child pages, each
 * maxScrollDistance wide. At rest the scroll x is maxScrollDistance, with the middle child showing
 * the item at position. Dragging or a snap scrolls toward child 0 or child 2. When the Scroller
 * settles on one of them, computeScroll shifts position by one with wrap-around, jumps back to the
 * middle and rebinds the children through adapter.getView using the kept views. A 5 s timer snaps
 * forward while autoScroll is on and there are two or more items.
 */
package com.common.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Scroller;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LoopView extends LinearLayout {
    private BaseAdapter adapter;
    /**
     * Width of one page and the scroll distance between neighbouring pages; the resting scroll x
     * equals this value.
     */
    private int maxScrollDistance;
    private boolean autoScroll = true;
    private boolean scrollEnable = true;
    private boolean scrolling = false;
    /**
     * Views created once by initChilds and passed back to getView as convert views, in child
     * order, on every rebind.
     */
    private List<View> recycleViews = new ArrayList<>();
    private OnSelectedPositionListener onSelectedPositionListener;
    /**
     * Adapter index of the middle page.
     */
    private int position;
    private Scroller scroller;//滚动器,可以实现惯性滚动
    /**
     * Any data change rebuilds all children, clamps position and restarts the timer.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshView(true);
        }

        @Override
        public void onInvalidated() {
            refreshView(true);
        }
    };
    private static final int SNAP_VELOCITY = 1000;
    private VelocityTracker velocityTracker;// 用于判断甩动手势
    /**
     * Set when a second finger lands before a drag starts; the rest of that gesture passes through
     * without paging.
     */
    private boolean doubleDown = false;
    private boolean isMoving;
    private float lastMotionX;
    private float lastMotionY;
    /**
     * X at ACTION_DOWN; net travel of more than 200 px from it counts as a fling.
     */
    private float downMotionX;
    private Disposable disposable;

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        // Turning the flag off stops the timer. Turning it on starts no timer here, because
        // initChilds and onAttachedToWindow are where the flag is checked.
        if (!autoScroll && disposable != null) {
            disposable.dispose();
        }
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
    }

    public boolean isChildViewDisable() {
        return isChildViewDisable;
    }

    public void setChildViewDisable(boolean childViewDisable) {
        isChildViewDisable = childViewDisable;
    }

    private boolean isChildViewDisable;

    public OnSelectedPositionListener getOnSelectedPositionListener() {
        return onSelectedPositionListener;
    }

    public void setOnSelectedPositionListener(OnSelectedPositionListener onSelectedPositionListener) {
        this.onSelectedPositionListener = onSelectedPositionListener;
    }

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOrientation(LinearLayout.HORIZONTAL);
        scroller = new Scroller(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a timer that detach disposed, and only when there is more than one page to
        // move between.
        if (disposable != null && disposable.isDisposed() && autoScroll && adapter != null && adapter.getCount() > 1) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void startAutoScroll() {
        // First tick after 5 s, then every 5 s, each snapping to the next page.
        disposable = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        snapToPage(2);
                    }
                });
    }

    public void setAdapter(BaseAdapter adapter, int maxScrollDistance) {
        // The old adapter stops notifying this view before the new adapter is observed.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(dataObserver);
        }
        this.maxScrollDistance = maxScrollDistance;
        refreshView(true);
    }

    private void refreshView(boolean create) {
        if (create) {
            recycleViews.clear();
            removeAllViews();
            if (disposable != null) {
                disposable.dispose();
            }
            if (adapter == null) {
                return;
            }
            // Keeps position inside a shrunk data set: for example, position 4 with 3 items
            // becomes 2, and 0 items give 0.
            if (position >= adapter.getCount()) {
                position = Math.max(0, adapter.getCount() - 1);
            }
            initChilds();
        }
        refreshChilds();
    }

    private void initChilds() {
        // A child is made for each i from -1 to 1 when i < count - 1 or count is 2. So 1 item
        // gives one child, 2 or more items give three, and 0 items give none.
        for (int i = -1; i < 2; i++) {
            if (i < adapter.getCount() - 1 || adapter.getCount() == 2) {
                int position = 0;
                if (i < 0) {
                    // These starting bindings are replaced by refreshChilds, which refreshView
                    // calls right after.
                    position = adapter.getCount() - 1;
                } else if (i < adapter.getCount()) {
                    position = i;
                }
                View view = adapter.getView(position, null, LoopView.this);
                recycleViews.add(view);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxScrollDistance, LayoutParams.MATCH_PARENT);
                view.setLayoutParams(layoutParams);
                addView(view);
            }
        }
        // With several pages the middle child is shown; a single page rests at 0.
        if (adapter.getCount() > 1) {
            scrollTo(maxScrollDistance, 0);
        } else {
            scroller.abortAnimation();
            scrollTo(0, 0);
        }
        if (adapter.getCount() > 1 && autoScroll) {
            if (disposable != null) {
                disposable.dispose();
            }
            startAutoScroll();
        }
        if (onSelectedPositionListener != null) {
            if (adapter != null && adapter.getCount() > 0) {
                onSelectedPositionListener.onSelectPosition(position);
            }
        }
    }

    private void refreshChilds() {
        for (int i = -1; i < 2; i++) {
            if (i < adapter.getCount() - 1 || adapter.getCount() == 2) {
                // Neighbours wrap by one step. For example, 5 items at position 0 show 4, 0, 1,
                // and 2 items at position 1 show 0, 1, 0.
                int targetPosition = position + i;
                if (position + i < 0) {
                    targetPosition = adapter.getCount() - 1;
                } else if (position + i >= adapter.getCount()) {
                    targetPosition = 0;
                }
                adapter.getView(targetPosition, recycleViews.get(i + 1), LoopView.this);
            }
        }
    }

    public void snapToPageAuto() {
        // Rounds to the nearest page: with 600 px pages, scroll x 850 gives page 1 and 950 gives
        // page 2.
        int page = (getScrollX() + maxScrollDistance / 2) / maxScrollDistance;
        if (page < 0) {
            page = 0;
        }
        if (page > 2) {
            page = 2;
        }
        snapToPage(page);
    }

    /**
     * 移动到第几页
     *
     * @param index 页
     */
    public void snapToPage(int index) {
        // The listener hears the new position when the scroll starts, and snapping back to page 1
        // reports nothing. position itself changes only in computeScroll.
        if (onSelectedPositionListener != null) {
            if (index == 0) {
                int temp = position - 1;
                if (temp < 0) {
                    temp = adapter.getCount() - 1;
                }
                onSelectedPositionListener.onSelectPosition(temp);
            } else if (index == 2) {
                int temp = position + 1;
                if (temp >= adapter.getCount()) {
                    temp = 0;
                }
                onSelectedPositionListener.onSelectPosition(temp);
            }
        }
        int dx = maxScrollDistance * index - getScrollX();
        scrolling = true;
        // The duration in ms is half the distance, so 600 px takes 300 ms; invalidate starts the
        // computeScroll loop.
        scroller.startScroll(getScrollX(), 0, dx, 0, Math.abs(dx) / 2);
        invalidate();
    }

    /**
     * 设置中间的位置
     */
    public void setPosition(int position) {
        // Only rebinds the children; the scroll offset stays as it is.
        this.position = position;
        if (adapter != null) {
            refreshChilds();
        }
    }

    private boolean isCanMove(int dx, int dy) {
        // Blocks dragging past the first or last child; a positive dx moves toward later pages.
        if (getScrollX() <= 0 && dx < 0) {
            return false;
        } else if (getScrollX() >= (getChildCount() - 1) * maxScrollDistance && dx > 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Paging runs only with two or more items and works at dispatch level. Children still get
        // events, but once a drag starts they receive them as cancels.
        if (adapter != null && adapter.getCount() > 1) {
            // With scrolling disabled, events pass straight through unless a snap is still
            // running.
            if (!scrollEnable && !scrolling) {
                return super.dispatchTouchEvent(event);
            }

            int action = event.getAction();
            float x = event.getX();
            float y = event.getY();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    doubleDown = false;
                    if (null == velocityTracker) {
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(event);
                    }
                    // A new touch stops a running snap, so the finger takes over from the current
                    // offset.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    lastMotionX = x;
                    lastMotionY = y;
                    downMotionX = x;
                    super.dispatchTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (!isMoving) {
                        doubleDown = true;
                    }
                    super.dispatchTouchEvent(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (doubleDown) {
                        super.dispatchTouchEvent(event);
                        return true;
                    }
                    // deltaX is positive when the finger moves left, which scrolls toward page 2.
                    int deltaX = (int) (lastMotionX - x);
                    int deltaY = (int) (lastMotionY - y);
                    if (isCanMove(deltaX, deltaY)) {
                        isMoving = true;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                        lastMotionX = x;
                        lastMotionY = y;
                        scrollBy(deltaX, 0);
                        // Scroll x is held between 0 and twice maxScrollDistance, the first and
                        // the third page.
                        if (getScrollX() < 0) {
                            scrollTo(0, 0);
                        }
                        if (getScrollX() > maxScrollDistance * 2) {
                            scrollTo(maxScrollDistance * 2, 0);
                        }
                    }
                    if (isMoving) {
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(event);
                        return true;
                    }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (doubleDown) {
                        super.dispatchTouchEvent(event);
                        return true;
                    }
                    deltaX = (int) (lastMotionX - x);
                    deltaY = (int) (lastMotionY - y);
                    isMoving = false;

                    int velocityX = 0;
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                        velocityTracker.computeCurrentVelocity(SNAP_VELOCITY);
                        velocityX = (int) velocityTracker.getXVelocity();
                    }
                    // Velocity is in px per second. A rightward fling over 1000 or a net drag of
                    // more than 200 px goes back to page 0, the mirror case goes to page 2, and
                    // otherwise the nearest page wins. At an edge where isCanMove refuses, the
                    // nearest page is used instead.
                    if (velocityX > SNAP_VELOCITY || x - downMotionX > 200) {
                        if (isCanMove(deltaX, deltaY)) {
                            snapToPage(0);
                        } else {
                            snapToPageAuto();
                        }
                    } else if (velocityX < -SNAP_VELOCITY || x - downMotionX < -200) {
                        if (isCanMove(deltaX, deltaY)) {
                            snapToPage(2);
                        } else {
                            snapToPageAuto();
                        }
                    } else {
                        snapToPageAuto();
                    }

                    // The tracker goes back to the pool after each gesture and is obtained again
                    // on the next ACTION_DOWN.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    super.dispatchTouchEvent(event);
                    return true;
            }
            super.dispatchTouchEvent(event);
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its offset and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else {
            super.computeScroll();
            scrolling = false;
            // Once the scroll rests on a page boundary outside a drag, landing on page 0 or page 2
            // shifts position by one with wrap-around. The view then jumps back to the middle
            // before rebinding, so the visible content stays the same. For example, 3 items at
            // position 2 landing on page 2 give position 0.
            if (!isMoving && maxScrollDistance > 0 && getScrollX() % maxScrollDistance == 0) {
                if (adapter != null && adapter.getCount() > 1) {
                    if (getScrollX() == 0) {
                        position--;
                        if (position < 0) {
                            position = adapter.getCount() - 1;
                        }
                        scrollTo(maxScrollDistance, 0);
                        refreshChilds();
                    } else if (getScrollX() == maxScrollDistance * 2) {
                        position++;
                        if (position >= adapter.getCount()) {
                            position = 0;
                        }
                        scrollTo(maxScrollDistance, 0);
                        refreshChilds();
                    }
                }
            }
        }
    }

    public interface OnSelectedPositionListener {
        void onSelectPosition(int position);
    }

}
