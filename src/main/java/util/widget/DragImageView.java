/*
 * Lets an image view be pinched to resize it and, once enlarged, dragged inside the frame it had
 * at its first layout. onLayout stores that first frame as the home frame. onTouchEvent sends
 * one-finger moves to dragging and two-finger moves to setScale, which grows or shrinks the view
 * around its centre and records per axis whether it still covers the home frame. Drags move the
 * view only along covered axes and are clamped so the home frame stays covered. A shrink that
 * leaves no axis covered starts ScaleAsyncTask when the second finger lifts, growing the view back
 * to the home width.
 */
package util.widget;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import library.androidbase.util.android.LogUtil;

public class DragImageView extends DynamicImageView {
	private OnDragedListener onDragedListener;
	private int x;
	private int y;
	private int frameWidth;
	private int frameHeight;
	/**
	 * Set once a move strays more than 3 px from the down point; from then on each move is also
	 * handed to the base class as ACTION_CANCEL, so its pending click handling is dropped.
	 */
	private boolean moved;
	private Activity activity;
	/**
	 * Home frame from the first layout, with -1 meaning not yet recorded; drag clamping, the
	 * coverage tests in setScale and the grow-back animation all measure against it.
	 */
	private int startLeft = -1;
	private int startRight = -1;
	private int startTop = -1;
	private int startBottom = -1;
	private int scaleLeft;
	private int scaleTop;
	private int scaleRight;
	private int scaleBottom;
	private boolean isScaleAnim = false;

