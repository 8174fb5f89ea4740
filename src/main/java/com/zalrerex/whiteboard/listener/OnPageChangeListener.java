package com.zalrerex.whiteboard.listener;

/**
 * Told when the whiteboard shows another page.
 */
public interface OnPageChangeListener {
    void onPageChanged(int currentPage, int totalPage);
}
