package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

/**
 * Binding for room_dialog_answers; the layout has no variables.
 */
public abstract class RoomDialogAnswersBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshListView ptrlvResult;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected RoomDialogAnswersBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      PullToRefreshListView ptrlvResult,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrlvResult = ptrlvResult;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RoomDialogAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomDialogAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogAnswersBinding>inflateInternal(inflater, R.layout.room_dialog_answers, root, attachToRoot, component);
  }

  @NonNull
  public static RoomDialogAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomDialogAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomDialogAnswersBinding>inflateInternal(inflater, R.layout.room_dialog_answers, null, false, component);
  }

  public static RoomDialogAnswersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomDialogAnswersBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomDialogAnswersBinding)bind(component, view, R.layout.room_dialog_answers);
  }
}