	/**
	 * Needed before a grow-back animation runs, since the task posts each frame through this
	 * activity.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	private static enum MODE {
		NONE, DRAG, ZOOM
	};

	private float beforeLenght;
	private float afterLenght;
	private MODE mode = MODE.NONE;
	private boolean isControlX = false;
	private boolean isControlY = false;

	public DragImageView(Context context) {
		super(context);
	}

	public DragImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnDragedListener(OnDragedListener onDragedListener) {
		this.onDragedListener = onDragedListener;

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (startLeft == -1) {
			// 第一次确定默认位置
			startLeft = left;
			startRight = right;
			startTop = top;
			startBottom = bottom;
			frameWidth = startRight - startLeft;
			frameHeight = startBottom - startTop;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		LogUtil.e("dispatchTouchEvent", event.getAction()+"div");
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtil.e("onTouchEvent", event.getAction()+"div");
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			// 第一个手指按下的时候
			moved = false;
			onTouchDown(event);
			// Down and up also reach the base class so ordinary click handling can start and
			// finish, and returning true keeps the rest of the gesture coming to this view.
			super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// 第二根手指也按下的时候(有一根已经按下)
			onPointerDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			// 手指在屏幕上滑动的时候
			onTouchMove(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// 第二根手指离开的时候
			mode = MODE.NONE;
			if (isScaleAnim) {
				doScaleAnim();
			}
			break;
		case MotionEvent.ACTION_UP:
			mode = MODE.NONE;
			super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_CANCEL:
			super.onTouchEvent(event);
			break;
		}

		return true;
	}

	void onTouchDown(MotionEvent event) {
		mode = MODE.DRAG;

		x = (int) event.getX();
		y = (int) event.getY();
	}

	void onPointerDown(MotionEvent event) {
		if (event.getPointerCount() == 2) {
			mode = MODE.ZOOM;
			beforeLenght = getDistance(event);
		}
	}

	void onTouchMove(MotionEvent event) {
		if (Math.abs((int) event.getX() - x) > 3
				|| Math.abs((int) event.getY() - y) > 3) {
			moved = true;
		}
		if(moved){
			event.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(event);
		}
		if (mode == MODE.DRAG) {
			// New edges are the current ones shifted by the finger's offset from the down point.
			// Example: left -100 and a 150 px move to the right give left 50, which with startLeft
			// 0 is clamped back to 0 so the home frame stays covered.
			int left = getLeft() + (int) event.getX() - x;
			int right = left + getWidth();
			int top = getTop() + (int) event.getY() - y;
			int bottom = top + getHeight();

			if (isControlX) {
				// 限制左右范围
				if (left >= startLeft) {
					left = startLeft;
					right = left + getWidth();
				}

				if (right <= startRight) {
					right = startRight;
					left = right - getWidth();
				}
			}else {
				left = getLeft();
				right = getRight();
			}

			if (isControlY) {
				// 限制上下范围
				if (top >= startTop) {
					top = startTop;
					bottom = top + getHeight();
				}
				if (bottom <= startBottom) {
					bottom = startBottom;
					top = bottom - getHeight();
				}
			}else {
				top = getTop();
				bottom = getBottom();
			}
			Log.e("aaa", "left:"+left + " startLeft:"+startLeft);
			Log.e("bbb", "right:"+right + " startRight:"+startRight);
			if (onDragedListener != null) {
				if (right - left > frameWidth) {
					onDragedListener.drag(true);
				} else {
					onDragedListener.drag(false);
				}
			}

			if (isControlX || isControlY) {
				setPosition(left, top, right, bottom);
			}

		} else if (mode == MODE.ZOOM) {
			afterLenght = getDistance(event);
			float gapLenght = afterLenght - beforeLenght;
			// Distance changes of 5 px or less are ignored; otherwise the ratio to the stored
			// baseline is applied and becomes the new baseline, so 200 px to 210 px gives a scale
			// of 1.05.
			if (Math.abs(gapLenght) > 5f) {
				float scaleRatio = afterLenght / beforeLenght;
				setScale(scaleRatio);
				beforeLenght = afterLenght;
			}
		}
	}

	/** 两点的距离 **/
	float getDistance(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void setPosition(int left, int top, int right, int bottom) {
		layout(left, top, right, bottom);
	}

	void setScale(float scale) {
		// Each edge moves by a quarter of the size change, so the frame changes by half of
		// width*|1-scale|: width 400 at scale 1.2 gives disX 20 and a new width of 440.
		int disX = (int) (getWidth() * Math.abs(1.0f - scale)) / 4;
		int disY = (int) (getHeight() * Math.abs(1.0f - scale)) / 4;
		if (scale > 1 && getWidth() <= frameWidth * 2) {

			scaleLeft = getLeft() - disX;
			scaleRight = getRight() + disX;
			scaleTop = getTop() - disY;
			scaleBottom = getBottom() + disY;
			setFrame(scaleLeft, scaleTop, scaleRight, scaleBottom);
			if(scaleTop-startTop<=0 && scaleBottom-startTop>=frameHeight ){
				isControlY = true;
			}else{
				isControlY = false;
			}
			if(scaleLeft-startLeft<=0 && scaleRight-startLeft>=frameWidth ){
				isControlX = true;
			}else{
				isControlX = false;
			}
			if (onDragedListener != null) {
				if (scaleRight - scaleLeft > frameWidth) {
					onDragedListener.drag(true);
				} else {
					onDragedListener.drag(false);
				}
			}
		} else if (scale < 1 && getWidth() >= frameWidth / 3f) {
			// Reached only while the width is at least a third of the home width; each edge first
			// moves inward by disX, then the covered-axis rules below keep the home frame covered.
			scaleLeft = getLeft() + disX;
			scaleRight = getRight() - disX;
			scaleTop = getTop() + disY;
			scaleBottom = getBottom() - disY;

			// If the top would move inside the home frame, it is pinned to the home top and the
			// bottom takes the whole 2*disY shrink. Once the bottom reaches the home frame too, it
			// is pinned there and the axis stops counting as covered. The next three blocks apply
			// the same rule to the bottom, left and right edges.
			if (isControlY && scaleTop >= startTop) {
				scaleTop = startTop;
				scaleBottom = getBottom() - disY*2;
				if (scaleBottom <= startTop + frameHeight) {
					scaleBottom = startTop + frameHeight;
					isControlY = false;
				}
			}

			if (isControlY && scaleBottom <= startTop + frameHeight) {
				scaleBottom = startTop + frameHeight;
				scaleTop = getTop() + disY*2;
				if (scaleTop >= startTop) {
					scaleTop = startTop;
					isControlY = false;
				}
			}

			if (isControlX && scaleLeft >= startLeft) {
				scaleLeft = startLeft;
				scaleRight = getRight() - disX*2;
				if (scaleRight <= startLeft + frameWidth) {
					scaleRight = startLeft + frameWidth;
					isControlX = false;
				}
			}

			if (isControlX && scaleRight <= startLeft + frameWidth) {
				scaleRight = startLeft + frameWidth;
				scaleLeft = getLeft() + disX*2;
				if (scaleLeft >= startLeft) {
					scaleLeft = startLeft;
					isControlX = false;
				}
			}
			
			setFrame(scaleLeft, scaleTop, scaleRight, scaleBottom);
			// Once no axis covers the home frame, the grow-back runs when the second finger lifts.
			if(!isControlX && !isControlY){
				isScaleAnim = true;
			}
			if (onDragedListener != null) {
				if (scaleRight - scaleLeft > frameWidth) {
					onDragedListener.drag(true);
				} else {
					onDragedListener.drag(false);
				}
			}
		}
	}

	public void doScaleAnim() {
		// The size is sampled here. The animation grows from this frame until the width reaches
		// frameWidth.
		ScaleAsyncTask task = new ScaleAsyncTask(frameWidth, getWidth(),
				getHeight());
		task.setLTRB(getLeft(), getTop(), getRight(), getBottom());
		task.execute();
		isScaleAnim = false;
	}

	class ScaleAsyncTask extends AsyncTask<Void, Integer, Void> {
		private float stepX;
		private float stepY;
		private int frameWidth;
		private int width;
		private int left;
		private int top;
		private int right;
		private int bottom;
		private float setp = 8f;

		public ScaleAsyncTask(int frameWidth, int width, int height) {
			this.frameWidth = frameWidth;
			this.width = width;
			stepX = setp;
			// The vertical step follows the aspect ratio so both sides grow in proportion: a
			// 200x100 view steps 8 px across and 4 px down.
			stepY = (float) height / width * setp;
		}

		public void setLTRB(int left, int top, int right, int bottom) {
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Each step widens the frame by 2*stepX and clamps it to the home frame. The loop ends
			// only when the clamped width reaches frameWidth, and it sleeps 10 ms per step on the
			// worker thread.
			while (width < frameWidth) {
				left = (int) (left - stepX);
				top = (int) (top - stepY);
				right = (int) (right + stepX);
				bottom = (int) (bottom + stepY);
				left = Math.max(left, startLeft);
				top = Math.max(top, startTop);
				right = Math.min(right, startRight);
				bottom = Math.min(bottom, startBottom);
				width = right - left;
				// Called directly, so onProgressUpdate runs on this worker thread and has to hand
				// each frame to the UI thread itself.
				onProgressUpdate(left, top, right, bottom);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(final Integer... values) {
			super.onProgressUpdate(values);
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setFrame(values[0], values[1], values[2], values[3]);
				}
			});
		}
	}

	public static interface OnDragedListener {
		public abstract void drag(boolean b);
	}
}
