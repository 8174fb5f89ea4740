/*
 * Draws a crop box over an image and lets the user resize it by its edges or drag it whole, while
 * a "max area" rectangle tracks where the image lies in this view's coordinates. refreshMaxArea
 * fits the bitmap into the measured view and seeds the box through setMaxArea, so both the bitmap
 * size and a measured size are needed before anything shows. Touch gestures change
 * mFirstPoint/mSecondPoint (top-left and bottom-right). Dragging the box past the view's edge pans
 * the max area. After a resize, checkScale starts a 60 ms timer that repeatedly calls scaleLarge
 * or scaleSmall, zooming the max area and box together with touch disabled. Every max-area change
 * is pushed to the listener so an image view can follow it.
 */
package com.renrarix.android.eduonline.view.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renrarix.android.eduonline.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 *     用于图片裁剪区域的选择，以及缩放的View
 * </p>
 */
public class CropOperateView extends View
{
	/**
	 * 用于本类裁剪区域放大或缩小通知和裁剪框大范围移动通知
	 * CropImageView的类，使其能够响应放大缩小和裁剪框的大范围移动的事件
	 */
	public interface CropOperateListener
	{
		/**
		 * Receives the max-area corners and this view's own corners. It is called from setMaxArea,
		 * from every zoom step and from every pan, and gets the same PointF objects this view
		 * keeps mutating afterwards.
		 */
		void notifyImageViewChanged(PointF newMaxFirstPoint, PointF newMaxSecondPoint, PointF newSeltViewFirstPoint, PointF newSelfViewSecondPoint);
	}

	/**
	 * May stay null; notifyImageViewChanged checks before calling.
	 */
	private CropOperateListener mCropOperateListener;

	/**
	 * Zero until setBitmapSize runs, which keeps refreshMaxArea from doing anything.
	 */
	private int mBitmapWidth, mBitmapHeight;

	/**
	 * Only read in the shown code, so it stays at the origin; the second point is set to the
	 * measured size in onMeasure.
	 */
	private PointF mSelfViewFirstPoint = new PointF();
	private PointF mSelfViewSecondPoint = new PointF();

	/**
	 * Image bounds in view coordinates. setMaxArea replaces the objects, while zooming and panning
	 * move them in place; when zoomed in they extend past the view.
	 */
	private PointF mMaxAreaFirstPoint  = new PointF();
	private PointF mMaxAreaSecondPoint = new PointF();

	/**
	 * Crop box in view coordinates, not bitmap pixels; every drag and zoom keeps the first point
	 * top-left of the second.
	 */
	private PointF mFirstPoint  = new PointF();
	private PointF mSecondPoint = new PointF();

	/**
	 * Chosen on ACTION_DOWN and kept until the next down.
	 */
	private OperationType mOperationType = OperationType.NONE;

	/**
	 * Fitted image size divided by view size at zoom 1, set in refreshMaxArea. Example: a 1000x800
	 * view with a 2000x1000 bitmap gives 1.0 and 500/800 = 0.625. scaleSmall uses them to rebuild
	 * the fitted rectangle.
	 */
	private float mCropImageViewScaleX = 1.0f;
	private float mCropImageViewScaleY = 1.0f;

	/**
	 * Cumulative zoom: multiplied by 1.1 per enlarge step and by (1 - step fraction) per shrink
	 * step, reset to 1 by refreshMaxArea.
	 */
	private float mScale = 1.0f;

	// 每当触摸点改变时所记录的新坐标,也用于记录手指第一次点击时的坐标
	private float x = 0;
	private float y = 0;

	// 触摸位置的search区域
	private float touchSize = 60;

	// 裁剪框是否固定比例
	private boolean square = false;
	// 表示左边的线在调整的过程中是否在可触摸区域
	private boolean xLIsInLine = false;

	// 表示右边的线在调整的过程中是否在可触摸区域
	private boolean xRIsInLine = false;

	// 表示上边的线在调整的过程中是否在可触摸区域
	private boolean yUIsInLine = false;

	// 表示下边的线在调整的过程中是否在可触摸区域
	private boolean yDIsInLine = false;

	// 可获得的裁剪的点
	public PointF getStartPoint()
	{
		// Returns the live object, so a caller sees later drags and zooms and would move the box
		// by writing to it.
		return mFirstPoint;
	}

	public PointF getEndPoint()
	{
		return mSecondPoint;
	}

	public boolean isSquare()
	{
		return square;
	}

	/**
	 * Only read by setMaxArea and by resize drags; the current box is not reshaped when this
	 * changes.
	 */
	public void setSquare(boolean square)
	{
		this.square = square;
	}
	
	public CropOperateListener getCropOperateListener()
	{
		return mCropOperateListener;
	}
	
	public void setCropOperateListener(CropOperateListener cropOperateListener)
	{
		this.mCropOperateListener = cropOperateListener;
	}

	// 表示裁剪框被触摸的位置
	public enum OperationType
	{
		// 不做操作
		NONE,
		// 拖动边线调整裁剪框大小
		TRANSXY,
		// 在裁剪框内拖动，整体移动裁剪框
		TRANSIN
	}

	/**
	 * Constructors only chain; the box stays at the origin until both the view size and the bitmap
	 * size are known.
	 */
	public CropOperateView(Context context)
	{
		this(context, null);
	}

	public CropOperateView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public CropOperateView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Takes the spec size directly, whatever the mode; a size of 0 makes refreshMaxArea return
	 * early.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 记录自身View的区域
		mSelfViewSecondPoint.set(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		// Covers a bitmap size that arrived before layout. While refreshing is allowed, each
		// measure pass also resets zoom and re-seeds the box.
		refreshMaxArea();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Handles of the running zoom timers; public and reassigned by each checkScale.
	 */
	public Disposable disposableScaleLarge;
	public Disposable disposableScaleSmall;

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		// Stops any zoom timer, so its ticks no longer step and invalidate a detached view.
		if(disposableScaleLarge != null)
		{
			disposableScaleLarge.dispose();
		}
		if(disposableScaleSmall != null)
		{
			disposableScaleSmall.dispose();
		}
	}

