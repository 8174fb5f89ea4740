package com.zalrerex.sdk.presenter;

import com.zalrerex.whiteboard.drawable.CDrawable;

/**
 * Receives the live's whiteboard commands.
 */
public interface WhiteboardDispatcher {
    /** Shows page pid: a document picture (docUrl) or, without one, a blank page of bgColor. */
    void gotoPage(int pid, String docUrl, int bgColor, float scrollY);

    void addDrawable(int pid, CDrawable drawable);

    /** Removes the shapes of page pid. */
    void clearPageDraw(int pid);
}
