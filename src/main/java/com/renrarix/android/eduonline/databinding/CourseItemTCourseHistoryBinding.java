/*
 * Typed view holder for the course_item_t_course_history layout. It holds the row's views as final
 * fields and two bindable variables: a TCourseHistoryAdapter handler and a CourseEntity. Instances
 * are obtained from the inflate overloads or from bind on an existing view; each route goes
 * through DataBindingUtil and casts the result to this type. The setters are abstract, so the
 * class bound to this layout decides how setting a variable updates the views.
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

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.course.adapter.TCourseHistoryAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public abstract class CourseItemTCourseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRecord;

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
   * Read back by getTCourseHistoryHandler. Set it through setTCourseHistoryHandler rather than
   * directly, because the setter is the entry point the implementing class overrides.
   */
  @Bindable
  protected TCourseHistoryAdapter mTCourseHistoryHandler;

  @Bindable
  protected CourseEntity mCourse;

  /**
   * Takes the views already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected CourseItemTCourseHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnRecord, AppCompatTextView tvName,
      AppCompatTextView tvNamePrompt, AppCompatTextView tvTeacher,
      AppCompatTextView tvTeacherPrompt, AppCompatTextView tvTime, AppCompatTextView tvTimePrompt,
      View vBg, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecord = btnRecord;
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
   * Abstract because the layout's implementing class owns the dirty tracking. Null is permitted by
   * the annotation.
   */
  public abstract void setTCourseHistoryHandler(@Nullable TCourseHistoryAdapter TCourseHistoryHandler);

  @Nullable
  public TCourseHistoryAdapter getTCourseHistoryHandler() {
    return mTCourseHistoryHandler;
  }

  /**
   * Abstract for the same reason as the handler setter. Null is permitted by the annotation.
   */
  public abstract void setCourse(@Nullable CourseEntity course);

  @Nullable
  public CourseEntity getCourse() {
    return mCourse;
  }

  @NonNull
  public static CourseItemTCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default DataBindingComponent to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemTCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on course_item_t_course_history mapping to this binding type. With
    // attachToRoot false, root only provides layout parameters.
    return (CourseItemTCourseHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.course_item_t_course_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseItemTCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemTCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout_ attributes on the root element are not applied until the row
    // is added to a parent.
    return (CourseItemTCourseHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.course_item_t_course_history, null, false, bindingComponent);
  }

  public static CourseItemTCourseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseItemTCourseHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must have been inflated from course_item_t_course_history for the returned binding
    // to have the fields this class declares.
    return (CourseItemTCourseHistoryBinding)bind(bindingComponent, view, R.layout.course_item_t_course_history);
  }
}
