/*
 * Declares the whiteboard presenter: drawing settings (type, color, stroke and text size), undo
 * and redo with their listeners, page management for added pages or document pages, scrolling, and
 * starting and stopping the sending of operate commands. The drawing surface is supplied through
 * setWhiteboardView, and the presenter is released with destroy.
 */
package com.zalrerex.cloudlivepublish.interfaces;

import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.whiteboard.listener.OnRedoableEditListener;
import com.zalrerex.whiteboard.listener.OnUndoableEditListener;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.view.CloudWhiteBoardView;

import java.util.List;

public interface IWhiteBoard {

    interface WhiteBoardPresenter {

        void setDrawType(int type);

        int getDrawType();

        int getPaintColor();

        void setPaintColor(int paintColor);

        int getStrokeSize();

        void setStrokeSize(int svSize);

        int getTextSize();

        void setTextSize(int tvSize);

        void setOnUndoableEditListener(OnUndoableEditListener listener);

        void setOnRedoableEditListener(OnRedoableEditListener listener);

        void undoDrawable();

        void redoDrawable();

        void cleanPage();

        void addWhiteBoard(int page);

        void addWhiteBoard(int page, boolean isInit);

        void addPageDatas(List<PageBean> pageList, boolean isInit);

        /**
         * Overload that takes its pages from a DocDetailBean instead of a PageBean list, with an
         * extra loadSub flag.
         */
        void addPageDatas(DocDetailBean docBean, boolean loadSub, boolean isInit);

        /**
         * gotoPage, nextPage and prePage report their outcome as a boolean rather than through a
         * listener.
         */
        boolean gotoPage(int page);

        List<PageBean> getPageInfoList();

        int getCurrentPage();

        int getTotalPage();

        boolean nextPage();

        boolean prePage();

        void setScrollable(boolean isCanScroll);

        void scrollDown();

        void scrollUp();

        void startSendOperateCommand();

        void stopSendOperateCommand();

        void setWhiteboardView(CloudWhiteBoardView whiteboardView);

        void destroy();
    }
}
