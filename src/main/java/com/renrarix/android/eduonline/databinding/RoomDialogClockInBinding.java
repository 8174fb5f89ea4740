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

/**
 * Binding for room_dialog_clock_in; the layout has no variables.
 */
public abstract class RoomDialogClockInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView tvPrompt;

  protected RoomDialogClockInBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView btnConfirm,
      AppCompatTextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static RoomDialogClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomDialogClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomDialogClockInBinding>inflateInternal(inflater, R.layout.room_dialog_clock_in, root, attachToRoot, component);
  }

  @NonNull
  public static RoomDialogClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomDialogClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomDialogClockInBinding>inflateInternal(inflater, R.layout.room_dialog_clock_in, null, false, component);
  }

  public static RoomDialogClockInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomDialogClockInBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomDialogClockInBinding)bind(component, view, R.layout.room_dialog_clock_in);
  }
}
