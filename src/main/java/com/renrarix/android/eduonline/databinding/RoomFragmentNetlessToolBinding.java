/*
 * Abstract binding for the room_fragment_netless_tool layout. It exposes nine views (four image
 * buttons, four radio buttons and a RadioGroup) and one nullable NetlessToolFragment variable. The
 * inflate and bind factories create or wrap that layout through ViewDataBinding, using the default
 * binding component unless one is given, and return a subclass instance. The views are fixed at
 * construction, while the fragment variable can be swapped through the abstract setter.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment;

public abstract class RoomFragmentNetlessToolBinding extends ViewDataBinding {
  /**
   * All nine view fields are final and non-null, assigned once in the constructor from the mapped
   * layout views.
   */
  @NonNull
  public final AppCompatImageView btnAddImage;

  @NonNull
  public final AppCompatImageView btnAddWhiteboard;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatImageView btnTiming;

  @NonNull
  public final RadioButton rbEraser;

  @NonNull
  public final RadioButton rbGraph;

  @NonNull
  public final RadioButton rbPen;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final RadioGroup rg;

  /**
   * Protected so a subclass setter can assign it; getHandleNetlessTool only reads it back and
   * returns null until it is set.
   */
  @Bindable
  protected NetlessToolFragment mHandleNetlessTool;

  protected RoomFragmentNetlessToolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnAddImage, AppCompatImageView btnAddWhiteboard,
      AppCompatImageView btnSetting, AppCompatImageView btnTiming, RadioButton rbEraser,
      RadioButton rbGraph, RadioButton rbPen, RadioButton rbSelect, RadioGroup rg) {
    // _localFieldCount sizes the base class's array of observers for watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddImage = btnAddImage;
    this.btnAddWhiteboard = btnAddWhiteboard;
    this.btnSetting = btnSetting;
    this.btnTiming = btnTiming;
    this.rbEraser = rbEraser;
    this.rbGraph = rbGraph;
    this.rbPen = rbPen;
    this.rbSelect = rbSelect;
    this.rg = rg;
  }

  /**
   * Declared abstract so the subclass can both store the fragment and react to the change; null is
   * accepted.
   */
  public abstract void setHandleNetlessTool(@Nullable NetlessToolFragment handleNetlessTool);

  @Nullable
  public NetlessToolFragment getHandleNetlessTool() {
    return mHandleNetlessTool;
  }

  @NonNull
  public static RoomFragmentNetlessToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomFragmentNetlessToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the tool layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<RoomFragmentNetlessToolBinding>inflateInternal(inflater, R.layout.room_fragment_netless_tool, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomFragmentNetlessToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessToolBinding>inflateInternal(inflater, R.layout.room_fragment_netless_tool, null, false, component);
  }

  public static RoomFragmentNetlessToolBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout using the default component, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomFragmentNetlessToolBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RoomFragmentNetlessToolBinding)bind(component, view, R.layout.room_fragment_netless_tool);
  }
}
