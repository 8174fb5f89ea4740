package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.view.fragment.MineFragment;

/**
 * Binding for R.layout.account_fragment_mine; the head and every row of the Mine tab call handleMine.onClick.
 */
public abstract class AccountFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAboutUs;

  @NonNull
  public final AppCompatTextView btnFeedback;

  @NonNull
  public final AppCompatTextView btnHelpCenter;

  @NonNull
  public final AppCompatTextView btnLogout;

  @NonNull
  public final AppCompatTextView btnPrivacyPolicy;

  @NonNull
  public final AppCompatTextView btnServiceTerms;

  @NonNull
  public final AppCompatTextView btnVersionInfo;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivNewVersion;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final View vHead;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected MineFragment mHandleMine;

  protected AccountFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAboutUs,
      AppCompatTextView btnFeedback,
      AppCompatTextView btnHelpCenter,
      AppCompatTextView btnLogout,
      AppCompatTextView btnPrivacyPolicy,
      AppCompatTextView btnServiceTerms,
      AppCompatTextView btnVersionInfo,
      AppCompatImageView ivAvatar,
      AppCompatImageView ivNewVersion,
      ScrollView sv,
      AppCompatTextView tvName,
      AppCompatTextView tvVersion,
      View vHead,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAboutUs = btnAboutUs;
    this.btnFeedback = btnFeedback;
    this.btnHelpCenter = btnHelpCenter;
    this.btnLogout = btnLogout;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnServiceTerms = btnServiceTerms;
    this.btnVersionInfo = btnVersionInfo;
    this.ivAvatar = ivAvatar;
    this.ivNewVersion = ivNewVersion;
    this.sv = sv;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
    this.vHead = vHead;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setHandleMine(@Nullable MineFragment handleMine);

  @Nullable
  public MineFragment getHandleMine() {
    return mHandleMine;
  }

  @NonNull
  public static AccountFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentMineBinding>inflateInternal(inflater, R.layout.account_fragment_mine, parent, attachToParent, component);
  }

  @NonNull
  public static AccountFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountFragmentMineBinding>inflateInternal(inflater, R.layout.account_fragment_mine, null, false, component);
  }

  public static AccountFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AccountFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountFragmentMineBinding)bind(component, view, R.layout.account_fragment_mine);
  }
}
