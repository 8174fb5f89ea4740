/*
 * Bridges the whiteboard UI and the command channel. It holds an optional CloudWhiteBoardView and
 * forwards page, drawing and scrolling calls to it, doing nothing or returning -1, false or null
 * when no view is attached. Pen settings and undo/redo listeners are cached in fields so
 * setWhiteboardView can apply them to any newly attached view. Local edits reported by the view
 * are sent through the CmdSender singleton. When FabicRecoverManager.saveRecoverData is on, each
 * page change fetches that page's stored commands if the recovery data lists it, and records the
 * page id, scroll offset and whiteboard color or document URL. recoverPageData rebuilds the page
 * list from that recorded data and then opens a given page.
 */
package com.zalrerex.cloudlivepublish.whiteboard;

import android.graphics.Color;
import android.text.TextUtils;

import com.zalrerex.cloudlivepublish.LocalUrlTransformationImpl;
import com.zalrerex.cloudlivepublish.common.CmdSender;
import com.zalrerex.cloudlivepublish.http.ApiService;
import com.zalrerex.cloudlivepublish.interfaces.IWhiteBoard;
import com.zalrerex.cloudlivepublish.model.bean.DocDetailBean;
import com.zalrerex.cloudlivepublish.rtc.sockets.WhiteboardCmdPresenterImpl;
import com.zalrerex.cloudlivepublish.util.AvatarUrlUtil;
import com.zalrerex.common.utils.DensityUtils;
import com.zalrerex.whiteboard.config.WBConfig;
import com.zalrerex.whiteboard.drawable.CDrawable;
import com.zalrerex.whiteboard.drawable.CDrawableGroup;
import com.zalrerex.whiteboard.listener.OnPageChangeListener;
import com.zalrerex.whiteboard.listener.OnRedoableEditListener;
import com.zalrerex.whiteboard.listener.OnUndoableEditListener;
import com.zalrerex.whiteboard.listener.OnWhiteboardOperateListener;
import com.zalrerex.whiteboard.model.PageBean;
import com.zalrerex.whiteboard.view.CloudWhiteBoardView;

import java.util.List;
import java.util.Map;

/**
 * 白板业务逻辑实现
 */
public class WhiteBoardPresenterImpl implements IWhiteBoard.WhiteBoardPresenter, WhiteboardHost {
    /**
     * Null while no view is attached; every delegating method checks it first.
     */
    private CloudWhiteBoardView whiteboardView;

    /**
     * Current settings kept even without a view; setWhiteboardView pushes them to each new view.
     */
    private int drawType = 0;

    //画笔字体大小
    private int textSize = 15;
    private int paintColor = Color.RED;
    private int strokeSize = 5;

    //撤销、重做回调
    private OnRedoableEditListener redoableListener = null;
    private OnUndoableEditListener undoableListener = null;

    /**
     * Created once in setWhiteboardView with this presenter as host; it parses command text
     * fetched during recovery.
     */
    WhiteboardCmdPresenterImpl cmdPresenter;
    /**
     * Created the first time a recovered page is visited, then reused for later fetches.
     */
    CommandFetcher commandFetcher;

    @Override
    public int getCurrentPage() {
        if (whiteboardView == null) {
            return -1;
        }
        return whiteboardView.getCurrentPage();
    }

    @Override
    public int getTotalPage() {
        if (whiteboardView == null) {
            return -1;
        }
        return whiteboardView.getTotalPage();
    }

    @Override
    public void destroy() {
        // Detaches the view and the command presenter, releases the shared sender and resets the
        // global WBConfig.DRAW_ID counter to 1. Pen settings are kept, but both edit listeners are
        // dropped.
        if (whiteboardView != null) {
            whiteboardView.release();
            whiteboardView = null;
        }
        if (cmdPresenter != null) {
            cmdPresenter.destroy();
            cmdPresenter = null;
        }
        CmdSender.getInstance().release();
        WBConfig.DRAW_ID = 1;
        redoableListener = null;
        undoableListener = null;
    }

    @Override
    public boolean prePage() {
        return whiteboardView == null ? false : whiteboardView.prePage();
    }

    @Override
    public boolean nextPage() {
        return whiteboardView == null ? false : whiteboardView.nextPage();
    }

    @Override
    public boolean gotoPage(int page) {
        return whiteboardView == null ? false : whiteboardView.gotoPage(page);
    }

