package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.activity.NetlessActivity;

/**
 * Binding for room_activity_netless: the live room's containers and top bar; the activity handles the clicks.
 */
public abstract class RoomActivityNetlessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnExit;

  @NonNull
  public final AppCompatTextView btnHandup;

  @NonNull
  public final AppCompatTextView btnStartCourse;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout flFunction;

  @NonNull
  public final FrameLayout flFunctionCheck;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final FrameLayout flShareScreen;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final FrameLayout flTiming;

  @NonNull
  public final FrameLayout flTool;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final FrameLayout flWhiteboard;

  @NonNull
  public final FrameLayout flWhiteboardPositionOperation;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vBar;

  @NonNull
  public final View vVideo;

  @Bindable
  protected NetlessActivity mHandleNetless;

  protected RoomActivityNetlessBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView btnExit,
      AppCompatTextView btnHandup,
      AppCompatTextView btnStartCourse,
      ConstraintLayout cl,
      FrameLayout flFunction,
      FrameLayout flFunctionCheck,
      FrameLayout flSetting,
      FrameLayout flShareScreen,
      FrameLayout flState,
      FrameLayout flTiming,
      FrameLayout flTool,
      FrameLayout flVideo,
      FrameLayout flWhiteboard,
      FrameLayout flWhiteboardPositionOperation,
      AppCompatTextView tvTime,
      View vBar,
      View vVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnHandup = btnHandup;
    this.btnStartCourse = btnStartCourse;
    this.cl = cl;
    this.flFunction = flFunction;
    this.flFunctionCheck = flFunctionCheck;
    this.flSetting = flSetting;
    this.flShareScreen = flShareScreen;
    this.flState = flState;
    this.flTiming = flTiming;
    this.flTool = flTool;
    this.flVideo = flVideo;
    this.flWhiteboard = flWhiteboard;
    this.flWhiteboardPositionOperation = flWhiteboardPositionOperation;
    this.tvTime = tvTime;
    this.vBar = vBar;
    this.vVideo = vVideo;
  }

  public abstract void setHandleNetless(@Nullable NetlessActivity handleNetless);

  @Nullable
  public NetlessActivity getHandleNetless() {
    return mHandleNetless;
  }

  @NonNull
  public static RoomActivityNetlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomActivityNetlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomActivityNetlessBinding>inflateInternal(inflater, R.layout.room_activity_netless, root, attachToRoot, component);
  }

  @NonNull
  public static RoomActivityNetlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomActivityNetlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomActivityNetlessBinding>inflateInternal(inflater, R.layout.room_activity_netless, null, false, component);
  }

  public static RoomActivityNetlessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomActivityNetlessBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomActivityNetlessBinding)bind(component, view, R.layout.room_activity_netless);
  }
}
