/*
 * Declares the typed binding for the feedback layout, with public final fields for its views and a
 * bindable handler field that a subclass fills through setHandleFeedback. Each static inflate and
 * bind method ends in DataBindingUtil or the parent's bind with the mine_actvity_feedback layout.
 * It falls back to the default binding component when none is given and returns the result as this
 * type.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class MineActvityFeedbackBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.v7.widget.AppCompatButton btnSubmit;
  @NonNull
  public final android.support.v7.widget.AppCompatEditText etFeedback;
  @NonNull
  public final android.support.v7.widget.AppCompatImageButton ibBack;
  @NonNull
  public final android.widget.ScrollView sv;
  @NonNull
  public final android.support.v7.widget.AppCompatTextView tvTitle;
  @NonNull
  public final android.view.View vSplit;
  @NonNull
  public final android.view.View vStatusBar;
  @Bindable
  protected com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity mHandleFeedback;

  /**
   * The views arrive already looked up by the subclass, so this constructor only stores them;
   * _localFieldCount goes straight to the parent.
   */
  protected MineActvityFeedbackBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , android.support.v7.widget.AppCompatButton btnSubmit
    , android.support.v7.widget.AppCompatEditText etFeedback
    , android.support.v7.widget.AppCompatImageButton ibBack
    , android.widget.ScrollView sv
    , android.support.v7.widget.AppCompatTextView tvTitle
    , android.view.View vSplit
    , android.view.View vStatusBar
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.ibBack = ibBack;
    this.sv = sv;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }
  /**
   * The implementation stores the handler, marks it dirty, notifies and requests a rebind, so the
   * click listeners follow on the next pass.
   */
  public abstract void setHandleFeedback(@Nullable com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity HandleFeedback);
  @Nullable
  public com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity getHandleFeedback() {
    return mHandleFeedback;
  }
  @NonNull
  public static MineActvityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineActvityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<MineActvityFeedbackBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_actvity_feedback, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MineActvityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineActvityFeedbackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the view unattached, and no parent supplies
    // its layout params.
    return android.databinding.DataBindingUtil.<MineActvityFeedbackBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_actvity_feedback, null, false, bindingComponent);
  }
  public static MineActvityFeedbackBinding bind(@NonNull android.view.View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static MineActvityFeedbackBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Hands the existing view and the layout id to the parent's static bind and casts the binding
    // it returns to this type.
    return (MineActvityFeedbackBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.mine_actvity_feedback);
  }
}
