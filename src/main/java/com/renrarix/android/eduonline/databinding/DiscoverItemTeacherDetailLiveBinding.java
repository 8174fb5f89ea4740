/*
 * Declares the views of the teacher-detail live item layout, the course that item shows, and the
 * static ways to get a binding for that layout. The inflate overloads inflate
 * R.layout.discover_item_teacher_detail_live through DataBindingUtil. The bind overloads attach to
 * a view already inflated from that layout, and both kinds cast the binding the library returns to
 * this type. The course sits in mCourse: the subclass's setCourse writes it and getCourse reads it
 * back. Overloads without a DataBindingComponent pass DataBindingUtil's default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public abstract class DiscoverItemTeacherDetailLiveBinding extends android.databinding.ViewDataBinding {

    /**
     * The field is protected so the subclass can assign it in setCourse and read it when writing
     * views. It stays null until setCourse is called, and getCourse returns it as stored.
     */
    @android.databinding.Bindable
    protected CourseEntity mCourse;
    // views
    @NonNull
    public final com.common.widget.TopCornerImageView tcivCover;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvLiveStatus;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvOnlinePersonCount;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvPrice;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTeacher;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vBottom;

    /**
     * localFieldCount is the number of observable fields the base class tracks; the subclass shown
     * passes 0.
     */
    protected DiscoverItemTeacherDetailLiveBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.common.widget.TopCornerImageView tcivCover
        , android.support.v7.widget.AppCompatTextView tvLiveStatus
        , android.support.v7.widget.AppCompatTextView tvName
        , android.support.v7.widget.AppCompatTextView tvOnlinePersonCount
        , android.support.v7.widget.AppCompatTextView tvPrice
        , android.support.v7.widget.AppCompatTextView tvTeacher
        , View vBg
        , View vBottom
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.tcivCover = tcivCover;
        this.tvLiveStatus = tvLiveStatus;
        this.tvName = tvName;
        this.tvOnlinePersonCount = tvOnlinePersonCount;
        this.tvPrice = tvPrice;
        this.tvTeacher = tvTeacher;
        this.vBg = vBg;
        this.vBottom = vBottom;
    }

    /**
     * The implementation shown stores the course, marks it dirty and requests a rebind, so tvName
     * and tvTeacher follow the new value or turn null.
     */
    public abstract void setCourse(@Nullable CourseEntity Course);
    @Nullable
    public CourseEntity getCourse() {
        return mCourse;
    }

    @NonNull
    public static DiscoverItemTeacherDetailLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverItemTeacherDetailLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id ties the result to this binding type, which is why the cast is expected to
        // hold.
        return (DiscoverItemTeacherDetailLiveBinding)android.databinding.DataBindingUtil.<DiscoverItemTeacherDetailLiveBinding>inflate(inflater, R.layout.discover_item_teacher_detail_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverItemTeacherDetailLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverItemTeacherDetailLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes no parent and no attach, so the caller must add the returned root view to a
        // hierarchy itself.
        return (DiscoverItemTeacherDetailLiveBinding)android.databinding.DataBindingUtil.<DiscoverItemTeacherDetailLiveBinding>inflate(inflater, R.layout.discover_item_teacher_detail_live, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static DiscoverItemTeacherDetailLiveBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscoverItemTeacherDetailLiveBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the binding the base class finds or creates for this view under the live item
        // layout id.
        return (DiscoverItemTeacherDetailLiveBinding)bind(bindingComponent, view, R.layout.discover_item_teacher_detail_live);
    }
}
