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
 * Binding for room_dialog_call_the_role; the layout has no variables.
 */
public abstract class RoomDialogCallTheRoleBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshListView ptrlvResult;

  @NonNull
  public final AppCompatTextView tvName;

  protected RoomDialogCallTheRoleBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      PullToRefreshListView ptrlvResult,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrlvResult = ptrlvResult;
    this.tvName = tvName;
  }

  @NonNull
  public static RoomDialogCallTheRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomDialogCallTheRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogCallTheRoleBinding>inflateInternal(inflater, R.layout.room_dialog_call_the_role, root, attachToRoot, component);
  }

  @NonNull
  public static RoomDialogCallTheRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomDialogCallTheRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomDialogCallTheRoleBinding>inflateInternal(inflater, R.layout.room_dialog_call_the_role, null, false, component);
  }

  public static RoomDialogCallTheRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomDialogCallTheRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomDialogCallTheRoleBinding)bind(component, view, R.layout.room_dialog_call_the_role);
  }
}
