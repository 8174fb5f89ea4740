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
 * Binding for room_item_netless_call_the_role_result; the layout has no variables.
 */
public abstract class RoomItemNetlessCallTheRoleResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvResult;

  protected RoomItemNetlessCallTheRoleResultBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView tvName,
      AppCompatTextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvResult = tvResult;
  }

  @NonNull
  public static RoomItemNetlessCallTheRoleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessCallTheRoleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessCallTheRoleResultBinding>inflateInternal(inflater, R.layout.room_item_netless_call_the_role_result, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemNetlessCallTheRoleResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessCallTheRoleResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessCallTheRoleResultBinding>inflateInternal(inflater, R.layout.room_item_netless_call_the_role_result, null, false, component);
  }

  public static RoomItemNetlessCallTheRoleResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomItemNetlessCallTheRoleResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomItemNetlessCallTheRoleResultBinding)bind(component, view, R.layout.room_item_netless_call_the_role_result);
  }
}