	//true或者false来决定是否根据Bitmap的大小改变范围
	private boolean canRefreshBitmap = true;

	/**
	 * False freezes the max area and box against both setBitmapSize and re-measure; setting it
	 * back to true does not refresh by itself.
	 */
	public void setCanRefreshBitmap(boolean canRefreshBitmap)
	{
		this.canRefreshBitmap = canRefreshBitmap;
	}

	/**
	 * <p>
	 *     CropImageView的类在Bitmap改变了之后提供新的Bitmap的长和宽
	 * </p>
	 */
	public void setBitmapSize(int bitmapWidth, int bitmapHeight)
	{
		// Stores the new size and refits; this does nothing until the view has been measured.
		mBitmapWidth = bitmapWidth;
		mBitmapHeight = bitmapHeight;
		refreshMaxArea();
	}

	/**
	 * <p>
	 *     根据Bitmap的大小刷新区域
	 * </p>
	 */
	private void refreshMaxArea()
	{
		// Needs both sizes positive, so the aspect ratios below never divide by zero.
		if(mBitmapWidth <= 0 || mBitmapHeight <= 0 || mSelfViewSecondPoint.x <= 0 || mSelfViewSecondPoint.y <= 0 || !canRefreshBitmap)
		{
			return;
		}
		// A relatively wider image fills the width and is centred vertically. Example: view
		// 1000x800, bitmap 2000x1000, ratio 2 > 1.25; height 1000/2000*1000 = 500, so y runs
		// 400-250 = 150 to 650.
		if((mBitmapWidth * 1.0f / mBitmapHeight) > (mSelfViewSecondPoint.x * 1.0f / mSelfViewSecondPoint.y))
		{
			setMaxArea(new PointF(0, mSelfViewSecondPoint.y / 2 - mSelfViewSecondPoint.x * 1.0f / mBitmapWidth * mBitmapHeight / 2),
					new PointF(mSelfViewSecondPoint.x, mSelfViewSecondPoint.y / 2 + mSelfViewSecondPoint.x * 1.0f / mBitmapWidth * mBitmapHeight / 2));
		}
		else
		{
			// A relatively taller image fills the height and is centred horizontally.
			setMaxArea(new PointF(mSelfViewSecondPoint.x / 2 - mSelfViewSecondPoint.y * 1.0f / mBitmapHeight * mBitmapWidth / 2, 0),
					new PointF(mSelfViewSecondPoint.x / 2 + mSelfViewSecondPoint.y * 1.0f / mBitmapHeight * mBitmapWidth / 2, mSelfViewSecondPoint.y));
		}

		// Computed after setMaxArea, from the fitted rectangle just stored; with the example above
		// this gives 1.0 and 0.625.
		mCropImageViewScaleX = (mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x) / (mSelfViewSecondPoint.x - mSelfViewFirstPoint.x);
		mCropImageViewScaleY = (mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y) / (mSelfViewSecondPoint.y - mSelfViewFirstPoint.y);

		// A refit discards any zoom and the last touch point.
		mScale = 1;

		x = 0;
		y = 0;
	}

