package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.presenter.draw.IWhiteBoardOperator;
import com.zalrerex.whiteboard.view.CloudWhiteBoardView;

import java.util.HashSet;
import java.util.Set;

/**
 * The viewer's whiteboard: shows the pages and shapes the live's commands give, in the container
 * it is put in. A page met for the first time asks for its stored commands through the page
 * command callback. Drawing tools are kept for when the viewer may draw.
 */
public class WhiteboardPresenterImpl implements WhiteboardDispatcher, IWhiteBoardOperator {

    /** Asks for the stored commands of a page. */
    public interface PageCommandCallback {
        void getPageCommand(int page);
    }

    private final CloudWhiteBoardView whiteboardView;
    private ViewGroup container;
    private PageCommandCallback pageCommandCallback;
    private final Set<Integer> fetchedPages = new HashSet<>();

    public WhiteboardPresenterImpl(Context context) {
        whiteboardView = new CloudWhiteBoardView(context);
        whiteboardView.setIsDraw(false);
    }

    public CloudWhiteBoardView getWhiteboardView() {
        return whiteboardView;
    }

    public void setPageCommandCallback(PageCommandCallback callback) {
        pageCommandCallback = callback;
    }

    public void setPPTContainer(ViewGroup pptContainer) {
        if (whiteboardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) whiteboardView.getParent()).removeView(whiteboardView);
        }
        container = pptContainer;
        if (container != null) {
            container.addView(whiteboardView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Shown when a page's picture can't be loaded. */
    public void setWhiteboardLoadFailDrawable(Drawable drawable) {
        whiteboardView.setLoadFailDrawable(drawable);
    }

    public void setWhiteboardBackgroundColor(int color) {
        whiteboardView.setDefaultBackground(color);
    }

    @Override
    public void gotoPage(int pid, String docUrl, int bgColor, float scrollY) {
        int index = whiteboardView.indexOfPid(pid);
        if (index < 0) {
            PageBean page = new PageBean(docUrl, null, null, bgColor);
            page.setPid(pid);
            index = whiteboardView.addPage(page);
        }
        whiteboardView.setScrollYOf(pid, scrollY);
        whiteboardView.gotoPage(index);
        if (fetchedPages.add(pid) && pageCommandCallback != null) {
            pageCommandCallback.getPageCommand(pid);
        }
    }

    @Override
    public void addDrawable(int pid, CDrawable drawable) {
        whiteboardView.addDrawData(pid, drawable);
    }

    @Override
    public void clearPageDraw(int pid) {
        whiteboardView.clearPageDraw(pid);
    }

    public int getCurrentPid() {
        PageBean page = whiteboardView.getCurrentPageBean();
        return page == null ? -1 : page.getPid();
    }

    /** Whether the viewer may draw (given the whiteboard power as a co-host). */
    public void setIsDraw(boolean isDraw) {
        whiteboardView.setIsDraw(isDraw);
    }

    @Override
    public void setPaintColor(int color) {
        whiteboardView.setPaintColor(color);
    }

    @Override
    public void setStrokeWidth(int width) {
        whiteboardView.setStrokeWidth(width);
    }

    @Override
    public void setTextSize(int size) {
        whiteboardView.setTextSize(size);
    }

    @Override
    public void setDrawType(int drawType) {
        whiteboardView.setDrawType(drawType);
    }

    @Override
    public void undoDrawable() {
        whiteboardView.undoDrawable();
    }

    @Override
    public void redoDrawable() {
        whiteboardView.redoDrawable();
    }

    /** Forgets every page (e.g. before a reload). */
    public void clear() {
        whiteboardView.clear();
        fetchedPages.clear();
    }

    public void release() {
        clear();
        if (whiteboardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) whiteboardView.getParent()).removeView(whiteboardView);
        }
        whiteboardView.release();
        container = null;
        pageCommandCallback = null;
    }
}
