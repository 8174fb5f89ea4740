/*
 * Abstract base of the feedback screen binding. It holds final references to the screen's seven
 * views and the FeedbackActivity handler variable, and offers static inflate and bind factories.
 * Every factory ends in inflateInternal or bind with R.layout.app_actvity_feedback, so the binding
 * type returned comes from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.FeedbackActivity;

public abstract class AppActvityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView btnSubmit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etFeedback;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton ibBack;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  /**
   * Handler variable read by the subclass when binding; setHandleFeedback stores it and also
   * schedules a rebind.
   */
  @Bindable
  protected FeedbackActivity mHandleFeedback;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The views arrive
   * already looked up by the subclass from the inflated root.
   */
  protected AppActvityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView btnSubmit,
      androidx.appcompat.widget.AppCompatEditText etFeedback,
      androidx.appcompat.widget.AppCompatImageButton ibBack, ScrollView sv,
      androidx.appcompat.widget.AppCompatTextView tvTitle, View vSplit, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.ibBack = ibBack;
    this.sv = sv;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setHandleFeedback(@Nullable FeedbackActivity handleFeedback);

  @Nullable
  public FeedbackActivity getHandleFeedback() {
    return mHandleFeedback;
  }

  @NonNull
  public static AppActvityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params; with true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActvityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActvityFeedbackBinding>inflateInternal(inflater, R.layout.app_actvity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static AppActvityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActvityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no layout params from a parent.
    return ViewDataBinding.<AppActvityFeedbackBinding>inflateInternal(inflater, R.layout.app_actvity_feedback, null, false, component);
  }

  public static AppActvityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActvityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the feedback layout instead of inflating a new one.
    return (AppActvityFeedbackBinding)bind(component, view, R.layout.app_actvity_feedback);
  }
}
