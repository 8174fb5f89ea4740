/*
 * Draws a three-by-three grid of thin lines, two vertical and two horizontal, spaced by the screen
 * size rather than by the view's own size.
 */
package com.renrarix.android.eduonline.view.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import library.androidbase.util.android.SystemUIUtil;
import com.renrarix.android.eduonline.R;

public class TakeExerciseLine extends View {

    public TakeExerciseLine(Context context) {
        this(context, null);
    }

    public TakeExerciseLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TakeExerciseLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid follows the screen size, so in a view smaller than the screen the lines sit at
        // screen thirds and may fall outside the view.
        int screenWidth = SystemUIUtil.getScreenWidth(getContext());
        int screenHeight = SystemUIUtil.getScreenHeight(getContext());

        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(getContext().getResources().getColor(R.color.color1));
        linePaint.setStrokeWidth(1);

        for (int i = 1; i < 3; i++) {
            // The integer division happens before the multiply, so a 1000-pixel width gives lines
            // at 333 and 666.
            float offsetWidth = screenWidth / 3 * i;
            canvas.drawLine(offsetWidth, 0, offsetWidth, screenHeight, linePaint);
            float offsetHeight = screenHeight / 3 * i;
            canvas.drawLine(0, offsetHeight, screenWidth, offsetHeight, linePaint);
        }
    }
}
