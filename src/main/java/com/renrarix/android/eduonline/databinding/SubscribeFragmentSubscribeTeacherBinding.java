/*
 * Declares the typed binding for the subscribe_fragment_subscribe_teacher layout, exposing only
 * its PullToRefreshListView. Its root is not exposed as a field, unlike in the series-course
 * binding. The inflate overloads without a component supply DataBindingUtil's default and delegate
 * to the overloads that inflate R.layout.subscribe_fragment_subscribe_teacher. The bind overloads
 * do the same for an already inflated view, and each result is cast back to this type.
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

public abstract class SubscribeFragmentSubscribeTeacherBinding extends ViewDataBinding {
    @NonNull
    public final PullToRefreshListView ptrlv;
    /**
     * The count of observable slots is passed through to ViewDataBinding; the subclass decides it.
     */
    protected SubscribeFragmentSubscribeTeacherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , PullToRefreshListView ptrlv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ptrlv = ptrlv;
    }
    @NonNull
    public static SubscribeFragmentSubscribeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscribeFragmentSubscribeTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable DataBindingComponent component) {
        // A null parent with attachToRoot false returns the view detached, leaving the caller to
        // add it to a container.
        return ((SubscribeFragmentSubscribeTeacherBinding)DataBindingUtil.inflate(inflater, R.layout.subscribe_fragment_subscribe_teacher, null, false, component));
    }
    @NonNull
    public static SubscribeFragmentSubscribeTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscribeFragmentSubscribeTeacherBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout params.
        return ((SubscribeFragmentSubscribeTeacherBinding)DataBindingUtil.inflate(inflater, R.layout.subscribe_fragment_subscribe_teacher, root, attachToRoot, component));
    }
    public static SubscribeFragmentSubscribeTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubscribeFragmentSubscribeTeacherBinding bind(@NonNull View view,
                                                                @Nullable DataBindingComponent component) {
        // The layout id tells the binder which binding class to build for the given view.
        return (SubscribeFragmentSubscribeTeacherBinding)bind(component, view, R.layout.subscribe_fragment_subscribe_teacher);
    }
}
