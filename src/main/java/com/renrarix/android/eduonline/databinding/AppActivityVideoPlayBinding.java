/*
 * Typed holder for the app_activity_video_play layout. It keeps the layout's single WebView and
 * one bindable VMWebView variable. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads fill in
 * DataBindingUtil's default component. The subclass implements setVmWebView, so setting the model
 * is what leads to a page load into wv.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMWebView;

@SuppressWarnings("unused")
public abstract class AppActivityVideoPlayBinding extends ViewDataBinding {

    @Bindable
    protected VMWebView mVmWebView;

    public final WebView wv;

    /**
     * The local field count is passed on to ViewDataBinding, which sizes its table of observed
     * LiveData slots from it.
     */
    protected AppActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          WebView wv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wv = wv;
    }

    public VMWebView getVmWebView() {
        return mVmWebView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind instead of touching the
     * view at once.
     */
    public abstract void setVmWebView(@Nullable VMWebView _vmWebView);

    @NonNull
    public static AppActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, parent only supplies layout params and the root is returned
        // unattached.
        return ViewDataBinding.<AppActivityVideoPlayBinding>inflateInternal(inflater, R.layout.app_activity_video_play, parent, attachToParent, component);
    }

    @NonNull
    public static AppActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        return ViewDataBinding.<AppActivityVideoPlayBinding>inflateInternal(inflater, R.layout.app_activity_video_play, null, false, component);
    }

    @NonNull
    public static AppActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the untyped result of the base bind, which resolves the binding for view against
        // this layout id.
        return (AppActivityVideoPlayBinding) bind(component, view, R.layout.app_activity_video_play);
    }
}
