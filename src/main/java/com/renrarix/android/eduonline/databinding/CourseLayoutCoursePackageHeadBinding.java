package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for R.layout.course_layout_course_package_head, the head of the course package screen; no variables.
 */
public abstract class CourseLayoutCoursePackageHeadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTime;

  protected CourseLayoutCoursePackageHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCover,
      AppCompatTextView tvName,
      AppCompatTextView tvTeacherName,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static CourseLayoutCoursePackageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseLayoutCoursePackageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CourseLayoutCoursePackageHeadBinding>inflateInternal(inflater, R.layout.course_layout_course_package_head, parent, attachToParent, component);
  }

  @NonNull
  public static CourseLayoutCoursePackageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseLayoutCoursePackageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseLayoutCoursePackageHeadBinding>inflateInternal(inflater, R.layout.course_layout_course_package_head, null, false, component);
  }

  public static CourseLayoutCoursePackageHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseLayoutCoursePackageHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseLayoutCoursePackageHeadBinding)bind(component, view, R.layout.course_layout_course_package_head);
  }
}
