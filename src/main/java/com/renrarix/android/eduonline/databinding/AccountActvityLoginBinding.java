package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.view.activity.LoginActivity;

/**
 * Binding for R.layout.account_actvity_login; the login button and the forgotten-password link call
 * handleLogin.onClick.
 */
public abstract class AccountActvityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnForgetPassword;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWelcome;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected LoginActivity mHandleLogin;

  protected AccountActvityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnForgetPassword,
      AppCompatTextView btnLogin,
      AppCompatEditText etMobile,
      AppCompatEditText etPassword,
      ScrollView sv,
      AppCompatTextView tvTitle,
      AppCompatTextView tvWelcome,
      View vBg,
      View vBottom,
      View vSplit,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.sv = sv;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
    this.vBg = vBg;
    this.vBottom = vBottom;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setHandleLogin(@Nullable LoginActivity handleLogin);

  @Nullable
  public LoginActivity getHandleLogin() {
    return mHandleLogin;
  }

  @NonNull
  public static AccountActvityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountActvityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AccountActvityLoginBinding>inflateInternal(inflater, R.layout.account_actvity_login, parent, attachToParent, component);
  }

  @NonNull
  public static AccountActvityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AccountActvityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountActvityLoginBinding>inflateInternal(inflater, R.layout.account_actvity_login, null, false, component);
  }

  public static AccountActvityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AccountActvityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountActvityLoginBinding)bind(component, view, R.layout.account_actvity_login);
  }
}
