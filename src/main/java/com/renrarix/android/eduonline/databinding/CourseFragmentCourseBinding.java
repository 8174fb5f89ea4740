package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.course.view.fragment.CourseFragment;
import com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse;

/**
 * Binding for R.layout.course_fragment_course: the two tab labels above the pager of the course tab;
 * the label of vmCourse.selectIndex is shown selected.
 */
public abstract class CourseFragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnBuyCourse;

  @NonNull
  public final AppCompatTextView btnFutureCourse;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected CourseFragment mHandleCourse;

  @Bindable
  protected VMCourse mVmCourse;

  protected CourseFragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnBuyCourse,
      AppCompatTextView btnFutureCourse,
      View vSplit,
      View vStatusBar,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyCourse = btnBuyCourse;
    this.btnFutureCourse = btnFutureCourse;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
    this.vp = vp;
  }

  public abstract void setHandleCourse(@Nullable CourseFragment handleCourse);

  @Nullable
  public CourseFragment getHandleCourse() {
    return mHandleCourse;
  }

  public abstract void setVmCourse(@Nullable VMCourse vmCourse);

  @Nullable
  public VMCourse getVmCourse() {
    return mVmCourse;
  }

  @NonNull
  public static CourseFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CourseFragmentCourseBinding>inflateInternal(inflater, R.layout.course_fragment_course, parent, attachToParent, component);
  }

  @NonNull
  public static CourseFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CourseFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseFragmentCourseBinding>inflateInternal(inflater, R.layout.course_fragment_course, null, false, component);
  }

  public static CourseFragmentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CourseFragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (CourseFragmentCourseBinding)bind(component, view, R.layout.course_fragment_course);
  }
}