	// 设置裁剪框可移动的最大范围
	public void setMaxArea(PointF maxAreaFirstPoint, PointF maxAreaSecondPoint)
	{
		// Keeps the caller's objects, which later zoom and pan steps modify in place.
		this.mMaxAreaFirstPoint = maxAreaFirstPoint;
		this.mMaxAreaSecondPoint = maxAreaSecondPoint;

		float defaultWidth  = 0;
		float defaultHeight = 0;

		// Visible width is the smaller of the view width and the max-area width; the same rule
		// gives the visible height below.
		if(mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x)
		{
			defaultWidth = mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x;
		}
		else
		{
			defaultWidth = mSelfViewSecondPoint.x - mSelfViewFirstPoint.x;
		}

		if(mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y)
		{
			defaultHeight = mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y;
		}
		else
		{
			defaultHeight = mSelfViewSecondPoint.y - mSelfViewFirstPoint.y;
		}

		// The square side is 3/4 of the shorter visible side, centred. Example: visible 1000x500
		// at y 150 gives side 375, insets 312.5 and 62.5, and a box of
		// (312.5,212.5)-(687.5,587.5).
		if(square)
		{
			float defaultWidthAndHeight = (defaultWidth > defaultHeight ? defaultHeight : defaultWidth) * 3 / 4;

			defaultWidth = (defaultWidth - defaultWidthAndHeight) / 2;
			defaultHeight = (defaultHeight - defaultWidthAndHeight) / 2;

			// The base edge is the max area's edge when it fits inside the view on that axis,
			// otherwise the view's edge, matching the visible span chosen above.
			mFirstPoint.x = (mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x
					? mMaxAreaFirstPoint.x : mSelfViewFirstPoint.x) + defaultWidth;

			mFirstPoint.y = (mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y
					? mMaxAreaFirstPoint.y : mSelfViewFirstPoint.y) + defaultHeight;

			mSecondPoint.x = (mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x
					? mMaxAreaSecondPoint.x : mSelfViewSecondPoint.x) - defaultWidth;

			mSecondPoint.y = (mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y
					? mMaxAreaSecondPoint.y : mSelfViewSecondPoint.y) - defaultHeight;
		}
		else
		{
			// A free box is inset by 1/8 on each side, covering 3/4 of each visible span. With
			// 1000x500 the insets are 125 and 62.5.
			defaultWidth = defaultWidth / 8;
			defaultHeight = defaultHeight / 8;

			mFirstPoint.x = (mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x
					? mMaxAreaFirstPoint.x : mSelfViewFirstPoint.x) + defaultWidth;

			mFirstPoint.y = (mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y
					? mMaxAreaFirstPoint.y : mSelfViewFirstPoint.y) + defaultHeight;

			mSecondPoint.x = (mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x
					? mMaxAreaSecondPoint.x : mSelfViewSecondPoint.x) - defaultWidth;

			mSecondPoint.y = (mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y
					? mMaxAreaSecondPoint.y : mSelfViewSecondPoint.y) - defaultHeight;
		}

		// The listener hears of the new max area before the box is redrawn.
		notifyImageViewChanged();

		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Blocked while a zoom timer runs; returning false leaves the gesture unconsumed.
		if(!touchEnable)
		{
			return false;
		}
		float savex = event.getX();
		float savey = event.getY();
		switch(event.getAction())
		{
			// 初始化一些基本的数据
			case MotionEvent.ACTION_DOWN:
				// These become the reference for the first move delta.
				x = savex;
				y = savey;

				// 水平方向的横线是否触摸在裁剪框的操作域内
				xLIsInLine = Math.abs(mFirstPoint.x - savex) < touchSize;
				// Each flag compares the touch point with one edge line, independently of the
				// other axis.
				xRIsInLine = Math.abs(mSecondPoint.x - savex) < touchSize;

				// 垂直方向的横线是否触摸在裁剪框的操作域内
				yUIsInLine = Math.abs(mFirstPoint.y - savey) < touchSize;
				yDIsInLine = Math.abs(mSecondPoint.y - savey) < touchSize;

				// 如果这两个条件都成立，那么触摸点就在裁剪框带下触摸区域外面，不需要做任何操作
				if(xLIsInLine && xRIsInLine || yUIsInLine && yDIsInLine)
				{
					// Both opposite edges within touchSize implies that side of the box is under
					// 2*touchSize, so which edge to drag is ambiguous; the down is still consumed.
					mOperationType = OperationType.NONE;
				}
				// 如果以上条件都不成立，裁剪框大小判断
				else if(xLIsInLine || xRIsInLine || yDIsInLine || yUIsInLine)
				{
					// 如果触摸点在裁剪框外面延伸一定区域，不需要做任何操作
					if(isOutArea(savex, savey))
					{
						// Near the line of an edge but beyond touchSize outside the box. Example:
						// box (100,100)-(300,300) and a touch at (110,500) set the left flag, but
						// 500 > 360, so nothing happens.
						mOperationType = OperationType.NONE;
					}
					// 否则裁剪框进行缩放
					else
					{
						// At most one horizontal and one vertical flag can be set here, so a touch
						// near a corner drags both edges.
						mOperationType = OperationType.TRANSXY;
					}
				}
				// 移动裁剪框，不改变大小
				else
				{
					// Away from every edge: strictly inside moves the whole box.
					if(isInArea(savex, savey))
					{
						mOperationType = OperationType.TRANSIN;
					}
					else
					{
						mOperationType = OperationType.NONE;
						// 如果返回真，那么两个区域View都不在接收事件，因为前面的区域和后面的区域如果有重叠，优先被前面的区域接收，如果不用false把它让出来，
						// 那么原来后面的区域也无法收到事件
						return false;
					}
				}
				// Consuming the down is what delivers the following move and up events to this
				// view.
				return true;

			// 设置裁剪框在缩放和移动过程的临界点
			case MotionEvent.ACTION_MOVE:
				if(mOperationType == OperationType.TRANSIN)
				{
					// getFinalX and getFinalY both read the old x/y and may pan the max area;
					// translateArea then shifts both corners equally, so the size is kept.
					translateArea(getFinalX(savex), getFinalY(savey));
					invalidate();
				}
				else if(mOperationType == OperationType.TRANSXY)
				{
					// Square mode only looks at the left and right flags; a touch on the top or
					// bottom edge alone changes nothing.
					if(square)
					{
						// 移动左边的边线
						if(xLIsInLine)
						{
							// The proposed edge is clamped to the max area, then to the view, then
							// to a width of at least 2*touchSize.
							float leftX = mFirstPoint.x + (savex - x);

							// 左边线只能在区域范围内移动
							if(leftX < mMaxAreaFirstPoint.x)
							{
								leftX = mMaxAreaFirstPoint.x;
							}

							if(leftX < mSelfViewFirstPoint.x)
							{
								leftX = mSelfViewFirstPoint.x;
							}

							// 左边线也有右边线的限制，它的范围在左边的边最大和右边的边最小的范围间移动
							if(leftX > mSecondPoint.x - touchSize * 2)
							{
								leftX = mSecondPoint.x - touchSize * 2;
							}

							// The corner y moves by the same amount as x so the box keeps its
							// shape. It is then clamped, and x is recomputed from the clamped y.
							// Example: first (100,100), drag -30 gives 70,70; a max top of 80
							// makes y 80 and x 90, both moved by 10.
							float leftY = mFirstPoint.y + (leftX - mFirstPoint.x);

							// 左边线只能在区域范围内移动
							if(leftY < mMaxAreaFirstPoint.y)
							{
								leftY = mMaxAreaFirstPoint.y;
							}

							if(leftY < mSelfViewFirstPoint.y)
							{
								leftY = mSelfViewFirstPoint.y;
							}

							// 左边线也有右边线的限制，它的范围在左边的边最大和右边的边最小的范围间移动
							if(leftY > mSecondPoint.y - touchSize * 2)
							{
								leftY = mSecondPoint.y - touchSize * 2;
							}

							leftX = mFirstPoint.x + (leftY - mFirstPoint.y);

							// Same as assigning leftX and leftY.
							mFirstPoint.x += leftX - mFirstPoint.x;
							mFirstPoint.y += leftY - mFirstPoint.y;
						}

						// 移动右边的边线
						if(xRIsInLine)
						{
							// Mirror of the left edge: the bottom-right corner moves diagonally by
							// one shared, clamped amount.
							float rightX = mSecondPoint.x + (savex - x);

							// 右边线只能在区域范围内移动
							if(rightX > mMaxAreaSecondPoint.x)
							{
								rightX = mMaxAreaSecondPoint.x;
							}

							if(rightX > mSelfViewSecondPoint.x)
							{
								rightX = mSelfViewSecondPoint.x;
							}

							// 右边线也有左边线的限制，它的范围在左边的边最小和右边的边最大的范围间移动
							if(rightX < mFirstPoint.x + touchSize * 2)
							{
								rightX = mFirstPoint.x + touchSize * 2;
							}

							float rightY = mSecondPoint.y + (rightX - mSecondPoint.x);

							// 右边线只能在区域范围内移动
							if(rightY > mMaxAreaSecondPoint.y)
							{
								rightY = mMaxAreaSecondPoint.y;
							}

							if(rightY > mSelfViewSecondPoint.y)
							{
								rightY = mSelfViewSecondPoint.y;
							}

							// 右边线也有左边线的限制，它的范围在左边的边最小和右边的边最大的范围间移动
							if(rightY < mFirstPoint.y + touchSize * 2)
							{
								rightY = mFirstPoint.y + touchSize * 2;
							}

							rightX = mSecondPoint.x + (rightY - mSecondPoint.y);

							mSecondPoint.x += rightX - mSecondPoint.x;
							mSecondPoint.y += rightY - mSecondPoint.y;
						}
					}
					else
					{
						// 移动左边的边线
						if(xLIsInLine)
						{
							// Each flagged edge follows the finger delta on its own axis only.
							// Example: left 100 and right 400 with a +250 drag give 350 > 400-120,
							// so the left edge stops at 280.
							float finalLeftX;

							float leftX = mFirstPoint.x + (savex - x);

							// 左边线只能在区域范围内移动
							if(leftX < mMaxAreaFirstPoint.x)
							{
								leftX = mMaxAreaFirstPoint.x;
							}

							if(leftX < mSelfViewFirstPoint.x)
							{
								leftX = mSelfViewFirstPoint.x;
							}

							// 左边线也有右边线的限制，它的范围在左边的边最大和右边的边最小的范围间移动
							if(leftX > mSecondPoint.x - touchSize * 2)
							{
								finalLeftX = mSecondPoint.x - touchSize * 2;
							}
							else
							{
								finalLeftX = leftX;
							}

							mFirstPoint.x += finalLeftX - mFirstPoint.x;
						}

						// 移动右边的边线
						if(xRIsInLine)
						{
							float finalRigthX;

							float rightX = mSecondPoint.x + (savex - x);

							// 右边线只能在区域范围内移动
							if(rightX > mMaxAreaSecondPoint.x)
							{
								rightX = mMaxAreaSecondPoint.x;
							}

							if(rightX > mSelfViewSecondPoint.x)
							{
								rightX = mSelfViewSecondPoint.x;
							}

							// 右边线也有左边线的限制，它的范围在左边的边最小和右边的边最大的范围间移动
							if(rightX < mFirstPoint.x + touchSize * 2)
							{
								finalRigthX = mFirstPoint.x + touchSize * 2;
							}
							else
							{
								finalRigthX = rightX;
							}

							mSecondPoint.x += finalRigthX - mSecondPoint.x;
						}

						// 移动上边的边线
						if(yUIsInLine)
						{
							float finalTopY;

							float topY = mFirstPoint.y + (savey - y);

							// 上边线只能在区域范围内移动
							if(topY < mMaxAreaFirstPoint.y)
							{
								topY = mMaxAreaFirstPoint.y;
							}

							if(topY < mSelfViewFirstPoint.y)
							{
								topY = mSelfViewFirstPoint.y;
							}

							// 上边线也有下边线的限制，它的范围在上边的边最大和下边的边最小的范围间移动
							if(topY > mSecondPoint.y - touchSize * 2)
							{
								finalTopY = mSecondPoint.y - touchSize * 2;
							}
							else
							{
								finalTopY = topY;
							}

							mFirstPoint.y += finalTopY - mFirstPoint.y;
						}

						// 移动下边的边线
						if(yDIsInLine)
						{
							float finalBottomY;

							float bottomY = mSecondPoint.y + (savey - y);

							// 下边线只能在区域范围内移动
							if(bottomY > mMaxAreaSecondPoint.y)
							{
								bottomY = mMaxAreaSecondPoint.y;
							}

							if(bottomY > mSelfViewSecondPoint.y)
							{
								bottomY = mSelfViewSecondPoint.y;
							}

							// 下边线也有上边线的限制，它的范围在上边的边最小和下边的边最大的范围间移动
							if(bottomY < mFirstPoint.y + touchSize * 2)
							{
								finalBottomY = mFirstPoint.y + touchSize * 2;
							}
							else
							{
								finalBottomY = bottomY;
							}

							mSecondPoint.y += finalBottomY - mSecondPoint.y;
						}
					}


					// Redraws only for a resize; NONE moves draw nothing.
					invalidate();
				}
				// Updated on every move, whatever the mode, so each delta is relative to the
				// previous event.
				x = savex;
				y = savey;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Only a finished resize can trigger zooming; dragging the box never does.
				if(mOperationType == OperationType.TRANSXY)
				{
					checkScale();
				}
				break;
		}

		// Events other than a down return View's default handling result.
		return super.onTouchEvent(event);
	}

