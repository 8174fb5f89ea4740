/*
 * Adds a page index to the paged token parameter; the index is 0 when the empty constructor is
 * used.
 */
package com.renrarix.android.eduonline.app.vm.http;

/**
 * 带分页索引的token参数
 */
public class QTokenPageIndex extends QTokenPage {

    /**
     * 分页索引
     */
    private long pageIndex;

    public QTokenPageIndex() {
    }

    /**
     * The page size keeps its inherited default of 10.
     */
    public QTokenPageIndex(String token, long pageIndex) {
        super(token);
        this.pageIndex = pageIndex;
    }

    public long getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(long pageIndex) {
        this.pageIndex = pageIndex;
    }
}
