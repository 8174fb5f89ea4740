/*
 * Defines the change-school screen's binding type. It holds final references to seven views of
 * layout mine_activity_change_school, a bindable ChangeSchoolActivity handler, and static
 * factories that either inflate the layout or attach to an already inflated view. The handler
 * setter is abstract: the subclass stores the value, marks it dirty and requests a rebind, while
 * getHandleChangeSchool only reads the field. Each inflate and bind overload ends in a library
 * call carrying this layout's id and casts the result to this type.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.ChangeSchoolActivity;

public abstract class MineActivityChangeSchoolBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatEditText etSchoolName;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected ChangeSchoolActivity mHandleChangeSchool;

  /**
   * Takes views that the subclass has already located; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected MineActivityChangeSchoolBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnSubmit, AppCompatEditText etSchoolName,
      AppCompatImageButton ibBack, ScrollView sv, AppCompatTextView tvTitle, View vSplit,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etSchoolName = etSchoolName;
    this.ibBack = ibBack;
    this.sv = sv;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  /**
   * The implementing subclass also sets its dirty flag and requests a rebind after storing the
   * handler.
   */
  public abstract void setHandleChangeSchool(@Nullable ChangeSchoolActivity handleChangeSchool);

  @Nullable
  public ChangeSchoolActivity getHandleChangeSchool() {
    return mHandleChangeSchool;
  }

  @NonNull
  public static MineActivityChangeSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityChangeSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MineActivityChangeSchoolBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_change_school, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityChangeSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityChangeSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent with attachToRoot false, so the root is not attached and its layout_
    // attributes are not resolved against any parent.
    return (MineActivityChangeSchoolBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_change_school, null, false, component);
  }

  public static MineActivityChangeSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineActivityChangeSchoolBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches to a view already inflated from this layout, using the same layout id as inflate.
    return (MineActivityChangeSchoolBinding)bind(component, view, R.layout.mine_activity_change_school);
  }
}