    @Override
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        if (whiteboardView != null) {
            // Uses the view's context for density, so the view must be set here; getTextSize still
            // returns the sp value.
            whiteboardView.setTextSize((int) DensityUtils.sp2px(whiteboardView.getContext(),
                    textSize));
        }
    }

    @Override
    public void setPaintColor(int paintColor) {
        this.paintColor = paintColor;
        if (whiteboardView != null) {
            whiteboardView.setPaintColor(paintColor);
        }
    }

    @Override
    public void setStrokeSize(int strokeSize) {
        this.strokeSize = strokeSize;
        if (whiteboardView != null) {
            whiteboardView.setStrokeWidth(strokeSize);
        }
    }

    @Override
    public void setDrawType(int drawType) {
        this.drawType = drawType;
        if (whiteboardView != null) {
            whiteboardView.setDrawType(drawType);
        }
    }

    @Override
    public int getDrawType() {
        return this.drawType;
    }

    @Override
    public void undoDrawable() {
        if (whiteboardView != null) {
            whiteboardView.undoDrawable();
        }
    }

    @Override
    public void redoDrawable() {
        if (whiteboardView != null) {
            whiteboardView.redoDrawable();
        }
    }

    @Override
    public void cleanPage() {
        if (whiteboardView != null) {
            // Pages with images keep the images and lose only the drawings; other pages are
            // cleared entirely.
            if (whiteboardView.hasPageImages()) {
                whiteboardView.clearPageDraw();
            } else {
                whiteboardView.clearPage();
            }
        }
    }

    @Override
    public void addPageDatas(DocDetailBean docDetailBean, boolean clearLast, boolean inClassroom) {
        if (whiteboardView == null) {
            return;
        }
        // Converts the document into page beans before handing them to the view.
        whiteboardView.addPageDatas(AvatarUrlUtil.toPageBeanList(docDetailBean), clearLast, inClassroom);
    }

    @Override
    public void setScrollable(boolean isScrollable) {
        if (whiteboardView != null) {
            whiteboardView.setScroll(isScrollable);
        }
    }

    @Override
    public void scrollUp() {
        if (whiteboardView != null) {
            whiteboardView.scrollUp();
        }
    }

    @Override
    public void scrollDown() {
        if (whiteboardView != null) {
            whiteboardView.scrollDown();
        }
    }

    @Override
    public List<PageBean> getPageInfoList() {
        if (whiteboardView == null) {
            return null;
        }
        return whiteboardView.getPageInfoList();
    }

    @Override
    public void addWhiteBoard(int wPid) {
        // The single-argument form adds the whiteboard without setting a background color.
        addWhiteBoard(wPid, false);
    }

    @Override
    public void addWhiteBoard(int wPid, boolean isSetBgColor) {
        if (whiteboardView != null) {
            whiteboardView.addWhiteBoard(wPid, isSetBgColor);
        }
    }

    @Override
    public int getPaintColor() {
        return paintColor;
    }

    @Override
    public void startSendOperateCommand() {
        if (whiteboardView != null) {
            // Turns on the view's operate callbacks, which are what reach CmdSender through the
            // listener installed below.
            whiteboardView.startCallOperateListener();
        }
    }

    @Override
    public void stopSendOperateCommand() {
        if (whiteboardView != null) {
            whiteboardView.stopCallOperateListener();
        }
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    @Override
    public int getStrokeSize() {
        return strokeSize;
    }

    @Override
    public void addPageDatas(List<PageBean> list, boolean clearLast) {
        if (whiteboardView != null) {
            // This overload always passes true for the in-classroom flag.
            whiteboardView.addPageDatas(list, clearLast, true);
        }
    }

    /**
     * Called from setWhiteboardView, so each new view gets its own listener.
     */
    public void setOnWhiteboardOperateListener() {
        if (whiteboardView == null) {
            return;
        }
        whiteboardView.setOnOperateListener(new OnWhiteboardOperateListener() {

            @Override
            public void addWhiteBoard(final int wPid, int bgColor) {
            }

            @Override
            public void addDrawData(int pid, CDrawable drawable) {
                if (drawable == null) {
                    return;
                }

                // A group is flattened: each child drawable is sent separately under the same page
                // id.
                if (drawable instanceof CDrawableGroup) {
                    List<CDrawable> drawableList = ((CDrawableGroup) drawable).getDrawablesList();
                    for (CDrawable CDrawable : drawableList) {
                        CmdSender.getInstance().addDrawData(pid, CDrawable);
                    }
                } else {
                    CmdSender.getInstance().addDrawData(pid, drawable);
                }
            }

            @Override
            public void clearPPT(int postion, int pid) {
                CmdSender.getInstance().clearPPT(postion, pid);
            }

            @Override
            public void clearPage(int pid) {
                CmdSender.getInstance().clearPage(pid);
            }

            @Override
            public void gotoPage(PageBean bean, int index, boolean isAni, float currentScrollY,
                                 float lastScrollY) {
                // True when the recovery data lists this page; it then also forces the animation
                // flag sent with the page change.
                boolean hasFlept = false;
                if (FabicRecoverManager.saveRecoverData && bean != null) {
                    final int pid = bean.getPid();
                    hasFlept = FabicRecoverManager.isContain(pid);
                    if (hasFlept) {
                        if (commandFetcher == null) {
                            commandFetcher = new CommandFetcher();
                        }

                        // Runs asynchronously. On success the pid is removed from the read-side
                        // recovery bean, so isContain no longer matches it and later visits in the
                        // same session do not fetch again. The commands are then parsed with false
                        // as the second argument.
                        ApiService.getCommand(pid, new CommandRequest(commandFetcher, new CommandFetcher.CommandCallback() {
                            @Override
                            public void getCommandSuccess(String commands) {
                                FabicRecoverManager.removePid(pid);
                                if (cmdPresenter != null) {
                                    cmdPresenter.parse(commands, false);
                                }
                            }

                            @Override
                            public void getCommandError(int code, String errorInfo) {

                            }
                        }));
                    }
                }

                // Only the current scroll offset is divided by WBConfig.cmdDrawRatio; with a ratio
                // of 2, a scroll of 400 is sent as 200, while lastScrollY is sent unchanged.
                CmdSender.getInstance().gotoPage(bean, index, isAni || hasFlept, currentScrollY /
                        WBConfig.cmdDrawRatio, lastScrollY);

                // Recording happens after the command is sent and writes to the write-side bean,
                // so a page just removed from the read side is still stored for the next session.
                if (FabicRecoverManager.saveRecoverData && bean != null) {
                    //保存当前页面Pid
                    int pid = bean.getPid();
                    FabicRecoverManager.savePid(pid);
                    //保存滚动高度
                    FabicRecoverManager.saveScrollY(pid, currentScrollY);

                    // Pids above WBConfig.WHITEBOARD_PID are treated as whiteboard pages and saved
                    // with their color; other pages are treated as document pages.
                    if (pid > WBConfig.WHITEBOARD_PID) {
                        //保存白板id
                        FabicRecoverManager.saveWhiteboardPid(pid, bean.getColor());
                    } else if (bean.getDocUrlList() != null) {
                        // index must be valid for the document URL list.
                        String url = bean.getDocUrlList().get(index);
                        if (!TextUtils.isEmpty(url)) {
                            //从url中截取文档路径
                            url = url.substring(0, url.lastIndexOf("/"));
                            //保存文档Url
                            FabicRecoverManager.saveDocUrl(url);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void addDrawData(int pid, int drawType, String jsonData) {
        if (whiteboardView == null) {
            return;
        }
        // Unparseable data gives a null drawable, and the call is dropped.
        CDrawable drawable = AvatarUrlUtil.createDrawable(drawType, jsonData);
        if (drawable == null) {
            return;
        }
        // transfer() is called on each drawable before the view receives it.
        drawable.transfer();
        whiteboardView.addDrawData(pid, drawable);
    }

    public boolean gotoPage(String pageId) {
        if (TextUtils.isEmpty(pageId)) {
            return false;
        }
        // PageLocator splits the id into a page plus x and y positions; an empty id returns false
        // before any parsing.
        PageLocator pageLocator = new PageLocator(pageId);
        return whiteboardView == null ? false : whiteboardView.gotoPage(pageLocator.getPage(),
                pageLocator.getX(), pageLocator.getY());
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        if (whiteboardView != null) {
            whiteboardView.setOnPageChangeListener(onPageChangeListener);
        }
    }

    @Override
    public void setOnUndoableEditListener(OnUndoableEditListener listener) {
        this.undoableListener = listener;
        if (whiteboardView != null) {
            whiteboardView.setOnUndoableEditListener(undoableListener);
        }
    }

    @Override
    public void setOnRedoableEditListener(OnRedoableEditListener listener) {
        this.redoableListener = listener;
        if (whiteboardView != null) {
            whiteboardView.setOnRedoableEditListener(redoableListener);
        }
    }

    @Override
    public void setWhiteboardView(CloudWhiteBoardView whiteboardView) {
        this.whiteboardView = whiteboardView;
        // Passing null detaches the view but keeps the command presenter.
        if (whiteboardView == null) {
            return;
        }

        // Cached settings and listeners are pushed in, so a replaced view keeps the pen state
        // chosen earlier.
        whiteboardView.setIsDraw(true);
        whiteboardView.setUrlTransformation(new LocalUrlTransformationImpl());
        whiteboardView.setPaintColor(paintColor);
        whiteboardView.setStrokeWidth(strokeSize);
        whiteboardView.setTextSize((int) DensityUtils.sp2px(whiteboardView.getContext(),
                textSize));
        whiteboardView.setDrawType(drawType);
        whiteboardView.setOnUndoableEditListener(undoableListener);
        whiteboardView.setOnRedoableEditListener(redoableListener);
        setOnWhiteboardOperateListener();


        if (cmdPresenter == null) {
            cmdPresenter = new WhiteboardCmdPresenterImpl(this);
        }

    }

    /**
     * 恢复数据
     */
    public void recoverPageData(DocDetailBean bean, String initPageId) {
        if (whiteboardView == null) {
            return;
        }

        // getPageBeanList must run before lastWhiteboardPid is read, because it sets that field as
        // a side effect; argument evaluation order keeps that true here.
        Map<Integer, Float> scrollYMap = FabicRecoverManager.getScrollYMap();
        List<PageBean> list = FabicRecoverManager.getPageBeanList(bean);
        whiteboardView.recoverPageData(list, scrollYMap, FabicRecoverManager
                .lastWhiteboardPid);

        //加载页面
        gotoPage(initPageId);
    }
}
