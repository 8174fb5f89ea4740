/*
 * Shows adapter items as horizontal pages that wrap around endlessly, using at most three child
 * views (previous, current, next), each maxScrollDistance wide. The resting scroll offset is
 * maxScrollDistance, so the middle child is the one visible. A drag or the 5-second auto-scroll
 * timer animates the Scroller toward offset 0 or 2 × maxScrollDistance. When that animation ends,
 * computeScroll steps position by one with wrap-around, jumps back to the middle offset and
 * rebinds the same views through adapter.getView, so no views are created except in setAdapter or
 * after a data change.
 */
package library.androidbase.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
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
    private static final int SNAP_VELOCITY = 1000; // 快速滑动的最小速率
    private BaseAdapter adapter;// 这个不用多说了，适配器
    private Scroller scroller;// 这个也应该比较熟悉，滑动辅助器
    private int maxScrollDistance;// 最大滑动距离，用于辅助判断拖动或者滚动时是否应该切换到下一张或者上一张
    private float lastMotionX;// 记录上次的位置,与现在的位置结合可以计算拖动的方向，而这个方向可以辅助判断是滑向下一张还是上一张
    private float lastMotionY;// 记录上次的位置,与现在的位置结合可以计算拖动的方向，而这个方向可以辅助判断是滑向下一张还是上一张
    private int position;//当前图片的postion（相对于你的数据的postion）
    private boolean isMoving;// 一个十分重要的变量，用来标志也是否正在拖动，我们并不是滑动滚动，而是采用拖动的方式，这个变量是拖动和点击的分界线
    private boolean autoScroll = true;// 标志位：是否自动滚动
    private DataSetObserver dataObserver;// 数据刷新的监听器
    /**
     * Children in left-to-right order; the view for offset i from position sits at index i + 1,
     * which refreshChilds relies on when rebinding.
     */
    private List<View> recycleViews;
    private boolean doubleDown = false;//double down屏幕，忽略本次touch event
    private OnSelectedPositionListener onSelectedPositionListener;
    /**
     * Obtained on ACTION_DOWN and recycled on ACTION_UP or ACTION_CANCEL to measure fling speed.
     */
    private VelocityTracker velocityTracker;
    private boolean isChildViewDisable;
    /**
     * Subscription of the auto-scroll timer; a non-null but disposed value is what
     * onAttachedToWindow checks before restarting it.
     */
    private Disposable disposable;
    private boolean scrollEnable = true;
    /**
     * True from snapToPage until computeScroll sees the Scroller finished, so touches are still
     * handled during an animation even when scrollEnable is false.
     */
    private boolean scrolling = false;

    /**
     * Turning auto-scroll off stops the running timer at once; turning it on starts nothing until
     * the children are rebuilt or the view is reattached.
     */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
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

    public OnSelectedPositionListener getOnSelectedPositionListener() {
        return onSelectedPositionListener;
    }

    public void setOnSelectedPositionListener(OnSelectedPositionListener onSelectedPositionListener) {
        this.onSelectedPositionListener = onSelectedPositionListener;
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycleViews = new ArrayList<>();
        // Any data change or invalidation discards all children and rebuilds them from the
        // adapter.
        dataObserver = new DataSetObserver() {
            @Override
            public void onChanged() {//数据发生变化时也要刷新一下
                refreshView(true);
            }

            @Override
            public void onInvalidated() {
                refreshView(true);
            }
        };
        setOrientation(LinearLayout.HORIZONTAL);
        scroller = new Scroller(context);
    }

    public LoopView(Context context) {
        this(context, null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only a timer that existed and was disposed, as onDetachedFromWindow does, and
        // only when there are at least two items to cycle through.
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
        // Emits every 5000 ms after an initial 5000 ms delay, observed on the main thread because
        // snapToPage drives the Scroller and the view; each tick animates to the next page.
        disposable = Observable.interval(5000, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        snapToPage(2);
                    }
                });
    }

    /**
     * 设置适配器
     */
    public void setAdapter(BaseAdapter adapter, int maxScrollDistance) {
        // Unregisters from the old adapter first so its changes no longer rebuild this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(dataObserver);
        this.adapter = adapter;
        if (this.adapter != null) this.adapter.registerDataSetObserver(dataObserver);
        // The value is both each child's layout width and the scroll distance of one page.
        this.maxScrollDistance = maxScrollDistance;
        refreshView(true);
    }

    /**
     * 刷新视图
     */
    private void refreshView(boolean init) {
        if (init) {//如果是初始化或是数据发生变化
            recycleViews.clear();
            removeAllViews();
            // The timer is stopped here and restarted by initChilds only when two or more items
            // remain.
            if (disposable != null) disposable.dispose();
            if (this.adapter == null) return;
            // Keeps position inside the new item count; an empty adapter gives position 0.
            if (position >= this.adapter.getCount()) position = Math.max(0, this.adapter.getCount() - 1);
            initChilds();
        }
        refreshChilds();
    }

    /**
     * 初始化子控件
     */
    private void initChilds() {
        // The condition yields no child for an empty adapter, one for a single item and three for
        // two or more; with count 2, i = -1, 0, 1 binds positions 1, 0, 1, so the other item
        // appears on both sides. These positions are provisional, since refreshChilds rebinds them
        // around the current position right after.
        for (int i = -1; (i < 2) && ((i < this.adapter.getCount() - 1) || (this.adapter.getCount() == 2)); i++) {
            int pos = 0;
            if (i < 0) pos = this.adapter.getCount() -1;
            else if (i < this.adapter.getCount()) pos = i;
            View view = this.adapter.getView(pos, null, this);
            recycleViews.add(view);
        // Each child gets exactly one page width and the full height, so child k starts at scroll
        // offset k × maxScrollDistance.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxScrollDistance, LayoutParams.MATCH_PARENT);
            view.setLayoutParams(layoutParams);
            addView(view);//初始时最多3个
        }
        if (this.adapter.getCount() > 1) {
            // Offset maxScrollDistance shows the middle child; with one item there is nothing to
            // page, so any animation is dropped and the offset reset to 0.
            scrollTo(maxScrollDistance, 0);//初始位置使视图处于中间
        } else {
            scroller.abortAnimation();
            scrollTo(0, 0);
        }
        if (this.adapter.getCount() > 1 && autoScroll) {//开始自动滚动
            if (disposable != null) {
                disposable.dispose();
            }
            startAutoScroll();
        }
        // Reports the current position once after each rebuild, when the adapter has items.
        if (onSelectedPositionListener != null) {
            if (adapter != null && adapter.getCount() > 0) {
                onSelectedPositionListener.onSelectPosition(position);
            }
        }
    }

    /**
     * 刷新子控件（重用并改变视图，防止频繁创建导致卡顿）
     */
    private void refreshChilds() {
        int pos;
        for (int i = -1; i < 2; i++) {
            // Mirrors the child count chosen in initChilds, so recycleViews.get(i + 1) exists.
            // Wrap example: count 5, position 0 binds 4, 0, 1; position 4 binds 3, 4, 0.
            if (i < this.adapter.getCount() - 1 || this.adapter.getCount() == 2) {
                pos = position + i;
                if (position + i < 0) {
                    pos = this.adapter.getCount() -1;
                } else if (position + i >= this.adapter.getCount()) {
                    pos = 0;
                }
                // The existing child is passed as the convert view and the returned view is
                // ignored, so only an adapter that refills the given view changes what is shown.
                this.adapter.getView(pos, recycleViews.get(i + 1), this);
            }
        }
    }

    /**
     * 自动跳转到最佳页
     */
    public void snapToPageAuto() {
        // Picks the nearest page after a slow drag with a 100-pixel threshold: with
        // maxScrollDistance 1080, scrollX 1250 is 170 past the middle and snaps to page 2, while
        // scrollX 1000 is only 80 short and snaps back to page 1.
        int page = (getScrollX() - maxScrollDistance) > 100 ? 2 : (getScrollX() - maxScrollDistance) < -100 ? 0 : 1;
        snapToPage(page);
    }

    /**
     * 跳转到具体的页
     *
     * @param page 0(前一张);1(正在显示的);2(下一张);
     */
    public void snapToPage(int page) {
        // The listener hears the wrapped neighbouring position as the animation starts; position
        // itself changes only later in computeScroll. Page 1 reports nothing.
        if (onSelectedPositionListener != null) {
            if (page == 0) {
                int selectPosition = position - 1;
                if (selectPosition < 0) selectPosition = adapter.getCount() - 1;
                onSelectedPositionListener.onSelectPosition(selectPosition);
            } else if (page == 2) {
                int selectPosition = position + 1;
                if (selectPosition >= adapter.getCount()) selectPosition = 0;
                onSelectedPositionListener.onSelectPosition(selectPosition);
            }
        }
        // The animation lasts half a millisecond per pixel: from offset 1080 to page 2 at 2160
        // moves 1080 pixels over 540 ms.
        int dX = maxScrollDistance * page - getScrollX();
        scrolling = true;
        scroller.startScroll(getScrollX(), 0, dX, 0, Math.abs(dX) / 2);// 尝试滚动到指定的位置
        invalidate();
    }

    /**
     * 设置当前的位置
     */
    public void setPosition(int position) {
        // refreshChilds wraps only one step past either end, so the value is expected within 0 to
        // count − 1; the scroll offset is left unchanged.
        this.position = position;
        if (adapter != null) refreshChilds();
    }

    /**
     * 判断是否可以移动
     */
    private boolean isCanMove(int moveX, int moveY) {
        int absMoveX = Math.abs(moveX);
        int absMoveY = Math.abs(moveY);
        // Nothing counts as a move until either axis passes the system touch slop. The sign is
        // last minus current, so a negative moveX means the finger went right; that is refused at
        // offset 0, and a leftward move is refused once the offset reaches (childCount − 1) ×
        // maxScrollDistance.
        int scaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (absMoveX > scaledTouchSlop || absMoveY > scaledTouchSlop) {
            if (getScrollX() <= 0 && moveX < 0) return false;
            else if ((getScrollX() >= (getChildCount() - 1) * maxScrollDistance) && moveX > 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With fewer than two items, or with scrolling disabled and no animation running, events
        // go to the children untouched.
        if (adapter == null || adapter.getCount() <= 1) {
            return super.dispatchTouchEvent(ev);
        }
        if (!scrollEnable && !scrolling) {
            return super.dispatchTouchEvent(ev);
        }
        // From here the parent cannot intercept, so an enclosing scrolling container does not take
        // drags that start over this view.
        getParent().requestDisallowInterceptTouchEvent(true);//不通知父控件
        int action = ev.getAction();
        float x = ev.getX();// 手指的坐标
        float y = ev.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                doubleDown = false;
                if (velocityTracker == null) {//拿到辅助VelocityTracker，并在up的时候释放对象
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                // free scroller
                if (!scroller.isFinished()) scroller.abortAnimation();// 中断滚动
                lastMotionX = x;// 记下x
                lastMotionY = y;// 记下y
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger before dragging starts turns the rest of the gesture into a
                // pass-through to the children.
                if (!isMoving) doubleDown = true;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (doubleDown) {
                    super.dispatchTouchEvent(ev);
                    return true;
                }
                // scroll if the user moved far enough along the X axis
                int deltaX = (int) (lastMotionX - x);
                int deltaY = (int) (lastMotionY - y);//计算移动的方向
                if (isCanMove(deltaX, deltaY)) {// 当移动距离大于可移动范围时
                    isMoving = true;
                    // lastMotionX and lastMotionY follow the finger only after an accepted move,
                    // so small movements accumulate until they cross the slop.
                    if (velocityTracker != null) velocityTracker.addMovement(ev);
                    lastMotionX = x;// 那么我们还是重新计算x和y
                    lastMotionY = y;
                    // Clamped to 0 … 2 × maxScrollDistance, the offsets of the outer pages.
                    scrollBy(deltaX, 0);
                    if (getScrollX() < 0) scrollTo(0, 0);
                    if (getScrollX() > maxScrollDistance * 2) {
                        scrollTo(maxScrollDistance * 2, 0);
                    }
                }
                if (isMoving) {
                    // Once dragging, children receive ACTION_CANCEL instead of the move, so a
                    // press that began on ACTION_DOWN does not become a click.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    return true;
                }
                // 未拖动时交给子控件处理
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (doubleDown) {
                    super.dispatchTouchEvent(ev);
                    return true;
                }
                isMoving = false;// 暂时不在拖动状态了
                //检查速率先
                int velocityX = 0;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Units of 1000 give pixels per second; a positive value means the finger
                    // moved right, toward the previous page.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityX = (int) velocityTracker.getXVelocity();
                }
                // A fast rightward fling or more than 200 pixels since the last accepted move
                // targets page 0, the mirrored case page 2; that target is used only if this last
                // stretch itself passes isCanMove, otherwise the nearest page by offset is chosen.
                if (velocityX > SNAP_VELOCITY || (x - lastMotionX) > 200) {// 速率大于最低速率 或者 滑动距离超过200
                    if (isCanMove((int) (lastMotionX - x), (int) (lastMotionY - y))) {
                        // 当前可以移动就移到前一页
                        snapToPage(0);
                    } else snapToPageAuto();
                } else if (velocityX < -SNAP_VELOCITY || (x - lastMotionX) < -200) {
                    if (isCanMove((int) (lastMotionX - x), (int) (lastMotionY - y))) {
                        // 当前可以移动就移到下一页
                        snapToPage(2);
                    } else {
                        snapToPageAuto();
                    }
                } else {//smaller than SNAP_VELOCITY，自动吸附到邻近的页
                    snapToPageAuto();
                }
                //释放速率追踪对象
                if (velocityTracker != null) {
                    // Released to pair with the obtain on ACTION_DOWN; the null lets the next
                    // press obtain a fresh tracker.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // Children still get the up or cancel so their own pressed state ends.
                super.dispatchTouchEvent(ev);
                return true;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its offset and schedules another frame.
        if (scroller.computeScrollOffset()) {// 重写computeScroll()方法，实现真正的跳转
            scrollTo(scroller.getCurrX(), scroller.getCurrY());// 获取当前的位置，当ScrollX，ScrollY改变时，系统会自动绘制视图
            postInvalidate();// 绘制视图（invalidate）以及刷新（refresh）时，操作系统会去调用computeScroll()方法，所以正常情况下我们只需重写该方法就可以
        } else {
            super.computeScroll();
            scrolling = false;
            // The page-boundary check runs only once the animation has ended and no drag is in
            // progress; a remainder of zero means the scroll rests exactly on a page.
            if (!isMoving && maxScrollDistance > 0 && getScrollX() % maxScrollDistance == 0) {
                if (adapter == null || adapter.getCount() <= 1) return;
                // Arriving at an outer page steps position with wrap-around, jumps back to the
                // middle offset and rebinds, so the same content stays on screen and paging can
                // continue: with 3 items, position 2 reaching 2 × maxScrollDistance becomes 0.
                if (getScrollX() == 0) {//已经滑动到了最前面
                    position--;// 上一个position
                    if (position < 0) position = adapter.getCount() -1;
                    scrollTo(maxScrollDistance, 0);
                    refreshChilds();// 刷新两边的view
                } else if (getScrollX() == maxScrollDistance * 2) {//已经滑动到了最后面
                    position++;// 同上
                    if (position >= adapter.getCount()) position = 0;
                    scrollTo(maxScrollDistance, 0);
                    refreshChilds();// 同上
                }
            }
        }
    }

    /**
     * Receives item positions from 0 to count − 1 when a page is chosen or the children are
     * rebuilt.
     */
    public interface OnSelectedPositionListener {
        void onSelectPosition(int position);
    }
}
