/*
 * Declares the typed binding for the app_activity_download_app layout. It holds final references
 * to six views plus one bindable handler of type DownloadAPPActivity, and leaves the handler
 * setter for a subclass to implement. Every static inflate and bind overload ends in
 * DataBindingUtil.inflate or ViewDataBinding.bind with this layout id and casts the result to this
 * type. A view tree whose binding is not this type therefore fails with ClassCastException.
 * Callers reach the views through the fields and supply click handling through
 * setHandleDownloadApp.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.app.activity.DownloadAPPActivity;

public abstract class AppActivityDownloadAppBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnDownloadAgain;
    @NonNull
    public final AppCompatButton btnInstall;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final AppCompatTextView tvNote;
    @NonNull
    public final AppCompatTextView tvProgress;
    /**
     * Handler whose onClick the subclass attaches to both buttons. It stays null until the setter
     * runs.
     */
    @Bindable
    protected DownloadAPPActivity mHandleDownloadApp;

    /**
     * Receives view references already found in the inflated tree. The subclass resolves them
     * before calling this, and the fields are never reassigned afterwards.
     */
    protected AppActivityDownloadAppBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnDownloadAgain, AppCompatButton btnInstall, AppCompatImageView ivIcon, ProgressBar pb, AppCompatTextView tvNote, AppCompatTextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownloadAgain = btnDownloadAgain;
        this.btnInstall = btnInstall;
        this.ivIcon = ivIcon;
        this.pb = pb;
        this.tvNote = tvNote;
        this.tvProgress = tvProgress;
    }

    /**
     * The subclass stores the handler, marks the binding dirty and requests a rebind, so the
     * change reaches the buttons on the next binding pass.
     */
    public abstract void setHandleDownloadApp(@Nullable DownloadAPPActivity handleDownloadApp);

    @Nullable
    public DownloadAPPActivity getHandleDownloadApp() {
        return mHandleDownloadApp;
    }

    @NonNull
    public static AppActivityDownloadAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, using the default component held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppActivityDownloadAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated layout is added to root. When it is false, root
        // only supplies layout parameters.
        return ((AppActivityDownloadAppBinding)(DataBindingUtil.inflate(inflater, R.layout.app_activity_download_app, root, attachToRoot, component)));
    }

    @NonNull
    public static AppActivityDownloadAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppActivityDownloadAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root view gets no container layout params. The caller
        // has to attach the view itself.
        return ((AppActivityDownloadAppBinding)(DataBindingUtil.inflate(inflater, R.layout.app_activity_download_app, null, false, component)));
    }

    public static AppActivityDownloadAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppActivityDownloadAppBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view tree already inflated from this layout. The cast assumes the tree matches
        // this layout id.
        return (AppActivityDownloadAppBinding)bind(component, view, R.layout.app_activity_download_app);
    }
}
