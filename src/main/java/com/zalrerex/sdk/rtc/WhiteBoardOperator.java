/*
 * Passes whiteboard pen colour, stroke width, text size, draw type, undo and redo to a wrapped
 * IWhiteBoardOperator, doing nothing when that target is null.
 */
package com.zalrerex.sdk.rtc;

import android.support.annotation.ColorInt;

import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;

/**
 * 白板操作代理类
 */

public class WhiteBoardOperator implements IWhiteBoardOperator {
    /**
     * Set only by the constructor; may be null.
     */
    private IWhiteBoardOperator whiteboardPresenter;

    /**
     * A null presenter is accepted and turns every method into a no-op.
     */
    public WhiteBoardOperator(IWhiteBoardOperator presenter) {
        this.whiteboardPresenter = presenter;
    }

    /**
     * 设置画笔颜色
     *
     * @param color 画笔颜色
     */
    @Override
    public void setPaintColor(@ColorInt int color) {
        // Each method uses this same null guard, so calls never throw when there is no target.
        if (whiteboardPresenter == null) {
            return;
        }
        whiteboardPresenter.setPaintColor(color);
    }

    /**
     * 设置画笔宽度
     *
     * @param width 画笔宽度
     */
    @Override
    public void setStrokeWidth(int width) {
        if (whiteboardPresenter == null) {
            return;
        }
        whiteboardPresenter.setStrokeWidth(width);
    }

    /**
     * 设置文本大小
     *
     * @param size 文本大小
     */
    @Override
    public void setTextSize(int size) {
        if (whiteboardPresenter == null) {
            return;
        }
        whiteboardPresenter.setTextSize(size);
    }

    /**
     * 设置画笔模式
     *
     * @param drawType 画笔模式
     */
    @Override
    public void setDrawType(int drawType) {
        if (whiteboardPresenter == null) {
            return;
        }
        whiteboardPresenter.setDrawType(drawType);
    }

    /**
     * 撤销
     */
    @Override
    public void undoDrawable() {
        if (whiteboardPresenter == null) {
            return;
        }
        whiteboardPresenter.undoDrawable();
    }

    /**
     * 重做
     */
    @Override
    public void redoDrawable() {
        if (whiteboardPresenter == null) {
            return;
        }
        whiteboardPresenter.redoDrawable();
    }
}
