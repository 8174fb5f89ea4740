package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for room_fragment_netless_share_screen; the layout has no variables.
 */
public abstract class RoomFragmentNetlessShareScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flShareScreenVideo;

  protected RoomFragmentNetlessShareScreenBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      FrameLayout flShareScreenVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShareScreenVideo = flShareScreenVideo;
  }

  @NonNull
  public static RoomFragmentNetlessShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessShareScreenBinding>inflateInternal(inflater, R.layout.room_fragment_netless_share_screen, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessShareScreenBinding>inflateInternal(inflater, R.layout.room_fragment_netless_share_screen, null, false, component);
  }

  public static RoomFragmentNetlessShareScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessShareScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessShareScreenBinding)bind(component, view, R.layout.room_fragment_netless_share_screen);
  }
}
