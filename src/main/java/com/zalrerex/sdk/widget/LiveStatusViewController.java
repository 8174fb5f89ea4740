/*
 * Shows and hides a waiting view and a live-ended view inside one container. Each view is given
 * through its setter, and until then its show and hide calls do nothing. Showing is idempotent.
 * The two views are independent, so showing one does not hide the other.
 */
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 封装直播中等待、直播结束视图控制逻辑
 */

public class LiveStatusViewController {
    //外部依赖的context
    private Context context;
    //容器视图
    private ViewGroup container;
    //显示直播中等待
    private View liveWaitView;
    //显示直播结束
    private View liveOverView;

    public LiveStatusViewController(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public void setLiveWaitView(View liveWaitView) {
        this.liveWaitView = liveWaitView;
    }

    public void setLiveOverView(View liveOverView) {
        this.liveOverView = liveOverView;
    }

    /**
     * 展示直播等待视图
     */
    public void showLiveWaitView() {
        if (context == null || container == null || liveWaitView == null) {
            return;
        }
        // A view already in this container is left in place, so repeated calls add nothing.
        if (container.indexOfChild(liveWaitView) == -1) {
            // Android refuses to add a view that still has a parent, so the view is detached from
            // any other parent first.
            if (liveWaitView.getParent() != null) {
                ((ViewGroup) liveWaitView.getParent()).removeView(liveWaitView);
            }
            container.addView(liveWaitView);
        }
    }

    /**
     * 隐藏直播等待视图
     */
    public void hideLiveWaitView() {
        if (liveWaitView != null && container != null) {
            container.removeView(liveWaitView);
        }
    }

    /**
     * 展示直播结束视图
     */
    public void showLiveOverView() {
        if (context == null || container == null || liveOverView == null) {
            return;
        }
        if (container.indexOfChild(liveOverView) == -1) {
            if (liveOverView.getParent() != null) {
                ((ViewGroup) liveOverView.getParent()).removeView(liveOverView);
            }
            container.addView(liveOverView);
        }
    }

    /**
     * 隐藏直播结束视图
     */
    public void hideLiveOverView() {
        if (liveOverView != null && container != null) {
            container.removeView(liveOverView);
        }
    }
}
