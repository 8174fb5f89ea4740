/*
 * Vertical picker that shows a window of adapter items around currentItemIndex and moves that
 * index as the user drags or flings. Touch moves and scroller steps both feed pixel deltas into
 * doScroll, which adds them to scrollingOffset, turns whole item heights into index changes
 * through setCurrentItem, and scrolls the layout by the pixels left over. Flings and the snap-back
 * in retryScroll are animated by a Scroller whose position is read one step per MSG_SCROLL message
 * in handleMessage, each step posting the next until the animation ends. Changing the index
 * rebuilds the children, and removed views are handed back to the adapter as convertViews.
 */
package com.renrarix.android.eduonline.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import util.base.HandlerCallback;
import util.base.NormalHandler;

/**
 * @comment 滚动试图
 */
public class WheelView extends LinearLayout implements HandlerCallback
{
    private static final int MSG_SCROLL = 0;
    /**
     * Item height is the view height divided by this, and initViews builds one view per index from
     * currentItemIndex minus half of it to plus half, so with 8 it creates up to 9 children.
     */
    private static final int VISIABLE_ITEM_COUNT = 8; // 可见的item个数，必须为偶数

    /**
     * Filled by initViews with the children it removes and drained by getRecycleView, one view per
     * adapter call; refreshView(true) empties it.
     */
    private List<View> recycleViews = new ArrayList<View>(); // 回收的view视图，下次可直接加载使用
    /**
     * Never changed in this class, so indices wrap around in getItemView and doScroll and the
     * clamping branches for the list ends are not taken.
     */
    private boolean cycle = true; // 是否循环显示

    private int currentItemIndex; // 当前item索引

    private float mLastTouchedY; // 上一次的触屏位置
    /**
     * Scroller Y read at the previous MSG_SCROLL step; reset to 0 before every fling or snap
     * because both start the scroller at 0.
     */
    private int lastScrollY; // 上次的滚动距离
    /**
     * Pixels dragged but not yet turned into an index change; its sign follows the finger,
     * positive when moving down.
     */
    private int scrollingOffset; // 已经滚动的距离
    private Scroller scroller;
    private NormalHandler<HandlerCallback> handler;
    private GestureDetector gestureDetector; // 手势监听

    private ListAdapter wheelAdapter; // 滚轮选择适配器

    private OnWheelChangedListener onWheelChangedListener; // 滚动监听

    private DataSetObserver mDataObserver = new DataSetObserver()
    {
        @Override
        public void onChanged()
        {
            // Clamps the index when the data shrank below it, e.g. index 7 with a new count of 5
            // becomes 4; with count 0 the index is left as is and no item views are built.
            int count = wheelAdapter.getCount();
            if (count > 0 && currentItemIndex >= count)
            {
                currentItemIndex = count - 1;
            }
            // Keeps the recycled views so the rebuild can reuse them as convertViews.
            refreshView(false);
        }

        @Override
        public void onInvalidated()
        {
            refreshView(true);
        }
    };

