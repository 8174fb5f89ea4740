/*
 * Gives typed access to the views of the mine_activity_my_teacher layout: a back button, title,
 * status-bar and split views, a pull-to-refresh list and its empty-state image and text. It also
 * carries one bindable MyTeacherActivity handler. The inflate overloads create the tree through
 * DataBindingUtil, and the bind overloads wrap a tree already inflated from this layout.
 * Component-less overloads use the default component, and setHandleMyTeacher is left abstract for
 * the implementing class.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.MyTeacherActivity;

@SuppressWarnings("unchecked")
public abstract class MineActivityMyTeacherBinding extends ViewDataBinding {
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
     * Bindable handler exposed by getHandleMyTeacher; it is null until one is set.
     */
    @Bindable
    protected MyTeacherActivity mHandleMyTeacher;

    /**
     * Receives views the subclass has already resolved, in this order. They are stored once in
     * final fields, and _localFieldCount is forwarded to size observable-field tracking.
     */
    protected MineActivityMyTeacherBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton ibBack, AppCompatImageView ivEmpty, PullToRefreshListView ptrlv
            , AppCompatTextView tvEmpty, AppCompatTextView tvTitle, View vSplit, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ivEmpty = ivEmpty;
        this.ptrlv = ptrlv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }

    public abstract void setHandleMyTeacher(@Nullable MyTeacherActivity handleMyTeacher);

    @Nullable
    public MyTeacherActivity getHandleMyTeacher() {
        return mHandleMyTeacher;
    }

    /**
     * When attachToRoot is true the tree is added to root; otherwise root only provides layout
     * parameters.
     */
    @NonNull
    public static MineActivityMyTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityMyTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping mine_activity_my_teacher to this binding
        // type.
        return (MineActivityMyTeacherBinding) DataBindingUtil.inflate(inflater, R.layout.mine_activity_my_teacher, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineActivityMyTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityMyTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is detached.
        return (MineActivityMyTeacherBinding) DataBindingUtil.inflate(inflater, R.layout.mine_activity_my_teacher, null, false, bindingComponent);
    }

    /**
     * The view passed in must already come from mine_activity_my_teacher.
     */
    public static MineActivityMyTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityMyTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id here is how ViewDataBinding selects the binding class for the view.
        return (MineActivityMyTeacherBinding) bind(bindingComponent, view, R.layout.mine_activity_my_teacher);
    }
}
