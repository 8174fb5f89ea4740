/*
 * Declares the typed binding for the subscribe_fragment_subscribe_series_course layout, exposing
 * its root ConstraintLayout and its PullToRefreshListView as final fields set once by the
 * constructor. Static inflate and bind overloads pass that layout id to the data binding library
 * and cast the result back to this type. Overloads without a DataBindingComponent supply the
 * default one, so each one ends in DataBindingUtil.inflate or the base bind.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;

public abstract class SubscribeFragmentSubscribeSeriesCourseBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final PullToRefreshListView ptrlv;
    /**
     * _localFieldCount is the number of observable slots the concrete subclass tracks; it is
     * passed straight to ViewDataBinding.
     */
    protected SubscribeFragmentSubscribeSeriesCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clContent
        , PullToRefreshListView ptrlv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.ptrlv = ptrlv;
    }
    @NonNull
    public static SubscribeFragmentSubscribeSeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscribeFragmentSubscribeSeriesCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable DataBindingComponent component) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached and
        // no parent layout params are produced for its root.
        return ((SubscribeFragmentSubscribeSeriesCourseBinding)DataBindingUtil.inflate(inflater, R.layout.subscribe_fragment_subscribe_series_course, null, false, component));
    }
    @NonNull
    public static SubscribeFragmentSubscribeSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscribeFragmentSubscribeSeriesCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because the binder builds the class matching the layout id passed here.
        return ((SubscribeFragmentSubscribeSeriesCourseBinding)DataBindingUtil.inflate(inflater, R.layout.subscribe_fragment_subscribe_series_course, root, attachToRoot, component));
    }
    public static SubscribeFragmentSubscribeSeriesCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubscribeFragmentSubscribeSeriesCourseBinding bind(@NonNull View view,
                                                                     @Nullable DataBindingComponent component) {
        // Binds an already inflated view; the layout id tells the binder which binding class to
        // build for it.
        return (SubscribeFragmentSubscribeSeriesCourseBinding)bind(component, view, R.layout.subscribe_fragment_subscribe_series_course);
    }
}
