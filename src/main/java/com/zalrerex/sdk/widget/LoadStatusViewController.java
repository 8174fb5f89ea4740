/*
 * Manages a loading view and a load-failed view inside one container, adding each on show and
 * removing it on hide. The views come from the setters, and a show call has no effect while
 * context, container or its view is null. Both views may be in the container at once, since
 * neither show removes the other.
 */
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 封装加载中、加载失败视图控制逻辑
 */

public class LoadStatusViewController {
    //外部依赖的context
    private Context context;
    //容器视图
    private ViewGroup container;
    //显示加载中
    protected View loadingView;
    //显示加载失败
    protected View loadFailView;

    public LoadStatusViewController(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setLoadFailView(View loadFailView) {
        this.loadFailView = loadFailView;
    }

    /**
     * 展示加载中视图
     */
    public void showLoadingView() {
        if (context == null || container == null || loadingView == null) {
            return;
        }
        // The index check keeps a second show from adding the same view twice.
        if (container.indexOfChild(loadingView) == -1) {
            // The view is first detached from any other parent, because an Android view can have
            // only one parent at a time.
            if (loadingView.getParent() != null) {
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
            }
            container.addView(loadingView);
        }
    }

    /**
     * 隐藏加载中视图
     */
    public void hideLoadingView() {
        if (container == null || loadingView == null) {
            return;
        }
        container.removeView(loadingView);
    }

    /**
     * 展示加载失败视图
     */
    public void showLoadFailView() {
        if (context == null || container == null || loadFailView == null) {
            return;
        }
        if (container.indexOfChild(loadFailView) == -1) {
            if (loadFailView.getParent() != null) {
                ((ViewGroup) loadFailView.getParent()).removeView(loadFailView);
            }
            container.addView(loadFailView);
        }
    }

    /**
     * 隐藏加载失败视图
     */
    public void hideLoadFailView() {
        if (container == null || loadFailView == null) {
            return;
        }
        container.removeView(loadFailView);
    }
}
