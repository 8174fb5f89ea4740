/*
 * Exposes the twelve views of the file-choose layout as public final fields: buttons, a back
 * button, two PullToRefreshListViews, text views and plain separator views. It holds one bindable
 * FileChooseActivity handler whose setter is abstract and is implemented by a subclass. The static
 * inflate methods inflate R.layout.app_activity_file_choose, and the bind methods wrap a view that
 * is already inflated. Each overload without a component argument passes DataBindingUtil's default
 * component to the overload that takes one.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.FileChooseActivity;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

public abstract class AppActivityFileChooseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnChooseFile;

  @NonNull
  public final AppCompatTextView btnChooseType;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final PullToRefreshListView ptrlv1;

  @NonNull
  public final PullToRefreshListView ptrlv2;

  @NonNull
  public final AppCompatTextView tvPath;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vChooseType;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vSplit2;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected FileChooseActivity mHandleFileChoose;

  /**
   * Stores the views that the subclass has already cast; the parameters are in alphabetical field
   * order, not layout order, so the subclass must match slots to them.
   */
  protected AppActivityFileChooseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnChooseFile, AppCompatTextView btnChooseType,
      AppCompatImageButton ibBack, PullToRefreshListView ptrlv1, PullToRefreshListView ptrlv2,
      AppCompatTextView tvPath, AppCompatTextView tvTitle, View vBottom, View vChooseType,
      View vSplit, View vSplit2, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseFile = btnChooseFile;
    this.btnChooseType = btnChooseType;
    this.ibBack = ibBack;
    this.ptrlv1 = ptrlv1;
    this.ptrlv2 = ptrlv2;
    this.tvPath = tvPath;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vChooseType = vChooseType;
    this.vSplit = vSplit;
    this.vSplit2 = vSplit2;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setHandleFileChoose(@Nullable FileChooseActivity handleFileChoose);

  @Nullable
  public FileChooseActivity getHandleFileChoose() {
    return mHandleFileChoose;
  }

  @NonNull
  public static AppActivityFileChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated tree is added to root; a null root means nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActivityFileChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityFileChooseBinding>inflateInternal(inflater, R.layout.app_activity_file_choose, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityFileChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActivityFileChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivityFileChooseBinding>inflateInternal(inflater, R.layout.app_activity_file_choose, null, false, component);
  }

  /**
   * Works only on a view inflated from app_activity_file_choose, because the overload below casts
   * the result to this type.
   */
  public static AppActivityFileChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityFileChooseBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppActivityFileChooseBinding)bind(component, view, R.layout.app_activity_file_choose);
  }
}
