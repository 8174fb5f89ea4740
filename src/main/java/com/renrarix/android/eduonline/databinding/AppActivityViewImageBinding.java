/*
 * Typed holder for the app_activity_view_image layout, which holds a title text, three buttons, a
 * LoopView and four plain views. It carries two bindable variables: a ViewImageActivity that
 * receives the buttons' clicks and a VMViewImage that supplies the shown data. The views are fixed
 * at construction and exposed as final fields. The subclass implements the abstract setters: it
 * records each change and schedules a rebind. Every static inflate and bind overload resolves to
 * the same layout id, and the shorter ones pass DataBindingUtil's default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.ViewImageActivity;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMViewImage;

import library.androidbase.widget.LoopView;

@SuppressWarnings("unused")
public abstract class AppActivityViewImageBinding extends ViewDataBinding {

    @Bindable
    protected ViewImageActivity mHandleViewImage; // 处理以下按钮的点击事件

    @Bindable
    protected VMViewImage mVmViewImage;

    public final AppCompatTextView btnComplete; //完成按钮,与绑定数据挂钩
    public final AppCompatImageButton ibBack; //返回按钮
    public final AppCompatImageButton ibChoose; //是否选择图片按钮
    /**
     * The binding writes nothing to lpv or the four plain views below; they are only exposed for
     * callers.
     */
    public final LoopView lpv;
    public final AppCompatTextView tvTitle; //图片张数:当前页码/总张数 ,与绑定数据挂钩
    public final View vBottom;
    public final View vSplit;
    public final View vSplitBottom;
    public final View vStatusBar; //状态栏占位栏


    //构造函数,此处绑定所有控件
    protected AppActivityViewImageBinding(Object mContext, View view, int bindingIndex,
                                          AppCompatTextView btnComplete,
                                          AppCompatImageButton ibBack,
                                          AppCompatImageButton ibChoose,
                                          LoopView lpv,
                                          AppCompatTextView tvTitle,
                                          View vBottom,
                                          View vSplit, View vSplitBottom,
                                          View vStatusBar) {
        // bindingIndex is handed on as the base class's local field count, which is the number of
        // LiveData slots the subclass may observe.
        super(mContext, view, bindingIndex);
        this.btnComplete = btnComplete;
        this.ibBack = ibBack;
        this.ibChoose = ibChoose;
        this.lpv = lpv;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
        this.vSplit = vSplit;
        this.vSplitBottom = vSplitBottom;
        this.vStatusBar = vStatusBar;
    }


    public ViewImageActivity getHandleViewImage() {
        return mHandleViewImage;
    }

    /**
     * On the next rebind, the implementation sets the handler as the click listener of
     * btnComplete, ibBack and ibChoose; null removes those listeners.
     */
    public abstract void setHandleViewImage(@Nullable ViewImageActivity handleViewImage);


    public VMViewImage getVmViewImage() {
        return mVmViewImage;
    }

    /**
     * Setting a model, or null, refreshes the complete button, the choose button and the title on
     * the next rebind.
     */
    public abstract void setVmViewImage(@Nullable VMViewImage vmViewImage);


    @NonNull
    public static AppActivityViewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityViewImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent, @Nullable Object component) {
        // parent gives the layout params, and attachToParent decides whether the root is added to
        // it.
        return ViewDataBinding.<AppActivityViewImageBinding>inflateInternal(inflater, R.layout.app_activity_view_image, parent, attachToParent, component);
    }

    @NonNull
    public static AppActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return ViewDataBinding.<AppActivityViewImageBinding>inflateInternal(inflater, R.layout.app_activity_view_image, null, false, component);
    }

    @NonNull
    public static AppActivityViewImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityViewImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of this layout.
        return (AppActivityViewImageBinding) bind(component, view, R.layout.app_activity_view_image);
    }
}
