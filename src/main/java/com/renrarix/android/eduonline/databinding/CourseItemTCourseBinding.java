/*
 * Typed view holder for the course_item_t_course layout. It exposes the row's views, including the
 * btnEdit and btnComeIn buttons, and holds one bindable CourseEntity. Instances come from the
 * inflate or bind methods, which go through DataBindingUtil and cast to this type. The concrete
 * subclass implements setCourse and fills the name, teacher and time texts from the course on
 * rebind. It sets no listeners on the two buttons, so any click handling is wired by the caller.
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
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public abstract class CourseItemTCourseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnComeIn;

  @NonNull
  public final AppCompatButton btnEdit;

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
   * Assign it through setCourse so the subclass marks it dirty and schedules a rebind; a direct
   * write would leave the views stale.
   */
  @Bindable
  protected CourseEntity mCourse;

  /**
   * The views arrive already located by the subclass, which passes 0 for _localFieldCount because
   * it observes no fields.
   */
  protected CourseItemTCourseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnComeIn, AppCompatButton btnEdit,
      AppCompatTextView tvName, AppCompatTextView tvNamePrompt, AppCompatTextView tvTeacher,
      AppCompatTextView tvTeacherPrompt, AppCompatTextView tvTime, AppCompatTextView tvTimePrompt,
      View vBg, View vBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComeIn = btnComeIn;
    this.btnEdit = btnEdit;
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
   * Null is accepted: the next rebind then clears the name and teacher texts and passes a start
   * time of 0.
   */
  public abstract void setCourse(@Nullable CourseEntity course);

  @Nullable
  public CourseEntity getCourse() {
    return mCourse;
  }

  @NonNull
  public static CourseItemTCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemTCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast succeeds because this layout id maps to this binding class.
    return (CourseItemTCourseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.course_item_t_course, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseItemTCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemTCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout_ attributes on the root element are not applied until the row
    // is added to a parent.
    return (CourseItemTCourseBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.course_item_t_course, null, false, bindingComponent);
  }

  public static CourseItemTCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseItemTCourseBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a view inflated from course_item_t_course.
    return (CourseItemTCourseBinding)bind(bindingComponent, view, R.layout.course_item_t_course);
  }
}
