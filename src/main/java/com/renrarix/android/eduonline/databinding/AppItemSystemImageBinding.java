package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter;

/**
 * Binding for R.layout.app_item_system_image, one cell of the system image grid: the image at path
 * and, when chosen, the check mark.
 */
public abstract class AppItemSystemImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final AppCompatImageView ivImage;

  @Bindable
  protected boolean mChoose;

  @Bindable
  protected SystemImageAdapter mHandlerSystemImage;

  @Bindable
  protected String mPath;

  protected AppItemSystemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivChoose,
      AppCompatImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChoose = ivChoose;
    this.ivImage = ivImage;
  }

  public abstract void setChoose(@Nullable boolean choose);

  @Nullable
  public boolean getChoose() {
    return mChoose;
  }

  public abstract void setHandlerSystemImage(@Nullable SystemImageAdapter handlerSystemImage);

  @Nullable
  public SystemImageAdapter getHandlerSystemImage() {
    return mHandlerSystemImage;
  }

  public abstract void setPath(@Nullable String path);

  @Nullable
  public String getPath() {
    return mPath;
  }

  @NonNull
  public static AppItemSystemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppItemSystemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AppItemSystemImageBinding>inflateInternal(inflater, R.layout.app_item_system_image, parent, attachToParent, component);
  }

  @NonNull
  public static AppItemSystemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppItemSystemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppItemSystemImageBinding>inflateInternal(inflater, R.layout.app_item_system_image, null, false, component);
  }

  public static AppItemSystemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppItemSystemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppItemSystemImageBinding)bind(component, view, R.layout.app_item_system_image);
  }
}
