/*
 * Abstract data-binding class for the room_fragment_netless_state layout. It exposes the layout's
 * single prompt text view and three nullable view-model variables, for message, video and
 * whiteboard state. The static inflate and bind methods go through ViewDataBinding with the
 * default binding component unless one is passed in. They return a concrete subclass whose setters
 * store the variables and schedule a rebind. Each getter returns whatever its setter last stored,
 * or null until one is set.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessMessage;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessVideo;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessWhiteboard;

public abstract class RoomFragmentNetlessStateBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped layout views and never reassigned.
   */
  @NonNull
  public final AppCompatTextView tvStatePrompt;

  /**
   * Protected so the concrete subclass can assign it in its setter; the matching getter only reads
   * it back.
   */
  @Bindable
  protected VMNetlessMessage mVmNetlessMessage;

  @Bindable
  protected VMNetlessVideo mVmNetlessVideo;

  @Bindable
  protected VMNetlessWhiteboard mVmNetlessWhiteboard;

  protected RoomFragmentNetlessStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvStatePrompt) {
    // _localFieldCount tells the base class how many observer slots to allocate for watched
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatePrompt = tvStatePrompt;
  }

  /**
   * The subclass implements this so that storing the model also marks the binding dirty and the
   * prompt is recomputed.
   */
  public abstract void setVmNetlessMessage(@Nullable VMNetlessMessage vmNetlessMessage);

  @Nullable
  public VMNetlessMessage getVmNetlessMessage() {
    return mVmNetlessMessage;
  }

  public abstract void setVmNetlessVideo(@Nullable VMNetlessVideo vmNetlessVideo);

  @Nullable
  public VMNetlessVideo getVmNetlessVideo() {
    return mVmNetlessVideo;
  }

  public abstract void setVmNetlessWhiteboard(@Nullable VMNetlessWhiteboard vmNetlessWhiteboard);

  @Nullable
  public VMNetlessWhiteboard getVmNetlessWhiteboard() {
    return mVmNetlessWhiteboard;
  }

  @NonNull
  public static RoomFragmentNetlessStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated layout is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomFragmentNetlessStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessStateBinding>inflateInternal(inflater, R.layout.room_fragment_netless_state, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomFragmentNetlessStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessStateBinding>inflateInternal(inflater, R.layout.room_fragment_netless_state, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static RoomFragmentNetlessStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomFragmentNetlessStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RoomFragmentNetlessStateBinding)bind(component, view, R.layout.room_fragment_netless_state);
  }
}
