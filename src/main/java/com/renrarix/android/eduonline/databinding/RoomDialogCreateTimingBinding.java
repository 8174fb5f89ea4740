/*
 * Typed handle onto the views of the room_dialog_create_timing layout: a confirm button, minute
 * and second input fields, and a label for each field. Callers get an instance from one of the
 * inflate overloads, which inflate the layout and build the concrete binding, or from bind for a
 * view tree that already exists. The constructor sets the five public view fields once, and they
 * are final. The overloads that take a component are deprecated; the others pass the library's
 * default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RoomDialogCreateTimingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatEditText etMinute;

  @NonNull
  public final AppCompatEditText etSecond;

  @NonNull
  public final AppCompatTextView tvMinute;

  @NonNull
  public final AppCompatTextView tvSecond;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks. The view
   * arguments arrive already located in the inflated tree.
   */
  protected RoomDialogCreateTimingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnConfirm, AppCompatEditText etMinute, AppCompatEditText etSecond,
      AppCompatTextView tvMinute, AppCompatTextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etMinute = etMinute;
    this.etSecond = etSecond;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static RoomDialogCreateTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomDialogCreateTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<RoomDialogCreateTimingBinding>inflateInternal(inflater, com.renrarix.android.eduonline.R.layout.room_dialog_create_timing, root, attachToRoot, component);
  }

  @NonNull
  public static RoomDialogCreateTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomDialogCreateTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the root view gets no parent layout parameters and
    // stays detached.
    return ViewDataBinding.<RoomDialogCreateTimingBinding>inflateInternal(inflater, com.renrarix.android.eduonline.R.layout.room_dialog_create_timing, null, false, component);
  }

  public static RoomDialogCreateTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomDialogCreateTimingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding type; view is expected to come
    // from a tree inflated from that layout.
    return (RoomDialogCreateTimingBinding)bind(component, view, com.renrarix.android.eduonline.R.layout.room_dialog_create_timing);
  }
}
