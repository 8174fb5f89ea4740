/*
 * Declares the view fields and the one bindable course variable of the course_item_s_course row; a
 * subclass fills the title, teacher and time views from that course. The static inflate and bind
 * overloads create or attach a binding for that layout through DataBindingUtil, using the default
 * DataBindingComponent when none is given.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public abstract class CourseItemSCourseBinding extends ViewDataBinding {
    /**
     * The view references are final and set once in the constructor, from views already resolved
     * in the inflated layout.
     */
    @NonNull
    public final AppCompatButton btnComeIn;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvNamePrompt;
    @NonNull
    public final AppCompatTextView tvTeacher;
    @NonNull
    public final AppCompatTextView tvTeacherPrompt;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvTimePrompt;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vBottom;
    /**
     * Returned by getCourse and read by the subclass when it binds; may be null.
     */
    @Bindable
    protected CourseEntity mCourse;

    protected CourseItemSCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnComeIn
        , AppCompatTextView tvName
        , AppCompatTextView tvNamePrompt
        , AppCompatTextView tvTeacher
        , AppCompatTextView tvTeacherPrompt
        , AppCompatTextView tvTime
        , AppCompatTextView tvTimePrompt
        , View vBg
        , View vBottom
    ) {
        // _localFieldCount tells the base class how many observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnComeIn = btnComeIn;
        this.tvName = tvName;
        this.tvNamePrompt = tvNamePrompt;
        this.tvTeacher = tvTeacher;
        this.tvTeacherPrompt = tvTeacherPrompt;
        this.tvTime = tvTime;
        this.tvTimePrompt = tvTimePrompt;
        this.vBg = vBg;
        this.vBottom = vBottom;
    }
    /**
     * Implementations store the course and request a rebind; null is allowed.
     */
    public abstract void setCourse(@Nullable CourseEntity Course);
    @Nullable
    public CourseEntity getCourse() {
        return mCourse;
    }
    @NonNull
    public static CourseItemSCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemSCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.course_item_s_course; the cast holds because that layout is bound by
        // this type.
        return (CourseItemSCourseBinding)DataBindingUtil.<CourseItemSCourseBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_item_s_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CourseItemSCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemSCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (CourseItemSCourseBinding)DataBindingUtil.<CourseItemSCourseBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_item_s_course, null, false, bindingComponent);
    }
    public static CourseItemSCourseBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from course_item_s_course, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CourseItemSCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class check that the view belongs to course_item_s_course
        // before returning the binding.
        return (CourseItemSCourseBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.course_item_s_course);
    }
}
