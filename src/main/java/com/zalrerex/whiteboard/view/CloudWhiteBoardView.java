package com.zalrerex.whiteboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.listener.OnRedoableEditListener;
import com.zalrerex.whiteboard.listener.OnUndoableEditListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.model.PageBean;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * The teacher's whiteboard: the pages of WhiteBoardView that the teacher draws on with the
 * current tool (type, colour, stroke width), undoes and redoes, adds blank pages to, turns and
 * scrolls. While calling the operate listener is on, each of these is reported to it, to be sent
 * to the room.
 */
public class CloudWhiteBoardView extends WhiteBoardView {
    private boolean isDraw;
    private boolean scrollable = true;
    private boolean callOperateListener;
    private int drawType = CDrawable.TYPE_PEN;
    private int paintColor = Color.RED;
    private float strokeWidth = 5;
    private float textSize = 15;
    private CDrawable drawing;
    private final Deque<Object[]> undone = new ArrayDeque<>();
    private OnWhiteboardOperateListener operateListener;
    private OnUndoableEditListener undoableListener;
    private OnRedoableEditListener redoableListener;

    public CloudWhiteBoardView(Context context) {
        this(context, null);
    }

    public CloudWhiteBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
    }

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public void setPaintColor(int color) {
        paintColor = color;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setScroll(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setOnOperateListener(OnWhiteboardOperateListener listener) {
        operateListener = listener;
    }

    public void setOnUndoableEditListener(OnUndoableEditListener listener) {
        undoableListener = listener;
    }

    public void setOnRedoableEditListener(OnRedoableEditListener listener) {
        redoableListener = listener;
    }

    public void startCallOperateListener() {
        callOperateListener = true;
        PageBean page = getCurrentPageBean();
        if (page != null && operateListener != null) {
            float y = getScrollYOf(page.getPid());
            operateListener.gotoPage(page, 0, false, y, y);
        }
    }

    public void stopCallOperateListener() {
        callOperateListener = false;
    }

    private OnWhiteboardOperateListener listener() {
        return callOperateListener ? operateListener : null;
    }

    /** Adds a blank whiteboard page of the given colour and shows it. */
    public void addWhiteBoard(int bgColor, boolean isSetBgColor) {
        int pid = WBConfig.WHITEBOARD_PID + 1;
        for (PageBean p : pages) {
            pid = Math.max(pid, p.getPid() + 1);
        }
        PageBean page = new PageBean(null, null, null, isSetBgColor || bgColor != 0 ? bgColor : Color.WHITE);
        page.setPid(pid);
        pages.add(page);
        if (listener() != null) listener().addWhiteBoard(pid, page.getColor());
        gotoPage(pages.size() - 1);
    }

    @Override
    public void addPageDatas(List<PageBean> list, boolean clearLast, boolean showFirst) {
        if (list != null) {
            int pid = 1;
            for (PageBean p : pages) {
                if (p.getPid() < WBConfig.WHITEBOARD_PID) pid = Math.max(pid, p.getPid() + 1);
            }
            if (clearLast) pid = 1;
            for (PageBean p : list) {
                if (p.getPid() == 0) p.setPid(pid++);
            }
        }
        super.addPageDatas(list, clearLast, showFirst);
    }

    @Override
    protected void showPage(int index) {
        PageBean last = getCurrentPageBean();
        float lastScrollY = last == null ? 0 : getScrollYOf(last.getPid());
        super.showPage(index);
        undone.clear();
        notifyEditable();
        PageBean page = getCurrentPageBean();
        if (listener() != null && page != null) {
            listener().gotoPage(page, 0, false, getScrollYOf(page.getPid()), lastScrollY);
        }
    }

    /** Shows page index scrolled to y (x is the horizontal position, unused on full-width pages). */
    public boolean gotoPage(int index, float x, float y) {
        if (!gotoPage(index)) return false;
        PageBean page = getCurrentPageBean();
        float last = getScrollYOf(page.getPid());
        setScrollYOf(page.getPid(), y);
        if (listener() != null && y != last) listener().gotoPage(page, 0, false, y, last);
        return true;
    }

    public boolean hasPageImages() {
        PageBean page = getCurrentPageBean();
        return page != null && page.hasPicture();
    }

    /** Clears the shapes of a document page. */
    public void clearPageDraw() {
        PageBean page = getCurrentPageBean();
        if (page == null) return;
        clearPageDraw(page.getPid());
        if (listener() != null) listener().clearPPT(currentIndex, page.getPid());
        notifyEditable();
    }

    /** Clears a blank whiteboard page. */
    public void clearPage() {
        PageBean page = getCurrentPageBean();
        if (page == null) return;
        clearPageDraw(page.getPid());
        if (listener() != null) listener().clearPage(page.getPid());
        notifyEditable();
    }

    public void undoDrawable() {
        PageBean page = getCurrentPageBean();
        if (page == null) return;
        List<CDrawable> list = getDrawables(page.getPid());
        if (list.isEmpty()) return;
        undone.push(new Object[]{page.getPid(), list.remove(list.size() - 1)});
        redrawPage(page);
        notifyEditable();
        invalidate();
    }

    public void redoDrawable() {
        if (undone.isEmpty()) return;
        Object[] item = undone.pop();
        getDrawables((Integer) item[0]).add((CDrawable) item[1]);
        if (listener() != null) listener().addDrawData((Integer) item[0], (CDrawable) item[1]);
        notifyEditable();
        invalidate();
    }

    /** After an undo the room redraws the page from its picture and the shapes left. */
    private void redrawPage(PageBean page) {
        if (listener() == null) return;
        if (page.hasPicture()) {
            listener().clearPPT(currentIndex, page.getPid());
        } else {
            listener().clearPage(page.getPid());
        }
        for (CDrawable d : getDrawables(page.getPid())) {
            listener().addDrawData(page.getPid(), d);
        }
    }

    private void notifyEditable() {
        PageBean page = getCurrentPageBean();
        if (undoableListener != null) undoableListener.onUndoableChanged(page != null && !getDrawables(page.getPid()).isEmpty());
        if (redoableListener != null) redoableListener.onRedoableChanged(!undone.isEmpty());
    }

    public void scrollUp() {
        scrollBy(-getHeight() / 2f);
    }

    public void scrollDown() {
        scrollBy(getHeight() / 2f);
    }

    private void scrollBy(float dy) {
        PageBean page = getCurrentPageBean();
        if (page == null || !scrollable) return;
        float last = getScrollYOf(page.getPid());
        float y = Math.max(0, Math.min(contentHeight() - getHeight(), last + dy));
        setScrollYOf(page.getPid(), y);
        if (listener() != null && y != last) listener().gotoPage(page, 0, false, y, last);
    }

    /** Puts back the pages of an interrupted live, their scroll positions and its last blank page. */
    public void recoverPageData(List<PageBean> list, Map<Integer, Float> scrollY, int lastWhiteboardPid) {
        addPageDatas(list, true, false);
        if (scrollY != null) scrollYMap.putAll(scrollY);
        int index = indexOfPid(lastWhiteboardPid);
        if (index >= 0) {
            super.showPage(index);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PageBean page = getCurrentPageBean();
        if (!isDraw || page == null || drawType == CDrawable.TYPE_TEXT) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY() + getScrollYOf(page.getPid());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                drawing = new CDrawable(drawType, paintColor, strokeWidth);
                drawing.addPoint(x, y);
                getDrawables(page.getPid()).add(drawing);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing == null) break;
                if (drawType == CDrawable.TYPE_PEN) {
                    drawing.addPoint(x, y);
                } else {
                    drawing.setEndPoint(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing == null) break;
                if (drawing.getPoints().size() < 4) drawing.addPoint(x, y);
                undone.clear();
                if (listener() != null) listener().addDrawData(page.getPid(), drawing);
                drawing = null;
                notifyEditable();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    public void release() {
        super.release();
        undone.clear();
        operateListener = null;
        undoableListener = null;
        redoableListener = null;
    }
}
