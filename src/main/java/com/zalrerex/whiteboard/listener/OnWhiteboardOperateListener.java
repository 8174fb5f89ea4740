package com.zalrerex.whiteboard.listener;

import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.model.PageBean;

/**
 * What the teacher does on the whiteboard, to be sent to the room as commands.
 */
public interface OnWhiteboardOperateListener {
    void addWhiteBoard(int wPid, int bgColor);

    void addDrawData(int pid, CDrawable drawable);

    void clearPPT(int position, int pid);

    void clearPage(int pid);

    void gotoPage(PageBean bean, int index, boolean isAni, float currentScrollY, float lastScrollY);
}
