/*
 * Binds the app_activity_home layout. It keeps typed references to two clickable text views, a
 * content frame and a divider view, plus one bindable VMHome variable. Every static inflate and
 * bind overload ends in ViewDataBinding with layout R.layout.app_activity_home, and fills in
 * DataBindingUtil's default component when the caller gives none. The concrete subclass decides
 * how setting the view model reaches the views.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMHome;

public abstract class AppActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCourse;

  @NonNull
  public final AppCompatTextView btnMine;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final View vSplit;

  /**
   * Written by the subclass's setVmHome and read back by getVmHome; it is null until a view model
   * is set.
   */
  @Bindable
  protected VMHome mVmHome;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch; the
   * view references are final and set once here.
   */
  protected AppActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCourse, AppCompatTextView btnMine, FrameLayout flContent, View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCourse = btnCourse;
    this.btnMine = btnMine;
    this.flContent = flContent;
    this.vSplit = vSplit;
  }

  public abstract void setVmHome(@Nullable VMHome vmHome);

  @Nullable
  public VMHome getVmHome() {
    return mVmHome;
  }

  @NonNull
  public static AppActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component, then defers to the four-argument overload;
    // attachToParent true adds the inflated root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AppActivityHomeBinding>inflateInternal(inflater, R.layout.app_activity_home, parent, attachToParent, component);
  }

  @NonNull
  public static AppActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root comes back detached.
    return ViewDataBinding.<AppActivityHomeBinding>inflateInternal(inflater, R.layout.app_activity_home, null, false, component);
  }

  public static AppActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for view, and the result is
    // narrowed to this type.
    return (AppActivityHomeBinding)bind(component, view, R.layout.app_activity_home);
  }
}
