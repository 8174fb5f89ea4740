/*
 * Declares the view fields and the handler slot of a course-creation layout, plus static factories
 * that inflate or bind that layout. A concrete subclass receives the located views through the
 * constructor and implements setHandleCreateCourse. The inflate overloads without a binding
 * component use the library's default component. The overloads without a parent inflate the layout
 * detached. The bind overloads wrap a view that was already inflated from the same layout.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ListView;

import com.common.widget.wheel.WheelView;
import com.renrarix.android.eduonline.view.course.activity.CreateCourseActivity;

public abstract class CourseActivityCreateCourseBinding extends android.databinding.ViewDataBinding {

    /**
     * Each view field is final and assigned once in the constructor, so the views never change for
     * the life of the binding.
     */
    @NonNull
    public final AppCompatButton btnCreate;
    @NonNull
    public final AppCompatButton btnDelete;
    @NonNull
    public final AppCompatButton btnUpdate;
    @NonNull
    public final AppCompatImageButton ibBack;
    @NonNull
    public final ListView lv;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View vSplit;
    @NonNull
    public final View vStatusBar;
    @NonNull
    public final View vTimeBottom;
    @NonNull
    public final View vTimeTop;
    @NonNull
    public final WheelView wvDate;
    @NonNull
    public final WheelView wvHour;
    @NonNull
    public final WheelView wvMinute;
    /**
     * Marked bindable so property-change notifications can be raised for it. The getter reads it,
     * and the subclass setter writes it.
     */
    @Bindable
    protected CreateCourseActivity mHandleCreateCourse;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to the parent.
     */
    protected CourseActivityCreateCourseBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnCreate
        , AppCompatButton btnDelete
        , AppCompatButton btnUpdate
        , AppCompatImageButton ibBack
        , ListView lv
        , AppCompatTextView tvTitle
        , View vSplit
        , View vStatusBar
        , View vTimeBottom
        , View vTimeTop
        , WheelView wvDate
        , WheelView wvHour
        , WheelView wvMinute
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCreate = btnCreate;
        this.btnDelete = btnDelete;
        this.btnUpdate = btnUpdate;
        this.ibBack = ibBack;
        this.lv = lv;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
        this.vTimeBottom = vTimeBottom;
        this.vTimeTop = vTimeTop;
        this.wvDate = wvDate;
        this.wvHour = wvHour;
        this.wvMinute = wvMinute;
    }
    /**
     * Abstract because the subclass owns the dirty flags and decides how storing a handler
     * schedules a rebind.
     */
    public abstract void setHandleCreateCourse(@Nullable CreateCourseActivity handleCreateCourse);
    /**
     * Returns the last handler stored, or null before any was set.
     */
    @Nullable
    public CreateCourseActivity getHandleCreateCourse() {
        return mHandleCreateCourse;
    }

    @NonNull
    public static CourseActivityCreateCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseActivityCreateCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return (CourseActivityCreateCourseBinding)android.databinding.DataBindingUtil.<CourseActivityCreateCourseBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_activity_create_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CourseActivityCreateCourseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseActivityCreateCourseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the root view gets no layout parameters
        // from a parent.
        return (CourseActivityCreateCourseBinding)android.databinding.DataBindingUtil.<CourseActivityCreateCourseBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_activity_create_course, null, false, bindingComponent);
    }
    public static CourseActivityCreateCourseBinding bind(@NonNull android.view.View view) {
        // Delegates with the library's default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseActivityCreateCourseBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding class to build for the view, so the view
        // must come from course_activity_create_course.
        return (CourseActivityCreateCourseBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.course_activity_create_course);
    }
}