    /*
     * 手势监听
     */
    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener()
    {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            // The fling starts at y 0 with the velocity negated, so handleMessage's lastScrollY
            // minus currY has the same sign as a drag in that direction; removing queued messages
            // keeps a single step chain running.
            lastScrollY = 0;
            scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            handler.removeMessages(MSG_SCROLL);
            handler.sendEmptyMessage(MSG_SCROLL);

            return true;
        }
    };

    public WheelView(Context context)
    {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context);
    }

    public int getCurrentItemIndex()
    {
        return currentItemIndex;
    }

    /**
     * Only stores the index; the visible views change on the next refresh, unlike setCurrentItem,
     * which rebuilds them.
     */
    public void setCurrentItemIndex(int currentItemIndex)
    {
        this.currentItemIndex = currentItemIndex;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener onWheelChangedListener)
    {
        this.onWheelChangedListener = onWheelChangedListener;
    }

    /*
     * 初始化
     */
    private void init(Context context)
    {
        setOrientation(LinearLayout.VERTICAL); // 设置垂直显示
        gestureDetector = new GestureDetector(context, mSimpleOnGestureListener); // 手势监听
        gestureDetector.setIsLongpressEnabled(false); // 设置是否可以长按事件
        scroller = new Scroller(context); // 滚轮滚动
        handler = new NormalHandler<HandlerCallback>(this);
    }

    /*
     * 设置适配器
     */
    public void setAdapter(ListAdapter adapter)
    {
        // Unregistering from the old adapter stops its data changes from rebuilding this view
        // after the switch.
        if (wheelAdapter != null)
            wheelAdapter.unregisterDataSetObserver(mDataObserver);

        wheelAdapter = adapter;

        if (wheelAdapter != null)
            wheelAdapter.registerDataSetObserver(mDataObserver);

        // A full refresh, so no view built by the old adapter is reused.
        refreshView(true);
    }

    /*
     * 刷新试图
     */
    private void refreshView(boolean clearCache)
    {
        // 清理缓存数据
        if (clearCache)
        {
            recycleViews.clear();
            removeAllViews();
        }
        // 初始化试图
        initViews();
    }

    /*
     * 初始化View
     */
    private void initViews()
    {
        // 清除
        for (int i = 0; i < getChildCount();)
        {
            // No increment: removing child i shifts the rest down, so index 0 is read until the
            // layout is empty.
            recycleViews.add(getChildAt(i));
            removeViewAt(i);
        }
        // 加载
        int addCount = VISIABLE_ITEM_COUNT / 2; // 一半可显示数量
        // Walks from the highest index down and inserts each view at position 0, so the children
        // end in ascending order; for index 10 that is 6 at the top through 14 at the bottom, with
        // 10 in the middle when all nine exist. Null views for out-of-range indices are skipped,
        // which shifts the others.
        for (int i = currentItemIndex + addCount; i >= currentItemIndex - addCount; i--)
        {
            View view = getItemView(i);
            if (view != null)
                addView(view, 0); // 因为滑动操作，所以添加方式有点奇葩
        }
    }

    /*
     * 获取item View
     */
    private View getItemView(int index)
    {
        View view = null;
        // 获取数据
        if (wheelAdapter != null && wheelAdapter.getCount() > 0)
        {
            int count = wheelAdapter.getCount();
            // Out-of-range indices yield a view only in cycle mode, where they wrap: with count 5,
            // index -2 becomes 3 and index 7 becomes 2.
            if ((index >= 0 && index < count) || cycle)
            {
                while (index < 0)
                    index += count;
                index %= count;

                view = wheelAdapter.getView(index, getRecycleView(), this);
            }
        }

        return view;
    }

    /*
     * 获取回收的view,如果没有则直接获取null
     */
    private View getRecycleView()
    {
        View view = null;
        if (recycleViews != null && recycleViews.size() > 0)
        {
            view = recycleViews.remove(0);
        }
        return view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Events are consumed even when disabled or without an adapter, since true is returned in
        // every case.
        if (isEnabled() && wheelAdapter != null)
        {
            switch (event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                mLastTouchedY = event.getY();
                // Stops any running fling or snap and its pending step so the finger takes over.
                scroller.forceFinished(true);
                handler.removeMessages(MSG_SCROLL);
                break;
            case MotionEvent.ACTION_MOVE:
                // 捕捉Y方向上的移动，X上的移动不要
                int distance = (int) (event.getY() - mLastTouchedY);
                // Only the vertical change since the last event is used, truncated to whole
                // pixels; the last position advances only when a non-zero step was applied, so
                // sub-pixel moves add up until they reach a pixel.
                if (distance != 0)
                {
                    // 滚动
                    doScroll(distance);

                    mLastTouchedY = event.getY();
                }
                break;
            default:
                break;
            }
            // The detector reports a fling as handled, and the fling then animates on its own;
            // other releases fall through to retryScroll to settle the leftover offset.
            if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP)
            {
                retryScroll();
            }
        }

        return true;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case MSG_SCROLL:
            // When computeScrollOffset returns false no message is posted, which ends the step
            // chain.
            if (scroller.computeScrollOffset())
            {
                int y = scroller.getCurrY();
                // Applies the change since the last step, reversed so that scroller movement
                // toward negative y scrolls like a downward drag.
                int distance = lastScrollY - y;
                lastScrollY = y;
                doScroll(distance);

                // 完成滚动
                if (Math.abs(y - scroller.getFinalY()) < 1)
                {
                    // A position within one pixel of the target ends the scroller here, so the
                    // isFinished check below sees it.
                    scroller.forceFinished(true);
                }
                if (!scroller.isFinished())
                {
                    handler.sendEmptyMessage(msg.what);
                }
                else
                {
                    // The listener runs whenever an animation ends, including once the snap-back
                    // that retryScroll starts here has itself finished.
                    retryScroll();
                    if (onWheelChangedListener != null)
                        onWheelChangedListener.onWheelChanged(this, currentItemIndex);
                }
            }
            break;

        default:
            break;
        }
    }

    /*
     * 滚动操作
     */
    private void doScroll(int distance)
    {
        // Requires a non-null adapter and a laid-out height of at least VISIABLE_ITEM_COUNT
        // pixels, since getItemHeight would otherwise be 0 and the division below would throw.
        int count = wheelAdapter.getCount();
        if (count > 0)
        {
            scrollingOffset += distance; // 累计距离

            int itemHeight = getItemHeight();
            // Whole items passed, truncated toward zero; start is the index they lead to, moving
            // backwards when the finger goes down.
            int ofs = scrollingOffset / itemHeight; // 累计滚动了多少个item
            int start = currentItemIndex - ofs; // 在scrollTo之前的currentItemIndex
            int lastOfs = scrollingOffset % itemHeight; // 偏移量
            // A remainder of at least three quarters of an item rounds up to one more item;
            // smaller remainders stay as pixel offset. Example: height 400 gives item 50 and
            // threshold 37; index 2 and offset 140 give ofs 2, start 0, remainder 40, so with
            // count 5 and cycling start becomes -1 then 4, ofs 3, and the offset left is 140 - 150
            // = -10.
            int threshold = itemHeight * 3 / 4; // 滚动3/4为一个临界点
            if (Math.abs(lastOfs) < threshold)
            {
                lastOfs = 0;
            }
            // 开始滚动
            if (cycle)
            {
                if (lastOfs > 0)
                {
                    start--;
                    ofs++;
                }
                else if (lastOfs < 0)
                {
                    start++;
                    ofs--;
                }
                while (start < 0)
                    start += count;
                start %= count;
            }
            else
            {
                // Without cycling the index stops at the ends, and ofs is cut to the items
                // actually moved, so the excess stays in scrollingOffset for retryScroll to pull
                // back: count 5, index 1, offset 140 gives start -1, clamped to 0 with ofs 1,
                // leaving 90.
                if (start < 0)
                {
                    ofs = currentItemIndex;
                    start = 0;
                }
                else if (start >= count)
                {
                    ofs = currentItemIndex - count + 1;
                    start = count - 1;
                }
                else if (start > 0 && lastOfs > 0)
                {
                    start--;
                    ofs++;
                }
                else if (start < (count - 1) && lastOfs < 0)
                {
                    start++;
                    ofs--;
                }
            }
            if (start != currentItemIndex)
                setCurrentItem(start);

            // Removes the pixels of the items just moved; scrollTo with the negated rest shifts
            // the rebuilt children by that amount.
            scrollingOffset -= ofs * itemHeight;
            scrollTo(0, -scrollingOffset);
        }
    }

    /*
     * 获取每个item的高度
     */
    private int getItemHeight()
    {
        return getHeight() / VISIABLE_ITEM_COUNT;
    }

    private void retryScroll()
    {
        // 重回
        if (Math.abs(scrollingOffset) >= 1)
        {
            // Cancels any running fling so the snap starts from a stopped scroller.
            scroller.forceFinished(true);

            lastScrollY = 0;
            // Animates from 0 to scrollingOffset over 400 ms; handleMessage feeds the negated
            // steps into doScroll, so an offset of -20 receives +20 in total and returns to 0.
            scroller.startScroll(0, 0, 0, scrollingOffset, 400);

            handler.removeMessages(MSG_SCROLL);
            handler.sendEmptyMessage(MSG_SCROLL);
        }
    }

    public void setCurrentItem(int index)
    {
        // The index wraps into range whether or not cycling is on: with count 5, 7 becomes 2 and
        // -1 becomes 4. Nothing happens without an adapter or with an empty one, and views are
        // rebuilt only when the index changes.
        if (wheelAdapter != null && wheelAdapter.getCount() != 0)
        {
            int count = wheelAdapter.getCount();
            if (index < 0 || index >= count)
            {
                while (index < 0)
                    index += count;
                index = index % count;
            }

            if (index != currentItemIndex)
            {
                currentItemIndex = index;
                initViews();
            }
        }
    }

    /**
     * Interface on wheel changed listener.
     */
    public interface OnWheelChangedListener
    {
        public void onWheelChanged(WheelView wheelView, int currentItemIndex);
    }
}
