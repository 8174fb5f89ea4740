package com.zalrerex.whiteboard.presenter.draw;

/**
 * Drawing tools of a whiteboard.
 */
public interface IWhiteBoardOperator {
    void setPaintColor(int color);

    void setStrokeWidth(int width);

    void setTextSize(int size);

    void setDrawType(int drawType);

    void undoDrawable();

    void redoDrawable();
}
