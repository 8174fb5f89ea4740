/*
 * Declares the abstract binding for the discover_fragment_live layout. It exposes the layout's
 * pull-to-refresh list as ptrlv and declares no bindable variables. The static inflate and bind
 * factories go through DataBindingUtil and use the default component unless one is supplied.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;

public abstract class DiscoverFragmentLiveBinding extends ViewDataBinding {
    // views
    @NonNull
    public final PullToRefreshListView ptrlv;

    /**
     * The subclass passes the list after locating it in the inflated layout, together with the
     * number of observable values it tracks.
     */
    protected DiscoverFragmentLiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PullToRefreshListView ptrlv
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ptrlv = ptrlv;
    }
    @NonNull
    public static DiscoverFragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverFragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is fixed, so every binding from this method wraps discover_fragment_live.
        // attachToRoot decides whether the inflated view is added to root.
        return DataBindingUtil.<DiscoverFragmentLiveBinding>inflate(inflater, R.layout.discover_fragment_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverFragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverFragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and is not attached, so the caller adds the root
        // view itself.
        return DataBindingUtil.<DiscoverFragmentLiveBinding>inflate(inflater, R.layout.discover_fragment_live, null, false, bindingComponent);
    }
    public static DiscoverFragmentLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverFragmentLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view passed in must have been inflated from discover_fragment_live, because that
        // layout id decides which binding is attached.
        return (DiscoverFragmentLiveBinding)bind(bindingComponent, view, R.layout.discover_fragment_live);
    }
}
