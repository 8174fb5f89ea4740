/*
 * Lets an image view be pinch-zoomed and, once it is larger than its first layout bounds, dragged
 * inside those bounds. The first onLayout records the start edges and the frame size. Touch events
 * set a drag or zoom mode, and each move either shifts the view with layout or resizes it with
 * setFrame through setScale. setScale also decides, per axis, whether the image covers the frame,
 * which controls whether that axis may be dragged. It also flags a shrink below the frame so that
 * lifting a finger runs ScaleAsyncTask to grow the image back to the frame width.
 */
package com.common.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class DragImageView extends AppCompatImageView {
    private OnDragedListener mOnDragedListener;
    /**
     * Touch point of the last ACTION_DOWN in view coordinates. The view moves with the finger, so
     * the offset from this point gives the drag distance.
     */
    private int x;
    private int y;


    private enum MODE {
        NONE,
        DRAG,
        ZOOM
    }


    private float afterLenght;

    /**
     * Finger spacing of the last applied zoom step. Each applied step replaces it, so every scale
     * ratio is relative to the previous step, not to the start of the gesture.
     */
    private float beforeLenght;

    /**
     * Set once the finger has moved more than 3 px from the down point. From then on the parent
     * class gets cancels instead of moves.
     */
    private boolean moved;

    private MODE mode = MODE.NONE;


    public interface OnDragedListener {
        void drag(boolean overflow);
    }

    public void setOnDragedListener(OnDragedListener onDragedListener) {
        mOnDragedListener = onDragedListener;
    }

    public DragImageView(Context context) {
        super(context);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // startLeft stays -1 until the first layout, so only that layout defines the frame; later
        // layout passes leave the start edges alone.
        if (startLeft == -1) {
            startLeft = l;
            startRight = r;
            startTop = t;
            startBottom = b;
            frameWidth = startRight - startLeft;
            frameHeight = startBottom - startTop;
        }
    }

    /**
     * Whether the image covers the frame on that axis. setScale sets these flags, and the drag
     * code reads them to decide whether that axis may move.
     */
    private boolean isControlX = false;
    private boolean isControlY = false;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true so the view keeps receiving the rest of the gesture. Down, up
        // and cancel are also passed to the parent class for its press and click handling.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                onTouchDown(event);
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                return true;
            case MotionEvent.ACTION_UP:
                // A plain up ends any mode; the grow-back animation only starts from
                // ACTION_POINTER_UP.
                mode = MODE.NONE;
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends the zoom. If the last shrink left neither axis
                // covered, the image is grown back toward the frame width.
                mode = MODE.NONE;
                if (isScaleAnim) {
                    doScaleAnim();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                return true;
        }
        return true;
    }

    void onTouchDown(MotionEvent event) {
        mode = MODE.DRAG;
        x = (int) event.getX();
        y = (int) event.getY();
    }

    void onPointerDown(MotionEvent event) {
        // Zoom starts only when the second finger lands; a third finger leaves the mode and the
        // baseline unchanged.
        if (event.getPointerCount() == 2) {
            mode = MODE.ZOOM;
            beforeLenght = getDistance(event);
        }
    }

    void onTouchMove(MotionEvent event) {
        // A 3 px slop separates a tap from a drag.
        if (Math.abs((int) event.getX() - x) > 3 || Math.abs((int) event.getY() - y) > 3) {
            moved = true;
        }

        if (moved) {
            // The parent class sees a cancel, so any press or click begun on ACTION_DOWN is
            // dropped.
            event.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(event);
        }

        if (mode == MODE.DRAG) {
            // Touch coordinates are relative to the view, so moving it by the offset from the down
            // point keeps the finger on the same spot. For example, down at x 50 and a move to x
            // 70 shift the left edge by 20.
            int newLeft = (int) (getLeft() + (int) event.getX() - x);
            int newRight = newLeft + getWidth();
            int newTop = (int) (getTop() + (int) event.getY() - y);
            int newBottom = newTop + getHeight();

            // On a covered axis the edges are kept outside the frame: the left edge may not pass
            // right of startLeft, and the right edge may not pass left of startRight. An uncovered
            // axis keeps its current edges.
            if (isControlX) {
                if (newLeft >= startLeft) {
                    newLeft = startLeft;
                    newRight = newLeft + getWidth();
                }
                if (newRight <= startRight) {
                    newRight = startRight;
                    newLeft = newRight - getWidth();
                }
            } else {
                newLeft = getLeft();
                newRight = getRight();
            }
            if (isControlY) {
                if (newTop >= startTop) {
                    newTop = startTop;
                    newBottom = newTop + getHeight();
                }
                if (newBottom <= startBottom) {
                    newBottom = startBottom;
                    newTop = newBottom - getHeight();
                }
            } else {
                newTop = getTop();
                newBottom = getBottom();
            }

            // overflow is true when the width exceeds the frame width, which is the same test
            // setScale uses.
            if (mOnDragedListener != null) {
                if (newRight - newLeft > frameWidth) {
                    mOnDragedListener.drag(true);
                } else {
                    mOnDragedListener.drag(false);
                }
            }

            // Without a covered axis the view is not laid out again, so the drag has no effect.
            if (isControlX || isControlY) {
                //会超出父框的大小，进行限制
                setPosition(newLeft, newTop, newRight, newBottom);
            }
        } else if (mode == MODE.ZOOM) {
            afterLenght = getDistance(event);
            float gapLenght = afterLenght - beforeLenght;
            // Changes under 5 px are ignored to damp jitter. For example, spacing going from 100
            // to 110 gives scale 1.1, and 110 becomes the new baseline.
            if (Math.abs(gapLenght) > 5f) {
                float scale = afterLenght / beforeLenght;
                setScale(scale);
                beforeLenght = afterLenght;
            }
        }
    }

    float getDistance(MotionEvent event) {
        // Reads pointers 0 and 1; it is called only in zoom mode, which is entered with exactly
        // two pointers down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private int startLeft = -1;
    private int startRight = -1;
    private int startTop = -1;
    private int startBottom = -1;
    private int scaleLeft;
    private int scaleRight;
    private int scaleTop;
    private int scaleBottom;
    private int frameWidth;
    private int frameHeight;
    private boolean isScaleAnim = false;

    private void setPosition(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    /**
     * 按比例缩放，并更新是否允许拖动的标志
     */
    void setScale(float scale) {
        // Each step moves every edge by a quarter of the size change, so the width changes by half
        // of abs(1 - scale) times the width. For example, width 400 and scale 1.1 give widthGap 10
        // and a new width of 420. Growing is allowed while the width is at most twice the frame
        // width, and shrinking while it is at least a third of it.
        float widthF = getWidth();
        float gap = 1 - scale;
        int widthGap = (int) (widthF * Math.abs(gap)) / 4;
        int heightGap = (int) (getHeight() * Math.abs(gap)) / 4;
        if (scale > 1 && getWidth() <= frameWidth * 2f) {
            scaleLeft = getLeft() - widthGap;
            scaleRight = getRight() + widthGap;
            scaleTop = getTop() - heightGap;
            scaleBottom = getBottom() + heightGap;
            setFrame(scaleLeft, scaleTop, scaleRight, scaleBottom);

            // An axis counts as covered when the image reaches past both frame edges on that axis.
            if (scaleTop - startTop <= 0 && scaleBottom - startTop >= frameHeight) {
                isControlY = true;
            } else {
                isControlY = false;
            }

            if (scaleLeft - startLeft <= 0 && scaleRight - startLeft >= frameWidth) {
                isControlX = true;
            } else {
                isControlX = false;
            }
            if (mOnDragedListener != null) {
                if (scaleRight - scaleLeft > frameWidth) {
                    mOnDragedListener.drag(true);
                } else {
                    mOnDragedListener.drag(false);
                }
            }
        } else if (scale < 1 && getWidth() >= frameWidth / 3f) {
            scaleLeft = getLeft() + widthGap;
            scaleRight = getRight() - widthGap;
            scaleTop = getTop() + heightGap;
            scaleBottom = getBottom() - heightGap;

            // While a covered axis shrinks, an edge that would enter the frame is pinned to the
            // frame edge and the opposite edge takes the whole shrink of twice the gap. If that
            // edge also reaches the frame, the axis is pinned to the frame and is no longer
            // covered.
            if (isControlY) {
                if (scaleTop >= startTop) {
                    scaleTop = startTop;
                    scaleBottom = getBottom() - heightGap * 2;
                    if (scaleBottom <= startTop + frameHeight) {
                        scaleBottom = startTop + frameHeight;
                        isControlY = false;
                    }
                }
            }
            if (isControlY) {
                if (scaleBottom <= startTop + frameHeight) {
                    scaleBottom = startTop + frameHeight;
                    scaleTop = getTop() + heightGap * 2;
                    if (scaleTop >= startTop) {
                        scaleTop = startTop;
                        isControlY = false;
                    }
                }
            }
            if (isControlX) {
                if (scaleLeft >= startLeft) {
                    scaleLeft = startLeft;
                    scaleRight = getRight() - widthGap * 2;
                    if (scaleRight <= startLeft + frameWidth) {
                        scaleRight = startLeft + frameWidth;
                        isControlX = false;
                    }
                }
            }

            if (isControlX) {
                if (scaleRight <= startLeft + frameWidth) {
                    scaleRight = startLeft + frameWidth;
                    scaleLeft = getLeft() + widthGap * 2;
                    if (scaleLeft >= startLeft) {
                        scaleLeft = startLeft;
                        isControlX = false;
                    }
                }
            }

            setFrame(scaleLeft, scaleTop, scaleRight, scaleBottom);

            // With neither axis covered the image may be smaller than the frame, so the next
            // ACTION_POINTER_UP calls doScaleAnim.
            if (!isControlX && !isControlY) {
                isScaleAnim = true;
            }

            if (mOnDragedListener != null) {
                if (scaleRight - scaleLeft > frameWidth) {
                    mOnDragedListener.drag(true);
                } else {
                    mOnDragedListener.drag(false);
                }
            }
        }
    }

    public void doScaleAnim() {
        // Passes the frame width, not the right edge, so the task grows the image until it is as
        // wide as the frame.
        ScaleAsyncTask task = new ScaleAsyncTask(frameWidth, getWidth(), getHeight());
        task.setLTRB(getLeft(), getTop(), getRight(), getBottom());
        task.execute();
        isScaleAnim = false;
    }

    /**
     * Grows the view step by step on a worker thread, clamping each edge to the start bounds and
     * sleeping 10 ms per step until the width reaches the frame width.
     */
    class ScaleAsyncTask extends AsyncTask<Void, Integer, Void> {
        private int frameWidth;
        private int width;
        private float step = 8;
        private float stepX;
        private float stepY;
        private int left;
        private int top;
        private int right;
        private int bottom;

        public ScaleAsyncTask(int width, int realWidth, int realHeight) {
            frameWidth = width;
            this.width = realWidth;
            stepX = step;
            // The vertical step keeps the aspect ratio; for example, 300 by 200 gives stepX 8 and
            // stepY about 5.33.
            stepY = (float) realHeight / realWidth * step;
        }

        public void setLTRB(int l, int t, int r, int b) {
            left = l;
            top = t;
            right = r;
            bottom = b;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            while (width < frameWidth) {
                // Compound assignment narrows to int, so fractional steps are truncated: top 100
                // minus 5.33 becomes 94.
                left -= stepX;
                top -= stepY;
                right += stepX;
                bottom += stepY;
                left = Math.max(left, startLeft);
                top = Math.max(top, startTop);
                right = Math.min(right, startRight);
                bottom = Math.min(bottom, startBottom);
                // The loop ends on the clamped edges, once the width reaches the frame width.
                width = right - left;
                this.onProgressUpdate(left, top, right, bottom);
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
            // When doInBackground calls this, it runs on the worker thread, so the view update is
            // moved to the main thread through observeOn.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            DragImageView.this.setFrame(values[0], values[1], values[2], values[3]);
                        }
                    });
        }
    }
}
