/*
 * Abstract data-binding class for the course_activity_s_course_history layout, holding final
 * references to its back button, empty-state image and text, pull-to-refresh list, title and two
 * plain views, along with one bindable SCourseHistoryActivity handler. All of the static inflate
 * and bind overloads resolve to DataBindingUtil calls on
 * R.layout.course_activity_s_course_history, using DataBindingUtil.getDefaultComponent() when no
 * component is given. Storing the handler is up to the subclass's setHandleSCourseHistory, and the
 * getter just reads mHandleSCourseHistory, which is null until set.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.course.activity.SCourseHistoryActivity;

public abstract class CourseActivitySCourseHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final PullToRefreshListView ptrlv;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected SCourseHistoryActivity mHandleSCourseHistory;

  /**
   * The views are passed in already cast from the subclass's bindings array; _localFieldCount is
   * forwarded untouched to ViewDataBinding, and the concrete class gives 0.
   */
  protected CourseActivitySCourseHistoryBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageButton ibBack, AppCompatImageView ivEmpty,
      PullToRefreshListView ptrlv, AppCompatTextView tvEmpty, AppCompatTextView tvTitle,
      View vSplit, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.ivEmpty = ivEmpty;
    this.ptrlv = ptrlv;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Accepts null; the concrete binding then removes the back button's click listener on its next
   * rebind.
   */
  public abstract void setHandleSCourseHistory(@Nullable SCourseHistoryActivity HandleSCourseHistory);

  @Nullable
  public SCourseHistoryActivity getHandleSCourseHistory() {
    return mHandleSCourseHistory;
  }

  @NonNull
  public static CourseActivitySCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep their LayoutInflater meaning,
    // adding the tree to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseActivitySCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CourseActivitySCourseHistoryBinding>inflate(inflater, R.layout.course_activity_s_course_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseActivitySCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseActivitySCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the returned root view is not yet part of any hierarchy.
    return DataBindingUtil.<CourseActivitySCourseHistoryBinding>inflate(inflater, R.layout.course_activity_s_course_history, null, false, bindingComponent);
  }

  public static CourseActivitySCourseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseActivitySCourseHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view tree inflated from course_activity_s_course_history rather than
    // creating new views, casting the result to this type.
    return (CourseActivitySCourseHistoryBinding)bind(bindingComponent, view, R.layout.course_activity_s_course_history);
  }
}
