/*
 * Abstract view binding for the forget-password layout: it holds final references to the layout's
 * views and a ForgetPasswordActivity variable whose click wiring the implementing subclass
 * supplies. The static inflate and bind methods either inflate
 * R.layout.account_activity_forget_password or attach to an existing view, all going through
 * ViewDataBinding with the default component unless a component is passed.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.view.activity.ForgetPasswordActivity;

public abstract class AccountActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final AppCompatTextView btnVerCode;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etVerCode;

  @NonNull
  public final AppCompatImageButton ibBack;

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

  /**
   * Handler variable; the subclass setter stores it here, and getHandleForgetPassword reads it
   * back without any rebind.
   */
  @Bindable
  protected ForgetPasswordActivity mHandleForgetPassword;

  /**
   * Parameters follow alphabetical field order, not layout order; a subclass must pass each view
   * in exactly this position, since several share a type and a swap would compile yet bind the
   * wrong widget.
   */
  protected AccountActivityForgetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnSubmit, AppCompatTextView btnVerCode,
      AppCompatEditText etMobile, AppCompatEditText etPassword, AppCompatEditText etVerCode,
      AppCompatImageButton ibBack, ScrollView sv, AppCompatTextView tvTitle,
      AppCompatTextView tvWelcome, View vBg, View vBottom, View vSplit, View vStatusBar) {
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
   * Implementations store the handler and schedule a rebind so the buttons pick up its click
   * listener.
   */
  public abstract void setHandleForgetPassword(@Nullable ForgetPasswordActivity handleForgetPassword);

  @Nullable
  public ForgetPasswordActivity getHandleForgetPassword() {
    return mHandleForgetPassword;
  }

  @NonNull
  public static AccountActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated view to root, false only
    // uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.account_activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not applied until the view is
    // added to a container.
    return ViewDataBinding.<AccountActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.account_activity_forget_password, null, false, component);
  }

  public static AccountActivityForgetPasswordBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityForgetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from account_activity_forget_password.
    return (AccountActivityForgetPasswordBinding)bind(component, view, R.layout.account_activity_forget_password);
  }
}
