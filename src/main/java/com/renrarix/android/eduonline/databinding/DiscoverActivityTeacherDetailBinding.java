/*
 * Declares references to the teacher detail screen's views and its single bindable click-handler
 * variable, plus static factories that inflate or bind the discover_activity_teacher_detail
 * layout. The six view fields are final and set once, from views that the concrete subclass maps
 * and hands to the constructor. mHandleTeacherDetail changes only through the abstract setter, so
 * the concrete subclass decides how a new handler reaches the views; the getter returns the stored
 * reference directly. The factory overloads without a component delegate to those that take one,
 * passing DataBindingUtil's default component.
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
import com.renrarix.android.eduonline.view.discover.activity.TeacherDetailActivity;

public abstract class DiscoverActivityTeacherDetailBinding extends ViewDataBinding {
    @NonNull public final AppCompatButton btnSubscribe;
    @NonNull public final AppCompatImageButton ibBack;
    @NonNull public final PullToRefreshListView ptrlv;
    @NonNull public final AppCompatTextView tvTitle;
    @NonNull public final View vSplit;
    @NonNull public final View vStatusBar;
    /**
     * Bindable lets notifyPropertyChanged report changes of this variable to observers of the
     * binding.
     */
    @Bindable
    protected TeacherDetailActivity mHandleTeacherDetail;

    /**
     * The views arrive already mapped, and this class only keeps them. Arguments in the wrong
     * order would silently swap fields of the same type; vSplit and vStatusBar, for example, are
     * both plain View.
     */
    protected DiscoverActivityTeacherDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppCompatButton btnSubscribe
        , AppCompatImageButton ibBack
        , PullToRefreshListView ptrlv
        , AppCompatTextView tvTitle
        , View vSplit
        , View vStatusBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubscribe = btnSubscribe;
        this.ibBack = ibBack;
        this.ptrlv = ptrlv;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }
    /**
     * Abstract, so a concrete binding must store the handler and arrange for it to be applied to
     * the views.
     */
    public abstract void setHandleTeacherDetail(@Nullable TeacherDetailActivity handleTeacherDetail);
    @Nullable
    public TeacherDetailActivity getHandleTeacherDetail() {
        return mHandleTeacherDetail;
    }

    @NonNull
    public static DiscoverActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params. In both cases the binding for this layout is returned.
        return android.databinding.DataBindingUtil.<DiscoverActivityTeacherDetailBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.discover_activity_teacher_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned binding's root view itself.
        return android.databinding.DataBindingUtil.<DiscoverActivityTeacherDetailBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.discover_activity_teacher_detail, null, false, bindingComponent);
    }
    public static DiscoverActivityTeacherDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverActivityTeacherDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes that view was inflated from discover_activity_teacher_detail.
        return (DiscoverActivityTeacherDetailBinding) bind(bindingComponent, view, R.layout.discover_activity_teacher_detail);
    }
}
