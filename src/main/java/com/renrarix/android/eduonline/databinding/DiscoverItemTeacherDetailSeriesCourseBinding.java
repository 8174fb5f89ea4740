/*
 * Declares the views of the teacher-detail series-course item layout, the series course the item
 * shows, and the static ways to get a binding for that layout. inflate inflates
 * R.layout.discover_item_teacher_detail_series_course through DataBindingUtil. bind attaches to a
 * view already inflated from that layout, and both cast the library's result to this type. The
 * series course sits in mSeriesCourse: the subclass's setSeriesCourse writes it and
 * getSeriesCourse returns it. Overloads without a DataBindingComponent use DataBindingUtil's
 * default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

public abstract class DiscoverItemTeacherDetailSeriesCourseBinding extends android.databinding.ViewDataBinding {

    /**
     * Stays null until setSeriesCourse runs, and it is protected so the subclass can read it while
     * writing views.
     */
    @android.databinding.Bindable
    protected SeriesCourseEntity mSeriesCourse;
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageButton ibSubscribe;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivCover;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvPrice;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTeacher;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vBottom;

    /**
     * localFieldCount goes straight to the base class; the subclass shown passes 0, so no
     * observable fields are tracked.
     */
    protected DiscoverItemTeacherDetailSeriesCourseBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.AppCompatImageButton ibSubscribe
        , android.support.v7.widget.AppCompatImageView ivCover
        , android.support.v7.widget.AppCompatTextView tvName
        , android.support.v7.widget.AppCompatTextView tvPrice
        , android.support.v7.widget.AppCompatTextView tvTeacher
        , View vBg
        , View vBottom
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.ibSubscribe = ibSubscribe;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTeacher = tvTeacher;
        this.vBg = vBg;
        this.vBottom = vBottom;
    }

    /**
     * The implementation shown stores the value, marks it dirty and schedules a rebind that
     * rewrites tvName and tvTeacher.
     */
    public abstract void setSeriesCourse(@Nullable SeriesCourseEntity SeriesCourse);
    @Nullable
    public SeriesCourseEntity getSeriesCourse() {
        return mSeriesCourse;
    }

    @NonNull
    public static DiscoverItemTeacherDetailSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverItemTeacherDetailSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DiscoverItemTeacherDetailSeriesCourseBinding)android.databinding.DataBindingUtil.<DiscoverItemTeacherDetailSeriesCourseBinding>inflate(inflater, R.layout.discover_item_teacher_detail_series_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverItemTeacherDetailSeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverItemTeacherDetailSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (DiscoverItemTeacherDetailSeriesCourseBinding)android.databinding.DataBindingUtil.<DiscoverItemTeacherDetailSeriesCourseBinding>inflate(inflater, R.layout.discover_item_teacher_detail_series_course, null, false, bindingComponent);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static DiscoverItemTeacherDetailSeriesCourseBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverItemTeacherDetailSeriesCourseBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding the base class returns for the view under the series-course layout id.
        return (DiscoverItemTeacherDetailSeriesCourseBinding)bind(bindingComponent, view, R.layout.discover_item_teacher_detail_series_course);
    }
}
