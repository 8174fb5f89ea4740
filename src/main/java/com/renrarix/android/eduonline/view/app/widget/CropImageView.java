/*
 * An image view that keeps a source bitmap and draws only the part that falls inside a crop
 * rectangle; it can also save that part as a JPEG. Through refreshRect the caller supplies where
 * the image lies in view coordinates (image start/end) and the crop rectangle (view start/end).
 * onDraw and getCropImageFilePath both turn view coordinates into bitmap pixels with one scale
 * factor, taken from the image's shown width. setImageBitmap takes ownership of the bitmap,
 * recycles the one it replaces, and reports the new size through BitmapSizeListener, so the caller
 * can place the image. getCropImageFilePath reads the image points, so refreshRect must have run
 * before it.
 */
package com.renrarix.android.eduonline.view.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import library.androidbase.util.android.ApplicationUtil;
import library.androidbase.util.android.BitmapUtil;

import java.io.IOException;

public class CropImageView extends AppCompatImageView {

    /**
     * The bitmap the view owns; it is recycled when another bitmap replaces it or when the view is
     * detached.
     */
    private Bitmap srcBitmap;

    /**
     * Crop rectangle corners, in view coordinates.
     */
    private PointF viewStartPoint;
    private PointF viewEndPoint;

    private PointF imageStartPoint; //图片在View中的起点
    private PointF imageEndPoint;   //图片在View中的终点

    private BitmapSizeListener bitmapSizeListener;

    /**
     * Told the pixel size each time a non-null, unrecycled bitmap is set.
     */
    public interface BitmapSizeListener {
        public void notifyBitmapSize(int width, int height);
    }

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
        // The view owns srcBitmap and recycles it on detach, so callers must not reuse the bitmap
        // passed to setImageBitmap after this. The image is cleared with it, so a re-attached view
        // does not draw the recycled bitmap.
        setImageBitmap(null);
    }

    /**
     * 刷新边框
     */
    public void refreshRect(PointF imageStartPoint, PointF imageEndPoint, PointF viewStartPoint, PointF viewEndPoint) {
        // The PointF references are stored as given, and invalidate redraws the crop with them.
        this.imageStartPoint = imageStartPoint;
        this.imageEndPoint = imageEndPoint;
        this.viewStartPoint = viewStartPoint;
        this.viewEndPoint = viewEndPoint;

        invalidate();
    }

    /**
     * 获取裁剪后的图片路径
     */
    public String getCropImageFilePath(PointF viewStartPoint, PointF viewEndPoint) throws IOException {
        // Bitmap pixels per view pixel, taken from the width only and used on both axes. A 1000 px
        // wide bitmap shown across 500 view px gives rate 2, so a crop starting 50 view px right
        // of the image starts at bitmap x 100.
        float rate = srcBitmap.getWidth() / (imageEndPoint.x - imageStartPoint.x);

        // Unlike in onDraw, the corners are not clamped here, so the crop rectangle must lie
        // inside the image.
        int startX = (int) ((viewStartPoint.x - imageStartPoint.x) * rate);
        int startY = (int) ((viewStartPoint.y - imageStartPoint.y) * rate);

        int width = (int) ((viewEndPoint.x - viewStartPoint.x) * rate);
        int height = (int) ((viewEndPoint.y - viewStartPoint.y) * rate);

        //创建指定区域的Bitmap，但是这个区域大小并不是放到控件上的大小，需要重新进行缩放
        Bitmap cropBimtap = Bitmap.createBitmap(srcBitmap, startX, startY, width, height);
        // Scales back to the on-screen crop size. With rate 2, a 200x200 view crop takes 400x400
        // bitmap pixels and is saved at 200x200.
        Bitmap resizeCorpBimtap = Bitmap.createScaledBitmap(
            cropBimtap, (int) (viewEndPoint.x - viewStartPoint.x), (int) (viewEndPoint.y - viewStartPoint.y), true);
        //关闭cropBitmap
        BitmapUtil.recycleBitmap(cropBimtap);
        //保存
        String path = ApplicationUtil.getAppFilePath(getContext()) + "/renrarix/msh/files/" + System.currentTimeMillis() + ".jpg";
        BitmapUtil.saveBitmapToFile(resizeCorpBimtap, path, 100);
        //关闭resizeCorpBimtap
        BitmapUtil.recycleBitmap(resizeCorpBimtap);

        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Skips drawing once the bitmap has been cleared or recycled, for example after detach.
        if (srcBitmap == null || srcBitmap.isRecycled()) {
            return;
        }
        if (srcBitmap != null && viewStartPoint != null && viewEndPoint != null && imageStartPoint != null && imageEndPoint != null) {
            //将绘制区域限制在图片范围内
            RectF destRect = new RectF(viewStartPoint.x, viewStartPoint.y, viewEndPoint.x, viewEndPoint.y);
            // Clamps the rectangle to the image bounds, so the region cut from srcBitmap stays
            // inside it.
            if (viewStartPoint.x < imageStartPoint.x) {
                destRect.left = imageStartPoint.x;
            }
            if (viewEndPoint.x > imageEndPoint.x) {
                destRect.right = imageEndPoint.x;
            }
            if (viewStartPoint.y < imageStartPoint.y) {
                destRect.top = imageStartPoint.y;
            }
            if (viewEndPoint.y > imageEndPoint.y) {
                destRect.bottom = imageEndPoint.y;
            }
            // Same view-to-bitmap mapping as in getCropImageFilePath, but applied to the clamped
            // rectangle.
            float rate = srcBitmap.getWidth() / (imageEndPoint.x - imageStartPoint.x);

            int startX = (int) ((destRect.left - imageStartPoint.x) * rate);
            int startY = (int) ((destRect.top - imageStartPoint.y) * rate);

            int width = (int) ((destRect.right - destRect.left) * rate);
            int height = (int) ((destRect.bottom - destRect.top) * rate);

            //创建指定区域的Bitmap，但是这个区域大小并不是放到控件上的大小，需要重新进行缩放
            Bitmap cropBimtap = Bitmap.createBitmap(srcBitmap, startX, startY, width, height);
            Bitmap resizeCorpBimtap = Bitmap.createScaledBitmap(
                cropBimtap, (int) (destRect.right - destRect.left), (int) (destRect.bottom - destRect.top), true);

            // Only the cropped region is painted, at destRect, on top of what super.onDraw drew.
            canvas.drawBitmap(resizeCorpBimtap, null, destRect, null);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);

        // The old bitmap is recycled only when it is a different object, so setting the same
        // bitmap again keeps it usable; super is updated first, so the drawable no longer points
        // at it.
        if (srcBitmap != bitmap) {
            BitmapUtil.recycleBitmap(srcBitmap);
        }

        this.srcBitmap = bitmap;
        // The listener hears only about a usable bitmap; null or recycled ones are stored
        // silently.
        if (bitmap != null && !bitmap.isRecycled() && bitmapSizeListener != null) {
            bitmapSizeListener.notifyBitmapSize(bitmap.getWidth(), bitmap.getHeight());
        }
    }
}
