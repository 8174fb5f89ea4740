/*
 * Draws and edits a rectangular crop frame laid over an image, and zooms and pans that image's
 * on-screen rectangle while the frame is edited. Once both the view size and the bitmap size are
 * known, refreshMaxArea fits the bitmap into the view and setMaxArea places a first frame inside
 * it. Touches either move the whole frame or drag its edges, always clamped to the image
 * rectangle, the view and a minimum size; pushing the frame against a view edge pans the image
 * instead. When an edge drag ends, checkScale runs a timed zoom in or out that scales the image
 * rectangle and the frame together. Each change to the image rectangle is reported through
 * CropOperateListener, and onDraw paints the dimmed surround, grid, border and corner marks from
 * startPoint and endPoint.
 */
package com.renrarix.android.eduonline.app.view.widget;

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
 * des:裁剪，封面操作控件
 */
public class CropOperateView extends View {
    /**
     * Receives the image rectangle and the view bounds whenever the image rectangle is fitted,
     * zoomed or panned; while null, those changes are simply not reported.
     */
    private CropOperateListener mCropOperateListener;

    /**
     * View bounds in view coordinates: the start stays at (0,0) in this class, and the end is set
     * to the measured size in onMeasure.
     */
    private PointF mSelfStartPoint = new PointF();
    private PointF mSelfEndPoint = new PointF();

    /**
     * Bitmap pixel size, used only for its aspect ratio when fitting the image into the view; zero
     * until setBitmapSize is called, which blocks the fit.
     */
    private int bitmapWidth;
    private int bitmapHeight;

    /**
     * Current on-screen rectangle of the image: it starts as the fitted rectangle, grows or
     * shrinks with zoom, shifts with panning, and may reach past the view bounds while zoomed.
     */
    private PointF maxStartPoint = new PointF();
    private PointF maxEndPoint = new PointF();


    /**
     * Top-left and bottom-right corners of the crop frame in view coordinates; the getters below
     * hand out these live objects, so later edits show through them.
     */
    private PointF startPoint = new PointF();
    private PointF endPoint = new PointF();

    /**
     * Reset on every ACTION_DOWN and kept for the rest of the gesture; ACTION_UP runs checkScale
     * only after an edge drag.
     */
    private OperationType operationType = OperationType.NONE;

    /**
     * Fraction of the view width and height covered by the image right after fitting, e.g. 1 and
     * 0.375 for a 400x300 bitmap in a 1000x2000 view; scaleSmall uses them to find the fitted
     * rectangle again.
     */
    private float cropImageViewScaleX = 1f;
    private float cropImageViewScaleY = 1f;

    /**
     * Zoom of the image relative to its fitted size: multiplied by 1.1 per zoom-in step and
     * brought back toward exactly 1 by zoom-out steps.
     */
    private float scale = 1;

    /**
     * When false, refreshMaxArea leaves the image rectangle, frame and zoom as they are, so a
     * re-measure or a new bitmap size does not reset the user's crop.
     */
    private boolean canRefreshBitmap = true;


    /**
     * Timers started by checkScale; each one disposes its own handle when its step reports no more
     * work, and both are disposed on detach.
     */
    public Disposable disposableScaleLarge;

    public Disposable disposableScaleSmall;

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    /**
     * Selects a square frame: setMaxArea builds a square and edge drags keep both sides equal.
     * Changing it does not reshape the current frame until setMaxArea runs again.
     */
    private boolean square = false;

    public boolean isSquare() {
        return square;
    }

    public void setSquare(boolean square) {
        this.square = square;
    }

    public CropOperateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CropOperateView(Context context) {
        this(context, null);
    }

