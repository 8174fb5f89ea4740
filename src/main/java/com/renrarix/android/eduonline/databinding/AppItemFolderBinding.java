package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for R.layout.app_item_folder, one row of the file list; no variables.
 */
public abstract class AppItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvName;

  protected AppItemFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFolder,
      AppCompatImageView ivRight,
      AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFolder = ivFolder;
    this.ivRight = ivRight;
    this.tvName = tvName;
  }

  @NonNull
  public static AppItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AppItemFolderBinding>inflateInternal(inflater, R.layout.app_item_folder, parent, attachToParent, component);
  }

  @NonNull
  public static AppItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppItemFolderBinding>inflateInternal(inflater, R.layout.app_item_folder, null, false, component);
  }

  public static AppItemFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppItemFolderBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppItemFolderBinding)bind(component, view, R.layout.app_item_folder);
  }
}
