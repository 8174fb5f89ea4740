/*
 * Shows adapter items as an endless horizontal pager made of at most three child views (previous,
 * current, next), each maxScrollDistance wide, with the view normally scrolled to the middle one.
 * Swipes, auto-advance messages and snapToPage start a Scroller animation toward an edge page.
 * When the animation ends there, computeScroll steps position with wrap-around, jumps back to the
 * middle and rebinds all three children through the adapter. A new adapter or any adapter change
 * rebuilds the children, and the page width given to setAdapter must be positive because page
 * maths divides by it.
 */
package util.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import util.base.HandlerCallback;
import library.androidbase.util.android.LogUtil;
import util.base.NormalHandler;

public class LoopView extends LinearLayout implements HandlerCallback {

	private Scroller scroller;

	/**
	 * Width in pixels of each page and child; offsets 0, this value and twice it show the
	 * previous, current and next page.
	 */
	private int maxScrollDistance;

	public LoopView(Context context) {
		this(context, null);
	}

	public LoopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		scroller = new Scroller(context);
		handler = new NormalHandler<HandlerCallback>(this);
	}

	private BaseAdapter adapter;
	private boolean autoScroll = true;
	private boolean scrollEnable = true;

	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
		// Any pending advance is cancelled first, so toggling never leaves two timers running.
		handler.removeMessages(MSG_NEXT);
		if (autoScroll && adapter != null && adapter.getCount() > 1) {
			handler.sendEmptyMessageDelayed(MSG_NEXT, 5000);
		}
	}

	public void setScrollEnable(boolean scrollEnable) {
		this.scrollEnable = scrollEnable;
	}

	public boolean isChildViewDisable() {
		return isChildViewDisable;
	}

	public void setChildViewDisable(boolean isChildViewDisable) {
		this.isChildViewDisable = isChildViewDisable;
	}

	private boolean scrolling = false;

	private List<View> recycleViews = new ArrayList<View>();

	private DataSetObserver dataObserver = new DataSetObserver() {

		@Override
		public void onChanged() {
			refreshView(true);
		}

		@Override
		public void onInvalidated() {
			refreshView(true);
		};

	};
	private boolean isChildViewDisable;

	public void setAdapter(BaseAdapter adapter, int maxScrollDistance) {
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

	private void refreshView(boolean isInit) {
		if (isInit) {
			recycleViews.clear();
			removeAllViews();
			if (adapter == null) {
				handler.removeMessages(MSG_NEXT);
				return;
			}
			// When the item count has shrunk, position is pulled back to the last item, or to 0
			// for an empty adapter.
			if (position >= adapter.getCount()) {
				position = Math.max(0, adapter.getCount() - 1);
			}
			initChilds();
		}
		refreshChilds();
	}

	private void initChilds() {
		for (int i = -1; i < 2; i++) {
			// Sets how many children exist: 0 items give none, 1 item gives one, and 2 or more
			// give three; with 2 items the previous and next pages both show item 1.
			if (i >= adapter.getCount() - 1 && adapter.getCount() != 2)
				break;
			int p = i;
			if (i < 0) {
				p = adapter.getCount() - 1;
			} else if (i >= adapter.getCount()) {
				p = 0;
			}
			View v = adapter.getView(p, null, this);
			v.setTag("" + (i + 1));
			recycleViews.add(v);
			v.setLayoutParams(new LinearLayout.LayoutParams(maxScrollDistance,
					-1));
			addView(v);
		}
		if (adapter.getCount() > 1) {
			scrollTo(maxScrollDistance, 0);
		}

		handler.removeMessages(MSG_NEXT);
		if (adapter.getCount() > 1 && autoScroll) {
			handler.sendEmptyMessageDelayed(MSG_NEXT, 5000);
		}
		if (onSelectedPositionListener != null && adapter != null
				&& adapter.getCount() > 0) {
			onSelectedPositionListener.onSelectPosition(position);
		}
	}

	private void refreshChilds() {
		for (int i = -1; i < 2; i++) {
			if (i >= adapter.getCount() - 1 && adapter.getCount() != 2)
				break;
			// Items are bound relative to position with wrap-around, so with 5 items and position
			// 0 the pages show items 4, 0 and 1. Each child is passed back as the convert view and
			// the returned view is not used.
			int p = position + i;
			if (position + i < 0) {
				p = adapter.getCount() - 1;
			} else if (position + i >= adapter.getCount()) {
				p = 0;
			}
			adapter.getView(p, recycleViews.get(i + 1), this);
		}
	}

	public void snapToPageAuto() {
		// Rounds the offset to the nearest page: with 300 px pages, offset 460 gives (460+150)/300
		// = 2.
		int page = (getScrollX() + maxScrollDistance / 2) / maxScrollDistance;
		if (page < 0)
			page = 0;
		if (page > 2)
			page = 2;
		snapToPage(page);
	}

	public void snapToPage(int page) {
		// The listener is told which item will be centred after the snap, wrapping at both ends; a
		// snap back to the middle page reports nothing.
		if (onSelectedPositionListener != null) {
			if (page == 0) {
				int pos = position - 1;
				if (pos < 0)
					pos = adapter.getCount() - 1;
				onSelectedPositionListener.onSelectPosition(pos);
			} else if (page == 2) {
				int pos = position + 1;
				if (pos >= adapter.getCount())
					pos = 0;
				onSelectedPositionListener.onSelectPosition(pos);
			}
		}
		int dstWidth = maxScrollDistance * page - getScrollX();
		scrolling = true;
		// The animation takes half the distance in milliseconds, so a full 300 px page takes 150
		// ms.
		scroller.startScroll(getScrollX(), 0, dstWidth, 0,
				Math.abs(dstWidth) / 2);
		invalidate();
	}

	private static final int SNAP_VELOCITY = 1000;

	private boolean doubleDown = false;
	private float lastMotionX;
	private float lastMotionY;
	private float downMotionX;

	private boolean isCanMove(int dX, int dY) {
		// A finger moving right (negative dX) is refused at the left end, and a finger moving left
		// is refused at the last child's offset.
		if (getScrollX() <= 0 && dX < 0) {
			return false;
		}
		if (getScrollX() >= maxScrollDistance * (getChildCount() - 1) && dX > 0) {
			return false;
		}
		return true;
	}

	private boolean isMoving;

	private int position;

	private OnSelectedPositionListener onSelectedPositionListener;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean mine = true;
		LogUtil.e("dispatchTouchEvent", ev.getAction()+"lp");
		if (adapter == null || adapter.getCount() <= 1) {
			mine = super.dispatchTouchEvent(ev);
		} else if (scrollEnable || scrolling) {
			int action =  ev.getAction();
			final float x =  ev.getX();
			final float y =  ev.getY();
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				doubleDown = false;
				if (velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
					velocityTracker.addMovement(ev);
				}
				if (!scroller.isFinished())
					scroller.abortAnimation();
				lastMotionX = x;
				lastMotionY = y;
				downMotionX = x;
				super.dispatchTouchEvent(ev);
				return mine;
			case MotionEvent.ACTION_MOVE:
				if (doubleDown) {
					super.dispatchTouchEvent(ev);
					return mine;
				}
				// Positive deltas come from a finger moving left and scroll toward the next page;
				// the offset is then clamped to the three pages.
				int deltaX = (int) (lastMotionX - x);
				int deltaY = (int) (lastMotionY - y);
				if (isCanMove(deltaX, deltaY)) {
					isMoving = true;
					if (velocityTracker != null) {
						velocityTracker.addMovement(ev);
					}
					lastMotionX = x;
					lastMotionY = y;
					scrollBy(deltaX, 0);
					if (getScrollX() < 0) {
						scrollTo(0, 0);
					}
					if (getScrollX() > maxScrollDistance * 2) {
						scrollTo(maxScrollDistance * 2, 0);
					}
				}
				if (isMoving) {
					// the pager owns the gesture now, so the children get a cancel
					ev.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(ev);
					return mine;
				}
				// a move that did not start scrolling settles the page like a release
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (doubleDown) {
					super.dispatchTouchEvent(ev);
					return mine;
				}
				isMoving = false;
				int velocityX = 0;
				if (velocityTracker != null) {
					velocityTracker.addMovement(ev);
					velocityTracker.computeCurrentVelocity(1000);
					velocityX = (int) velocityTracker.getXVelocity();
				}
				// A positive x velocity means the finger moves right; over 1000 px/s or 200 px of
				// travel the previous page is chosen, but if the last move would be refused at the
				// edge the nearest page is used instead.
				if (velocityX > SNAP_VELOCITY || x - downMotionX > 200) {
					// Fling enough to move left
					deltaX = (int) (lastMotionX - x);
					deltaY = (int) (lastMotionY - y);
					if (isCanMove(deltaX, deltaY)) {
						snapToPage(0);
					} else {
						snapToPageAuto();
					}
				} else if (velocityX < -SNAP_VELOCITY || x - downMotionX < -200) {
					// Fling enough to move right
					deltaX = (int) (lastMotionX - x);
					deltaY = (int) (lastMotionY - y);
					if (isCanMove(deltaX, deltaY)) {
						snapToPage(2);
					} else {
						snapToPageAuto();
					}
				} else {
					snapToPageAuto();
				}
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger that lands before dragging starts hands the rest of the gesture
				// to the children unchanged.
				if (!isMoving) {
					doubleDown = true;
				}
				super.dispatchTouchEvent(ev);
				return mine;
			}
			super.dispatchTouchEvent(ev);
		} else {
			mine = super.dispatchTouchEvent(ev);
		}
		return mine;
	}

	private VelocityTracker velocityTracker;

	@Override
	public void computeScroll() {
		// Calculate the scroll position:
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
			// Check if this is the end of our scrolling:
		} else {
			super.computeScroll();
			scrolling = false;
			if (adapter == null || adapter.getCount() <= 1)
				return;
			// Edge pages are handled only once the finger is up and the offset sits exactly on a
			// page boundary; jumping back to the middle and rebinding shows the next item with no
			// visible movement.
			if (!isMoving && getScrollX() % maxScrollDistance == 0) {
				if (getScrollX() == 0) {
					// Scrolled to the left page, so show the previous item
					position--;
					if (position < 0)
						position = adapter.getCount() - 1;
					scrollTo(maxScrollDistance, 0);
					refreshChilds();
					return;
				} else if (getScrollX() == maxScrollDistance * 2) {
					// Scrolled to the right page, so show the next item
					position++;
					if (position >= adapter.getCount())
						position = 0;
					scrollTo(maxScrollDistance, 0);
					refreshChilds();
					return;
				}
			}
		}
	}

	public void setPosition(int position) {
		this.position = position;
		if (adapter != null)
			refreshChilds();
	}

	public OnSelectedPositionListener getOnSelectedPositionListener() {
		return onSelectedPositionListener;
	}

	public void setOnSelectedPositionListener(
			OnSelectedPositionListener onSelectedPositionListener) {
		this.onSelectedPositionListener = onSelectedPositionListener;
	}

	public interface OnSelectedPositionListener {
		public void onSelectPosition(int position);
	}

	public static final int MSG_NEXT = 1;
	private NormalHandler<HandlerCallback> handler;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_NEXT:
			// Advances one page and schedules the next advance 5000 ms later; removing pending
			// messages first keeps a single timer running.
			snapToPage(2);
			handler.removeMessages(MSG_NEXT);
			handler.sendEmptyMessageDelayed(MSG_NEXT, 5000);
			break;
		default:
			break;
		}
	}
}
