/*
 * Abstract data-binding class for the course_activity_t_course_history layout, keeping final
 * references to the back button, empty-state image and text, pull-to-refresh list, title and two
 * plain views, together with one bindable TCourseHistoryActivity handler. Every static inflate and
 * bind method resolves to DataBindingUtil with R.layout.course_activity_t_course_history,
 * substituting DataBindingUtil.getDefaultComponent() when no component is passed.
 * setHandleTCourseHistory is abstract, and nothing in this class assigns mHandleTCourseHistory, so
 * the getter returns null until a subclass stores a handler.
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
import com.renrarix.android.eduonline.view.course.activity.TCourseHistoryActivity;

public abstract class CourseActivityTCourseHistoryBinding extends ViewDataBinding {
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
  protected TCourseHistoryActivity mHandleTCourseHistory;

  /**
   * The views come from the subclass already resolved from the inflated tree; _localFieldCount is
   * handed to ViewDataBinding as is.
   */
  protected CourseActivityTCourseHistoryBinding(DataBindingComponent _bindingComponent,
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
   * Declared to accept null; what a concrete subclass does with the handler is defined there, not
   * here.
   */
  public abstract void setHandleTCourseHistory(@Nullable TCourseHistoryActivity HandleTCourseHistory);

  @Nullable
  public TCourseHistoryActivity getHandleTCourseHistory() {
    return mHandleTCourseHistory;
  }

  @NonNull
  public static CourseActivityTCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; as with LayoutInflater, the tree is added to root
    // only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseActivityTCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The generic argument fixes the return type, so callers get this binding without casting.
    return DataBindingUtil.<CourseActivityTCourseHistoryBinding>inflate(inflater, R.layout.course_activity_t_course_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseActivityTCourseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseActivityTCourseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, leaving the caller to place the returned root
    // view.
    return DataBindingUtil.<CourseActivityTCourseHistoryBinding>inflate(inflater, R.layout.course_activity_t_course_history, null, false, bindingComponent);
  }

  public static CourseActivityTCourseHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseActivityTCourseHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on views already inflated from course_activity_t_course_history instead of inflating
    // new ones, then casts the binding to this type.
    return (CourseActivityTCourseHistoryBinding)bind(bindingComponent, view, R.layout.course_activity_t_course_history);
  }
}
