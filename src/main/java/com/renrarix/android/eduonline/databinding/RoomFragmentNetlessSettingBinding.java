package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for room_fragment_netless_setting; the layout has no variables.
 */
public abstract class RoomFragmentNetlessSettingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbBlack;

  @NonNull
  public final RadioButton rbBlue;

  @NonNull
  public final RadioButton rbCircle;

  @NonNull
  public final RadioButton rbGreen;

  @NonNull
  public final RadioButton rbRect;

  @NonNull
  public final RadioButton rbRed;

  @NonNull
  public final RadioButton rbThickness10;

  @NonNull
  public final RadioButton rbThickness2;

  @NonNull
  public final RadioButton rbThickness4;

  @NonNull
  public final RadioButton rbThickness6;

  @NonNull
  public final RadioButton rbThickness8;

  @NonNull
  public final RadioButton rbWhite;

  @NonNull
  public final RadioGroup rgColor;

  @NonNull
  public final RadioGroup rgGraph;

  @NonNull
  public final RadioGroup rgThickness;

  protected RoomFragmentNetlessSettingBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RadioButton rbBlack,
      RadioButton rbBlue,
      RadioButton rbCircle,
      RadioButton rbGreen,
      RadioButton rbRect,
      RadioButton rbRed,
      RadioButton rbThickness10,
      RadioButton rbThickness2,
      RadioButton rbThickness4,
      RadioButton rbThickness6,
      RadioButton rbThickness8,
      RadioButton rbWhite,
      RadioGroup rgColor,
      RadioGroup rgGraph,
      RadioGroup rgThickness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbBlack = rbBlack;
    this.rbBlue = rbBlue;
    this.rbCircle = rbCircle;
    this.rbGreen = rbGreen;
    this.rbRect = rbRect;
    this.rbRed = rbRed;
    this.rbThickness10 = rbThickness10;
    this.rbThickness2 = rbThickness2;
    this.rbThickness4 = rbThickness4;
    this.rbThickness6 = rbThickness6;
    this.rbThickness8 = rbThickness8;
    this.rbWhite = rbWhite;
    this.rgColor = rgColor;
    this.rgGraph = rgGraph;
    this.rgThickness = rgThickness;
  }

  @NonNull
  public static RoomFragmentNetlessSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessSettingBinding>inflateInternal(inflater, R.layout.room_fragment_netless_setting, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessSettingBinding>inflateInternal(inflater, R.layout.room_fragment_netless_setting, null, false, component);
  }

  public static RoomFragmentNetlessSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessSettingBinding)bind(component, view, R.layout.room_fragment_netless_setting);
  }
}
