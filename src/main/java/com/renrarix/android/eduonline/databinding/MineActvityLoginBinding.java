/*
 * Holds direct references to the views of the login screen layout and one bindable LoginActivity
 * handler, and offers static factories that either inflate that layout or attach to a view tree
 * that already exists. Every factory ends in DataBindingUtil with the login layout id, and
 * DataBindingUtil builds the concrete subclass that hands the views to the constructor and
 * implements setHandleLogin. Callers read the public view fields directly and pass the handler
 * through setHandleLogin.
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
import com.renrarix.android.eduonline.view.mine.activity.LoginActivity;

/**
 * Abstract so that the handler setter, and the click wiring it drives, live in the concrete
 * subclass; the view fields here are final and fixed for the life of the binding.
 */
public abstract class MineActvityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnForgetPassword;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatTextView btnRegister;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AppCompatTextView tvNoAccount;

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

  /**
   * The getter returns this field as it is, so it stays null until a handler is set.
   */
  @Bindable
  protected LoginActivity mHandleLogin;

  /**
   * Only stores the views it is handed, in parameter order, and passes localFieldCount to the base
   * class unchanged; a subclass must pass the views in exactly this order, since several share the
   * same type and a swap would still compile.
   */
  protected MineActvityLoginBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppCompatTextView btnForgetPassword, AppCompatButton btnLogin,
      AppCompatTextView btnRegister, AppCompatEditText etMobile, AppCompatEditText etPassword,
      AppCompatImageButton ibBack, ScrollView sv, AppCompatTextView tvNoAccount,
      AppCompatTextView tvTitle, AppCompatTextView tvWelcome, View vBg, View vBottom, View vSplit,
      View vStatusBar) {
    super(bindingComponent, root, localFieldCount);
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.ibBack = ibBack;
    this.sv = sv;
    this.tvNoAccount = tvNoAccount;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
    this.vBg = vBg;
    this.vBottom = vBottom;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Implementations must store the value in mHandleLogin for getHandleLogin to return it; null is
   * accepted.
   */
  public abstract void setHandleLogin(@Nullable LoginActivity handleLogin);

  @Nullable
  public LoginActivity getHandleLogin() {
    return mHandleLogin;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated layout is added to
   * root as with LayoutInflater.
   */
  @NonNull
  public static MineActvityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the login layout id is what selects this binding type.
   */
  @NonNull
  public static MineActvityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvityLoginBinding)DataBindingUtil.<MineActvityLoginBinding>inflate(inflater, R.layout.mine_actvity_login, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached to any container.
   */
  @NonNull
  public static MineActvityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActvityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvityLoginBinding)DataBindingUtil.<MineActvityLoginBinding>inflate(inflater, R.layout.mine_actvity_login, null, false, bindingComponent);
  }

  /**
   * For a view tree already inflated from the login layout by other means.
   */
  public static MineActvityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having come from the login layout.
   */
  public static MineActvityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvityLoginBinding)bind(bindingComponent, view, R.layout.mine_actvity_login);
  }
}
