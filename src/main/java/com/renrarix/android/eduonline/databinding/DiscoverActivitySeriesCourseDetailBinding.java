/*
 * Declares typed references to the series course detail screen's views and its two bindable
 * variables, plus static factories that inflate or bind the discover_activity_series_course_detail
 * layout. The twelve view fields are final and are filled once, through the constructor, from
 * views the subclass has already mapped. The two variables, a VMShare model and a
 * SeriesCourseDetailActivity click handler, change only through abstract setters that the
 * implementation overrides to mark them dirty and schedule a rebind. The getters simply return the
 * stored references, so they reflect the last setter call even before any bindings execute.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMShare;

public abstract class DiscoverActivitySeriesCourseDetailBinding extends ViewDataBinding {
    @NonNull public final AppCompatTextView btnShareFriends;
    @NonNull public final AppCompatTextView btnShareWeixin;
    @NonNull public final AppCompatButton btnSubscribe;
    @NonNull public final AppCompatImageButton ibBack;
    @NonNull public final PullToRefreshListView ptrlv;
    @NonNull public final AppCompatTextView tvPrompt;
    @NonNull public final AppCompatTextView tvTitle;
    @NonNull public final View vBgShare;
    @NonNull public final View vBgShareAll;
    @NonNull public final View vShareTop;
    @NonNull public final View vSplit;
    @NonNull public final View vStatusBar;
    /**
     * Bindable fields are written by the subclass setters, which also call notifyPropertyChanged
     * with this variable's id so that observers of the binding hear about the change.
     */
    @Bindable
    protected VMShare mVmShare;
    @Bindable
    protected SeriesCourseDetailActivity mHandleSeriesCourseDetail;

    /**
     * localFieldCount tells the base class how many observable sources the subclass will register.
     * The view arguments must arrive in exactly this order, because several share a type and a
     * swap would compile without error.
     */
    protected DiscoverActivitySeriesCourseDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatTextView btnShareFriends
        , AppCompatTextView btnShareWeixin
        , AppCompatButton btnSubscribe
        , AppCompatImageButton ibBack
        , PullToRefreshListView ptrlv
        , AppCompatTextView tvPrompt
        , AppCompatTextView tvTitle
        , View vBgShare
        , View vBgShareAll
        , View vShareTop
        , View vSplit
        , View vStatusBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnShareFriends = btnShareFriends;
        this.btnShareWeixin = btnShareWeixin;
        this.btnSubscribe = btnSubscribe;
        this.ibBack = ibBack;
        this.ptrlv = ptrlv;
        this.tvPrompt = tvPrompt;
        this.tvTitle = tvTitle;
        this.vBgShare = vBgShare;
        this.vBgShareAll = vBgShareAll;
        this.vShareTop = vShareTop;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }
    /**
     * An implementation must store the value, mark it dirty and request a rebind; assigning
     * mVmShare directly would leave the views unchanged.
     */
    public abstract void setVmShare(@Nullable VMShare vmShare);
    @Nullable
    public VMShare getVmShare() {
        return mVmShare;
    }

    /**
     * The handler passed here receives view clicks once the implementation binds it.
     */
    public abstract void setHandleSeriesCourseDetail(@Nullable SeriesCourseDetailActivity handleSeriesCourseDetail);
    @Nullable
    public SeriesCourseDetailActivity getHandleSeriesCourseDetail() {
        return mHandleSeriesCourseDetail;
    }

    @NonNull
    public static DiscoverActivitySeriesCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverActivitySeriesCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params. With attachToRoot true, the
        // inflated tree is added to root. In both cases the returned binding is for this layout.
        return android.databinding.DataBindingUtil.<DiscoverActivitySeriesCourseDetailBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.discover_activity_series_course_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverActivitySeriesCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverActivitySeriesCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the layout root's params are not resolved against any container.
        return android.databinding.DataBindingUtil.<DiscoverActivitySeriesCourseDetailBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.discover_activity_series_course_detail, null, false, bindingComponent);
    }
    public static DiscoverActivitySeriesCourseDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverActivitySeriesCourseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that view was inflated from this same layout.
        return (DiscoverActivitySeriesCourseDetailBinding) bind(bindingComponent, view, R.layout.discover_activity_series_course_detail);
    }
}
