/*
 * Shows an adapter's items as a looping horizontal carousel of seven page-wide children, bound to
 * the positions three before to three after `position` and wrapping round the ends. The view is
 * scrolled so child `page` is centred with its neighbours peeking in. Drags move at most one page
 * either way and then snap to a page. When a snap settles on an outer child, computeScroll jumps
 * back toward the middle and shifts position by two, so the screen does not change. Child padding
 * is rescaled on each scroll, and handler messages can step one page every five seconds.
 */
package util.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.renrarix.android.eduonline.R;

import java.util.ArrayList;
import java.util.List;

import util.base.HandlerCallback;
import library.androidbase.util.android.MobilePhoneUtil;
import util.base.NormalHandler;

public class LoopersView extends LinearLayout implements HandlerCallback {

	/**
	 * Width of one page and of every child, in pixels; set by setAdapter.
	 */
	private int maxScrollDistance;

	private Scroller scroller;
	private float lastMotionX;
	private float lastMotionY;
	private float downMotionX;
	private boolean isMoving;
	private static final int SNAP_VELOCITY = 1000;
	/**
	 * Side margin that centres a page on screen: (screen width − page width) / 2. The scroll
	 * offset that centres child n is n * maxScrollDistance − left; e.g. width 600 on a 1080 px
	 * screen gives left 240 and child 3 at scroll 1560.
	 */
	private int left = 0;

	/**
	 * Adapter index bound to child 3. The centred child shows position + (page − 3), so after a
	 * remap to page 4 the centre shows position + 1.
	 */
	private int position;
	private BaseAdapter adapter;

	/**
	 * Index of the centred child among the seven; snapToPage does not change it, only
	 * computeScroll and refreshView do.
	 */
	private int page = 3;

	private boolean autoScroll = false;

	private boolean scrollEnable = true;

	private VelocityTracker velocityTracker;

	/**
	 * True from snapToPage until computeScroll sees the animation end; it keeps touch handling
	 * active while scrolling is disabled.
	 */
	private boolean scrolling = false;

	/**
	 * Cleared when a snap to another page starts and set again when a snap settles in
	 * computeScroll.
	 */
	private boolean clickEnable = true;

	/**
	 * The seven children in layout order; child i+3 holds the item for position + i.
	 */
	private List<View> recycleViews = new ArrayList<View>();

	private boolean isChildViewDisable;
	private static final float SCROLL_PERCENT = 1.1f;