	/**
	 * Cleared by checkScale and set again when the zoom step reports it is done.
	 */
	private boolean touchEnable = true;

	/**
	 * <p>
	 *     判断裁剪区域是否需要放大或缩小
	 * </p>
	 */
	private void checkScale()
	{
		// 裁剪框面积与可用区域面积之比
		float sampleScale = (mSecondPoint.x - mFirstPoint.x) * (mSecondPoint.y - mFirstPoint.y) /
				          ((mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x ? mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x : mSelfViewSecondPoint.x - mSelfViewFirstPoint.x)
						  * (mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y ? mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y : mSelfViewSecondPoint.y - mSelfViewFirstPoint.y));

		// The ratio compares box area with visible area; below 0.25 zooms in, above 0.55 zooms
		// out, in between nothing. Example: a 300x300 box in 1000x500 gives 90000/500000 = 0.18,
		// so it enlarges.
		if(sampleScale < 0.250)
		{
			// Touch is off before the timer starts, so no drag can change the box mid-animation;
			// the first tick fires with no delay.
			touchEnable = false;
			// 每隔60毫秒执行一下放大
			disposableScaleLarge = Observable.interval(0, 60, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Long>()
					{
						@Override
						public void accept(Long aLong) throws Exception
						{
							// A false step ends the animation; the null check guards a tick before
							// the field is assigned.
							if(!scaleLarge())
							{
								if(disposableScaleLarge != null)
								{
									disposableScaleLarge.dispose();
								}
								touchEnable = true;
							}
						}
					});
		}
		else if(sampleScale > 0.55)
		{
			// Same pattern with shrink steps, ended by scaleSmall returning false.
			touchEnable = false;
			// 每隔60毫秒执行一下缩小
			disposableScaleSmall = Observable.interval(0, 60, TimeUnit.MILLISECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<Long>()
					{
						@Override
						public void accept(Long aLong) throws Exception
						{
							if(!scaleSmall())
							{
								if(disposableScaleSmall != null)
								{
									disposableScaleSmall.dispose();
								}
								touchEnable = true;
							}
						}
					});
		}
	}

