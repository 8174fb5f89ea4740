/*
 * Clips the image to the view's bounds with the top-left and top-right corners rounded by the
 * size8 dimension and the bottom corners square.
 */
package library.androidbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import library.androidbase.R;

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
        final int cornerSize = context.getResources().getDimensionPixelSize(R.dimen.size8);
        // The eight values are x and y radii for top-left, top-right, bottom-right and bottom-left
        // in that order, so indexes 0–3 round only the top two corners.
        corners = new float[8];
        for (int i = 0; i < corners.length; i++) {
            if (i <= 3) {
                corners[i] = cornerSize;
            } else {
                corners[i] = 0;
            }
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        Path path = new Path();

        int w = getWidth();
        int h = getHeight();

        RectF rect = new RectF(0, 0, w, h);

        path.addRoundRect(rect, corners, Path.Direction.CW);
        // Clipping before super.onDraw keeps the image inside the rounded outline; the path is
        // rebuilt on each draw, so it follows size changes.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