	private DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Any data change rebuilds all children and resets to position 0.
			refreshView(true);
		}

		@Override
		public void onInvalidated() {
			refreshView(true);
		}
	};

	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
		handler.removeMessages(MSG_NEXT);
		// Auto-advance needs more than two items, the same minimum used for building children. Any
		// pending step is removed first, so at most one is queued.
		if (autoScroll && adapter != null && adapter.getCount() > 2) {
			handler.sendEmptyMessageDelayed(MSG_NEXT, 5000);
		}
	}

	public boolean isClickEnable() {
		return clickEnable;
	}

	public void setClickEnable(boolean clickEnable) {
		this.clickEnable = clickEnable;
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

	public LoopersView(Context context) {
		this(context, null);
	}

	public LoopersView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		scroller = new Scroller(context);
		handler = new NormalHandler<HandlerCallback>(this);
	}

	public void setAdapter(BaseAdapter adapter, int width) {
		if (this.adapter != null) {
			// Detach from the old adapter so its changes no longer rebuild this view.
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		if (this.adapter != null) {
			this.adapter.registerDataSetObserver(dataObserver);
		}
		maxScrollDistance = width;
		// Centres a page using the full screen width, not this view's width.
		left = (MobilePhoneUtil.getScreenWidth(getContext()) - maxScrollDistance) / 2;

		refreshView(true);
	}

	private void refreshView(boolean clearCache) {
		if (clearCache) {
			// A full rebuild restarts at adapter position 0, centred on child 3.
			position = 0;
			page = 3;
			recycleViews.clear();
			removeAllViews();
			initChilds();
		}
		refreshChilds();
	}

	private void initChilds() {
		// Binds offsets −3..3 around position 0; negative offsets wrap to the end, e.g. with 5
		// items −3, −2, −1 map to 2, 3, 4. With two or fewer items no children are created.
		for (int i = -3; i < 4; i++) {
			if (adapter == null || adapter.getCount() <= 2) {
				break;
			}
			int p = i;
			if (i < 0) {
				p = adapter.getCount() + i;
			} else if (i >= adapter.getCount()) {
				p = i - adapter.getCount();
			}
			View v = adapter.getView(p, null, this);
			this.recycleViews.add(v);
			v.setLayoutParams(new LinearLayout.LayoutParams(maxScrollDistance,
					ViewGroup.LayoutParams.MATCH_PARENT));
			addView(v);
		}
		if (adapter != null && adapter.getCount() > 2) {
			scrollTo(page * maxScrollDistance - left, 0);
		}
		// Restart the auto-advance timer after every rebuild.
		handler.removeMessages(MSG_NEXT);
		if (adapter != null && adapter.getCount() > 2 && this.autoScroll) {
			handler.sendEmptyMessageDelayed(MSG_NEXT, 5000);
		}
	}

	private void refreshChilds() {
		for (int i = -3; i < 4; i++) {
			if (adapter == null || adapter.getCount() <= 2) {
				break;
			}
			int p = position + i;
			// Wraps by one count in either direction; e.g. with 5 items, position 4 and i = 3 give
			// 7, which maps to 2.
			if ((position + i) < 0) {
				p = adapter.getCount() + position + i;
			} else if ((position + i) >= adapter.getCount()) {
				p = position + i - adapter.getCount();
			}

			// The returned view is ignored, so the adapter has to rebind the passed view in place
			// for the change to show.
			adapter.getView(p, this.recycleViews.get(i + 3), this);
		}
	}

	public static final int MSG_NEXT = 1;

	/**
	 * Chooses where to settle from the current offset. For page 3 with width 600 and left 240,
	 * scroll at or below 1500 − 480 = 1020 picks page 2, and at or above 2100 picks page 4.
	 * Anything between returns to page 3 at 1560. For any page other than 2, 3 or 4, the current
	 * page is kept.
	 */
	public void snapToPageAuto() {

		int toPage = page;
		if (page == 2) {
			if (getScrollX() <= maxScrollDistance * 3 / 2 - left * 2) {
				toPage = 1;
			} else if (getScrollX() >= maxScrollDistance * 5 / 2) {
				toPage = 3;
			}
		} else if (page == 3) {
			if (getScrollX() <= maxScrollDistance * 5 / 2 - left * 2) {
				toPage = 2;
			} else if (getScrollX() >= maxScrollDistance * 7 / 2) {
				toPage = 4;
			}
		} else if (page == 4) {
			if (getScrollX() <= maxScrollDistance * 7 / 2 - left * 2) {
				toPage = 3;
			} else if (getScrollX() >= maxScrollDistance * 9 / 2) {
				toPage = 5;
			}
		}

		snapToPage(toPage);
	}

	public void snapToPage(int page) {
		if (page != this.page) {
			clickEnable = false;
		}
		// Distance from the current offset to the target page. The animation lasts half that many
		// milliseconds, so a 600 px snap takes 300 ms.
		int dstWidth = maxScrollDistance * page - left - this.getScrollX();
		scrolling = true;
		scroller.startScroll(this.getScrollX(), 0, dstWidth, 0,
				Math.abs(dstWidth) / 2);
		invalidate();
	}

	public void setPosition(int position) {
		this.position = position;
		if (adapter != null) {
			refreshChilds();
		}
	}

	// Movement stays within one page on either side and needs a small minimum delta
	private boolean isCanMove(int deltaX, int deltaY) {
		int absX = Math.abs(deltaX);
		int absY = Math.abs(deltaY);

		// deltaX is positive when the finger moves left. A negative delta is refused once scroll
		// has reached the previous page, and a positive one once it has reached the next page.
		return (getScrollX() > (page - 1) * maxScrollDistance - left || deltaX >= 0)
				&& (getScrollX() < (page + 1) * maxScrollDistance - left || deltaX <= 0)
				&& (absY >= 5 || absX >= 5);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With fewer than two items the children handle touches unaided.
		if (adapter == null || adapter.getCount() <= 1) {
			return super.dispatchTouchEvent(ev);
		}
		// An active snap is still tracked even when scrolling is disabled.
		if (!scrollEnable && !scrolling) {
			return super.dispatchTouchEvent(ev);
		}
		int action = ev.getAction();
		final float x = ev.getX();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(ev);
			}
			if (!scroller.isFinished()) {
				// A new touch stops a running snap, so the drag starts from where the animation
				// was.
				scroller.abortAnimation();
			}
			lastMotionX = x;
			lastMotionY = y;
			downMotionX = x;
			super.dispatchTouchEvent(ev);
			// Returning true keeps the rest of the gesture coming here.
			return true;
		case MotionEvent.ACTION_MOVE:
			final int deltaX = (int) (lastMotionX - x);
			final int deltaY = (int) (lastMotionY - y);
			if (deltaX == 0 && deltaY == 0) {
				return true;
			}
			if (isCanMove(deltaX, deltaY)) {
				isMoving = true;
				if (velocityTracker != null) {
					velocityTracker.addMovement(ev);
				}
				// The last coordinates only advance after an accepted move, so steps under 5 px
				// add up until they pass isCanMove.
				lastMotionX = x;
				lastMotionY = y;
				scrollBy(deltaX, 0);
				// Clamp the drag to one page on either side of the centred page.
				if (getScrollX() < (page - 1) * maxScrollDistance - left) {
					scrollTo((page - 1) * maxScrollDistance - left, 0);
				}
				if (getScrollX() > (page + 1) * maxScrollDistance - left) {
					scrollTo((page + 1) * maxScrollDistance - left, 0);
				}
			}

			// Once a drag has begun, children get CANCEL so they do not treat it as a click. A
			// MOVE that has not started dragging goes on to the children.
			if (isMoving) {
				ev.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(ev);
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			isMoving = false;
			int velocityX = 0;
			if (velocityTracker != null) {
				velocityTracker.addMovement(ev);
				// Units of 1000 give pixels per second, and the same constant is then the fling
				// threshold. A positive velocity means the finger moved right.
				velocityTracker.computeCurrentVelocity(SNAP_VELOCITY);
				velocityX = (int) velocityTracker.getXVelocity();
			}
			// A fling or a 200 px drag to the right goes to the previous page, as long as it is
			// still within bounds. The move is measured from the down point.
			if (velocityX > SNAP_VELOCITY
					|| (x - downMotionX > 200f)) {
				int dX = (int) (downMotionX - x);
				int dY = (int) (lastMotionY - y);
				// Rechecks with the whole drag from the down point; if that fails, the page is
				// chosen by offset instead.
				if (isCanMove(dX, dY)) {
					snapToPage(page - 1);
				} else {
					snapToPageAuto();
				}
			} else if (velocityX < -SNAP_VELOCITY
					|| (x - downMotionX < -200f)) {
				int dX = (int) (downMotionX - x);
				int dY = (int) (lastMotionY - y);
				if (isCanMove(dX, dY)) {
					snapToPage(page + 1);
				} else {
					snapToPageAuto();
				}
			} else {
				snapToPageAuto();
			}

			if (velocityTracker != null) {
				// Released so the next ACTION_DOWN obtains a fresh tracker.
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		super.dispatchTouchEvent(ev);
		return true;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Apply the next animation frame and request another until the scroller finishes.
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else {
			super.computeScroll();
			if (scrolling) {
				scrolling = false;
				// Only remaps when the animation stopped exactly on a page boundary.
				if ((getScrollX() + left) % maxScrollDistance == 0
						&& this.adapter != null
						&& adapter.getCount() > 1) {
					// With width 600 and left 240, landing at 360 (child 1) jumps to child 3 at
					// 1560 and moves position back two, e.g. from 1 to 4 with 5 items, so child 3
					// now shows what child 1 showed.
					if (getScrollX() == maxScrollDistance - left) {
						if (page == 1) {
							return;
						}
						page = 3;
						position -= 2;
						if (position < 0) {
							position = adapter.getCount() + position;
						}
						scrollTo(page * maxScrollDistance - left, 0);
						refreshChilds();
					} else if (getScrollX() == maxScrollDistance * 2 - left) {
						if (page == 2) {
							return;
						}
						page = 4;
						position -= 2;
						if (position < 0) {
							position = adapter.getCount() + position;
						}
						scrollTo(page * maxScrollDistance - left, 0);
						refreshChilds();
					} else if (getScrollX() == maxScrollDistance * 4 - left) {
						if (page == 4) {
							return;
						}
						page = 2;
						position += 2;
						if (position >= adapter.getCount()) {
							position = position - adapter.getCount();
						}
						scrollTo(page * maxScrollDistance - left, 0);
						refreshChilds();
					} else if (getScrollX() == maxScrollDistance * 5 - left) {
						if (page == 5) {
							return;
						}
						page = 3;
						position += 2;
						if (position >= adapter.getCount()) {
							position = position - adapter.getCount();
						}
						scrollTo(page * maxScrollDistance - left, 0);
						refreshChilds();
					} else {
						if (page == 3) {
							return;
						}
						page = 3;
					}
				}
				clickEnable = true;
			}
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Every scroll change, including each animation frame, recomputes the padding.
		doScale();
	}

	private void doScale() {
		float size8 = getContext().getResources().getDimensionPixelSize(
				R.dimen.selectimage_ssize8);
		float size22 = getContext().getResources().getDimensionPixelSize(
				R.dimen.selectimage_ssize22);
		float size23 = getContext().getResources().getDimensionPixelSize(
				R.dimen.selectimage_ssize23);
		final float screenWidth = MobilePhoneUtil.getScreenWidth(getContext()) / 2f;
		for (int i = 0; i < recycleViews.size(); i++) {
			View v = recycleViews.get(i);
			// Distance from the viewport centre to child i's centre. With scroll n * width − left,
			// the viewport centre falls on child n's centre.
			float distance = Math.abs((getScrollX() + screenWidth)
					- (maxScrollDistance * i + maxScrollDistance / 2f));
			float scale = distance / maxScrollDistance;
			// Folds the ratio into 0..1 as a triangle wave: 0 at the centred child, 1 at one page
			// away, back to 0 at two pages. For example, 1.5 pages gives 0.5.
			if (scale > 1 && scale <= 2) {
				scale = 2 - scale;
			} else if (scale > 2 && scale <= 3) {
				scale = scale - 2;
			}
			if (scale > 3 && scale <= 4) {
				scale = 4 - scale;
			} else if (scale > 4 && scale <= 5) {
				scale = scale - 4;
			} else if (scale > 5 && scale <= 6) {
				scale = 6 - scale;
			} else if (scale > 6 && scale <= 7) {
				scale = scale - 6;
			}

			int top = (int) (size22 * scale);
			// This local left is padding, distinct from the margin field.
			int left = (int) (size23 * scale);
			int bottom = (int) (size8 * scale);
			int right = (int) (size23 * scale);
			// A larger scale means more padding and so a smaller-looking item; the centred child
			// has none.
			v.setPadding(left, top, right, bottom);
		}
		this.invalidate();
	}

	/**
	 * Created in the constructor with this view as its callback; it carries the auto-advance
	 * message.
	 */
	private NormalHandler<HandlerCallback> handler;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MSG_NEXT:
			// Auto-advance animates one page back, and computeScroll then moves position by two
			// from the outer pages. It reschedules itself every 5 s.
			snapToPage(page - 1);
			handler.removeMessages(MSG_NEXT);
			handler.sendEmptyMessageDelayed(MSG_NEXT, 5000);
			break;
		default:
			break;
		}

	}
}
