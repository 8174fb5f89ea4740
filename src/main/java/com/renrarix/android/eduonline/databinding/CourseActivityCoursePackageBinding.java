package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.course.view.activity.CoursePackageActivity;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

/**
 * Binding for R.layout.course_activity_course_package; back and the shade over the record list call
 * handleCoursePackage.onClick.
 */
public abstract class CourseActivityCoursePackageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final PullToRefreshListView ptrlv;

  @NonNull
  public final PullToRefreshListView ptrlvRecord;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vRecord;

  @NonNull
  public final View vRecordCancel;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected CoursePackageActivity mHandleCoursePackage;

  protected CourseActivityCoursePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton ibBack,
      PullToRefreshListView ptrlv,
      PullToRefreshListView ptrlvRecord,
      AppCompatTextView tvTitle,
      View vRecord,
      View vRecordCancel,
      View vSplit,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ptrlv = ptrlv;
    this.ptrlvRecord = ptrlvRecord;
    this.tvTitle = tvTitle;
    this.vRecord = vRecord;
    this.vRecordCancel = vRecordCancel;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setHandleCoursePackage(@Nullable CoursePackageActivity handleCoursePackage);

  @Nullable
  public CoursePackageActivity getHandleCoursePackage() {
    return mHandleCoursePackage;
  }

  @NonNull
  public static CourseActivityCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseActivityCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CourseActivityCoursePackageBinding>inflateInternal(inflater, R.layout.course_activity_course_package, parent, attachToParent, component);
  }

  @NonNull
  public static CourseActivityCoursePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseActivityCoursePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseActivityCoursePackageBinding>inflateInternal(inflater, R.layout.course_activity_course_package, null, false, component);
  }

  public static CourseActivityCoursePackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseActivityCoursePackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseActivityCoursePackageBinding)bind(component, view, R.layout.course_activity_course_package);
  }
}
