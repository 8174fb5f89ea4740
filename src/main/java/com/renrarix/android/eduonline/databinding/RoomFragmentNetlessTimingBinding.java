/*
 * Abstract binding for the room_fragment_netless_timing layout, holding two text views and one
 * nullable NetlessTimingFragment variable. The inflate and bind factories create or wrap the
 * layout through ViewDataBinding, using the default binding component unless one is supplied. The
 * concrete subclass's setter stores the fragment and rebinds.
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
import com.renrarix.android.eduonline.room.view.fragment.NetlessTimingFragment;

public abstract class RoomFragmentNetlessTimingBinding extends ViewDataBinding {
  /**
   * Both views are final and assigned once in the constructor. btnTimingShutup gets a click
   * listener from the bound fragment, while tvTimingTime is not bound to anything.
   */
  @NonNull
  public final AppCompatTextView btnTimingShutup;

  @NonNull
  public final AppCompatTextView tvTimingTime;

  /**
   * Holds the fragment whose onClick handles taps on btnTimingShutup; while it is null, no
   * listener is attached.
   */
  @Bindable
  protected NetlessTimingFragment mHandleNetlessTiming;

  protected RoomFragmentNetlessTimingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnTimingShutup, AppCompatTextView tvTimingTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTimingShutup = btnTimingShutup;
    this.tvTimingTime = tvTimingTime;
  }

  public abstract void setHandleNetlessTiming(@Nullable NetlessTimingFragment handleNetlessTiming);

  @Nullable
  public NetlessTimingFragment getHandleNetlessTiming() {
    return mHandleNetlessTiming;
  }

  @NonNull
  public static RoomFragmentNetlessTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomFragmentNetlessTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<RoomFragmentNetlessTimingBinding>inflateInternal(inflater, R.layout.room_fragment_netless_timing, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomFragmentNetlessTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated without any parent layout parameters.
    return ViewDataBinding.<RoomFragmentNetlessTimingBinding>inflateInternal(inflater, R.layout.room_fragment_netless_timing, null, false, component);
  }

  public static RoomFragmentNetlessTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomFragmentNetlessTimingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RoomFragmentNetlessTimingBinding)bind(component, view, R.layout.room_fragment_netless_timing);
  }
}
