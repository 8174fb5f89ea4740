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
 * Binding for room_item_netless_chat_message; the layout has no variables.
 */
public abstract class RoomItemNetlessChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  protected RoomItemNetlessChatMessageBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView tvMessage,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @NonNull
  public static RoomItemNetlessChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessChatMessageBinding>inflateInternal(inflater, R.layout.room_item_netless_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemNetlessChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessChatMessageBinding>inflateInternal(inflater, R.layout.room_item_netless_chat_message, null, false, component);
  }

  public static RoomItemNetlessChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomItemNetlessChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomItemNetlessChatMessageBinding)bind(component, view, R.layout.room_item_netless_chat_message);
  }
}
