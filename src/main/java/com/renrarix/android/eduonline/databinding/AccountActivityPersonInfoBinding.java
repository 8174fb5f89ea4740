/*
 * Abstract binding for the personal-info layout: it exposes final references to the avatar views,
 * back button, scroll view and the paired text views for name, gender, mobile, school and
 * education (tvX and tvXName), plus a PersonInfoActivity variable whose wiring is left to an
 * implementing subclass. The static inflate and bind methods create or attach the binding for
 * R.layout.account_activity_person_info through ViewDataBinding, using the default component
 * unless one is supplied.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.account.view.activity.PersonInfoActivity;

public abstract class AccountActivityPersonInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAvatar;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final AppCompatTextView tvEducation;

  @NonNull
  public final AppCompatTextView tvEducationName;

  @NonNull
  public final AppCompatTextView tvGender;

  @NonNull
  public final AppCompatTextView tvGenderName;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvMobileName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameName;

  @NonNull
  public final AppCompatTextView tvSchool;

  @NonNull
  public final AppCompatTextView tvSchoolName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  /**
   * Handler variable; getHandlePersonInfo returns whatever the implementation stored here, and
   * null before any set.
   */
  @Bindable
  protected PersonInfoActivity mHandlePersonInfo;

  /**
   * Parameters follow alphabetical field order; a subclass must pass views in exactly this order,
   * since eleven share type AppCompatTextView and a swap would compile yet bind the wrong text
   * view.
   */
  protected AccountActivityPersonInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnAvatar, AppCompatImageButton ibBack,
      AppCompatImageView ivAvatar, ScrollView sv, AppCompatTextView tvEducation,
      AppCompatTextView tvEducationName, AppCompatTextView tvGender, AppCompatTextView tvGenderName,
      AppCompatTextView tvMobile, AppCompatTextView tvMobileName, AppCompatTextView tvName,
      AppCompatTextView tvNameName, AppCompatTextView tvSchool, AppCompatTextView tvSchoolName,
      AppCompatTextView tvTitle, View vSplit, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAvatar = btnAvatar;
    this.ibBack = ibBack;
    this.ivAvatar = ivAvatar;
    this.sv = sv;
    this.tvEducation = tvEducation;
    this.tvEducationName = tvEducationName;
    this.tvGender = tvGender;
    this.tvGenderName = tvGenderName;
    this.tvMobile = tvMobile;
    this.tvMobileName = tvMobileName;
    this.tvName = tvName;
    this.tvNameName = tvNameName;
    this.tvSchool = tvSchool;
    this.tvSchoolName = tvSchoolName;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Only declared here; the implementing subclass decides how the handler reaches the views.
   */
  public abstract void setHandlePersonInfo(@Nullable PersonInfoActivity handlePersonInfo);

  @Nullable
  public PersonInfoActivity getHandlePersonInfo() {
    return mHandlePersonInfo;
  }

  @NonNull
  public static AccountActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root to build layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountActivityPersonInfoBinding>inflateInternal(inflater, R.layout.account_activity_person_info, root, attachToRoot, component);
  }

  @NonNull
  public static AccountActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout params are not applied until the view is
    // added to a container.
    return ViewDataBinding.<AccountActivityPersonInfoBinding>inflateInternal(inflater, R.layout.account_activity_person_info, null, false, component);
  }

  public static AccountActivityPersonInfoBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountActivityPersonInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from account_activity_person_info.
    return (AccountActivityPersonInfoBinding)bind(component, view, R.layout.account_activity_person_info);
  }
}
