package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessVideoFragment;

/**
 * Binding for room_fragment_netless_video: the video and its buttons; the fragment handles the clicks.
 */
public abstract class RoomFragmentNetlessVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAudio;

  @NonNull
  public final AppCompatImageView btnLarge;

  @NonNull
  public final AppCompatImageView btnVideo;

  @NonNull
  public final FrameLayout flVideo;

  @Bindable
  protected NetlessVideoFragment mHandleNetlessVideo;

  protected RoomFragmentNetlessVideoBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatImageView btnAudio,
      AppCompatImageView btnLarge,
      AppCompatImageView btnVideo,
      FrameLayout flVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.btnLarge = btnLarge;
    this.btnVideo = btnVideo;
    this.flVideo = flVideo;
  }

  public abstract void setHandleNetlessVideo(@Nullable NetlessVideoFragment handleNetlessVideo);

  @Nullable
  public NetlessVideoFragment getHandleNetlessVideo() {
    return mHandleNetlessVideo;
  }

  @NonNull
  public static RoomFragmentNetlessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessVideoBinding>inflateInternal(inflater, R.layout.room_fragment_netless_video, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessVideoBinding>inflateInternal(inflater, R.layout.room_fragment_netless_video, null, false, component);
  }

  public static RoomFragmentNetlessVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessVideoBinding)bind(component, view, R.layout.room_fragment_netless_video);
  }
}
