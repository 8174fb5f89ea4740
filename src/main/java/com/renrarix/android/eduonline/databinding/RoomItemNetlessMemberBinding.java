package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for room_item_netless_member; the layout has no variables.
 */
public abstract class RoomItemNetlessMemberBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnHandups;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  protected RoomItemNetlessMemberBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatImageView btnHandups,
      AppCompatImageView ivAvatar,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHandups = btnHandups;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
  }

  @NonNull
  public static RoomItemNetlessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessMemberBinding>inflateInternal(inflater, R.layout.room_item_netless_member, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemNetlessMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessMemberBinding>inflateInternal(inflater, R.layout.room_item_netless_member, null, false, component);
  }

  public static RoomItemNetlessMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomItemNetlessMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomItemNetlessMemberBinding)bind(component, view, R.layout.room_item_netless_member);
  }
}
