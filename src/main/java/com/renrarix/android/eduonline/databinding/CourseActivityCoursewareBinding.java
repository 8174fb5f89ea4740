/*
 * Declares the typed binding for the course_activity_courseware layout. It exposes eight view
 * references, among them a PullToRefreshListView and a status-bar spacer, plus one bindable
 * CoursewareActivity handler whose setter a subclass implements. The static inflate and bind
 * overloads route through DataBindingUtil or ViewDataBinding.bind with this layout id, then cast
 * the result to this type. Any overload without a component argument fills in the default
 * component before delegating.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.course.activity.CoursewareActivity;

public abstract class CourseActivityCoursewareBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnUploadCourseware;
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
     * Handler whose onClick the subclass wires to the upload button and the back button. It is
     * null until the setter is called.
     */
    @Bindable
    protected CoursewareActivity mHandleCourseware;

    /**
     * Stores references the subclass has already pulled from the inflated tree, in the order of
     * this parameter list. A mismatch in order would put the wrong view behind a field or fail a
     * cast.
     */
    protected CourseActivityCoursewareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnUploadCourseware, AppCompatImageButton ibBack, AppCompatImageView ivEmpty, PullToRefreshListView ptrlv, AppCompatTextView tvEmpty, AppCompatTextView tvTitle, View vSplit, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnUploadCourseware = btnUploadCourseware;
        this.ibBack = ibBack;
        this.ivEmpty = ivEmpty;
        this.ptrlv = ptrlv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }

    /**
     * The subclass implementation marks the binding dirty and requests a rebind, so the new
     * handler takes effect on the next binding pass, not immediately.
     */
    public abstract void setHandleCourseware(@Nullable CoursewareActivity handleCourseware);

    @Nullable
    public CoursewareActivity getHandleCourseware() {
        return mHandleCourseware;
    }

    @NonNull
    public static CourseActivityCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so binding adapters registered there are used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseActivityCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // layout is also added to it.
        return ((CourseActivityCoursewareBinding)(DataBindingUtil.inflate(inflater, R.layout.course_activity_courseware, root, attachToRoot, component)));
    }

    @NonNull
    public static CourseActivityCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseActivityCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached: there is no parent, so the caller must add the returned root view to
        // a container.
        return ((CourseActivityCoursewareBinding)(DataBindingUtil.inflate(inflater, R.layout.course_activity_courseware, null, false, component)));
    }

    public static CourseActivityCoursewareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CourseActivityCoursewareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a tree inflated from this layout without a binding. The cast fails if the tree
        // belongs to another layout.
        return (CourseActivityCoursewareBinding)bind(component, view, R.layout.course_activity_courseware);
    }
}
