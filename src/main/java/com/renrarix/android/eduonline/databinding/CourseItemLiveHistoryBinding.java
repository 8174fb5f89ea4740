/*
 * Abstract binding for the course_item_live_history layout. It exposes nine views as final fields:
 * seven text views, one of them named as a play button, and two plain views. It also holds one
 * bindable variable, a course entity, whose setter is left to a subclass while the getter returns
 * the stored field. The static inflate and bind factories pass the layout resource to
 * DataBindingUtil and cast the result to this type. Overloads without a component use the default
 * component.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public abstract class CourseItemLiveHistoryBinding extends ViewDataBinding {
  /**
   * Declared as a text view, so any click handling must be attached by the caller or the layout.
   */
  @NonNull
  public final AppCompatTextView btnPlay;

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

  /**
   * vBg and vBottom are plain Views, so only View methods are available on them.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  /**
   * Written only by the subclass setter; getCourse returns it as is, so it stays null until
   * setCourse is called.
   */
  @Bindable
  protected CourseEntity mCourse;

  protected CourseItemLiveHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnPlay, AppCompatTextView tvName,
      AppCompatTextView tvNamePrompt, AppCompatTextView tvTeacher,
      AppCompatTextView tvTeacherPrompt, AppCompatTextView tvTime,
      AppCompatTextView tvTimePrompt, View vBg, View vBottom) {
    // The subclass decides how many observable local fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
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
   * The subclass supplies the storage and rebinding; this class only declares the setter.
   */
  public abstract void setCourse(@Nullable CourseEntity course);

  @Nullable
  public CourseEntity getCourse() {
    return mCourse;
  }

  @NonNull
  public static CourseItemLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; the returned binding is the same
    // either way.
    return (CourseItemLiveHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.course_item_live_history, root, attachToRoot, component);
  }

  @NonNull
  public static CourseItemLiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemLiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false mean the returned root is detached and gets no layout
    // params from a parent.
    return (CourseItemLiveHistoryBinding)DataBindingUtil.inflate(inflater, R.layout.course_item_live_history, null, false, component);
  }

  public static CourseItemLiveHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseItemLiveHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (CourseItemLiveHistoryBinding)bind(component, view, R.layout.course_item_live_history);
  }
}
