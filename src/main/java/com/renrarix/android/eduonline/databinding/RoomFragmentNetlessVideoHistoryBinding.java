package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessVideoHistoryFragment;

/**
 * Binding for room_fragment_netless_video_history: the recorded video and its size button.
 */
public abstract class RoomFragmentNetlessVideoHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnLarge;

  @NonNull
  public final VideoView vv;

  @Bindable
  protected NetlessVideoHistoryFragment mHandleNetlessVideoHistory;

  protected RoomFragmentNetlessVideoHistoryBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatImageView btnLarge,
      VideoView vv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLarge = btnLarge;
    this.vv = vv;
  }

  public abstract void setHandleNetlessVideoHistory(@Nullable NetlessVideoHistoryFragment handleNetlessVideoHistory);

  @Nullable
  public NetlessVideoHistoryFragment getHandleNetlessVideoHistory() {
    return mHandleNetlessVideoHistory;
  }

  @NonNull
  public static RoomFragmentNetlessVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessVideoHistoryBinding>inflateInternal(inflater, R.layout.room_fragment_netless_video_history, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessVideoHistoryBinding>inflateInternal(inflater, R.layout.room_fragment_netless_video_history, null, false, component);
  }

  public static RoomFragmentNetlessVideoHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessVideoHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessVideoHistoryBinding)bind(component, view, R.layout.room_fragment_netless_video_history);
  }
}
