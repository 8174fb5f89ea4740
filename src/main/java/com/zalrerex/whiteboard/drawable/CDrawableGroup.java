package com.zalrerex.whiteboard.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Several shapes added in one operation (e.g. a pasted selection); each is sent as its own
 * command.
 */
public class CDrawableGroup extends CDrawable {
    private final List<CDrawable> drawables = new ArrayList<>();

    public CDrawableGroup() {
        super(TYPE_PEN, 0, 0);
    }

    public void add(CDrawable drawable) {
        drawables.add(drawable);
    }

    public List<CDrawable> getDrawablesList() {
        return drawables;
    }

    @Override
    public void transfer() {
        for (CDrawable d : drawables) d.transfer();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        for (CDrawable d : drawables) d.draw(canvas, paint);
    }
}
