/*
 * Typed view holder for the course_item_s_course_history layout. It exposes each view of the row
 * as a final field and holds two bindable variables: a SCourseHistoryAdapter handler and a
 * CourseEntity. Callers get an instance from one of the inflate methods, or from bind on a view
 * that is already inflated. Both routes go through DataBindingUtil and cast the result, so the
 * concrete subclass for this layout supplies the setters. That subclass writes the course into the
 * text views on its next rebind and routes record-button clicks to the handler.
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
import com.renrarix.android.eduonline.view.course.adapter.SCourseHistoryAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public abstract class CourseItemSCourseHistoryBinding extends ViewDataBinding {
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
   * Assign it through setSCourseHistoryHandler rather than directly, because the subclass's setter
   * is what marks the binding dirty and schedules a rebind.
   */
  @Bindable
  protected SCourseHistoryAdapter mSCourseHistoryHandler;

  @Bindable
  protected CourseEntity mCourse;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy.
   * _localFieldCount is the number of observable fields the base class tracks, and the shown
   * subclass passes 0.
   */
  protected CourseItemSCourseHistoryBinding(DataBindingComponent _bindingComponent, View _root,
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
   * The subclass stores the handler, sets dirty bit 0x1 and requests a rebind. Null is allowed;
   * record-button clicks are then dropped because the click path checks for a handler first.
   */
  public abstract void setSCourseHistoryHandler(@Nullable SCourseHistoryAdapter SCourseHistoryHandler);

  @Nullable
  public SCourseHistoryAdapter getSCourseHistoryHandler() {
    return mSCourseHistoryHandler;
  }

  public abstract void setCourse(@Nullable CourseEntity course);

  @Nullable
  public CourseEntity getCourse() {
    return mCourse;
  }

  /**
   * Shortcut that supplies DataBindingUtil's default DataBindingComponent to the four-argument
   * overload.
   */
  @NonNull
  public static CourseItemSCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemSCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding class. Passing root null with
    // attachToRoot false returns a row that is not attached to any parent.
    return (CourseItemSCourseHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.course_item_s_course_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseItemSCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so layout_ attributes on the root element are not applied until the row is
   * added to a parent.
   */
  @NonNull
  public static CourseItemSCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (CourseItemSCourseHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.course_item_s_course_history, null, false, bindingComponent);
  }

  public static CourseItemSCourseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseItemSCourseHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from course_item_s_course_history for the returned binding to have the
    // fields this class declares.
    return (CourseItemSCourseHistoryBinding)bind(bindingComponent, view, R.layout.course_item_s_course_history);
  }
}
