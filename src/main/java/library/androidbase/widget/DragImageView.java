/*
 * An image view that the user pans with one finger and pinch-zooms with two, by moving and
 * resizing its own layout frame instead of transforming the bitmap. onLayout records the first
 * frame it gets as the reference frame. onTouchEvent routes each action to onTouchDown,
 * onPointerDown or onTouchMove, which share the mode field to choose between DRAG and ZOOM. Zoom
 * steps go through setScale, which sets isControlX and isControlY to decide on which axes later
 * drags may move the view. When a shrink releases both axes, lifting a finger starts
 * ScaleAsyncTask to grow the view back to the reference frame step by step.
 */
package library.androidbase.widget;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class DragImageView extends AppCompatImageView {
    //上下左右边位置
    private int startLeft = -1;
    private int startRight = -1;
    private int startTop = -1;
    private int startBottom = -1;

    private OnDragedListener onDragedListener;

    public interface OnDragedListener {
        void drag(boolean drag);
    }

    //变动位置
    private int y, x;
    //记录缩放边位置
    private int scaleTop, scaleBottom, scaleLeft, scaleRight;
    //图片宽高
    private int frameWidth, frameHeight;
    /**
     * Finger distance at the last applied zoom step, compared with the current distance to get the
     * next scale factor.
     */
    private float beforeLenght, afterLenght;
    /**
     * Set by setScale when a shrink releases both axes, so that the next ACTION_POINTER_UP runs
     * doScaleAnim once.
     */
    private boolean isScaleAnim = false;
    /**
     * True once the finger has gone more than 3 px in x or y from the ACTION_DOWN point.
     */
    private boolean moved = false;

    //操作模式
    private enum MODE {
        NONE, DRAG, ZOOM
    }

    private MODE mode = MODE.NONE;
    /**
     * Whether the view covers the reference frame on that axis; drags only move the view along a
     * controlled axis.
     */
    private boolean isControlX = false, isControlY = false;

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
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout is recorded, because the later layout() calls made by setPosition
        // also come through here and must not move the reference frame.
        if (startLeft == -1) {
            startLeft = left;
            startRight = right;
            startTop = top;
            startBottom = bottom;
            frameWidth = startRight - startLeft;
            frameHeight = startBottom - startTop;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking off the pointer index bits lets ACTION_POINTER_DOWN and ACTION_POINTER_UP match
        // whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                onTouchDown(event);
                // ACTION_DOWN also goes to the base class so normal press and click handling can
                // start; a later move past the threshold cancels it.
                super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                mode = MODE.NONE;
                super.onTouchEvent(event);
                break;
            // 有手指离开屏幕，但屏幕还有触点
            case MotionEvent.ACTION_POINTER_UP:
                // The mode stays NONE until the next ACTION_DOWN, so the finger that remains after
                // a pinch does not drag the view.
                mode = MODE.NONE;
                if (isScaleAnim) {
                    doScaleAnim();
                }
                break;
            // 当屏幕上已经有触点（手指），再有一个手指压下屏幕
            case MotionEvent.ACTION_POINTER_DOWN:
                onPointerDown(event);
                break;
            default:
                break;
        }

        // Returning true for every action keeps the whole gesture coming to this view.
        return true;
    }

    void onTouchDown(MotionEvent event) {
        mode = MODE.DRAG;
        x = (int) event.getX();
        y = (int) event.getY();
    }

    void onPointerDown(MotionEvent event) {
        // Only the second finger starts a zoom; a third finger leaves the mode and the base
        // distance as they were.
        if (event.getPointerCount() == 2) {
            mode = MODE.ZOOM;
            beforeLenght = getDistance(event);
        }
    }

    void onTouchMove(MotionEvent event) {
        // A wobble within 3 px keeps a tap a tap; for example, a 2 px shift leaves moved false.
        if (Math.abs((int)event.getX() - x) > 3 || Math.abs((int)event.getY() - y) > 3) {
            moved = true;
        }
        if (moved){
            // The event itself is turned into a cancel for the base class, which drops its press
            // state; its coordinates are still read below.
            event.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(event);
        }
        if (mode == MODE.DRAG) {
            //移动中动态设置位置
            int newLeft = getLeft() + (int) event.getX() - x;
            int newRight = newLeft + getWidth();
            int newTop = getTop() + (int) event.getY() - y;
            int newBottom = newTop + getHeight();

            //X轴定位置
            if (isControlX) {
                // On a controlled axis the edges may not move inside the reference frame: with
                // startLeft 0, startRight 1000 and width 1200, newLeft is held between -200 and 0.
                if (newLeft >= startLeft) {
                    newLeft = startLeft;
                    newRight = newLeft + getWidth();
                }
                if (newRight <= startRight) {
                    newRight = startRight;
                    newLeft = newRight - getWidth();
                }
            } else {
                // An axis that is not controlled keeps its current edges.
                newLeft = getLeft();
                newRight = getRight();
            }
            //Y轴定位置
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
            if (onDragedListener != null) {
                if (newRight - newLeft > frameWidth) {
                    onDragedListener.drag(true);
                } else {
                    onDragedListener.drag(false);
                }
            }
            // With neither axis controlled, the layout is left as it is.
            if (isControlX || isControlY) {
                setPosition(newLeft, newTop, newRight, newBottom);
            }
        } else if (mode == MODE.ZOOM) {
            // 两点缩放
            afterLenght = getDistance(event);
            // Changes of 5 px or less are skipped without updating beforeLenght, so slow pinches
            // add up until they pass the threshold.
            if (Math.abs(afterLenght - beforeLenght) > 5f) {
                float gapLenght = afterLenght / beforeLenght;
                setScale(gapLenght);
                beforeLenght = afterLenght;
            }
        }
    }

    /**
     * 两点的距离
     */
    float getDistance(MotionEvent event) {
        // These locals hide the x and y fields; indexes 0 and 1 are the first two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 设置图片位置
     */
    private void setPosition(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }

    /**
     * 设置图片大小
     */
    void setScale(float temp) {

        // Each edge moves by a quarter of the size change the factor implies: at width 800 and
        // factor 1.1, incrementX is 80 / 4 = 20 and the width becomes 840.
        int incrementX = (int) (this.getWidth() * Math.abs(temp - 1)) / 4;
        int incrementY = (int) (this.getHeight() * Math.abs(temp - 1)) / 4;
        // 放大
        if (temp > 1

                && this.getWidth() <= 2 * frameWidth) {

            // Growing is allowed while the width before this step is at most twice the frame
            // width, so the last step can go past that limit; the frame grows equally on each
            // side.
            scaleLeft = getLeft() - incrementX;
            scaleRight = getRight() + incrementX;
            scaleTop = getTop() - incrementY;
            scaleBottom = getBottom() + incrementY;
            // setFrame changes the bounds directly, without passing through onLayout, so the
            // reference frame is left untouched.
            this.setFrame(scaleLeft, scaleTop, scaleRight, scaleBottom);
            // An axis becomes controlled only when the enlarged frame reaches past the reference
            // frame on both of its sides.
            if (scaleTop - startTop <= 0
                    && scaleBottom - startTop >= frameHeight) {
                isControlY = true;
            } else {
                isControlY = false;
            }
            if (scaleLeft - startLeft <= 0
                    && scaleRight - startLeft >= frameWidth) {
                isControlX = true;
            } else {
                isControlX = false;
            }
            if (onDragedListener != null) {
                if (scaleRight - scaleLeft > frameWidth) {
                    onDragedListener.drag(true);
                } else {
                    onDragedListener.drag(false);
                }
            }
        } else if (temp < 1 && this.getWidth() >= frameWidth / 3.0f) {
            // Shrinking happens only while the width is at least a third of the frame width; every
            // edge moves inward by its increment.
            scaleLeft = this.getLeft() + incrementX;
            scaleRight = this.getRight() - incrementX;
            scaleTop = getTop() + incrementY;
            scaleBottom = getBottom() - incrementY;
            // On a controlled axis, a top edge that would move inside the frame is pinned to
            // startTop and the bottom takes the whole shrink of twice the increment; if the bottom
            // then reaches the frame too, the axis is released.
            if (isControlY) {
                if (scaleTop >= startTop) {
                    scaleTop = startTop;
                    scaleBottom = getBottom() - 2 * incrementY;
                    if (scaleBottom <= startTop + frameHeight) {
                        scaleBottom = startTop + frameHeight;
                        isControlY = false;
                    }

                }
            }
            // Same rule from the bottom edge: it is pinned to the frame bottom and the top takes
            // the doubled shrink.
            if (isControlY) {
                if (scaleBottom <= startTop + frameHeight) {
                    scaleBottom = startTop + frameHeight;
                    scaleTop = getTop() + 2 * incrementY;
                    if (scaleTop >= startTop) {
                        scaleTop = startTop;
                        isControlY = false;
                    }
                }
            }
            // Same pinning on the X axis, starting from the left edge.
            if (isControlX) {
                if (scaleLeft >= startLeft) {
                    scaleLeft = startLeft;
                    scaleRight = getRight() - 2 * incrementX;
                    if (scaleRight <= startLeft + frameWidth) {
                        scaleRight = startLeft + frameWidth;
                        isControlX = false;
                    }
                }
            }
            if (isControlX) {
                if (scaleRight <= startLeft + frameWidth) {
                    scaleRight = startLeft + frameWidth;
                    scaleLeft = getLeft() + 2 * incrementX;
                    if (scaleLeft >= startLeft) {
                        scaleLeft = startLeft;
                        isControlX = false;
                    }
                }
            }
            this.setFrame(scaleLeft, scaleTop, scaleRight, scaleBottom);
            // With both axes released the view no longer covers the frame, so the animation is
            // queued for the next finger lift.
            if (!isControlX && !isControlY) {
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

    /**
     * The task starts from the current bounds and size; the flag is cleared so each qualifying
     * shrink triggers one animation.
     */
    public void doScaleAnim() {
        ScaleAsyncTask task = new ScaleAsyncTask(frameWidth, getWidth(),
                getHeight());
        task.setLTRB(getLeft(), getTop(), getRight(), getBottom());
        task.execute();
        isScaleAnim = false;
    }

    /**
     * An inner class, so its clamps read the outer view's startLeft to startBottom.
     */
    class ScaleAsyncTask extends AsyncTask<Void, Integer, Void> {
        private int frameWidth;
        private int left, top, right, bottom, width;
        private float step = 8, stepX, stepY;

        public ScaleAsyncTask(int frameWidth, int width, int height) {
            this.frameWidth = frameWidth;
            this.width = width;
            stepX = step;
            // stepY keeps the aspect ratio: a 400 by 300 view with stepX 8 gets stepY 6.
            stepY = (float) height / width * stepX;

        }

        public void setLTRB(int l, int t, int r, int b) {
            this.left = l;
            this.top = t;
            this.right = r;
            this.bottom = b;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Each pass grows the width by 16 px and clamps every edge to the start frame,
            // sleeping 10 ms between passes; the loop ends once the clamped width is frameWidth.
            while (width < frameWidth) {
                left -= stepX;
                top -= stepY;
                right += stepX;
                bottom += stepY;
                left = Math.max(left, startLeft);
                top = Math.max(top, startTop);
                right = Math.min(right, startRight);
                bottom = Math.min(bottom, startBottom);
                width = right - left;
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
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The frame change is sent to the main thread through a one-item Observable, with
            // values captured by the consumer.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            setFrame(values[0],values[1],values[2],values[3]);
                        }
                    });
        }
    }
}
