/*
 * Holds direct references to the settings screen views and one bindable SettingActivity handler.
 * The static inflate and bind factories all go through DataBindingUtil with the setting layout id,
 * which supplies the concrete subclass that passes the views to the constructor and implements
 * setHandleSetting. Callers work on the public fields, such as the five buttons, the version text
 * views and the new-version image, and register the handler with setHandleSetting.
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
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.SettingActivity;

/**
 * Abstract; the handler setter and anything it drives live in the concrete subclass, while the
 * view fields are final and fixed once set.
 */
public abstract class MineActvitySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAboutUs;

  @NonNull
  public final AppCompatButton btnFeedback;

  @NonNull
  public final AppCompatButton btnHelpCenter;

  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final AppCompatButton btnVersionInfo;

  @NonNull
  public final AppCompatImageButton ibBack;

  /**
   * Exposed as a field so the caller can show or hide this image directly; no bound variable here
   * controls it.
   */
  @NonNull
  public final AppCompatImageView ivNewVersion;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Kept apart from tvVersion; the two text views are separate fields and are set independently.
   */
  @NonNull
  public final AppCompatTextView tvVersionInfoName;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  /**
   * Returned as it is by getHandleSetting, so it stays null until a handler is set.
   */
  @Bindable
  protected SettingActivity mHandleSetting;

  /**
   * Only stores the views it receives, in parameter order, and passes localFieldCount to the base
   * class; the five buttons come first and share a type, so swapping them would still compile but
   * break the binding.
   */
  protected MineActvitySettingBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppCompatButton btnAboutUs, AppCompatButton btnFeedback,
      AppCompatButton btnHelpCenter, AppCompatButton btnLogout, AppCompatButton btnVersionInfo,
      AppCompatImageButton ibBack, AppCompatImageView ivNewVersion, ScrollView sv,
      AppCompatTextView tvTitle, AppCompatTextView tvVersion, AppCompatTextView tvVersionInfoName,
      View vSplit, View vStatusBar) {
    super(bindingComponent, root, localFieldCount);
    this.btnAboutUs = btnAboutUs;
    this.btnFeedback = btnFeedback;
    this.btnHelpCenter = btnHelpCenter;
    this.btnLogout = btnLogout;
    this.btnVersionInfo = btnVersionInfo;
    this.ibBack = ibBack;
    this.ivNewVersion = ivNewVersion;
    this.sv = sv;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvVersionInfoName = tvVersionInfoName;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Implementations must store the value in mHandleSetting for the getter to see it; null is
   * accepted.
   */
  public abstract void setHandleSetting(@Nullable SettingActivity handleSetting);

  @Nullable
  public SettingActivity getHandleSetting() {
    return mHandleSetting;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated layout is added to
   * root as with LayoutInflater.
   */
  @NonNull
  public static MineActvitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the setting layout id selects this binding type.
   */
  @NonNull
  public static MineActvitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvitySettingBinding)DataBindingUtil.<MineActvitySettingBinding>inflate(inflater, R.layout.mine_actvity_setting, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached to any container.
   */
  @NonNull
  public static MineActvitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActvitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvitySettingBinding)DataBindingUtil.<MineActvitySettingBinding>inflate(inflater, R.layout.mine_actvity_setting, null, false, bindingComponent);
  }

  /**
   * For a view tree that was already inflated from the setting layout.
   */
  public static MineActvitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from the setting layout; the binding found for the view
   * decides the result.
   */
  public static MineActvitySettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvitySettingBinding)bind(bindingComponent, view, R.layout.mine_actvity_setting);
  }
}