	public boolean isTouchEnable()
	{
		return touchEnable;
	}

	public void setTouchEnable(boolean touchEnable)
	{
		this.touchEnable = touchEnable;
	}

	private boolean scaleLarge()
	{
		// With 1.1 steps from 1, at most 25 steps run (1.1^24 is about 9.85, 1.1^25 about 10.83).
		if(mScale > 10)
		{
			return false;
		}

		float defaultWidth0;
		float defaultHeight0;
		// Visible spans, chosen by the same rule as in setMaxArea.
		if(mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x)
		{
			defaultWidth0 = mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x;
		}
		else
		{
			defaultWidth0 = mSelfViewSecondPoint.x - mSelfViewFirstPoint.x;
		}

		if(mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y)
		{
			defaultHeight0 = mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y;
		}
		else
		{
			defaultHeight0 = mSelfViewSecondPoint.y - mSelfViewFirstPoint.y;
		}

		// Stops once the box covers over 40% of the visible area, or when 10% more would reach a
		// visible side.
		if((mSecondPoint.x - mFirstPoint.x) * (mSecondPoint.y - mFirstPoint.y) / (defaultWidth0 * defaultHeight0) > 0.4)
		{
			return false;
		}
		else if((mSecondPoint.x - mFirstPoint.x) * 1.1f >= defaultWidth0 || (mSecondPoint.y - mFirstPoint.y) * 1.1f >= defaultHeight0)
		{
			return false;
		}

		// Copies of the pre-step box, used to find the fixed point for the max area.
		PointF originalFirstPoint = new PointF(mFirstPoint.x, mFirstPoint.y);
		PointF originalSecondPoint = new PointF(mSecondPoint.x, mSecondPoint.y);

		// Free space beside the box on each axis; the 1.1 check above keeps it positive for a
		// non-empty box.
		float defaultWidth = defaultWidth0 - (mSecondPoint.x - mFirstPoint.x);
		float defaultHeight = defaultHeight0 - (mSecondPoint.y - mFirstPoint.y);

		// 计算每一步需要缩放后的裁剪框的增加值
		float add1;
		float add2;

		float x0 = (mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x ? mMaxAreaFirstPoint
				: mSelfViewFirstPoint).x;
		// The box widens by 10% of its width, split in proportion to the gaps on each side.
		// Example: visible 0..1000, box 300..500, gap 800 and left gap 300 give add1 7.5 and add2
		// 12.5, so 292.5..512.5.
		add1 = 0.1f * (mSecondPoint.x - mFirstPoint.x) * (mFirstPoint.x - x0) / defaultWidth;
		add2 = 0.1f * (mSecondPoint.x - mFirstPoint.x) * (1 - (mFirstPoint.x - x0) / defaultWidth);
		mFirstPoint.x = mFirstPoint.x - add1;
		mSecondPoint.x = mSecondPoint.x + add2;

		float y0 = (mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y ? mMaxAreaFirstPoint
				: mSelfViewFirstPoint).y;
		add1 = 0.1f * (mSecondPoint.y - mFirstPoint.y) * (mFirstPoint.y - y0) / defaultHeight;
		add2 = 0.1f * (mSecondPoint.y - mFirstPoint.y) * (1 - (mFirstPoint.y - y0) / defaultHeight);
		mFirstPoint.y = mFirstPoint.y - add1;
		mSecondPoint.y = mSecondPoint.y + add2;

		// The fixed point of that widening: 300 + 300/800*200 = 375, and 375 - 75*1.1 = 292.5.
		float click_x = originalFirstPoint.x + ((originalFirstPoint.x - x0) / defaultWidth)
				* (originalSecondPoint.x - originalFirstPoint.x);

		// The max area is scaled by 1.1 about the same point, so image and box zoom together.
		// Example: 0..1000 becomes -37.5..1062.5.
		add1 = 0.1f * (click_x - mMaxAreaFirstPoint.x);
		add2 = 0.1f * (mMaxAreaSecondPoint.x - click_x);
		mMaxAreaFirstPoint.x = mMaxAreaFirstPoint.x - add1;
		mMaxAreaSecondPoint.x = mMaxAreaSecondPoint.x + add2;

		float click_y = originalFirstPoint.y + ((originalFirstPoint.y - y0) / defaultHeight)
				* (originalSecondPoint.y - originalFirstPoint.y);

		add1 = 0.1f * (click_y - mMaxAreaFirstPoint.y);
		add2 = 0.1f * (mMaxAreaSecondPoint.y - click_y);
		mMaxAreaFirstPoint.y = mMaxAreaFirstPoint.y - add1;
		mMaxAreaSecondPoint.y = mMaxAreaSecondPoint.y + add2;

		// Kept in step with the 1.1 growth of both rectangles.
		mScale = mScale * 1.1f;

		notifyImageViewChanged();

		invalidate();
		return true;
	}

