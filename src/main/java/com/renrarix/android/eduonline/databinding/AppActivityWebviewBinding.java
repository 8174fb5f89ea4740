/*
 * Typed holder for the app_activity_webview layout. It keeps a back button, a title text, a
 * WebView and two plain views, plus two bindable variables: a VMWebView model and a
 * WebViewActivity handler. The views are captured once in the constructor as final fields. The
 * setters are abstract and left to a subclass. Every static inflate or bind overload resolves to
 * the same layout id, and the short forms supply DataBindingUtil's default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.WebViewActivity;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMWebView;

@SuppressWarnings("unused")
public abstract class AppActivityWebviewBinding extends ViewDataBinding {

    @Bindable
    protected VMWebView mVmWebView;

    @Bindable
    protected WebViewActivity mHandleWebView;

    public final AppCompatImageButton ibBack; //返回按钮
    public final AppCompatTextView tvTitle; //文字标题控件
    public final View vSplit;
    public final View vStatusBar; //状态栏占位栏
    public final WebView wv; //展示网页

    protected AppActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton ibBack
            , AppCompatTextView tvTitle
            , View vSplit
            , View vStatusBar
            , WebView wv
    ) {
        // _localFieldCount tells ViewDataBinding how many observed LiveData slots to keep.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
        this.wv = wv;
    }

    public VMWebView getVmWebView() {
        return mVmWebView;
    }

    /**
     * Both setters are left to the subclass, which decides how a new value schedules a rebind.
     */
    public abstract void setVmWebView(@Nullable VMWebView _vmWebView);

    public WebViewActivity getHandleWebView() {
        return mHandleWebView;
    }

    public abstract void setHandleWebView(@Nullable WebViewActivity _handleWebView);


    @NonNull
    public static AppActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent, @Nullable Object component) {
        // attachToParent true adds the root to parent while inflating; false uses parent only for
        // layout params.
        return ViewDataBinding.<AppActivityWebviewBinding>inflateInternal(inflater, R.layout.app_activity_webview, parent, attachToParent, component);
    }

    @NonNull
    public static AppActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root itself.
        return ViewDataBinding.<AppActivityWebviewBinding>inflateInternal(inflater, R.layout.app_activity_webview, null, false, component);
    }

    @NonNull
    public static AppActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns an untyped binding for this layout id.
        return (AppActivityWebviewBinding) bind(component, view, R.layout.app_activity_webview);
    }
}
