package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for R.layout.course_item_course_record, one recording of a finished course; no variables.
 */
public abstract class CourseItemCourseRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnRecord;

  protected CourseItemCourseRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
  }

  @NonNull
  public static CourseItemCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseItemCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CourseItemCourseRecordBinding>inflateInternal(inflater, R.layout.course_item_course_record, parent, attachToParent, component);
  }

  @NonNull
  public static CourseItemCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseItemCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseItemCourseRecordBinding>inflateInternal(inflater, R.layout.course_item_course_record, null, false, component);
  }

  public static CourseItemCourseRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseItemCourseRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseItemCourseRecordBinding)bind(component, view, R.layout.course_item_course_record);
  }
}
