package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.herewhite.sdk.WhiteBroadView;
import com.renrarix.android.eduonline.R;

/**
 * Binding for room_fragment_netless_whiteboard_history; the layout has no variables.
 */
public abstract class RoomFragmentNetlessWhiteboardHistoryBinding extends ViewDataBinding {
  @NonNull
  public final WhiteBroadView wbv;

  protected RoomFragmentNetlessWhiteboardHistoryBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      WhiteBroadView wbv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wbv = wbv;
  }

  @NonNull
  public static RoomFragmentNetlessWhiteboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessWhiteboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessWhiteboardHistoryBinding>inflateInternal(inflater, R.layout.room_fragment_netless_whiteboard_history, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessWhiteboardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessWhiteboardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessWhiteboardHistoryBinding>inflateInternal(inflater, R.layout.room_fragment_netless_whiteboard_history, null, false, component);
  }

  public static RoomFragmentNetlessWhiteboardHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessWhiteboardHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessWhiteboardHistoryBinding)bind(component, view, R.layout.room_fragment_netless_whiteboard_history);
  }
}