	private void notifyImageViewChanged()
	{
		// Without a listener, zoom and pan still change the fields; only the image stays put.
		if(mCropOperateListener != null)
		{
			mCropOperateListener.notifyImageViewChanged(mMaxAreaFirstPoint, mMaxAreaSecondPoint, mSelfViewFirstPoint, mSelfViewSecondPoint);
		}
	}

	private boolean scaleSmall()
	{
		// Zoom 1 is the fitted size, so shrinking never goes below it.
		if(mScale <= 1.0f)
		{
			return false;
		}

		float defaulttime = 0.1f;

		float defaultWidth0;
		float defaultHeight0;
		if(mSelfViewSecondPoint.x - mSelfViewFirstPoint.x >= mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x)
		{
			defaultWidth0 = mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x;
		}
		else
		{
			defaultWidth0 = mSelfViewSecondPoint.x - mSelfViewFirstPoint.x;
		}

		if(mSelfViewSecondPoint.y - mSelfViewFirstPoint.y >= mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y)
		{
			defaultHeight0 = mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y;
		}
		else
		{
			defaultHeight0 = mSelfViewSecondPoint.y - mSelfViewFirstPoint.y;
		}

		// Stops once the box covers under 40% of the visible area.
		if((mSecondPoint.x - mFirstPoint.x) * (mSecondPoint.y - mFirstPoint.y) / (defaultWidth0 * defaultHeight0) < 0.4)
		{
			return false;
		}
		else if(mScale * 0.9f < 1)
		{
			// The last step is cut so zoom lands exactly on 1. Example: 1.05 gives 1 - 1/1.05 ≈
			// 0.0476, and 1.05 * 0.952 = 1.
			defaulttime = 1 - 1 / mScale;
		}

		// The pre-step max area, needed as denominators when moving the box.
		PointF originalFirstMaxAreaPoint = new PointF(mMaxAreaFirstPoint.x, mMaxAreaFirstPoint.y);
		PointF originalSecondMaxAreaPoint = new PointF(mMaxAreaSecondPoint.x, mMaxAreaSecondPoint.y);

		// 在mMaxAreaFirstPoint.y增加之前记录增加多少
		float add0_y;
		float set0_y;
		float add1_y;
		float add2_y;
		float cew;

		// Half the unused view height at zoom 1; add0_y and set0_y are the fitted top and bottom.
		// Example: 800 high with 0.625 gives 150 and 650.
		cew = (1 - mCropImageViewScaleY)
				* (mSelfViewSecondPoint.y - mSelfViewFirstPoint.y)
				/ 2;
		add0_y = mSelfViewFirstPoint.y + cew;
		set0_y = mSelfViewSecondPoint.y - cew;
		// ger_y is how much taller the max area is than the fitted span. g_y and s_y are the
		// shares of that excess above and below, and they sum to 1. Example: -200..1000 gives ger
		// 700 and g = s = 0.5.
		float ger_y = (mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y) - (set0_y - add0_y);
		float g_y = (add0_y - mMaxAreaFirstPoint.y) / ger_y;
		// The height shrinks by the step fraction, split by those shares so repeated steps
		// converge on the fitted span. Example: 1200*0.1*0.5 = 60 each, giving -140..940.
		add1_y = (mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y) * defaulttime * g_y;

		float s_y = (mMaxAreaSecondPoint.y - set0_y) / ger_y;
		add2_y = (mMaxAreaSecondPoint.y - mMaxAreaFirstPoint.y) * defaulttime * s_y;

		mMaxAreaFirstPoint.y = mMaxAreaFirstPoint.y + add1_y;
		mMaxAreaSecondPoint.y = mMaxAreaSecondPoint.y - add2_y;

		// 在mMaxAreaFirstPoint.x增加之前记录增加了多少
		float add0_x;
		float set0_x;
		float add1_x;
		float add2_x;

		cew = (1 - mCropImageViewScaleX)
				* (mSelfViewSecondPoint.x - mSelfViewFirstPoint.x)
				/ 2;
		add0_x = mSelfViewFirstPoint.x + cew;
		set0_x = mSelfViewSecondPoint.x - cew;
		float ger_x = (mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x) - (set0_x - add0_x);
		float g_x = (add0_x - mMaxAreaFirstPoint.x) / ger_x;
		add1_x = (mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x) * defaulttime * g_x;

		float s_x = (mMaxAreaSecondPoint.x - set0_x) / ger_x;
		add2_x = (mMaxAreaSecondPoint.x - mMaxAreaFirstPoint.x) * defaulttime * s_x;

		mMaxAreaFirstPoint.x = mMaxAreaFirstPoint.x + add1_x;
		mMaxAreaSecondPoint.x = mMaxAreaSecondPoint.x - add2_x;

		// 缩放中心点的纵坐标
		float px_y = add0_y + (set0_y - add0_y) * g_y;
		// 缩放中心点的横坐标
		float px_x = add0_x + (set0_x - add0_x) * g_x;
		// Each box edge moves toward px by a ratio that works out to the step fraction, so box and
		// max area shrink by one factor about px; an edge exactly at px stays. Example: px 400
		// moves a top of 300 to 310.
		if(mFirstPoint.y < px_y)
		{
			float nwe_y = mFirstPoint.y + (px_y - mFirstPoint.y) * add1_y / (px_y - originalFirstMaxAreaPoint.y);
			mFirstPoint.y = nwe_y;
		}
		else if(mFirstPoint.y > px_y)
		{
			float nwe_y = mFirstPoint.y - (mFirstPoint.y - px_y) * add2_y
					/ (originalSecondMaxAreaPoint.y - px_y);
			mFirstPoint.y = nwe_y;
		}

		if(mSecondPoint.y < px_y)
		{
			float mwe_y = mSecondPoint.y + (px_y - mSecondPoint.y) * add1_y / (px_y - originalFirstMaxAreaPoint.y);
			mSecondPoint.y = mwe_y;
		}
		else if(mSecondPoint.y > px_y)
		{
			float mwe_y = mSecondPoint.y - (mSecondPoint.y - px_y) * add2_y
					/ (originalSecondMaxAreaPoint.y - px_y);
			mSecondPoint.y = mwe_y;
		}

		if(mFirstPoint.x < px_x)
		{
			float mew_x = mFirstPoint.x + (px_x - mFirstPoint.x) * add1_x / (px_x - originalFirstMaxAreaPoint.x);
			mFirstPoint.x = mew_x;
		}
		else if(mFirstPoint.x > px_x)
		{
			float lew_x = mFirstPoint.x - (mFirstPoint.x - px_x) * add2_x
					/ (originalSecondMaxAreaPoint.x - px_x);
			mFirstPoint.x = lew_x;
		}

		if(mSecondPoint.x < px_x)
		{
			float new_x = mSecondPoint.x + (px_x - mSecondPoint.x) * add1_x / (px_x - originalFirstMaxAreaPoint.x);
			mSecondPoint.x = new_x;
		}
		else if(mSecondPoint.x > px_x)
		{
			float new_x = mSecondPoint.x - (mSecondPoint.x - px_x) * add2_x
					/ (originalSecondMaxAreaPoint.x - px_x);
			mSecondPoint.x = new_x;
		}

		// After the clamped last step this becomes exactly 1, which ends the timer on the next
		// tick.
		mScale = mScale * (1 - defaulttime);

		notifyImageViewChanged();
		invalidate();
		return true;
	}

