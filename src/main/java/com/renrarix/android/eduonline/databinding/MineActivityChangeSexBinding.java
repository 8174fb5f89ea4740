/*
 * Defines the change-sex screen's binding type for layout mine_activity_change_sex. It holds final
 * references to two choice buttons, a back button, a scroll view, a title and two plain views,
 * plus a bindable ChangeSexActivity handler. The setter is left abstract for the subclass. The
 * static inflate and bind overloads either create the layout or attach to an existing view, and
 * return this type.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.ChangeSexActivity;

public abstract class MineActivityChangeSexBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnFemale;

  @NonNull
  public final AppCompatButton btnMale;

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
  protected ChangeSexActivity mHandleChangeSex;

  /**
   * The views arrive already located, so each final field is set exactly once here.
   * _localFieldCount goes to the base class, which tracks that many observable fields.
   */
  protected MineActivityChangeSexBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnFemale, AppCompatButton btnMale,
      AppCompatImageButton ibBack, ScrollView sv, AppCompatTextView tvTitle, View vSplit,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.ibBack = ibBack;
    this.sv = sv;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  /**
   * The implementation stores the handler, flags it dirty and requests a rebind.
   */
  public abstract void setHandleChangeSex(@Nullable ChangeSexActivity handleChangeSex);

  @Nullable
  public ChangeSexActivity getHandleChangeSex() {
    return mHandleChangeSex;
  }

  @NonNull
  public static MineActivityChangeSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default one from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityChangeSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (MineActivityChangeSexBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_change_sex, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityChangeSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityChangeSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy.
    return (MineActivityChangeSexBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_change_sex, null, false, component);
  }

  public static MineActivityChangeSexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineActivityChangeSexBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (MineActivityChangeSexBinding)bind(component, view, R.layout.mine_activity_change_sex);
  }
}
