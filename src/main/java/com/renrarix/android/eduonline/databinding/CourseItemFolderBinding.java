/*
 * Abstract binding for the course_item_folder layout. It exposes two image views and a name text
 * view as final fields and declares no bindable variables. The static inflate and bind factories
 * pass the layout resource to DataBindingUtil and cast the result to this type. Overloads without
 * a component use the default component. Callers set the views' contents directly.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

public abstract class CourseItemFolderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvName;

  protected CourseItemFolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivFolder, AppCompatImageView ivRight,
      AppCompatTextView tvName) {
    // The local field count comes from the subclass; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFolder = ivFolder;
    this.ivRight = ivRight;
    this.tvName = tvName;
  }

  @NonNull
  public static CourseItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because DataBindingUtil builds the binding registered for this layout.
    return (CourseItemFolderBinding)DataBindingUtil.inflate(inflater, R.layout.course_item_folder, root, attachToRoot, component);
  }

  @NonNull
  public static CourseItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CourseItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false mean the returned root is detached and gets no layout
    // params from a parent.
    return (CourseItemFolderBinding)DataBindingUtil.inflate(inflater, R.layout.course_item_folder, null, false, component);
  }

  public static CourseItemFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CourseItemFolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (CourseItemFolderBinding)bind(component, view, R.layout.course_item_folder);
  }
}
