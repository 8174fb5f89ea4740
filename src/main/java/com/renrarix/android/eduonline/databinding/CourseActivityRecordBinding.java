/*
 * Abstract data-binding class for the course_activity_record layout: it keeps final references to
 * the back button, the empty-state image and text, the pull-to-refresh list, the title and two
 * plain views, plus one bindable RecordActivity handler. Every inflate and bind factory ends in
 * DataBindingUtil with R.layout.course_activity_record, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The handler setter is left to a subclass, and
 * getHandleRecord only returns what has been stored in mHandleRecord, which starts null.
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
import com.renrarix.android.eduonline.view.course.activity.RecordActivity;

public abstract class CourseActivityRecordBinding extends ViewDataBinding {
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
  protected RecordActivity mHandleRecord;

  /**
   * Receives views that the subclass has already pulled out of the inflated tree; _localFieldCount
   * goes to ViewDataBinding unchanged, and the concrete class passes 0.
   */
  protected CourseActivityRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton ibBack, AppCompatImageView ivEmpty,
      PullToRefreshListView ptrlv, AppCompatTextView tvEmpty, AppCompatTextView tvTitle, View vSplit,
      View vStatusBar) {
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
   * A null handler is accepted; in the concrete binding it leaves the back button with no click
   * listener after the next rebind.
   */
  public abstract void setHandleRecord(@Nullable RecordActivity HandleRecord);

  @Nullable
  public RecordActivity getHandleRecord() {
    return mHandleRecord;
  }

  @NonNull
  public static CourseActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<CourseActivityRecordBinding>inflate(inflater, R.layout.course_activity_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CourseActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: no parent is given, so the caller has to add the returned root view to a
    // hierarchy itself.
    return DataBindingUtil.<CourseActivityRecordBinding>inflate(inflater, R.layout.course_activity_record, null, false, bindingComponent);
  }

  public static CourseActivityRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseActivityRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from course_activity_record instead of inflating a new
    // one, and returns its binding cast to this type.
    return (CourseActivityRecordBinding)bind(bindingComponent, view, R.layout.course_activity_record);
  }
}
