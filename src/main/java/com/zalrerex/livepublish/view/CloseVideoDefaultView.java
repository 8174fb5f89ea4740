package com.zalrerex.livepublish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The picture sent while the camera is closed: a plain dark frame with a camera-off mark, drawn
 * mirrored (DIRECTION_OPPOSITE, the front camera) or not (DIRECTION_POSITE).
 */
public class CloseVideoDefaultView extends View {
    public static final int DIRECTION_POSITE = 0;
    public static final int DIRECTION_OPPOSITE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int direction = DIRECTION_POSITE;

    public CloseVideoDefaultView(Context context) {
        super(context);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.DKGRAY);
        canvas.save();
        if (direction == DIRECTION_OPPOSITE) {
            canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(getWidth(), getHeight()) / 8f;
        canvas.drawRect(cx - 1.5f * r, cy - r, cx + r, cy + r, paint);
        canvas.drawLine(cx - 2 * r, cy - 1.5f * r, cx + 1.5f * r, cy + 1.5f * r, paint);
        canvas.restore();
    }
}
