/*
 * Sizes a FrameLayout to the largest 4:3 rectangle that fits the space the parent offers, then
 * measures its children at exactly that size.
 */
package com.renrarix.android.eduonline.view.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class HuanTuoFrameLayout extends FrameLayout {

    public HuanTuoFrameLayout(Context context) {
        super(context);
    }

    public HuanTuoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HuanTuoFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // The width-to-height ratio of the offered space decides which side is kept. Space wider
        // than 4:3 keeps the height and narrows the width; otherwise the width is kept. For
        // example, 1200x600 has ratio 2 and becomes 800x600, and 600x900 becomes 600x450.
        float scale = widthSize * 1.0f / heightSize;
        if (scale >= 4 * 1.0f / 3) {
            widthSize = (int) (heightSize * 4.0f / 3);
        } else {
            heightSize = (int) (widthSize * 3.0f / 4);
        }

        // Measures FrameLayout and its children again at the final 4:3 size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY));
        setMeasuredDimension(widthSize, heightSize);
    }
}
