/*
 * ListView that puts a HeaderView above its rows and a footer below them, lets the user drag the
 * header open from the top, and reports refresh and load-more requests to a RefreshListener.
 * dispatchTouchEvent turns vertical finger travel into header height through updateHeaderHeight,
 * which switches the header between normal and ready. On release, a header taller than its content
 * starts a refresh. resetHeaderHeight then animates the height with a Scroller whose values
 * computeScroll applies each frame. While refreshing, touches are swallowed until stopRefresh
 * collapses the header. After the first layout the content height is measured and, if
 * pull-to-refresh is on, a refresh starts at once.
 */
package library.androidbase.widget.ptrllv;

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

import library.androidbase.R;

public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Drag distance is divided by this, so 36 px of finger travel opens the header by 20 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Milliseconds for the header height animation in resetHeaderHeight.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * Vertical-to-horizontal move ratio below which onInterceptTouchEvent declines to take the
     * gesture.
     */
    private static final float SCROLL_PERCENT = 1.5f;

    private Scroller scroller;
    private RefreshListener refreshListener;

    private boolean pullToReFreshEnable = true;
    private boolean loadMoreEnable = true;
    /**
     * One-shot flag: cleared when onLoadMore fires and set again only by setLoadMoreEnable, so
     * each enable call allows at most one load-more callback.
     */
    private boolean loadMoreNotify = true;

    /**
     * Raw screen Y of the previous event, used to compute per-move deltas in dispatchTouchEvent.
     */
    private float mLastY = -1; // save event y

    private HeaderView headerView;
    /**
     * Measured height of the header content, used both as the pull threshold and as the height
     * held during a refresh; it is 0 until the first global layout.
     */
    private int headerViewHeight;

    private View footView;

    /**
     * Last local coordinates seen by onInterceptTouchEvent, kept apart from mLastY.
     */
    private float lastMotionX;
    private float lastMotionY;

    public interface RefreshListener {
        public void onRefresh(PullToRefreshListView listView);

        public void onLoadMore(PullToRefreshListView listView);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setPullToReFreshEnable(boolean pullToReFreshEnable) {
        this.pullToReFreshEnable = pullToReFreshEnable;
        if (pullToReFreshEnable) {
            // Only the content is hidden; the header can still be dragged open, but no state
            // change or refresh happens while the feature is disabled.
            headerView.findViewById(R.id.rl_lvhead_content).setVisibility(VISIBLE);
        } else {
            headerView.findViewById(R.id.rl_lvhead_content).setVisibility(INVISIBLE);
        }
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
        // Re-arms the one-shot load-more callback.
        loadMoreNotify = true;
        // Removing first means repeated enabling never adds the footer twice.
        removeFooterView(footView);
        if (loadMoreEnable) {
            addFooterView(footView);
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        setDividerHeight(0);
        setDivider(null);
        setSelector(getResources().getDrawable(R.drawable.widget_ptrlv_selector));
        scroller = new Scroller(context, new DecelerateInterpolator());
        headerView = new HeaderView(context);
        addHeaderView(headerView);
        // The header's height is unknown until it is laid out, so it is read in this listener.
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        footView = LayoutInflater.from(context).inflate(R.layout.widget_listview_footer, null);
        addFooterView(footView);
        setOnScrollListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While refreshing, every touch is consumed here and never reaches the list, which blocks
        // scrolling and taps until stopRefresh.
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
                // The header changes only at the top of the list; a downward move opens a closed
                // header, and once open, upward moves shrink it too.
                if (getFirstVisiblePosition() == 0 && (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                }
                break;

            case MotionEvent.ACTION_UP:
                if (getFirstVisiblePosition() == 0) {
                    // Strictly taller than the content height is needed; reaching exactly that
                    // height does not refresh.
                    if (pullToReFreshEnable && headerView.getVisiableHeight() > headerViewHeight) {
                        headerView.setHeaderViewState(HeaderView.STATE_REFRESHING);
                        if (refreshListener != null) {
                            refreshListener.onRefresh(this);
                        }
                    }
                    // Runs on every release at the top: it collapses the header to 0, or settles
                    // it at the content height when refreshing.
                    resetHeaderHeight();
                }
                break;

            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Advances the animation started in resetHeaderHeight and uses its current Y directly as
        // the header height; postInvalidate asks for further frames until it ends.
        if (scroller.computeScrollOffset()) {
            headerView.setVisiableHeight(((int) scroller.getCurrY()));
            postInvalidate();
        }
        super.computeScroll();
    }

    public void startRefresh() {
        headerView.setHeaderViewState(HeaderView.STATE_REFRESHING);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        // The header jumps straight to the content height without animating, after the listener
        // has already been called.
        headerView.setVisiableHeight(headerViewHeight);
    }

    public void stopRefresh() {
        // Calls made outside a refresh do nothing.
        if (headerView.getHeaderViewState() == HeaderView.STATE_REFRESHING) {
            // Returning to normal first makes resetHeaderHeight animate the header to 0 instead of
            // holding it open.
            headerView.setHeaderViewState(HeaderView.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    private void updateHeaderHeight(float delta) {
        // The int cast drops the fractional part, so a scaled move of 0.9 px adds nothing.
        headerView.setVisiableHeight(((int) delta + headerView.getVisiableHeight()));
        // During a refresh the state is left alone even if the header is dragged shorter or
        // taller.
        if (pullToReFreshEnable && headerView.getHeaderViewState() != HeaderView.STATE_REFRESHING) {
            if (headerView.getVisiableHeight() > headerViewHeight) {
                headerView.setHeaderViewState(HeaderView.STATE_READY);
            } else {
                headerView.setHeaderViewState(HeaderView.STATE_NORMAL);
            }
        }
        // Keeps the list pinned to its first row, the header, while the header is dragged.
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = headerView.getVisiableHeight();
        // Already collapsed, so there is nothing to animate.
        if (height == 0) {
            headerView.setVisiableHeight(0);
            return;
        }
        // A refreshing header at or below the content height stays where it is.
        if (headerView.getHeaderViewState() == HeaderView.STATE_REFRESHING && height <= headerViewHeight) {
            return;
        }
        int finalHeight = 0;
        // Example: refreshing at 150 px with 100 px content animates to 100 (dy -50); not
        // refreshing at 80 px animates to 0 (dy -80).
        if (headerView.getHeaderViewState() == HeaderView.STATE_REFRESHING && height > headerViewHeight) {
            finalHeight = headerViewHeight;
        }
        // The Scroller's Y is the header height itself, and computeScroll copies it to the header
        // on each frame.
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            headerViewHeight = headerView.findViewById(R.id.rl_lvhead_content).getHeight();
            // Removing the listener keeps later layouts from re-measuring or starting another
            // refresh.
            getViewTreeObserver().removeGlobalOnLayoutListener(this);
            if (pullToReFreshEnable) {
                startRefresh();
            }
        }
    };

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when firstVisibleItem equals total minus visible, meaning the last rows, footer
        // included, are on screen; a list short enough to show everything also matches with 0 ==
        // 0.
        if (loadMoreEnable && firstVisibleItem == (totalItemCount - visibleItemCount) && refreshListener != null && loadMoreNotify && getVisibility() == VISIBLE) {
            loadMoreNotify = false;
            refreshListener.onLoadMore(this);
        }
    }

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
                // Positive values mean the finger moved left or up since the previous event.
                int xDiff = (int) (lastMotionX - x);
                int yDiff = (int) (lastMotionY - y);
                lastMotionX = x;
                lastMotionY = y;
                int absxDiff = Math.abs(xDiff);
                int absYDiff = Math.abs(yDiff);
                // A purely vertical move (no x change) skips the ratio test and goes to the
                // ListView's own interception.
                if (absxDiff != 0) {
                    // Example: 10 px across and 12 px vertical gives 1.2, below 1.5, so the list
                    // does not intercept and the child keeps the gesture.
                    if (((float) absYDiff / absxDiff) < SCROLL_PERCENT) {
                        return false;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
