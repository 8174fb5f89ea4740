package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for room_item_netless_platform; the layout has no variables.
 */
public abstract class RoomItemNetlessPlatformBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnPlatformAudio;

  @NonNull
  public final AppCompatTextView btnPlatformShutup;

  @NonNull
  public final AppCompatTextView btnPlatformVideo;

  @NonNull
  public final AppCompatTextView btnPlatformWhiteboard;

  @NonNull
  public final FrameLayout flPlarformVideo;

  @NonNull
  public final AppCompatTextView tvName;

  protected RoomItemNetlessPlatformBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView btnPlatformAudio,
      AppCompatTextView btnPlatformShutup,
      AppCompatTextView btnPlatformVideo,
      AppCompatTextView btnPlatformWhiteboard,
      FrameLayout flPlarformVideo,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlatformAudio = btnPlatformAudio;
    this.btnPlatformShutup = btnPlatformShutup;
    this.btnPlatformVideo = btnPlatformVideo;
    this.btnPlatformWhiteboard = btnPlatformWhiteboard;
    this.flPlarformVideo = flPlarformVideo;
    this.tvName = tvName;
  }

  @NonNull
  public static RoomItemNetlessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessPlatformBinding>inflateInternal(inflater, R.layout.room_item_netless_platform, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemNetlessPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessPlatformBinding>inflateInternal(inflater, R.layout.room_item_netless_platform, null, false, component);
  }

  public static RoomItemNetlessPlatformBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomItemNetlessPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomItemNetlessPlatformBinding)bind(component, view, R.layout.room_item_netless_platform);
  }
}
