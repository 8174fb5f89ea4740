/*
 * Exposes the crop screen's two buttons, CropImageView and CropOperateView, as public final
 * fields. It holds one bindable CropActivity handler whose setter is abstract and is implemented
 * by a subclass. The static inflate methods create an instance from R.layout.app_activity_crop by
 * inflating it, and the bind methods attach one to an existing view. Each overload without a
 * component argument passes DataBindingUtil's default component to the overload that takes one.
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
import com.renrarix.android.eduonline.app.view.activity.CropActivity;
import com.renrarix.android.eduonline.app.view.widget.CropImageView;
import com.renrarix.android.eduonline.app.view.widget.CropOperateView;

public abstract class AppActivityCropBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnComplete;

  @NonNull
  public final CropImageView civ;

  @NonNull
  public final CropOperateView cov;

  @Bindable
  protected CropActivity mHandleCrop;

  /**
   * Receives the four views already cast by the subclass; the order of the parameters fixes which
   * slot fills which field.
   */
  protected AppActivityCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, AppCompatTextView btnComplete, CropImageView civ,
      CropOperateView cov) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.civ = civ;
    this.cov = cov;
  }

  public abstract void setHandleCrop(@Nullable CropActivity handleCrop);

  @Nullable
  public CropActivity getHandleCrop() {
    return mHandleCrop;
  }

  @NonNull
  public static AppActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root; a null root means there is no
    // parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityCropBinding>inflateInternal(inflater, R.layout.app_activity_crop, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivityCropBinding>inflateInternal(inflater, R.layout.app_activity_crop, null, false, component);
  }

  /**
   * The view must be the root of an app_activity_crop layout, because the overload below casts the
   * result to this type.
   */
  public static AppActivityCropBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppActivityCropBinding)bind(component, view, R.layout.app_activity_crop);
  }
}
