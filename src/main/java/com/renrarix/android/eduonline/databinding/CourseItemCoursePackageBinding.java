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
import com.renrarix.android.eduonline.course.vm.pojo.CoursePackage;

/**
 * Binding for R.layout.course_item_course_package, one course package: its name and teacher.
 */
public abstract class CourseItemCoursePackageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTeacherName;

  @NonNull
  public final AppCompatTextView tvTime;

  @Bindable
  protected CoursePackage mCoursePackage;

  protected CourseItemCoursePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAvatar,
      AppCompatTextView tvName,
      AppCompatTextView tvTeacherName,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvTeacherName = tvTeacherName;
    this.tvTime = tvTime;
  }

  public abstract void setCoursePackage(@Nullable CoursePackage coursePackage);

  @Nullable
  public CoursePackage getCoursePackage() {
    return mCoursePackage;
  }

  @NonNull
  public static CourseItemCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseItemCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CourseItemCoursePackageBinding>inflateInternal(inflater, R.layout.course_item_course_package, parent, attachToParent, component);
  }

  @NonNull
  public static CourseItemCoursePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseItemCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseItemCoursePackageBinding>inflateInternal(inflater, R.layout.course_item_course_package, null, false, component);
  }

  public static CourseItemCoursePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseItemCoursePackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseItemCoursePackageBinding)bind(component, view, R.layout.course_item_course_package);
  }
}