    public CropOperateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Stores the measured size as the view's end corner before fitting, so each measure pass
     * refits the image and resets the frame when a bitmap size is already known.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mSelfEndPoint.set(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        refreshMaxArea();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Disposing here stops any zoom timer from touching the view after it has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposableScaleLarge != null) {
            disposableScaleLarge.dispose();
        }
        if (disposableScaleSmall != null) {
            disposableScaleSmall.dispose();
        }
    }

    /**
     * Checked only inside refreshMaxArea; set it to false before a re-measure or setBitmapSize
     * that must keep the current frame.
     */
    public void setCanRefreshBitmap(boolean canRefreshBitmap) {
        this.canRefreshBitmap = canRefreshBitmap;
    }

    /**
     * May be called before or after the first measure; whichever of the two arrives last triggers
     * the fit.
     */
    public void setBitmapSize(int bitmapWidth, int bitmapHeight) {
        this.bitmapWidth = bitmapWidth;
        this.bitmapHeight = bitmapHeight;
        refreshMaxArea();
    }

    /**
     * Fits the bitmap inside the view keeping its aspect ratio and centres it, then resets the
     * frame, zoom and last touch position.
     */
    private void refreshMaxArea() {
        // Waits until both sizes are positive, which also keeps the divisions below away from
        // zero.
        if (bitmapWidth > 0 && bitmapHeight > 0 && mSelfEndPoint.x > 0 && mSelfEndPoint.y > 0 && canRefreshBitmap) {
            // Compares aspect ratios: a relatively wider bitmap fills the view width and is
            // centred vertically, otherwise it fills the height. Example: a 400x300 bitmap in a
            // 1000x2000 view gives 1.33 > 0.5, so the image spans x 0..1000 and, with height
            // 1000/400*300 = 750, y 625..1375.
            if (bitmapWidth * 1.0f / bitmapHeight > mSelfEndPoint.x * 1.0f / mSelfEndPoint.y) {
                //调整上下
                setMaxArea(new PointF(0, mSelfEndPoint.y / 2 - mSelfEndPoint.x * 1.0f / bitmapWidth * bitmapHeight / 2), new PointF(mSelfEndPoint.x, mSelfEndPoint.y / 2 + mSelfEndPoint.x * 1.0f / bitmapWidth * bitmapHeight / 2));
            } else {
                //调整左右
                setMaxArea(new PointF(mSelfEndPoint.x / 2 - mSelfEndPoint.y * 1.0f / bitmapHeight * bitmapWidth / 2, 0), new PointF(mSelfEndPoint.x / 2 + mSelfEndPoint.y * 1.0f / bitmapHeight * bitmapWidth / 2, mSelfEndPoint.y));
            }
            //计算cropImageViewc初始大小按照原图比例之后和控件比例的关系
            cropImageViewScaleX = (maxEndPoint.x - maxStartPoint.x) / (mSelfEndPoint.x - mSelfStartPoint.x);
            cropImageViewScaleY = (maxEndPoint.y - maxStartPoint.y) / (mSelfEndPoint.y - mSelfStartPoint.y);
            // A fresh fit starts unzoomed with no pending touch delta.
            scale = 1;
            x = 0;
            y = 0;
        }
    }

    /**
     * Keeps the given points by reference as the image rectangle; later zoom and pan steps mutate
     * them in place. The new frame is centred in the usable area, which on each axis is the image
     * range when the view is at least as large, otherwise the view range.
     */
    public void setMaxArea(PointF startPoint, PointF endPoint) {
        maxStartPoint = startPoint;
        maxEndPoint = endPoint;


        // The same choice between image range and view range recurs in the corner positions below
        // and in checkScale, scaleLarge and scaleSmall.
        float maxWidthS = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxEndPoint.x : mSelfEndPoint.x) - (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxStartPoint.x : mSelfStartPoint.x);

        float maxHeightS = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxEndPoint.y : mSelfEndPoint.y) - (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxStartPoint.y : mSelfStartPoint.y);

        // Square frame: the side is three quarters of the shorter usable side. For a usable
        // 1000x750 area the side is 562.5, with paddings of 218.75 across and 93.75 down.
        if (square) {
            float squareScale = (maxWidthS > maxHeightS ? maxHeightS : maxWidthS) * 3 / 4;

            float paddingWidth = (maxWidthS - squareScale) / 2;
            float paddingHeight = (maxHeightS - squareScale) / 2;

            this.startPoint.x = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxStartPoint.x : mSelfStartPoint.x) + paddingWidth;
            this.startPoint.y = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxStartPoint.y : mSelfStartPoint.y) + paddingHeight;

            this.endPoint.x = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxEndPoint.x : mSelfEndPoint.x) - paddingWidth;
            this.endPoint.y = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxEndPoint.y : mSelfEndPoint.y) - paddingHeight;
        } else {

            // Free frame keeps three quarters of each usable side with an eighth cut from each
            // edge; a usable 1000x750 area gives a 750x562.5 frame.
            float paddingWidth = maxWidthS / 8;
            float paddingHeight = maxHeightS / 8;

            this.startPoint.x = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxStartPoint.x : mSelfStartPoint.x) + paddingWidth;
            this.startPoint.y = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxStartPoint.y : mSelfStartPoint.y) + paddingHeight;

            this.endPoint.x = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxEndPoint.x : mSelfEndPoint.x) - paddingWidth;
            this.endPoint.y = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxEndPoint.y : mSelfEndPoint.y) - paddingHeight;
        }

        // Reports the new image rectangle before redrawing the frame.
        notifyImageViewChanged();

        invalidate();
    }

    /**
     * Last touch position; every move applies the difference from it, so it is refreshed after
     * each move event.
     */
    private float x = 0;
    private float y = 0;

    /**
     * Hit slop in pixels around each edge line; twice this value is the smallest frame side edge
     * drags allow, and the corner marks are drawn this long.
     */
    private float touchSize = 60;


    /**
     * Cleared while a zoom animation runs so touches cannot edit the frame between steps; the
     * timer sets it again when it stops.
     */
    private boolean touchEnable = true;

    /**
     * Returning false on ACTION_DOWN gives up the gesture, so moves only arrive for gestures that
     * started on or near the frame.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) {
            return false;
        }
        float newx = event.getX();
        float newy = event.getY();
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            x = newx;
            y = newy;

            // Each flag tests one coordinate against one edge line, so a touch counts as near the
            // left edge whenever its x is within touchSize of it, whatever its y; a corner sets
            // two flags.
            isXLInLine = Math.abs(startPoint.x - newx) < touchSize;
            isXRInLine = Math.abs(endPoint.x - newx) < touchSize;
            isYUInLine = Math.abs(startPoint.y - newy) < touchSize;
            isYDInLine = Math.abs(endPoint.y - newy) < touchSize;


            // When both opposite edges are within reach, as with a frame narrower than 120 pixels,
            // the edge to drag is ambiguous, so the touch is consumed and does nothing.
            if ((isXLInLine && isXRInLine) || (isYUInLine && isYDInLine)) {
                //同线
                operationType = OperationType.NONE;
                return true;
            } else if (isXLInLine || isXRInLine || isYDInLine || isYUInLine) {
                //有一线相同

                if (isOutArea(newx, newy)) {
                    // Near one edge line yet outside the frame grown by touchSize on every side,
                    // e.g. far above the frame but in line with its left edge.
                    operationType = OperationType.NONE;
                    return true;
                } else {
                    // Edge drag; the flags set above choose which edges follow the finger.
                    operationType = OperationType.TRANSXY;
                    return true;
                }
            } else if (isInArea(newx, newy)) {
                // A touch strictly inside the frame and away from every edge moves the whole
                // frame.
                operationType = OperationType.TRANSIN;
                return true;
            } else {
                operationType = OperationType.NONE;
                return false;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            // getFinalX and getFinalY return how far the frame may actually shift and may pan the
            // image as a side effect.
            if (operationType == OperationType.TRANSIN) {
                //平移整片区域
                translateArea(getFinalX(newx), getFinalY(newy));
                invalidate();
            } else if (operationType == OperationType.TRANSXY) {
                // Square mode uses only horizontal finger motion and only the left or right flags;
                // a touch that flagged just the top or bottom edge leaves the frame unchanged.
                if (square) {
                    if (isXLInLine) {
                        // Candidate left edge, clamped to the image, the view and to stay at least
                        // 120 pixels left of the right edge, then turned back into the allowed
                        // shift.
                        float finalX = startPoint.x + (newx - x);
                        if (finalX < maxStartPoint.x) {
                            finalX = maxStartPoint.x;
                        }
                        if (finalX < mSelfStartPoint.x) {
                            finalX = mSelfStartPoint.x;
                        }
                        if (finalX > endPoint.x - touchSize * 2) {
                            finalX = endPoint.x - touchSize * 2;
                        }
                        finalX = finalX - startPoint.x;

                        // The same shift is tried on the top edge under its own clamps, and what
                        // remains is applied to both axes. Example: the left edge may move -30 but
                        // the top only -10, so the corner moves -10 on both axes and the frame
                        // stays square.
                        float finalY = startPoint.y + finalX;
                        if (finalY < maxStartPoint.y) {
                            finalY = maxStartPoint.y;
                        }
                        if (finalY < mSelfStartPoint.y) {
                            finalY = mSelfStartPoint.y;
                        }
                        if (finalY > endPoint.y - touchSize * 2) {
                            finalY = endPoint.y - touchSize * 2;
                        }
                        finalY = finalY - startPoint.y;
                        startPoint.set(startPoint.x + finalY, startPoint.y + finalY);
                    }
                    // Mirrors the left case for the bottom-right corner: the right edge's allowed
                    // shift is re-clamped on the bottom edge and moves both coordinates of
                    // endPoint.
                    if (isXRInLine) {
                        float finalX = endPoint.x + (newx - x);
                        if (finalX > maxEndPoint.x) {
                            finalX = maxEndPoint.x;
                        }
                        if (finalX > mSelfEndPoint.x) {
                            finalX = mSelfEndPoint.x;
                        }
                        if (finalX < startPoint.x + touchSize * 2) {
                            finalX = startPoint.x + touchSize * 2;
                        }
                        finalX = finalX - endPoint.x;

                        float finalY = endPoint.y + finalX;
                        if (finalY > maxEndPoint.y) {
                            finalY = maxEndPoint.y;
                        }
                        if (finalY > mSelfEndPoint.y) {
                            finalY = mSelfEndPoint.y;
                        }
                        if (finalY < startPoint.y + touchSize * 2) {
                            finalY = startPoint.y + touchSize * 2;
                        }
                        finalY = finalY - endPoint.y;
                        endPoint.set(endPoint.x + finalY, endPoint.y + finalY);
                    }
                } else {
                    // Free mode: each flagged edge moves on its own axis with clamps to the image,
                    // the view and the 120-pixel minimum, so a corner touch resizes both axes at
                    // once.
                    if (isXLInLine) {
                        float finalX = startPoint.x + (newx - x);
                        if (finalX < maxStartPoint.x) {
                            finalX = maxStartPoint.x;
                        }
                        if (finalX < mSelfStartPoint.x) {
                            finalX = mSelfStartPoint.x;
                        }
                        if (finalX > endPoint.x - touchSize * 2) {
                            finalX = endPoint.x - touchSize * 2;
                        }
                        finalX = finalX - startPoint.x;
                        startPoint.set(startPoint.x + finalX, startPoint.y);
                    }
                    if (isXRInLine) {
                        float finalX = endPoint.x + (newx - x);
                        if (finalX > maxEndPoint.x) {
                            finalX = maxEndPoint.x;
                        }
                        if (finalX > mSelfEndPoint.x) {
                            finalX = mSelfEndPoint.x;
                        }
                        if (finalX < startPoint.x + touchSize * 2) {
                            finalX = startPoint.x + touchSize * 2;
                        }
                        finalX = finalX - endPoint.x;
                        endPoint.set(endPoint.x + finalX, endPoint.y);
                    }
                    if (isYUInLine) {
                        float finalY = startPoint.y + (newy - y);
                        if (finalY < maxStartPoint.y) {
                            finalY = maxStartPoint.y;
                        }
                        if (finalY < mSelfStartPoint.y) {
                            finalY = mSelfStartPoint.y;
                        }
                        if (finalY > endPoint.y - touchSize * 2) {
                            finalY = endPoint.y - touchSize * 2;
                        }
                        finalY = finalY - startPoint.y;
                        startPoint.set(startPoint.x, startPoint.y + finalY);
                    }
                    if (isYDInLine) {
                        float finalY = endPoint.y + (newy - y);
                        if (finalY > maxEndPoint.y) {
                            finalY = maxEndPoint.y;
                        }
                        if (finalY > mSelfEndPoint.y) {
                            finalY = mSelfEndPoint.y;
                        }
                        if (finalY < startPoint.y + touchSize * 2) {
                            finalY = startPoint.y + touchSize * 2;
                        }
                        finalY = finalY - endPoint.y;
                        endPoint.set(endPoint.x, endPoint.y + finalY);
                    }
                }
                invalidate();
            }
            // Stored even when nothing moved, so the next delta is measured from this event.
            x = newx;
            y = newy;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Only an edge drag changes the frame's size, so only then can the area ratio leave
            // the band checkScale tests.
            if (operationType == OperationType.TRANSXY) {
                checkScale();
            }
        }


        // After a consumed ACTION_DOWN the gesture already belongs to this view, so the default
        // return value here does not stop later events.
        return super.onTouchEvent(event);
    }

    /**
     * Which edge lines the current gesture grabbed; set on ACTION_DOWN and read on every move.
     */
    private boolean isXLInLine = false;
    private boolean isXRInLine = false;
    private boolean isYUInLine = false;
    private boolean isYDInLine = false;

    /**
     * Compares the frame's area with the usable area and starts a zoom animation when the ratio
     * leaves the 0.25 to 0.55 band; inside the band nothing happens.
     */
    private void checkScale() {

        float cropCanUse = ((endPoint.x - startPoint.x) * (endPoint.y - startPoint.y));
        float max = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxEndPoint.x : mSelfEndPoint.x) - (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxStartPoint.x : mSelfStartPoint.x);
        float maxTotal = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxEndPoint.y : mSelfEndPoint.y) - (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxStartPoint.y : mSelfStartPoint.y);

        // Example: a 200x200 frame over a usable 1000x750 area gives 40000/750000 ≈ 0.053, below
        // 0.25, so the image zooms in.
        double rate = cropCanUse / (max * maxTotal);

        if (rate < 0.25) {
            touchEnable = false;
            // Ticks start at once and repeat every 60 ms, handled on the main thread; touch stays
            // off until a step reports that it changed nothing, which disposes the timer.
            disposableScaleLarge = Observable.interval(0, 60, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (!scaleLarge()) {
                        if (disposableScaleLarge != null) {
                            disposableScaleLarge.dispose();
                        }
                        touchEnable = true;
                    }
                }
            });
        } else if (rate > 0.55) {
            // Zoom out mirrors zoom in, with scaleSmall as the step.
            touchEnable = false;
            disposableScaleSmall = Observable.interval(0, 60, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (!scaleSmall()) {
                        if (disposableScaleSmall != null) {
                            disposableScaleSmall.dispose();
                        }
                        touchEnable = true;
                    }
                }
            });
        }
    }

    public boolean isTouchEnable() {
        return touchEnable;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    /**
     * One zoom-in step: grows the frame and the image rectangle by 10% about the same fixed point,
     * so the frame keeps covering the same part of the picture. Returns false, ending the
     * animation, once scale exceeds 10, the area ratio passes 0.4, or a 10% larger frame would not
     * fit.
     */
    private boolean scaleLarge() {
        if (scale > 10) {
            return false;
        }
        float max = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxEndPoint.x : mSelfEndPoint.x) - (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxStartPoint.x : mSelfStartPoint.x);
        float maxTotal = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxEndPoint.y : mSelfEndPoint.y) - (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxStartPoint.y : mSelfStartPoint.y);

        float cropCanUse = ((endPoint.x - startPoint.x) * (endPoint.y - startPoint.y));

        double rate = cropCanUse / (max * maxTotal);

        if (rate > 0.4) {
            return false;
        }

        if ((endPoint.x - startPoint.x) * 1.1f < max && (endPoint.y - startPoint.y) * 1.1f < maxTotal) {
            PointF lastStartPoint = new PointF(startPoint.x, startPoint.y);
            PointF lastEndPoint = new PointF(endPoint.x, endPoint.y);

            // The 10% growth is split by how much free space lies left of the frame. Example:
            // usable width 1000 from x 0 and frame 200..400 give restWidth 800 and share 0.25, so
            // gapLeft 5 and gapRight 15 make it 195..415.
            float restWidth = max - (endPoint.x - startPoint.x);
            float minX = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxStartPoint : mSelfStartPoint).x;
            float gapLeft = (endPoint.x - startPoint.x) * 0.1f * (startPoint.x - minX) / restWidth;
            float gapRight = (endPoint.x - startPoint.x) * 0.1f * (1 - (startPoint.x - minX) / restWidth);

            startPoint.set(startPoint.x - gapLeft, startPoint.y);
            endPoint.set(endPoint.x + gapRight, endPoint.y);

            // Vertical growth is split the same way by the free space above the frame.
            float restHeight = maxTotal - (endPoint.y - startPoint.y);
            float minY = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxStartPoint : mSelfStartPoint).y;
            float gapTop = (endPoint.y - startPoint.y) * 0.1f * (startPoint.y - minY) / restHeight;
            float gapBottom = (endPoint.y - startPoint.y) * 0.1f * (1 - (startPoint.y - minY) / restHeight);

            startPoint.set(startPoint.x, startPoint.y - gapTop);
            endPoint.set(endPoint.x, endPoint.y + gapBottom);

            // Fixed point of the frame's growth, taken from the frame before this step; in the
            // example above the x point is 200 + 0.25 * 200 = 250, which stays at 250 within
            // 195..415.
            float c = lastStartPoint.y + (lastStartPoint.y - minY) / restHeight * (lastEndPoint.y - lastStartPoint.y);
            // Growing the image rectangle by 10% about the same point keeps each spot of the
            // picture under the same relative place in the frame.
            gapTop = (c - maxStartPoint.y) * 0.1f;
            gapBottom = (maxEndPoint.y - c) * 0.1f;
            maxStartPoint.set(maxStartPoint.x, maxStartPoint.y - gapTop);
            maxEndPoint.set(maxEndPoint.x, maxEndPoint.y + gapBottom);

            c = lastStartPoint.x + (lastStartPoint.x - minX) / restWidth * (lastEndPoint.x - lastStartPoint.x);
            gapLeft = (c - maxStartPoint.x) * 0.1f;
            gapRight = (maxEndPoint.x - c) * 0.1f;
            maxStartPoint.set(maxStartPoint.x - gapLeft, maxStartPoint.y);
            maxEndPoint.set(maxEndPoint.x + gapRight, maxEndPoint.y);


            // Matches the 1.1 factor just applied to the image rectangle.
            scale *= 1.1f;
            notifyImageViewChanged();
            invalidate();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hands the listener the field objects themselves, so it sees later in-place changes too.
     */
    private void notifyImageViewChanged() {
        if (mCropOperateListener != null) {
            mCropOperateListener.notifyImageViewChanged(maxStartPoint, maxEndPoint, mSelfStartPoint, mSelfEndPoint);
        }
    }

    /**
     * One zoom-out step: shrinks the image rectangle toward its fitted position and maps the frame
     * along with it; returns false once scale is back to 1 or the frame covers less than 0.4 of
     * the usable area.
     */
    private boolean scaleSmall() {
        if (scale <= 1) {
            return false;
        }

        float oneScaleGap = 0.1f;

        float max = (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxEndPoint.x : mSelfEndPoint.x) - (mSelfEndPoint.x - mSelfStartPoint.x >= maxEndPoint.x - maxStartPoint.x ? maxStartPoint.x : mSelfStartPoint.x);
        float maxTotal = (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxEndPoint.y : mSelfEndPoint.y) - (mSelfEndPoint.y - mSelfStartPoint.y >= maxEndPoint.y - maxStartPoint.y ? maxStartPoint.y : mSelfStartPoint.y);

        float cropCanUse = ((endPoint.x - startPoint.x) * (endPoint.y - startPoint.y));

        double rate = cropCanUse / (max * maxTotal);

        if (rate < 0.4) {
            return false;
        }

        // Example: at scale 1.05, 1.05 * 0.9 = 0.945 < 1, so the step becomes 1 - 1/1.05 ≈ 0.048
        // and scale ends at exactly 1.
        if (scale * 0.9f < 1) {
            // 最后一步只缩回到原始大小
            oneScaleGap = 1 - 1 / scale;
        }


        // Image rectangle before this step, needed to map the frame afterwards.
        PointF lastStartPoint = new PointF(maxStartPoint.x, maxStartPoint.y);
        PointF lastEndPoint = new PointF(maxEndPoint.x, maxEndPoint.y);

        // Top and bottom of the image as first fitted, centred in the view; limitMax is the
        // current image height and limitMaxSmall the fitted one.
        float realHeight = (mSelfEndPoint.y - mSelfStartPoint.y) * (1 - cropImageViewScaleY) / 2;
        float realHeightEnd = mSelfEndPoint.y - (mSelfEndPoint.y - mSelfStartPoint.y) * (1 - cropImageViewScaleY) / 2;
        float limitMax = maxEndPoint.y - maxStartPoint.y;
        float limitMaxSmall = realHeightEnd - realHeight;


        // Share of the extra height above the fitted top; the top moves down by that share of the
        // shrink and the bottom up by the rest, so the image lands on its fitted rectangle.
        // Example: fitted 625..1375, current 500..1600: shares 125/350 and 225/350, so a 110
        // shrink moves the top 39.3 and the bottom 70.7.
        float gapRateTop = (realHeight - maxStartPoint.y) / (limitMax - limitMaxSmall);
        float gapTop = (maxEndPoint.y - maxStartPoint.y) * oneScaleGap * gapRateTop;


        float gapRateS = (maxEndPoint.y - realHeightEnd) / (limitMax - limitMaxSmall);
        float gapBottom = (maxEndPoint.y - maxStartPoint.y) * oneScaleGap * gapRateS;

        //调整最大值
        maxStartPoint.set(maxStartPoint.x, maxStartPoint.y + gapTop);
        maxEndPoint.set(maxEndPoint.x, maxEndPoint.y - gapBottom);


        // The horizontal axis is handled the same way, after the vertical update.
        float realWidth = (mSelfEndPoint.x - mSelfStartPoint.x) * (1 - cropImageViewScaleX) / 2;
        float realWidthEnd = mSelfEndPoint.x - (mSelfEndPoint.x - mSelfStartPoint.x) * (1 - cropImageViewScaleX) / 2;
        float limitMaxX = maxEndPoint.x - maxStartPoint.x;
        float limitMaxSmallX = realWidthEnd - realWidth;

        float gapRateLeft = (realWidth - maxStartPoint.x) / (limitMaxX - limitMaxSmallX);
        float gapLeft = (maxEndPoint.x - maxStartPoint.x) * oneScaleGap * gapRateLeft;


        gapRateS = (maxEndPoint.x - realWidthEnd) / (limitMaxX - limitMaxSmallX);
        float gapRight = (maxEndPoint.x - maxStartPoint.x) * oneScaleGap * gapRateS;


        maxStartPoint.set(maxStartPoint.x + gapLeft, maxStartPoint.y);
        maxEndPoint.set(maxEndPoint.x - gapRight, maxEndPoint.y);

        // Point that stays put during this step, at the same fraction of the fitted and the
        // current image height (625 + 750 * 0.357 = 500 + 1100 * 0.357 ≈ 893 in the example).
        // Frame edges above it move down in proportion to their distance from it and those below
        // move up, so each edge stays on the same part of the picture.
        float c = realHeight + limitMaxSmall * gapRateTop;
        if (startPoint.y < c) {
            //如果这点在前一半
            startPoint.set(startPoint.x, startPoint.y + (c - startPoint.y) * gapTop / (c - lastStartPoint.y));
        } else if (startPoint.y > c) {
            startPoint.set(startPoint.x, startPoint.y - (startPoint.y - c) * gapBottom / (lastEndPoint.y - c));
        }

        if (endPoint.y < c) {
            //如果这点在前一半
            endPoint.set(endPoint.x, endPoint.y + (c - endPoint.y) * gapTop / (c - lastStartPoint.y));
        } else if (endPoint.y > c) {
            endPoint.set(endPoint.x, endPoint.y - (endPoint.y - c) * gapBottom / (lastEndPoint.y - c));
        }

        //在调整可视范围

        c = realWidth + limitMaxSmallX * gapRateLeft;
        if (startPoint.x < c) {
            //如果这点在前一半
            startPoint.set(startPoint.x + (c - startPoint.x) * gapLeft / (c - lastStartPoint.x), startPoint.y);
        } else if (startPoint.x > c) {
            startPoint.set(startPoint.x - (startPoint.x - c) * gapRight / (lastEndPoint.x - c), startPoint.y);
        }

        if (endPoint.x < c) {
            //如果这点在前一半
            endPoint.set(endPoint.x + (c - endPoint.x) * gapLeft / (c - lastStartPoint.x), endPoint.y);
        } else if (endPoint.x > c) {
            endPoint.set(endPoint.x - (endPoint.x - c) * gapRight / (lastEndPoint.x - c), endPoint.y);
        }

        // Drops by the same factor the image rectangle just shrank by.
        scale *= (1 - oneScaleGap);

        notifyImageViewChanged();


        invalidate();

        return true;
    }


    /**
     * Strict bounds, so a touch exactly on an edge line is not inside.
     */
    private boolean isInArea(float x, float y) {
        return x > startPoint.x && x < endPoint.x && y > startPoint.y && y < endPoint.y;
    }

    /**
     * True beyond the frame grown by touchSize on every side.
     */
    private boolean isOutArea(float x, float y) {
        return x < startPoint.x - touchSize || x > endPoint.x + touchSize || y < startPoint.y - touchSize || y > endPoint.y + touchSize;
    }

    /**
     * Allowed horizontal shift when moving the whole frame: the leading edge is clamped to the
     * image and the view. When the view edge stops it and the image still reaches at least the
     * finger's delta past the view, the image pans the other way by that delta.
     */
    private float getFinalX(float newx) {
        if (newx - x > 0) {
            float finalX = endPoint.x + (newx - x);
            if (finalX > maxEndPoint.x) {
                finalX = maxEndPoint.x;
            }
            if (finalX > mSelfEndPoint.x) {
                finalX = mSelfEndPoint.x;
                if (maxEndPoint.x - (newx - x) >= mSelfEndPoint.x) {
                    //如果终点大于最大下限
                    maxStartPoint.set(maxStartPoint.x - (newx - x), maxStartPoint.y);
                    maxEndPoint.set(maxEndPoint.x - (newx - x), maxEndPoint.y);
                    notifyImageViewChanged();
                }
            }
            // Example: right edge 900 in a 1000-wide view, image ending at 1200, finger +150: the
            // edge clamps to 1000, the image shifts to end at 1050, and the frame moves 100.
            return finalX - endPoint.x;
        } else {
            float finalX = startPoint.x + (newx - x);
            if (finalX < maxStartPoint.x) {
                finalX = maxStartPoint.x;
            }
            if (finalX < mSelfStartPoint.x) {
                finalX = mSelfStartPoint.x;
                if (maxStartPoint.x + (x - newx) <= mSelfStartPoint.x) {
                    maxStartPoint.set(maxStartPoint.x + (x - newx), maxStartPoint.y);
                    maxEndPoint.set(maxEndPoint.x + (x - newx), maxEndPoint.y);
                    notifyImageViewChanged();
                }
            }
            return finalX - startPoint.x;
        }
    }

    /**
     * Vertical counterpart of getFinalX, clamping the top or bottom edge and panning the image up
     * or down.
     */
    private float getFinalY(float newy) {
        if (newy - y > 0) {
            float finalY = endPoint.y + (newy - y);
            if (finalY > maxEndPoint.y) {
                finalY = maxEndPoint.y;
            }
            if (finalY > mSelfEndPoint.y) {
                finalY = mSelfEndPoint.y;
                if (maxEndPoint.y - (newy - y) >= mSelfEndPoint.y) {
                    //如果终点大于最大下限
                    maxStartPoint.set(maxStartPoint.x, maxStartPoint.y - (newy - y));
                    maxEndPoint.set(maxEndPoint.x, maxEndPoint.y - (newy - y));
                    notifyImageViewChanged();
                }
            }
            return finalY - endPoint.y;
        } else {
            float finalY = startPoint.y + (newy - y);
            if (finalY < maxStartPoint.y) {
                finalY = maxStartPoint.y;
            }
            if (finalY < mSelfStartPoint.y) {
                finalY = mSelfStartPoint.y;
                if (maxStartPoint.y + (y - newy) <= mSelfStartPoint.y) {
                    maxStartPoint.set(maxStartPoint.x, maxStartPoint.y + (y - newy));
                    maxEndPoint.set(maxEndPoint.x, maxEndPoint.y + (y - newy));
                    notifyImageViewChanged();
                }
            }
            return finalY - startPoint.y;
        }
    }


    /**
     * Both corners move by the same offset, so the frame keeps its size.
     */
    private void translateArea(float dx, float dy) {
        startPoint.set(startPoint.x + dx, startPoint.y + dy);
        endPoint.set(endPoint.x + dx, endPoint.y + dy);
    }

    /**
     * Paints in view coordinates straight from startPoint and endPoint; every state change calls
     * invalidate to get here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();

        // Four rectangles dim everything outside the frame: full-height strips left and right of
        // it, and the pieces above and below it between its side edges.
        paint.setColor(getContext().getResources().getColor(R.color.color_black33));
        canvas.drawRect(0, 0, startPoint.x, getHeight(), paint);
        canvas.drawRect(startPoint.x, 0, endPoint.x, startPoint.y, paint);
        canvas.drawRect(startPoint.x, endPoint.y, endPoint.x, getHeight(), paint);
        canvas.drawRect(endPoint.x, 0, getWidth(), getHeight(), paint);

        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(getContext().getResources().getColor(R.color.color_white40));
        paint1.setStrokeWidth(2);
        // Here x and y hold the frame's width and height, hiding the touch fields of the same
        // names.
        float x = endPoint.x - startPoint.x;
        float y = endPoint.y - startPoint.y;
        //三等分辅助线

        for (int i = 1; i < 3; i++) {
            // Two vertical and two horizontal lines split the frame into thirds.
            canvas.drawLine(startPoint.x + x / 3 * i, startPoint.y, startPoint.x + x / 3 * i, endPoint.y, paint1);
            canvas.drawLine(startPoint.x, startPoint.y + i * (y / 3), endPoint.x, startPoint.y + i * (y / 3), paint1);
        }

        paint1.setStrokeWidth(4);
        paint1.setColor(getContext().getResources().getColor(R.color.app_widget_cov_line));

        canvas.drawLine(startPoint.x, startPoint.y, startPoint.x, endPoint.y, paint1);
        canvas.drawLine(endPoint.x, startPoint.y, endPoint.x, endPoint.y, paint1);
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, startPoint.y, paint1);
        canvas.drawLine(startPoint.x, endPoint.y, endPoint.x, endPoint.y, paint1);

        int touchSizeCi = (int) touchSize;
        // Corner marks are touchSize long; the 5-pixel offset is half the 10-pixel stroke, so each
        // thick mark lies just inside the border.
        paint1.setStrokeWidth(10);
        //左上
        canvas.drawLine(startPoint.x + 5, startPoint.y, startPoint.x + 5, startPoint.y + touchSizeCi, paint1);
        canvas.drawLine(startPoint.x, startPoint.y + 5, startPoint.x + touchSizeCi, startPoint.y + 5, paint1);

        //左下
        canvas.drawLine(startPoint.x + 5, endPoint.y - touchSizeCi, startPoint.x + 5, endPoint.y, paint1);
        canvas.drawLine(startPoint.x, endPoint.y - 5, startPoint.x + touchSizeCi, endPoint.y - 5, paint1);

        //右上
        canvas.drawLine(endPoint.x - 5, startPoint.y, endPoint.x - 5, startPoint.y + touchSizeCi, paint1);
        canvas.drawLine(endPoint.x - touchSizeCi, startPoint.y + 5, endPoint.x, startPoint.y + 5, paint1);


        //右下
        canvas.drawLine(endPoint.x - 5, endPoint.y - touchSizeCi, endPoint.x - 5, endPoint.y, paint1);
        canvas.drawLine(endPoint.x - touchSizeCi, endPoint.y - 5, endPoint.x, endPoint.y - 5, paint1);

    }

    /**
     * NONE ignores moves, TRANSXY drags the grabbed edges, TRANSIN moves the whole frame.
     */
    public enum OperationType {
        NONE, TRANSXY, TRANSIN,
    }


    /**
     * Called with the image rectangle and the view bounds after each fit, pan or zoom step.
     */
    public interface CropOperateListener {
        void notifyImageViewChanged(PointF maxStartPoint, PointF maxEndPoint, PointF selfStartPoint, PointF selfEndPoint);
    }

    public CropOperateListener getCropOperateListener() {
        return mCropOperateListener;
    }

    public void setCropOperateListener(CropOperateListener cropOperateListener) {
        mCropOperateListener = cropOperateListener;
    }
}
