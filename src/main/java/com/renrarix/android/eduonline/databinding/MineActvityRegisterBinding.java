/*
 * Holds direct references to the views of the registration screen layout and one bindable
 * RegisterActivity handler. It offers static factories that inflate that layout or bind a view
 * tree that already exists, and each of them goes through DataBindingUtil with the register layout
 * id to get the concrete subclass. That subclass supplies the views to the constructor and
 * implements setHandleRegister. Callers use the public view fields, such as the three input fields
 * and the agreement checkbox, directly and pass the handler through setHandleRegister.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.RegisterActivity;

/**
 * Abstract so that the handler setter and the click wiring live in the concrete subclass; the view
 * fields are final and fixed once constructed.
 */
public abstract class MineActvityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatTextView btnUserAgreement;

  @NonNull
  public final AppCompatButton btnVerCode;

  /**
   * Exposed as a field so the checkbox state is read from the view itself; the handler variable
   * does not carry it.
   */
  @NonNull
  public final AppCompatCheckBox cbAgree;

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
   * Read back as it is by getHandleRegister, so it stays null until a handler is set.
   */
  @Bindable
  protected RegisterActivity mHandleRegister;

  /**
   * Only stores the given views in parameter order and passes localFieldCount to the base class;
   * the order must match exactly, because neighbouring parameters such as the three edit texts
   * share a type and a swap would still compile.
   */
  protected MineActvityRegisterBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AppCompatButton btnRegister, AppCompatTextView btnUserAgreement,
      AppCompatButton btnVerCode, AppCompatCheckBox cbAgree, AppCompatEditText etMobile,
      AppCompatEditText etPassword, AppCompatEditText etVerCode, AppCompatImageButton ibBack,
      ScrollView sv, AppCompatTextView tvTitle, AppCompatTextView tvWelcome, View vBg, View vBottom,
      View vSplit, View vStatusBar) {
    super(bindingComponent, root, localFieldCount);
    this.btnRegister = btnRegister;
    this.btnUserAgreement = btnUserAgreement;
    this.btnVerCode = btnVerCode;
    this.cbAgree = cbAgree;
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
   * Implementations must store the value in mHandleRegister for the getter to see it; null is
   * accepted.
   */
  public abstract void setHandleRegister(@Nullable RegisterActivity handleRegister);

  @Nullable
  public RegisterActivity getHandleRegister() {
    return mHandleRegister;
  }

  /**
   * Uses the default binding component; when attachToRoot is true, the inflated layout is added to
   * root as with LayoutInflater.
   */
  @NonNull
  public static MineActvityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid because the register layout id is what selects this binding type.
   */
  @NonNull
  public static MineActvityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvityRegisterBinding)DataBindingUtil.<MineActvityRegisterBinding>inflate(inflater, R.layout.mine_actvity_register, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the returned root view is not attached to any container.
   */
  @NonNull
  public static MineActvityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActvityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvityRegisterBinding)DataBindingUtil.<MineActvityRegisterBinding>inflate(inflater, R.layout.mine_actvity_register, null, false, bindingComponent);
  }

  /**
   * For a view tree that was already inflated from the register layout.
   */
  public static MineActvityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having come from the register layout.
   */
  public static MineActvityRegisterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (MineActvityRegisterBinding)bind(bindingComponent, view, R.layout.mine_actvity_register);
  }
}
