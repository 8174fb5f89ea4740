/*
 * An image view that clips its drawing to a rectangle whose two top corners are rounded with the
 * size8 dimension as radius and whose bottom corners stay square.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.common.R;

public class TopCornerImageView extends AppCompatImageView {

    private float[] corners;

    public TopCornerImageView(Context context) {
        this(context, null);
    }

    public TopCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int pixel = context.getResources().getDimensionPixelSize(R.dimen.size8);
        // Path.addRoundRect reads the radii as four x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so indices 0-3 round the top corners and 4-7 stay 0.
        corners = new float[8];
        for (int i = 0; i < corners.length; i++) {
            if (i <= 3) {
                corners[i] = pixel;
            } else {
                corners[i] = 0;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip path is rebuilt on every draw from the current size, so it follows resizes;
        // clipping before super.onDraw limits the image to it.
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        path.addRoundRect(new RectF(0, 0, w, h), corners, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
