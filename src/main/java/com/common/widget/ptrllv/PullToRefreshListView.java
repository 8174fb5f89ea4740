/*
 * A ListView with a pull-down refresh header and a load-more footer, both reporting to one
 * RefreshListener. dispatchTouchEvent watches every gesture: at the top of the list, downward
 * drags grow the HeaderView at a damped rate. On release, a pull past the content height enters
 * refreshing; the header then settles with a Scroller animation driven through computeScroll. A
 * one-time global layout listener records the header's full height and, if pull-to-refresh is
 * enabled, starts a refresh at once. onScroll calls onLoadMore when the end of the list is shown,
 * only once until setLoadMoreEnable is called again, and the owner calls stopRefresh to collapse
 * the header.
 */
package com.common.widget.ptrllv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Scroller;

import com.common.R;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Drag damping: the header grows by finger travel divided by this, e.g. a 90 px drag adds 50
     * px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Length of the header's settle animation in milliseconds.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * Used in onInterceptTouchEvent: a move of dy 12 against dx 10 gives 1.2, below 1.5, so that
     * move is not intercepted.
     */
    private static final float SCROLL_PERCENT =1.5f ;
    private Scroller scroller;
    /**
     * Full height of the header content, set after the first layout; it is both the pull threshold
     * and the height held while refreshing.
     */
    private int headerViewHeight;
    private boolean pullToReFreshEnable = true;
    private boolean loadMoreEnable = true;
    /**
     * Lets onLoadMore fire once; cleared when it fires and set again only by setLoadMoreEnable.
     */
    private boolean loadMoreNotify =true;
    private HeaderView headerView;
    private View footView;
    private RefreshListener refreshListener;
    private float lastMotionX;
    private float lastMotionY;
    /**
     * Last raw y seen by dispatchTouchEvent, used for per-move deltas.
     */
    private float mLastY = -1; // save event y

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Hides the header content without removing it; pulling still grows the header but never
     * reaches ready or refreshing.
     */
    public void setPullToReFreshEnable(boolean pullToReFreshEnable) {
        this.pullToReFreshEnable = pullToReFreshEnable;
        if (pullToReFreshEnable) {
            headerView.findViewById(R.id.rl_lvhead_content).setVisibility(VISIBLE);
        } else {
            headerView.findViewById(R.id.rl_lvhead_content).setVisibility(INVISIBLE);
        }
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        // Re-arms onLoadMore. The footer is removed first, so enabling twice does not add it
        // twice.
        this.loadMoreNotify=true;
        removeFooterView(footView);
        if (loadMoreEnable) {
            addFooterView(footView);
        }
    }

    private void init(Context context) {
        setDividerHeight(0);
        setDivider(null);
        setSelector(getResources().getDrawable(R.drawable.widget_ptrlv_selector));
        scroller = new Scroller(context, new DecelerateInterpolator());
        headerView = new HeaderView(context);
        addHeaderView(headerView);
        // The header's height is unknown until layout, so it is read in a one-time layout
        // listener.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        footView = LayoutInflater.from(context).inflate(R.layout.widget_listview_footer, null);
        addFooterView(footView);
        setOnScrollListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While refreshing, every touch is swallowed, so the list cannot be scrolled or tapped
        // until stopRefresh.
        if (headerView.getHeaderViewState() == HeaderView.STATE_REFRESHING) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header changes only at the top of the list. Once partly shown, upward moves
                // shrink it too; from closed, only a downward move (deltaY > 0) starts it.
                if (getFirstVisiblePosition() == 0
                        && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (getFirstVisiblePosition() == 0) {
                    // A release past the full content height starts a refresh; resetHeaderHeight
                    // then settles the header to that height, or to 0 otherwise.
                    if (pullToReFreshEnable && headerView.getVisiableHeight() > headerViewHeight) {
                        headerView.setHeaderViewState(HeaderView.STATE_REFRESHING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh(this);
                        }
                    }
                    resetHeaderHeight();
                }
                break;
        }
        // Events still reach the ListView, so normal scrolling goes on alongside the header
        // handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Each frame of the settle animation applies the Scroller's current y as the header height
        // and asks for another frame until it finishes.
        if (scroller.computeScrollOffset()) {
            headerView.setVisiableHeight(scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Shows the refreshing header at full content height and calls onRefresh at once, without a
     * pull.
     */
    public void startRefresh() {
        headerView.setHeaderViewState(HeaderView.STATE_REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        headerView.setVisiableHeight(headerViewHeight);
    }

    /**
     * Does nothing unless refreshing; otherwise returns the header to normal and animates it
     * closed.
     */
    public void stopRefresh() {
        if (headerView.getHeaderViewState() == HeaderView.STATE_REFRESHING) {
            headerView.setHeaderViewState(HeaderView.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    private void updateHeaderHeight(float moveY) {
        // Adds the damped delta to the current height; HeaderView clamps a negative sum to 0.
        headerView.setVisiableHeight((int) moveY + headerView.getVisiableHeight());
        if (pullToReFreshEnable && headerView.getHeaderViewState() != HeaderView.STATE_REFRESHING) {
            if (headerView.getVisiableHeight() > headerViewHeight) {
                headerView.setHeaderViewState(HeaderView.STATE_READY);
            } else {
                headerView.setHeaderViewState(HeaderView.STATE_NORMAL);
            }
        }
        // Keeps position 0, the header, at the top while it resizes.
        setSelection(0);
    }

    /**
     * Picks the resting height, which is 0 normally or the full content height while refreshing.
     * E.g. refreshing with 300 px shown and headerViewHeight 200 animates by -100 to 200, while
     * refreshing at 150 px is left as is.
     */
    private void resetHeaderHeight() {
        int curHeight = headerView.getVisiableHeight();
        int finalHeight = 0;
        // Nothing to animate when already closed.
        if (curHeight == 0) {
            headerView.setVisiableHeight(0);
            return;
        }
        if (headerView.getHeaderViewState() == HeaderView.STATE_REFRESHING && curHeight <= headerViewHeight) {
            return;
        }
        if (headerView.getHeaderViewState() == HeaderView.STATE_REFRESHING && curHeight > headerViewHeight) {
            finalHeight = headerViewHeight;
        }
        // The Scroller only computes values; invalidate leads to computeScroll, which applies them
        // frame by frame.
        scroller.startScroll(0, curHeight, 0, finalHeight - curHeight, SCROLL_DURATION);
        invalidate();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last visible item is the last item, i.e. the list shows its end, e.g. 20
        // items with 8 visible needs first visible 12; also true when every item fits on screen.
        if (loadMoreEnable && firstVisibleItem == totalItemCount - visibleItemCount) {
            // Only a visible list asks for more.
            if (refreshListener != null&&loadMoreNotify&&getVisibility()==View.VISIBLE) {
                loadMoreNotify=false;
                refreshListener.onLoadMore(this);
            }
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Removed after the first call, so the height is measured once and the automatic
            // refresh happens only on the first layout.
            headerViewHeight = headerView.findViewById(R.id.rl_lvhead_content).getHeight();
            getViewTreeObserver().removeGlobalOnLayoutListener(this);

            if (pullToReFreshEnable) {
                startRefresh();
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = x;
                lastMotionY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are in the list's own coordinates and restart on each move, so the ratio
                // below compares the travel of a single move.
                int deltaX = (int) (lastMotionX - x);
                int deltaY = (int) (lastMotionY - y);
                lastMotionX = x;
                lastMotionY = y;
                int absDeltaX=Math.abs(deltaX);
                int absDeltaY=Math.abs(deltaY);

                // mostly horizontal moves are left to the children
                if(absDeltaX!=0&&(float)absDeltaY/absDeltaX<SCROLL_PERCENT){
                    return false;
                }
                break;
        }
        // Moves that are vertical enough, and other actions, are left to ListView's own intercept
        // logic.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * onRefresh comes from a pull release or startRefresh; onLoadMore comes from reaching the end
     * of the list.
     */
    public interface RefreshListener {

        void onRefresh(PullToRefreshListView refreshListView);

        void onLoadMore(PullToRefreshListView refreshListView);
    }

}
