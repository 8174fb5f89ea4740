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
 * Binding for room_item_netless_courseware; the layout has no variables.
 */
public abstract class RoomItemNetlessCoursewareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  protected RoomItemNetlessCoursewareBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatImageView ivCheck,
      AppCompatTextView tvName,
      AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static RoomItemNetlessCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessCoursewareBinding>inflateInternal(inflater, R.layout.room_item_netless_courseware, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemNetlessCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessCoursewareBinding>inflateInternal(inflater, R.layout.room_item_netless_courseware, null, false, component);
  }

  public static RoomItemNetlessCoursewareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomItemNetlessCoursewareBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomItemNetlessCoursewareBinding)bind(component, view, R.layout.room_item_netless_courseware);
  }
}
