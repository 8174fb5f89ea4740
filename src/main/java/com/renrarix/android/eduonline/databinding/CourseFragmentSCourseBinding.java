/*
 * Declares the view handles for the course_fragment_s_course layout and the ways to create or
 * recover a binding for it. A subclass constructor fills the fields once, and they never change
 * after that. The inflate overloads build a new view tree, while the bind overloads attach to an
 * existing one. Every overload without a DataBindingComponent passes DataBindingUtil's default
 * component. No variable setters are declared, so a binding of this type only exposes views.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class CourseFragmentSCourseBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivEmpty;
    @NonNull
    public final com.common.widget.ptrllv.PullToRefreshListView ptrlv;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEmpty;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View vSplit;
    @NonNull
    public final android.view.View vStatusBar;
    /**
     * localFieldCount is the number of observed fields the subclass tracks; the view arguments
     * arrive already cast to these types.
     */
    protected CourseFragmentSCourseBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.support.v7.widget.AppCompatImageView ivEmpty
        , com.common.widget.ptrllv.PullToRefreshListView ptrlv
        , android.support.v7.widget.AppCompatTextView tvEmpty
        , android.support.v7.widget.AppCompatTextView tvTitle
        , android.view.View vSplit
        , android.view.View vStatusBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivEmpty = ivEmpty;
        this.ptrlv = ptrlv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }
    @NonNull
    public static CourseFragmentSCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the new view is added to root
        // or only takes root's layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseFragmentSCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast narrows the binding that DataBindingUtil creates for this layout resource to
        // this type.
        return (CourseFragmentSCourseBinding)android.databinding.DataBindingUtil.<CourseFragmentSCourseBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_fragment_s_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CourseFragmentSCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseFragmentSCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the returned root view is detached, and the
        // caller must add it to a hierarchy.
        return (CourseFragmentSCourseBinding)android.databinding.DataBindingUtil.<CourseFragmentSCourseBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_fragment_s_course, null, false, bindingComponent);
    }
    public static CourseFragmentSCourseBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseFragmentSCourseBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Looks up the binding for a view already inflated from this layout, passing the layout id
        // so that the matching binding class is used.
        return (CourseFragmentSCourseBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.course_fragment_s_course);
    }
}
