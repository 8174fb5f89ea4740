/*
 * Declares the view fields and the handler slot of a live-history layout, plus static factories
 * that inflate or bind it. A subclass supplies the located views to the constructor and implements
 * setHandleLiveHistory. The inflate overloads that take no binding component fall back to the
 * library's default component. The overloads with no parent inflate the layout detached. The bind
 * overloads wrap a view already inflated from course_activity_live_history.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.view.course.activity.LiveHistoryActivity;

public abstract class CourseActivityLiveHistoryBinding extends android.databinding.ViewDataBinding {
 /**
  * Bindable so property-change notifications can be raised for it. It stays null until a handler
  * is set.
  */
 @Nullable
 @Bindable
    protected LiveHistoryActivity mHandleLiveHistory;
  /**
   * Abstract because the subclass owns the dirty flags and decides how a new handler schedules a
   * rebind.
   */
  public abstract void setHandleLiveHistory(@Nullable LiveHistoryActivity HandleLiveHistory);
 @Nullable
  public LiveHistoryActivity getHandleLiveHistory() {
   return this.mHandleLiveHistory;
  }
  /**
   * The view fields are final and assigned once in the constructor.
   */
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
    /**
     * localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to the parent.
     */
    protected CourseActivityLiveHistoryBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount,
        AppCompatImageButton ibBack,         AppCompatImageView ivEmpty,         PullToRefreshListView ptrlv,         AppCompatTextView tvEmpty,         AppCompatTextView tvTitle,         View vSplit,         View vStatusBar        ) {
      super(bindingComponent, root, localFieldCount);
      this.ibBack = ibBack;
      this.ivEmpty = ivEmpty;
      this.ptrlv = ptrlv;
      this.tvEmpty = tvEmpty;
      this.tvTitle = tvTitle;
      this.vSplit = vSplit;
      this.vStatusBar = vStatusBar;
  }
  @NonNull
  public static CourseActivityLiveHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CourseActivityLiveHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and does not receive the
    // inflated view.
    return (CourseActivityLiveHistoryBinding)android.databinding.DataBindingUtil.<CourseActivityLiveHistoryBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_activity_live_history, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static CourseActivityLiveHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CourseActivityLiveHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach it.
    return (CourseActivityLiveHistoryBinding)android.databinding.DataBindingUtil.<CourseActivityLiveHistoryBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_activity_live_history, null, false, bindingComponent);
  }
  public static CourseActivityLiveHistoryBinding bind(@NonNull android.view.View view) {
    // Delegates with the library's default binding component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static CourseActivityLiveHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding class to create, so the view must come from
    // the live-history layout.
    return (CourseActivityLiveHistoryBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.course_activity_live_history);
  }
}
