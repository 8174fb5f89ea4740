/*
 * Shows an image with whiteboard strokes and shapes over it, sized to 2:1, and reports
 * single-finger touches as width-normalized points to an OperationListener. onTouch draws nothing
 * itself; what appears comes only from the operation list handed to refresh. onDraw frames the
 * view, opens an offscreen layer and draws the operations. Older operations are cached in a bitmap
 * marked by bitmapPathCount, and the newest few are redrawn on each frame. Coordinates and pen and
 * eraser widths are fractions of the view width, multiplied back by getWidth when drawn.
 */
package com.renrarix.android.eduonline.view.room.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.renrarix.android.eduonline.R;

import renrarix.mq.entity.MQWhiteboardOperation;

import java.util.ArrayList;
import java.util.List;

public class WBView extends AppCompatImageView implements View.OnTouchListener {

    /**
     * Distance in pixels a move must cover along x or y before onTouch reports it.
     */
    private static final float TOUCH_TOLERANCE = 4;

    /**
     * Length in pixels of each arrowhead stroke; it is not scaled by the view width.
     */
    private static final int ARROW_LENGTH = 5;

    private OperationListener operationListener;

    private boolean enable = true;

    /**
     * Replaced wholesale by refresh. It may be null, which drawOperations treats like an empty
     * list.
     */
    private List<MQWhiteboardOperation> operations = new ArrayList<>();

    private Paint paintLine = new Paint();

    private Paint paint = new Paint();

    /**
     * Reused by drawNormalLine for each freehand stroke and reset when a stroke's first distinct
     * point is found.
     */
    private Path path = new Path();
    /**
     * Starts off-screen so the first move after creation always passes the tolerance check.
     */
    private float lastX = -100;
    private float lastY = -100;

    /**
     * Holds operations drawn in earlier frames, at the view size that applied when the bitmap was
     * created.
     */
    private Bitmap bitmap;

    /**
     * Index of the first operation drawn live on each frame; entries below it come from the
     * bitmap.
     */
    private int bitmapPathCount = 0;

    /**
     * Number of trailing operations kept out of the bitmap and redrawn from their data on every
     * frame.
     */
    private int lastDrawOperations = 3;
    /**
     * Set when a second pointer appears; the rest of that gesture is then ignored until the next
     * ACTION_DOWN.
     */
    private boolean moreClick;

    public WBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WBView(Context context) {
        this(context, null);
    }

