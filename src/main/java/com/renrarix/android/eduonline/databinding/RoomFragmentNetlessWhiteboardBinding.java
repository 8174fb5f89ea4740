package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.herewhite.sdk.WhiteBroadView;
import com.renrarix.android.eduonline.R;

/**
 * Binding for room_fragment_netless_whiteboard; the layout has no variables.
 */
public abstract class RoomFragmentNetlessWhiteboardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final WhiteBroadView wbv;

  protected RoomFragmentNetlessWhiteboardBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView tvPrompt,
      WhiteBroadView wbv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrompt = tvPrompt;
    this.wbv = wbv;
  }

  @NonNull
  public static RoomFragmentNetlessWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessWhiteboardBinding>inflateInternal(inflater, R.layout.room_fragment_netless_whiteboard, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessWhiteboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessWhiteboardBinding>inflateInternal(inflater, R.layout.room_fragment_netless_whiteboard, null, false, component);
  }

  public static RoomFragmentNetlessWhiteboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessWhiteboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessWhiteboardBinding)bind(component, view, R.layout.room_fragment_netless_whiteboard);
  }
}
