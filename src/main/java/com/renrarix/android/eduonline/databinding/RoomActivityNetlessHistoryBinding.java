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
import com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity;

/**
 * Binding for room_activity_netless_history: the replay's containers and top bar.
 */
public abstract class RoomActivityNetlessHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnExit;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout flVideoHistory;

  @NonNull
  public final FrameLayout flWhiteboardHistory;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final View vBar;

  @NonNull
  public final View vVideoHistory;

  @Bindable
  protected NetlessHistoryActivity mHandleNetlessHistory;

  protected RoomActivityNetlessHistoryBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView btnExit,
      ConstraintLayout cl,
      FrameLayout flProgress,
      FrameLayout flVideoHistory,
      FrameLayout flWhiteboardHistory,
      AppCompatTextView tvTime,
      View vBar,
      View vVideoHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.cl = cl;
    this.flProgress = flProgress;
    this.flVideoHistory = flVideoHistory;
    this.flWhiteboardHistory = flWhiteboardHistory;
    this.tvTime = tvTime;
    this.vBar = vBar;
    this.vVideoHistory = vVideoHistory;
  }

  public abstract void setHandleNetlessHistory(@Nullable NetlessHistoryActivity handleNetlessHistory);

  @Nullable
  public NetlessHistoryActivity getHandleNetlessHistory() {
    return mHandleNetlessHistory;
  }

  @NonNull
  public static RoomActivityNetlessHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomActivityNetlessHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomActivityNetlessHistoryBinding>inflateInternal(inflater, R.layout.room_activity_netless_history, root, attachToRoot, component);
  }

  @NonNull
  public static RoomActivityNetlessHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomActivityNetlessHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomActivityNetlessHistoryBinding>inflateInternal(inflater, R.layout.room_activity_netless_history, null, false, component);
  }

  public static RoomActivityNetlessHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomActivityNetlessHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomActivityNetlessHistoryBinding)bind(component, view, R.layout.room_activity_netless_history);
  }
}
