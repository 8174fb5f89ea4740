/*
 * Declares the typed binding for the forget-password layout. It has public final fields for two
 * buttons, three text boxes, the back button, the scroll view, two labels and four plain views,
 * plus a bindable ForgetPasswordActivity handler filled in by a subclass. Every static inflate and
 * bind overload targets the mine_actvity_forget_password layout through DataBindingUtil or the
 * parent's bind, using the default binding component when none is given.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class MineActvityForgetPasswordBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.AppCompatButton btnSubmit;
  @NonNull
  public final android.support.v7.widget.AppCompatButton btnVerCode;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText etMobile;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText etPassword;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText etVerCode;
  @NonNull
  public final android.support.v7.widget.AppCompatImageButton ibBack;
  @NonNull
  public final android.widget.ScrollView sv;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView tvTitle;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView tvWelcome;
  @NonNull
  public final android.view.View vBg;
  @NonNull
  public final android.view.View vBottom;
  @NonNull
  public final android.view.View vSplit;
  @NonNull
  public final android.view.View vStatusBar;
  @Bindable
  protected com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity mHandleForgetPassword;

  /**
   * Arguments follow the order of the fields, and the subclass must pass them in this order, since
   * several share a type and a swap would still compile.
   */
  protected MineActvityForgetPasswordBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , android.support.v7.widget.AppCompatButton btnSubmit
    , android.support.v7.widget.AppCompatButton btnVerCode
    , android.support.v7.widget.AppCompatEditText etMobile
    , android.support.v7.widget.AppCompatEditText etPassword
    , android.support.v7.widget.AppCompatEditText etVerCode
    , android.support.v7.widget.AppCompatImageButton ibBack
    , android.widget.ScrollView sv
    , android.support.v7.widget.AppCompatTextView tvTitle
    , android.support.v7.widget.AppCompatTextView tvWelcome
    , android.view.View vBg
    , android.view.View vBottom
    , android.view.View vSplit
    , android.view.View vStatusBar
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnVerCode = btnVerCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etVerCode = etVerCode;
    this.ibBack = ibBack;
    this.sv = sv;
    this.tvTitle = tvTitle;
    this.tvWelcome = tvWelcome;
    this.vBg = vBg;
    this.vBottom = vBottom;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }
  /**
   * The implementation saves the handler, sets its dirty bit and requests a rebind that wires the
   * three clickable views to it.
   */
  public abstract void setHandleForgetPassword(@Nullable com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity HandleForgetPassword);
  @Nullable
  public com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity getHandleForgetPassword() {
    return mHandleForgetPassword;
  }
  @NonNull
  public static MineActvityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineActvityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated view is added to root; root may be null, in which
    // case nothing is attached.
    return android.databinding.DataBindingUtil.<MineActvityForgetPasswordBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_actvity_forget_password, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MineActvityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineActvityForgetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller decides where the view goes.
    return android.databinding.DataBindingUtil.<MineActvityForgetPasswordBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_actvity_forget_password, null, false, bindingComponent);
  }
  public static MineActvityForgetPasswordBinding bind(@NonNull android.view.View view) {
    // Uses the default binding component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MineActvityForgetPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Hands the already inflated view and the layout id to the parent's static bind and casts the
    // result to this type.
    return (MineActvityForgetPasswordBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.mine_actvity_forget_password);
  }
}
