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

import library.androidbase.widget.ptrllv.PullToRefreshListView;

/**
 * Binding for room_fragment_netless_member; the layout has no variables.
 */
public abstract class RoomFragmentNetlessMemberBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshListView ptrlvOffline;

  @NonNull
  public final PullToRefreshListView ptrlvOnline;

  @NonNull
  public final RadioButton rbOffline;

  @NonNull
  public final RadioButton rbOnline;

  @NonNull
  public final RadioGroup rg;

  protected RoomFragmentNetlessMemberBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      PullToRefreshListView ptrlvOffline,
      PullToRefreshListView ptrlvOnline,
      RadioButton rbOffline,
      RadioButton rbOnline,
      RadioGroup rg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ptrlvOffline = ptrlvOffline;
    this.ptrlvOnline = ptrlvOnline;
    this.rbOffline = rbOffline;
    this.rbOnline = rbOnline;
    this.rg = rg;
  }

  @NonNull
  public static RoomFragmentNetlessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessMemberBinding>inflateInternal(inflater, R.layout.room_fragment_netless_member, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessMemberBinding>inflateInternal(inflater, R.layout.room_fragment_netless_member, null, false, component);
  }

  public static RoomFragmentNetlessMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessMemberBinding)bind(component, view, R.layout.room_fragment_netless_member);
  }
}
