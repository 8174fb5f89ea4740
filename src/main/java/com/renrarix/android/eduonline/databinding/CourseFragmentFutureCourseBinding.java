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

import library.androidbase.widget.ptrllv.PullToRefreshListView;

/**
 * Binding for R.layout.course_fragment_future_course, the upcoming course list page; no variables.
 */
public abstract class CourseFragmentFutureCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final PullToRefreshListView ptrlv;

  @NonNull
  public final AppCompatTextView tvEmpty;

  protected CourseFragmentFutureCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEmpty,
      PullToRefreshListView ptrlv,
      AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.ptrlv = ptrlv;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static CourseFragmentFutureCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseFragmentFutureCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CourseFragmentFutureCourseBinding>inflateInternal(inflater, R.layout.course_fragment_future_course, parent, attachToParent, component);
  }

  @NonNull
  public static CourseFragmentFutureCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseFragmentFutureCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseFragmentFutureCourseBinding>inflateInternal(inflater, R.layout.course_fragment_future_course, null, false, component);
  }

  public static CourseFragmentFutureCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseFragmentFutureCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseFragmentFutureCourseBinding)bind(component, view, R.layout.course_fragment_future_course);
  }
}
