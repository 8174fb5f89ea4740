package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.course.vm.pojo.Course;

/**
 * Binding for R.layout.course_item_course, one upcoming course: its name, teacher and start time.
 */
public abstract class CourseItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnComeIn;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTime;

  @Bindable
  protected Course mCourse;

  protected CourseItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnComeIn,
      AppCompatImageView ivAvatar,
      AppCompatTextView tvName,
      AppCompatTextView tvTeacherName,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComeIn = btnComeIn;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  public abstract void setCourse(@Nullable Course course);

  @Nullable
  public Course getCourse() {
    return mCourse;
  }

  @NonNull
  public static CourseItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CourseItemCourseBinding>inflateInternal(inflater, R.layout.course_item_course, parent, attachToParent, component);
  }

  @NonNull
  public static CourseItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseItemCourseBinding>inflateInternal(inflater, R.layout.course_item_course, null, false, component);
  }

  public static CourseItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseItemCourseBinding)bind(component, view, R.layout.course_item_course);
  }
}