	// 判断触摸点是否在裁剪框以内
	private boolean isInArea(float x, float y)
	{
		// Strict bounds: a point on an edge is not inside.
		return (x > mFirstPoint.x && x < mSecondPoint.x && y > mFirstPoint.y && y < mSecondPoint.y);
	}

	// 触摸点是否不需要做任何操作的区域
	private boolean isOutArea(float savex, float savey)
	{
		// Outside the box grown by touchSize on every side.
		return (savex < mFirstPoint.x - touchSize || savex > mSecondPoint.x + touchSize || savey < mFirstPoint.y - touchSize || savey > mSecondPoint.y + touchSize);
	}

	// 计算裁剪框在水平方向上可平移的距离
	private float getFinalX(float TouchX)
	{
		// Dragging right clamps the proposed right edge to the max area and then to the view.
		if(TouchX - x > 0)
		{
			float lewe_x = mSecondPoint.x + (TouchX - x);
			if(lewe_x > mMaxAreaSecondPoint.x)
			{
				lewe_x = mMaxAreaSecondPoint.x;
			}

			// At the view edge the box stops, and the image is panned left by the finger delta
			// instead, as long as its right edge still reaches the view's right.
			if(lewe_x > mSelfViewSecondPoint.x)
			{
				lewe_x = mSelfViewSecondPoint.x;
				if(mMaxAreaSecondPoint.x - (TouchX - x) >= mSelfViewSecondPoint.x)
				{
					mMaxAreaFirstPoint.x = mMaxAreaFirstPoint.x - (TouchX - x);
					mMaxAreaSecondPoint.x = mMaxAreaSecondPoint.x - (TouchX - x);
					notifyImageViewChanged();
				}
			}

			// The allowed box shift; it is 0 when pinned against the view edge.
			return lewe_x - mSecondPoint.x;
		}
		else
		{
			// A delta of 0 also lands here and yields 0 unless the box is already past a limit.
			float lewe_x = mFirstPoint.x + (TouchX - x);
			if(lewe_x < mMaxAreaFirstPoint.x)
			{
				lewe_x = mMaxAreaFirstPoint.x;
			}

			if(lewe_x < mSelfViewFirstPoint.x)
			{
				lewe_x = mSelfViewFirstPoint.x;
				// Pans the image right only while its left edge still reaches the view's left, so
				// the box never sees empty space there.
				if(mMaxAreaFirstPoint.x + (x - TouchX) <= mSelfViewFirstPoint.x)
				{
					mMaxAreaFirstPoint.x = mMaxAreaFirstPoint.x + (x - TouchX);
					mMaxAreaSecondPoint.x = mMaxAreaSecondPoint.x + (x - TouchX);
					notifyImageViewChanged();
				}
			}

			return lewe_x - mFirstPoint.x;
		}
	}

