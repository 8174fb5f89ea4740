/*
 * Gives typed access to the views of the mine_activity_my_student layout, which has three buttons,
 * a mobile-number edit text, a back button and a pull-to-refresh list with an empty-state image
 * and text. It also carries one bindable MyStudentActivity handler. The inflate overloads create
 * the tree through DataBindingUtil, while the bind overloads wrap a tree already inflated from
 * this layout. Component-less overloads use DataBindingUtil.getDefaultComponent().
 * setHandleMyStudent is abstract, so the implementing class controls how a new handler is rebound.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.MyStudentActivity;

@SuppressWarnings("unchecked")
public abstract class MineActivityMyStudentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnAdd;
    @NonNull
    public final AppCompatButton btnConfirm;
    @NonNull
    public final AppCompatButton btnEdit;
    @NonNull
    public final AppCompatEditText etMobile;
    @NonNull
    public final AppCompatImageButton ibBack;
    @NonNull
    public final AppCompatImageView ivEmpty;
    @NonNull
    public final PullToRefreshListView ptrlv;
    @NonNull
    public final AppCompatTextView tvEmpty;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View vSplit;
    @NonNull
    public final View vStatusBar;
    /**
     * Bindable handler returned by getHandleMyStudent; it is null until one is set.
     */
    @Bindable
    protected MyStudentActivity mHandleMyStudent;

    /**
     * Views arrive already resolved, in this parameter order, and each is stored once in a final
     * field. _localFieldCount is forwarded so ViewDataBinding can size its observable-field
     * tracking.
     */
    protected MineActivityMyStudentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatButton btnAdd, AppCompatButton btnConfirm, AppCompatButton btnEdit, AppCompatEditText etMobile, AppCompatImageButton ibBack, AppCompatImageView ivEmpty, PullToRefreshListView ptrlv
            , AppCompatTextView tvEmpty, AppCompatTextView tvTitle, View vSplit, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnConfirm = btnConfirm;
        this.btnEdit = btnEdit;
        this.etMobile = etMobile;
        this.ibBack = ibBack;
        this.ivEmpty = ivEmpty;
        this.ptrlv = ptrlv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }

    public abstract void setHandleMyStudent(@Nullable MyStudentActivity handleMyStudent);

    @Nullable
    public MyStudentActivity getHandleMyStudent() {
        return mHandleMyStudent;
    }

    /**
     * attachToRoot decides whether the new tree is added to root or only takes its layout
     * parameters.
     */
    @NonNull
    public static MineActivityMyStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityMyStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping mine_activity_my_student to this binding
        // type.
        return (MineActivityMyStudentBinding) DataBindingUtil.inflate(inflater, R.layout.mine_activity_my_student, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineActivityMyStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityMyStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is detached and has no parent layout
        // parameters.
        return (MineActivityMyStudentBinding) DataBindingUtil.inflate(inflater, R.layout.mine_activity_my_student, null, false, bindingComponent);
    }

    /**
     * Use this on a view already inflated from mine_activity_my_student.
     */
    public static MineActivityMyStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityMyStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id passed here is what ViewDataBinding uses to pick the binding class for the
        // view.
        return (MineActivityMyStudentBinding) bind(bindingComponent, view, R.layout.mine_activity_my_student);
    }
}
