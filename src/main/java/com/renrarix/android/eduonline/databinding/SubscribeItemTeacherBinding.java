/*
 * Abstract data-binding class for the subscribe_item_teacher layout. It holds final references to
 * ten views from that layout plus a bindable teacher entity. Its static inflate and bind factories
 * pass creation to DataBindingUtil, which returns the concrete subclass already wired to those
 * views. The overloads without a component argument use DataBindingUtil's default component. The
 * concrete setTeacher pushes the entity's data into the views.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.mine.entity.AccountEntity;

public abstract class SubscribeItemTeacherBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnTeacherHome;

  @NonNull
  public final AppCompatImageButton ibSubscribe;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvSubscribeCount;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * Changed only through the subclass's setTeacher; getTeacher returns null until a teacher has
   * been set.
   */
  @Bindable
  protected AccountEntity mTeacher;

  /**
   * The subclass finds each view before calling this constructor, so these fields are never
   * reassigned after construction; _localFieldCount is the number of observable fields the
   * subclass tracks and goes straight to ViewDataBinding.
   */
  protected SubscribeItemTeacherBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnTeacherHome, AppCompatImageButton ibSubscribe,
      AppCompatImageView ivAvatar, AppCompatTextView tvName, AppCompatTextView tvPrompt,
      AppCompatTextView tvSubscribeCount, View vBg, View vBottom, View vLeft, View vRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTeacherHome = btnTeacherHome;
    this.ibSubscribe = ibSubscribe;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPrompt = tvPrompt;
    this.tvSubscribeCount = tvSubscribeCount;
    this.vBg = vBg;
    this.vBottom = vBottom;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  /**
   * The concrete binding stores the entity, marks the binding dirty and schedules a rebind; null
   * is accepted and clears the bound name.
   */
  public abstract void setTeacher(@Nullable AccountEntity teacher);

  @Nullable
  public AccountEntity getTeacher() {
    return mTeacher;
  }

  @NonNull
  public static SubscribeItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribeItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id fixes which layout DataBindingUtil inflates, so the returned object is always
    // this binding type.
    return DataBindingUtil.<SubscribeItemTeacherBinding>inflate(inflater, R.layout.subscribe_item_teacher, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SubscribeItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SubscribeItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null root with attachToRoot false creates the view tree with no parent; the caller adds
    // the root view to a container itself.
    return DataBindingUtil.<SubscribeItemTeacherBinding>inflate(inflater, R.layout.subscribe_item_teacher, null, false, bindingComponent);
  }

  public static SubscribeItemTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SubscribeItemTeacherBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view tree that was already inflated from subscribe_item_teacher; the layout id
    // tells the library which binding class to build for it.
    return (SubscribeItemTeacherBinding)bind(bindingComponent, view, R.layout.subscribe_item_teacher);
  }
}