	// 计算裁剪框在垂直方向上可平移的距离
	private float getFinalY(float TouchY)
	{
		// Vertical twin of getFinalX, panning the max area up or down when the box hits the view's
		// top or bottom.
		if(TouchY - y > 0)
		{
			float tewe_y = mSecondPoint.y + (TouchY - y);
			if(tewe_y > mMaxAreaSecondPoint.y)
			{
				tewe_y = mMaxAreaSecondPoint.y;
			}

			if(tewe_y > mSelfViewSecondPoint.y)
			{
				tewe_y = mSelfViewSecondPoint.y;
				if(mMaxAreaSecondPoint.y - (TouchY - y) >= mSelfViewSecondPoint.y)
				{
					mMaxAreaFirstPoint.y = mMaxAreaFirstPoint.y - (TouchY - y);
					mMaxAreaSecondPoint.y = mMaxAreaSecondPoint.y - (TouchY - y);
					notifyImageViewChanged();
				}
			}

			return tewe_y - mSecondPoint.y;
		}
		else
		{
			float tewe_y = mFirstPoint.y + (TouchY - y);
			if(tewe_y < mMaxAreaFirstPoint.y)
			{
				tewe_y = mMaxAreaFirstPoint.y;
			}

			if(tewe_y < mSelfViewFirstPoint.y)
			{
				tewe_y = mSelfViewFirstPoint.y;
				if(mMaxAreaFirstPoint.y + (y - TouchY) <= mSelfViewFirstPoint.y)
				{
					mMaxAreaFirstPoint.y = mMaxAreaFirstPoint.y + (y - TouchY);
					mMaxAreaSecondPoint.y = mMaxAreaSecondPoint.y + (y - TouchY);
					notifyImageViewChanged();
				}
			}

			return tewe_y - mFirstPoint.y;
		}
	}

	/**
	 * Parameters shadow the touch fields; both corners shift equally, so the box size is
	 * unchanged.
	 */
	private void translateArea(float x, float y)
	{
		mFirstPoint.x += x;
		mFirstPoint.y += y;
		mSecondPoint.x += x;
		mSecondPoint.y += y;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Four rectangles darken everything outside the box: full-height strips left and right,
		// and top and bottom strips between the box's x edges.
		Paint paint = new Paint();
		paint.setColor(getContext().getResources().getColor(R.color.color_black33));
		canvas.drawRect(0, 0, mFirstPoint.x, getHeight(), paint);
		canvas.drawRect(mFirstPoint.x, 0, mSecondPoint.x, mFirstPoint.y, paint);
		canvas.drawRect(mFirstPoint.x, mSecondPoint.y, mSecondPoint.x, getHeight(), paint);
		canvas.drawRect(mSecondPoint.x, 0, getWidth(), getHeight(), paint);

		Paint paintxy = new Paint();
		paintxy.setAntiAlias(true);
		paintxy.setColor(getContext().getResources().getColor(R.color.color_white40));
		paintxy.setStrokeWidth(2);

		float x_width = mSecondPoint.x - mFirstPoint.x;
		float y_height = mSecondPoint.y - mFirstPoint.y;
		// Indices 1 and 2 draw the two vertical and two horizontal lines at thirds of the box.
		for(int index = 1; index < 3; index++)
		{
			canvas.drawLine(mFirstPoint.x + index * (x_width / 3), mFirstPoint.y,
					mFirstPoint.x + index * (x_width / 3), mSecondPoint.y, paintxy);

			canvas.drawLine(mFirstPoint.x, mFirstPoint.y + index * (y_height / 3), mSecondPoint.x,
					mFirstPoint.y + index * (y_height / 3), paintxy);
		}

		// Border drawn after the grid so it covers the grid's ends.
		paintxy.setStrokeWidth(4);
		paintxy.setColor(getContext().getResources().getColor(R.color.color1));
		canvas.drawLine(mFirstPoint.x, mFirstPoint.y, mFirstPoint.x, mSecondPoint.y, paintxy);
		canvas.drawLine(mSecondPoint.x, mFirstPoint.y, mSecondPoint.x, mSecondPoint.y, paintxy);
		canvas.drawLine(mFirstPoint.x, mFirstPoint.y, mSecondPoint.x, mFirstPoint.y, paintxy);
		canvas.drawLine(mFirstPoint.x, mSecondPoint.y, mSecondPoint.x, mSecondPoint.y, paintxy);

		int touchSizeInt = (int) touchSize;

		// Corner marks are touchSize long and drawn 5 px inside the border, half of the 10 px
		// stroke, so they stay within the box.
		paintxy.setStrokeWidth(10);
		canvas.drawLine(mFirstPoint.x + 5, mFirstPoint.y, mFirstPoint.x + 5, mFirstPoint.y + touchSizeInt, paintxy);
		canvas.drawLine(mFirstPoint.x, mFirstPoint.y + 5, mFirstPoint.x + touchSizeInt, mFirstPoint.y + 5, paintxy);

		canvas.drawLine(mFirstPoint.x + 5, mSecondPoint.y - touchSizeInt, mFirstPoint.x + 5, mSecondPoint.y, paintxy);
		canvas.drawLine(mFirstPoint.x, mSecondPoint.y - 5, mFirstPoint.x + touchSizeInt, mSecondPoint.y - 5, paintxy);

		canvas.drawLine(mSecondPoint.x - 5, mFirstPoint.y, mSecondPoint.x - 5, mFirstPoint.y + touchSizeInt, paintxy);
		canvas.drawLine(mSecondPoint.x - touchSizeInt, mFirstPoint.y + 5, mSecondPoint.x, mFirstPoint.y + 5, paintxy);

		canvas.drawLine(mSecondPoint.x - 5, mSecondPoint.y - touchSizeInt, mSecondPoint.x - 5, mSecondPoint.y, paintxy);
		canvas.drawLine(mSecondPoint.x - touchSizeInt, mSecondPoint.y - 5, mSecondPoint.x, mSecondPoint.y - 5, paintxy);
	}
}
