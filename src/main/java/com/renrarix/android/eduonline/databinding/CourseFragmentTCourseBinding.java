/*
 * Declares the view handles and the tCourseHandle variable for the course_fragment_t_course
 * layout, plus the factory methods that inflate or attach a binding for it. A TCourseFragment
 * passed to setTCourseHandle is stored in mTCourseHandle, which the subclass reads when it updates
 * views. getTCourseHandle returns whatever was last set, or null until then. The view fields are
 * fixed at construction, and every overload without a DataBindingComponent uses DataBindingUtil's
 * default.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class CourseFragmentTCourseBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnCreateCourse;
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
    @Bindable
    protected com.renrarix.android.eduonline.view.course.fragment.TCourseFragment mTCourseHandle;

    /**
     * The subclass supplies the views already cast, in this order; localFieldCount is the number
     * of observed fields it tracks.
     */
    protected CourseFragmentTCourseBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.support.v7.widget.AppCompatButton btnCreateCourse
        , android.support.v7.widget.AppCompatImageView ivEmpty
        , com.common.widget.ptrllv.PullToRefreshListView ptrlv
        , android.support.v7.widget.AppCompatTextView tvEmpty
        , android.support.v7.widget.AppCompatTextView tvTitle
        , android.view.View vSplit
        , android.view.View vStatusBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnCreateCourse = btnCreateCourse;
        this.ivEmpty = ivEmpty;
        this.ptrlv = ptrlv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }
    /**
     * CourseFragmentTCourseBindingImpl stores the value in mTCourseHandle and schedules a rebind;
     * null is accepted.
     */
    public abstract void setTCourseHandle(@Nullable com.renrarix.android.eduonline.view.course.fragment.TCourseFragment tCourseHandle);
    @Nullable
    public com.renrarix.android.eduonline.view.course.fragment.TCourseFragment getTCourseHandle() {
        // Returns the stored reference, which may be newer than what the views show if the rebind
        // has not run yet.
        return mTCourseHandle;
    }
    @NonNull
    public static CourseFragmentTCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only uses root for its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseFragmentTCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CourseFragmentTCourseBinding)android.databinding.DataBindingUtil.<CourseFragmentTCourseBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_fragment_t_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CourseFragmentTCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseFragmentTCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The result has no parent, so the caller must add its root view to a hierarchy.
        return (CourseFragmentTCourseBinding)android.databinding.DataBindingUtil.<CourseFragmentTCourseBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_fragment_t_course, null, false, bindingComponent);
    }
    public static CourseFragmentTCourseBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseFragmentTCourseBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Reuses or creates the binding for a view of this layout, found by its layout id.
        return (CourseFragmentTCourseBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.course_fragment_t_course);
    }
}
