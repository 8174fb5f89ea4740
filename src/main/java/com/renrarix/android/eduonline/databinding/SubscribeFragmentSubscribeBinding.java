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
import com.renrarix.android.eduonline.view.subscribe.fragment.SubscribeFragment;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribe;

/**
 * Base class for the subscribe fragment layout, holding the two tab buttons, the pager and two
 * bindable variables.
 */
public abstract class SubscribeFragmentSubscribeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView btnSubscribeSeriesCourse;
    @NonNull
    public final AppCompatTextView btnSubscribeTeacher;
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
    protected SubscribeFragment mHandleSubscribe;
    /**
     * Watched through its selectIndex LiveData, which drives which tab button looks selected.
     */
    @Bindable
    protected VMSubscribe mVmSubscribe;

    protected SubscribeFragmentSubscribeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatTextView btnSubscribeSeriesCourse
        , AppCompatTextView btnSubscribeTeacher
        , View vSplit
        , View vStatusBar
        , View vTitle
        , ViewPager vp
        ) {
        // localFieldCount is 1 in the Impl, for the one observed LiveData field.
        super(bindingComponent, root, localFieldCount);
        this.btnSubscribeSeriesCourse = btnSubscribeSeriesCourse;
        this.btnSubscribeTeacher = btnSubscribeTeacher;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
        this.vTitle = vTitle;
        this.vp = vp;
    }
    /**
     * Implemented by the Impl to store the value, mark it dirty and request a rebind.
     */
    public abstract void setHandleSubscribe(@Nullable SubscribeFragment HandleSubscribe);
    @Nullable
    public SubscribeFragment getHandleSubscribe() {
        return mHandleSubscribe;
    }
    public abstract void setVmSubscribe(@Nullable VMSubscribe VmSubscribe);
    @Nullable
    public VMSubscribe getVmSubscribe() {
        return mVmSubscribe;
    }
    @NonNull
    public static SubscribeFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads differ only in the binding component and parent; they all inflate
        // R.layout.subscribe_fragment_subscribe.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscribeFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SubscribeFragmentSubscribeBinding>inflate(inflater, R.layout.subscribe_fragment_subscribe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SubscribeFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscribeFragmentSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return DataBindingUtil.<SubscribeFragmentSubscribeBinding>inflate(inflater, R.layout.subscribe_fragment_subscribe, null, false, bindingComponent);
    }
    public static SubscribeFragmentSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubscribeFragmentSubscribeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an already inflated view; the view must come from subscribe_fragment_subscribe.
        return (SubscribeFragmentSubscribeBinding)bind(bindingComponent, view, R.layout.subscribe_fragment_subscribe);
    }
}