    public WBView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enable) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            moreClick = false;
        }
        if (moreClick) {
            return true;
        }
        if (event.getPointerCount() > 1) {
            moreClick = true;
            return true;
        }
        // Move events closer than TOUCH_TOLERANCE pixels to the last sent point are dropped; other
        // actions such as down and up are always sent.
        if (event.getAction() != MotionEvent.ACTION_MOVE || Math.abs(event.getX() - lastX) >= TOUCH_TOLERANCE || Math.abs(event.getY() - lastY) >= TOUCH_TOLERANCE) {
            lastX = event.getX();
            lastY = event.getY();
            // Both coordinates are divided by the width, so y is in width units. A touch at (540,
            // 270) on a 1080x540 view sends (0.5, 0.25).
            operationListener.draw(event.getAction(), event.getX() / getWidth(), event.getY() / getWidth());
        }
        return true;
    }

    public void loadImage(String imgUrl) {
        // Glide sets the loaded image as this view's drawable, which super.onDraw paints beneath
        // the strokes.
        Glide.with(this)
                .load(imgUrl)
                .into(this);
    }

    /**
     * Needed when a refreshed list no longer matches the earlier one in its first entries, because
     * refresh keeps both the cached pixels and bitmapPathCount.
     */
    public void clearDrawCacheBitmap() {
        bitmapPathCount = 0;
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void refresh(List<MQWhiteboardOperation> operations) {
        this.operations = operations;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        drawWBView(canvas);
    }

    private void drawWBView(Canvas canvas) {
        // The border is drawn before the layer is opened, so eraser strokes cannot clear it.
        int strokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.size2);
        paintLine.setColor(getContext().getResources().getColor(R.color.color10));
        paintLine.setStrokeWidth(strokeWidth);
        canvas.drawLine(0, 0, getWidth(), 0, paintLine);
        canvas.drawLine(0, getHeight(), getWidth(), getHeight(), paintLine);
        canvas.drawLine(0, 0, 0, getHeight(), paintLine);
        canvas.drawLine(getWidth(), 0, getWidth(), getHeight(), paintLine);

        // Strokes go into an offscreen layer, so the eraser's CLEAR mode empties only layer pixels
        // and leaves the image and border underneath. restore then composites the layer onto the
        // view.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        drawOperations(canvas);

        canvas.restore();
    }

    private void drawOperations(Canvas canvas) {
        if (operations == null || operations.size() <= 0) {
            clearDrawCacheBitmap();
            return;
        }
        // Caching starts only once more than lastDrawOperations operations lie at or past
        // bitmapPathCount.
        if (operations.size() - bitmapPathCount > lastDrawOperations) {
            if (bitmap == null || bitmap.isRecycled()) {
                bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas cacheCanvas = new Canvas(bitmap);
            drawNewOperations(cacheCanvas, operations);

            // Example with ten operations and a count of 0: the bitmap receives indices 0 to 8,
            // the count becomes 7, and the loop below draws indices 7 to 9 over the bitmap.
            bitmapPathCount = operations.size() - lastDrawOperations;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        for (int i = bitmapPathCount; i < operations.size(); i++) {
            MQWhiteboardOperation operation = operations.get(i);
            //笔或橡皮
            drawLine(canvas, operation);
        }
    }

    /**
     * The loop stops one short of the end, so the last operation is never written into the bitmap
     * here.
     */
    private void drawNewOperations(Canvas canvas, List<MQWhiteboardOperation> operations) {
        for (int i = bitmapPathCount; i < operations.size() - 1; i++) {
            MQWhiteboardOperation operation = operations.get(i);
            //笔或橡皮
            drawLine(canvas, operation);
        }
    }

    private void drawLine(Canvas canvas, MQWhiteboardOperation operation) {
        // Configures the shared paint for this operation. Line types other than 1, 2 and 3 still
        // configure the paint but draw nothing.
        getPaint(operation);
        if (operation.getLineType() == 1 || operation.getLineType() == 2) {
            drawNormalLine(canvas, operation);
        } else if (operation.getLineType() == 3) {
            //图形
            drawGraph(canvas, operation);
        }
    }

    private void drawGraph(Canvas canvas, MQWhiteboardOperation operation) {
        List<MQWhiteboardOperation> drawMoveOperations = operation.getDrawMoveOperations();
        // The shape collapses to a dot when every move point lies within half a pixel of the start
        // on both axes. This also covers an empty move list, so get(size - 1) below never runs on
        // an empty list.
        boolean singlePoint = true;
        for (int i = 0, size = drawMoveOperations.size(); i < size; i++) {
            final MQWhiteboardOperation moveOperation = drawMoveOperations.get(i);
            float dx = Math.abs(moveOperation.getX() * getWidth() - operation.getX() * getWidth());
            float dy = Math.abs(moveOperation.getY() * getWidth() - operation.getY() * getWidth());
            if (dx > 0.5f || dy > 0.5f) {
                singlePoint = false;
                break;
            }
        }
        if (singlePoint) {
            canvas.drawPoint(operation.getX() * getWidth(), operation.getY() * getWidth(), paint);
        } else {
            // Only the last move point is used; the shape spans from the start point to it.
            MQWhiteboardOperation moveOperation = drawMoveOperations.get(drawMoveOperations.size() - 1);
            switch (operation.getGraphType()) {
                case 1:
                    //直线
                    canvas.drawLine(operation.getX() * getWidth(), operation.getY() * getWidth(), moveOperation.getX() * getWidth(), moveOperation.getY() * getWidth(), paint);
                    break;
                // Corners are ordered by min and max on each axis, so a drag in any direction
                // gives a valid rectangle.
                case 2:
                    //矩形
                    canvas.drawRect(operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? operation.getX() * getWidth() : moveOperation.getX() * getWidth(),
                            operation.getY() * getWidth() < moveOperation.getY() * getWidth() ? operation.getY() * getWidth() : moveOperation.getY() * getWidth(),
                            operation.getX() * getWidth() >= moveOperation.getX() * getWidth() ? operation.getX() * getWidth() : moveOperation.getX() * getWidth(),
                            operation.getY() * getWidth() >= moveOperation.getY() * getWidth() ? operation.getY() * getWidth() : moveOperation.getY() * getWidth(),
                            paint);
                    break;
                // The start and end points are the ends of a diameter. For example, start (100,
                // 100) and end (160, 180) give center (130, 140) and radius 50.
                case 3:
                    //圆
                    canvas.drawCircle((operation.getX() * getWidth() + moveOperation.getX() * getWidth()) / 2, (operation.getY() * getWidth() + moveOperation.getY() * getWidth()) / 2, (float) (Math.sqrt((moveOperation.getX() * getWidth() - operation.getX() * getWidth()) * (moveOperation.getX() * getWidth() - operation.getX() * getWidth()) + (moveOperation.getY() * getWidth() - operation.getY() * getWidth()) * (moveOperation.getY() * getWidth() - operation.getY() * getWidth())) / 2), paint);
                    break;
                // Draws a horizontal shaft at the start y from the start x to the end x, ignoring
                // the end y. Two 5-pixel strokes go back from the larger x, so the head always
                // points right.
                case 4:
                    //单向箭头
                    canvas.drawLine(operation.getX() * getWidth(), operation.getY() * getWidth(), moveOperation.getX() * getWidth(), operation.getY() * getWidth(), paint);
                    canvas.drawLine(operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? moveOperation.getX() * getWidth() : operation.getX() * getWidth(), operation.getY() * getWidth(), (operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? moveOperation.getX() * getWidth() : operation.getX() * getWidth()) - ARROW_LENGTH, operation.getY() * getWidth() - ARROW_LENGTH, paint);
                    canvas.drawLine(operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? moveOperation.getX() * getWidth() : operation.getX() * getWidth(), operation.getY() * getWidth(), (operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? moveOperation.getX() * getWidth() : operation.getX() * getWidth()) - ARROW_LENGTH, operation.getY() * getWidth() + ARROW_LENGTH, paint);
                    break;
                // Draws the same right-pointing shaft, plus a vertical line through its middle as
                // long as the shaft, with its head at the top. A shaft from x 100 to 300 at y 50
                // gives a vertical line at x 200 from y -50 to 150.
                case 5:
                    //双向箭头
                    float lineCenterX = (operation.getX() * getWidth() + moveOperation.getX() * getWidth()) / 2;
                    float lineHalfHeight = Math.abs(moveOperation.getX() * getWidth() - operation.getX() * getWidth()) / 2;
                    canvas.drawLine(operation.getX() * getWidth(), operation.getY() * getWidth(), moveOperation.getX() * getWidth(), operation.getY() * getWidth(), paint);
                    canvas.drawLine(operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? moveOperation.getX() * getWidth() : operation.getX() * getWidth(), operation.getY() * getWidth(), (operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? moveOperation.getX() * getWidth() : operation.getX() * getWidth()) - ARROW_LENGTH, operation.getY() * getWidth() - ARROW_LENGTH, paint);
                    canvas.drawLine(operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? moveOperation.getX() * getWidth() : operation.getX() * getWidth(), operation.getY() * getWidth(), (operation.getX() * getWidth() < moveOperation.getX() * getWidth() ? moveOperation.getX() * getWidth() : operation.getX() * getWidth()) - ARROW_LENGTH, operation.getY() * getWidth() + ARROW_LENGTH, paint);

                    canvas.drawLine(lineCenterX, operation.getY() * getWidth() - lineHalfHeight, lineCenterX, operation.getY() * getWidth() + lineHalfHeight, paint);
                    canvas.drawLine(lineCenterX, operation.getY() * getWidth() - lineHalfHeight, lineCenterX - ARROW_LENGTH, operation.getY() * getWidth() - lineHalfHeight + ARROW_LENGTH, paint);
                    canvas.drawLine(lineCenterX, operation.getY() * getWidth() - lineHalfHeight, lineCenterX + ARROW_LENGTH, operation.getY() * getWidth() - lineHalfHeight + ARROW_LENGTH, paint);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Smooths a freehand stroke with quadratic curves, starting the path once a move point lies
     * more than half a pixel from the start.
     */
    private void drawNormalLine(Canvas canvas, MQWhiteboardOperation operation) {
        List<MQWhiteboardOperation> drawMoveOperations = operation.getDrawMoveOperations();
        boolean singlePoint = true;
        for (int i = 0, size = drawMoveOperations.size(); i < size; i++) {
            final MQWhiteboardOperation lastMoveOperation = i <= 0 ? operation : drawMoveOperations.get(i - 1);
            final MQWhiteboardOperation moveOperation = drawMoveOperations.get(i);
            if (singlePoint) {
                float dx = Math.abs(moveOperation.getX() * getWidth() - operation.getX() * getWidth());
                float dy = Math.abs(moveOperation.getY() * getWidth() - operation.getY() * getWidth());
                if (dx > 0.5f || dy > 0.5f) {
                    singlePoint = false;
                    path.reset();
                    path.moveTo(operation.getX() * getWidth(), operation.getY() * getWidth());
                }
            }
            if (!singlePoint) {
                // The control point is the previous point and the end is the midpoint toward the
                // current one, so the path stops at the midpoint of the last two points rather
                // than at the last point.
                path.quadTo(lastMoveOperation.getX() * getWidth(), lastMoveOperation.getY() * getWidth(),
                        (moveOperation.getX() * getWidth() + lastMoveOperation.getX() * getWidth()) / 2,
                        (moveOperation.getY() * getWidth() + lastMoveOperation.getY() * getWidth()) / 2);
            }
        }
        // A stroke whose moves never leave the half-pixel box, or that has no moves, is drawn as a
        // dot of the stroke width, made round by the cap.
        if (singlePoint) {
            canvas.drawPoint(operation.getX() * getWidth(), operation.getY() * getWidth(), paint);
        } else {
            canvas.drawPath(path, paint);
        }
    }

    /**
     * The xfermode is reset to SRC_OVER on every call, so the eraser's CLEAR mode does not carry
     * into the next operation.
     */
    private Paint getPaint(MQWhiteboardOperation operation) {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        if (operation.getLineType() == 1) {
            //笔
            paint.setColor(operation.getPenColor());
            // Pen width is a fraction of the view width; for example, 0.005 on a 1080-pixel view
            // gives 5.4 pixels.
            paint.setStrokeWidth(operation.getPenWidth() * getWidth());
        } else if (operation.getLineType() == 2) {
            //橡皮
            paint.setAlpha(0);
            // CLEAR makes eraser strokes empty the layer pixels they cover, which removes earlier
            // strokes there.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(operation.getEraserWidth() * getWidth());
        } else if (operation.getLineType() == 3) {
            //图形
            paint.setColor(operation.getGraphColor());
            // Shapes use a fixed 0.2 percent of the width, about 2 pixels on a 1080-pixel view.
            paint.setStrokeWidth(getWidth() * 0.002f);
        }
        return paint;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Fits a 2:1 box into the offered space. For example, 2400x1000 becomes 2000x1000, and
        // 1920x1080 becomes 1920x960.
        float scale = widthSize * 1.0f / heightSize;
        if (scale >= 2) {
            widthSize = (int) (heightSize * 18.0f / 9);
        } else {
            heightSize = (int) (widthSize * 9.0f / 18);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public interface OperationListener {
        /**
         * Receives the MotionEvent action and the width-normalized x and y for each reported touch
         * point.
         */
        void draw(int actionEvent, float x, float y);
    }
}
