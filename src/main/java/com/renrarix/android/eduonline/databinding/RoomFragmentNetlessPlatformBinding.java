package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for room_fragment_netless_platform; the layout has no variables.
 */
public abstract class RoomFragmentNetlessPlatformBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AppCompatTextView tvEmpty;

  protected RoomFragmentNetlessPlatformBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout llPlatform,
      ScrollView sv,
      AppCompatTextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPlatform = llPlatform;
    this.sv = sv;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static RoomFragmentNetlessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessPlatformBinding>inflateInternal(inflater, R.layout.room_fragment_netless_platform, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessPlatformBinding>inflateInternal(inflater, R.layout.room_fragment_netless_platform, null, false, component);
  }

  public static RoomFragmentNetlessPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessPlatformBinding)bind(component, view, R.layout.room_fragment_netless_platform);
  }
}
