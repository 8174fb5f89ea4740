/*
 * Draws the part of its bitmap that falls inside a selection rectangle back over the displayed
 * picture, and can save such a part as a JPEG. setImageBitmap keeps the source bitmap and reports
 * its size; refreshRect supplies the picture's on-screen bounds and the selection, then redraws.
 * Both onDraw and getCropImageFilePath map view coordinates to bitmap pixels with one factor taken
 * from the width.
 */
package com.renrarix.android.eduonline.app.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.BitmapUtil;

/**
 * 图片裁剪视图
 */
public class CropImageView extends AppCompatImageView {

    /**
     * Receives the width and height of each non-null, non-recycled bitmap passed to
     * setImageBitmap.
     */
    public interface BitmapSizeListener {

        void notifyBitmapSize(int bitmapWidth, int bitmapHeight);
    }

    private Bitmap srcBitmap;

    /**
     * On-screen bounds of the displayed image in view coordinates; their x span sets the
     * view-to-bitmap scale.
     */
    private PointF imageStartPoint;
    private PointF imageEndPoint;

    private PointF viewStartPoint;
    private PointF viewEndPoint;

    private BitmapSizeListener bitmapSizeListener;

    public BitmapSizeListener getBitmapSizeListener() {
        return bitmapSizeListener;
    }

    public void setBitmapSizeListener(BitmapSizeListener bitmapSizeListener) {
        this.bitmapSizeListener = bitmapSizeListener;
    }

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void refreshRect(PointF imageStartPoint, PointF imageEndPoint, PointF viewStartPoing, PointF viewEndPoint) {

        this.imageStartPoint = imageStartPoint;
        this.imageEndPoint = imageEndPoint;
        this.viewStartPoint = viewStartPoing;
        this.viewEndPoint = viewEndPoint;
        invalidate();
    }

    public String getCropImageFilePath(PointF startPoint, PointF endPoint) throws IOException {
        // Bitmap pixels per view unit along x; for example, a 1000 px bitmap drawn 500 units wide
        // gives 2. setImageBitmap and refreshRect must have been called first.
        float widthTimes = srcBitmap.getWidth() / (imageEndPoint.x - imageStartPoint.x);

        int x = (int) ((startPoint.x - imageStartPoint.x) * widthTimes);
        // The y offset reuses the x factor: with a factor of 2, a selection starting 30 units
        // below the image top starts at bitmap row 60.
        int y = (int) ((startPoint.y - imageStartPoint.y) * widthTimes);
        int targetWidth = (int) ((endPoint.x - startPoint.x) * widthTimes);
        int targetHeight = (int) ((endPoint.y - startPoint.y) * widthTimes);

        // Unlike in onDraw, the selection is not clipped here, so it must lie within the image
        // bounds for createBitmap to accept the region.
        Bitmap tmpBitmap = Bitmap.createBitmap(srcBitmap, x, y, targetWidth, targetHeight);
        // The cut region is scaled back to the selection's view size, so the saved file matches
        // the on-screen size, not the source resolution.
        Bitmap targetBitmap = Bitmap.createScaledBitmap(tmpBitmap,
                (int) (endPoint.x - startPoint.x),
                (int) (endPoint.y - startPoint.y),
                true);
        BitmapUtil.recycleBitmap(tmpBitmap);
        String path = ApplicationUtil.getAppFilePath(getContext()) + "/msh/crop/" + System.currentTimeMillis() + ".jpg";
        BitmapUtil.saveBitmapToFile(targetBitmap, path, 100);
        BitmapUtil.recycleBitmap(targetBitmap);

        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (srcBitmap != null && !srcBitmap.isRecycled() && srcBitmap != null
                && viewStartPoint != null && viewEndPoint != null
                && imageStartPoint != null && imageEndPoint != null) {

            RectF rect = new RectF(viewStartPoint.x, viewStartPoint.y, viewEndPoint.x, viewEndPoint.y);
            // Each edge of the selection is clamped to the image bounds, so only the overlap is
            // drawn; for example, a selection from x 10 on an image starting at 40 is drawn from
            // 40.
            if (viewStartPoint.x < imageStartPoint.x) {
                rect.left = imageStartPoint.x;
            }
            if (viewEndPoint.x > imageEndPoint.x) {
                rect.right = imageEndPoint.x;
            }
            if (viewStartPoint.y < imageStartPoint.y) {
                rect.top = imageStartPoint.y;
            }
            if (viewEndPoint.y > imageEndPoint.y) {
                rect.bottom = imageEndPoint.y;
            }

            float widthTimes = srcBitmap.getWidth() / (imageEndPoint.x - imageStartPoint.x);

            int x = (int) ((rect.left - imageStartPoint.x) * widthTimes);
            int y = (int) ((rect.top - imageStartPoint.y) * widthTimes);
            int targetWidth = (int) ((rect.right - rect.left) * widthTimes);
            int targetHeight = (int) ((rect.bottom - rect.top) * widthTimes);

            Bitmap tmpBitmap = Bitmap.createBitmap(srcBitmap, x, y, targetWidth, targetHeight);
            Bitmap bitmap = Bitmap.createScaledBitmap(tmpBitmap, (int) (rect.right - rect.left),
                    (int) (rect.bottom - rect.top), true);

            canvas.drawBitmap(bitmap, null, rect, null);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        srcBitmap = bm;

        if (srcBitmap != null && !srcBitmap.isRecycled() && bitmapSizeListener != null) {
            bitmapSizeListener.notifyBitmapSize(bm.getWidth(), bm.getHeight());
        }
    }
}
