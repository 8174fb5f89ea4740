/*
 * Binds the app_activity_system_image layout. It keeps typed references to three text buttons, a
 * grid, a back image button, a title and four plain views, plus three bindable variables: a
 * SystemImageActivity, a VMSystemImage and a SystemImageAdapter. Each variable has an abstract
 * setter the subclass implements and a getter that returns the protected field the setter writes.
 * Every inflate and bind overload ends in ViewDataBinding with layout
 * R.layout.app_activity_system_image, and DataBindingUtil's default component is supplied when the
 * caller passes none.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.SystemImageActivity;
import com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMSystemImage;

public abstract class AppActivitySystemImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnComplete;

  @NonNull
  public final AppCompatTextView btnPreview;

  @NonNull
  public final GridView gv;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vSplitBottom;

  @NonNull
  public final View vStatusBar;

  /**
   * Null until setHandleSystemImage runs; the concrete binding wraps it in the click listener for
   * the buttons.
   */
  @Bindable
  protected SystemImageActivity mHandleSystemImage;

  /**
   * Its chooseImages LiveData drives the state of the complete and preview buttons in the concrete
   * binding.
   */
  @Bindable
  protected VMSystemImage mVmSystemImage;

  /**
   * Set as the grid's adapter when the concrete binding rebinds.
   */
  @Bindable
  protected SystemImageAdapter mSystemImageAdapter;

  /**
   * The ten views arrive already cast from the layout's bindings array and are stored once in
   * final fields.
   */
  protected AppActivitySystemImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnComplete,
      AppCompatTextView btnPreview, GridView gv, AppCompatImageButton ibBack,
      AppCompatTextView tvTitle, View vBottom, View vSplit, View vSplitBottom, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.btnPreview = btnPreview;
    this.gv = gv;
    this.ibBack = ibBack;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vSplit = vSplit;
    this.vSplitBottom = vSplitBottom;
    this.vStatusBar = vStatusBar;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind; the two setters below
   * work the same way.
   */
  public abstract void setHandleSystemImage(@Nullable SystemImageActivity handleSystemImage);

  @Nullable
  public SystemImageActivity getHandleSystemImage() {
    return mHandleSystemImage;
  }

  public abstract void setVmSystemImage(@Nullable VMSystemImage vmSystemImage);

  @Nullable
  public VMSystemImage getVmSystemImage() {
    return mVmSystemImage;
  }

  public abstract void setSystemImageAdapter(@Nullable SystemImageAdapter systemImageAdapter);

  @Nullable
  public SystemImageAdapter getSystemImageAdapter() {
    return mSystemImageAdapter;
  }

  @NonNull
  public static AppActivitySystemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the inflated root to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppActivitySystemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding registered for it.
    return ViewDataBinding.<AppActivitySystemImageBinding>inflateInternal(inflater, R.layout.app_activity_system_image, parent, attachToParent, component);
  }

  @NonNull
  public static AppActivitySystemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppActivitySystemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root comes back detached.
    return ViewDataBinding.<AppActivitySystemImageBinding>inflateInternal(inflater, R.layout.app_activity_system_image, null, false, component);
  }

  public static AppActivitySystemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppActivitySystemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base class creates for view, and the result is
    // narrowed to this type.
    return (AppActivitySystemImageBinding)bind(component, view, R.layout.app_activity_system_image);
  }
}
