/*
 * Declares the abstract binding for the discover_fragment_discover layout. It exposes the layout's
 * two tab buttons, title, split line, status bar view and view pager as public final fields. It
 * also holds two bindable variables, the DiscoverFragment click handler and the VMDiscover view
 * model, with getters, while the setters are left to the generated implementation, which schedules
 * a rebind. The static inflate and bind methods create or attach the binding through
 * DataBindingUtil, and they use the default component when none is given.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.discover.fragment.DiscoverFragment;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMDiscover;

/**
 * DataBindingUtil returns the concrete implementation for this layout, and callers work with this
 * abstract type.
 */
public abstract class DiscoverFragmentDiscoverBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView btnLive;
    @NonNull
    public final AppCompatTextView btnRecommend;
    @NonNull
    public final View vSplit;
    @NonNull
    public final View vStatusBar;
    @NonNull
    public final View vTitle;
    @NonNull
    public final ViewPager vp;
    // variables
    @Bindable
    protected DiscoverFragment mHandleDiscover;
    @Bindable
    protected VMDiscover mVmDiscover;

    /**
     * The views arrive already located by the subclass. localFieldCount is the number of
     * observable values the subclass will register.
     */
    protected DiscoverFragmentDiscoverBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatTextView btnLive
        , AppCompatTextView btnRecommend
        , View vSplit
        , View vStatusBar
        , View vTitle
        , ViewPager vp
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnLive = btnLive;
        this.btnRecommend = btnRecommend;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
        this.vTitle = vTitle;
        this.vp = vp;
    }
    /**
     * The implementation stores the handler, marks it dirty and requests a rebind, so calling this
     * is enough for the click listeners to update.
     */
    public abstract void setHandleDiscover(@Nullable DiscoverFragment HandleDiscover);
    @Nullable
    public DiscoverFragment getHandleDiscover() {
        return mHandleDiscover;
    }
    /**
     * The implementation marks the view model dirty, so the next pass reads selectIndex from the
     * new instance.
     */
    public abstract void setVmDiscover(@Nullable VMDiscover VmDiscover);
    @Nullable
    public VMDiscover getVmDiscover() {
        return mVmDiscover;
    }
    @NonNull
    public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is fixed here, so this binding only ever inflates
        // discover_fragment_discover.
        return DataBindingUtil.<DiscoverFragmentDiscoverBinding>inflate(inflater, R.layout.discover_fragment_discover, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and without attaching, so the caller must add
        // binding.getRoot() to its own container.
        return DataBindingUtil.<DiscoverFragmentDiscoverBinding>inflate(inflater, R.layout.discover_fragment_discover, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view that was already inflated from this layout, using the default
     * component.
     */
    public static DiscoverFragmentDiscoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverFragmentDiscoverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is passed so that the view is bound as discover_fragment_discover. The
        // view must therefore come from that layout for the cast to match.
        return (DiscoverFragmentDiscoverBinding)bind(bindingComponent, view, R.layout.discover_fragment_discover);
    }
}
