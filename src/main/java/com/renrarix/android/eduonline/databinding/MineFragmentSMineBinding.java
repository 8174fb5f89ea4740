/*
 * Declares the typed view handles and the SMineFragment handler variable for the
 * mine_fragment_s_mine layout, along with static entry points that inflate that layout or bind an
 * existing view to it. The overloads without a component fill in DataBindingUtil's default
 * component and delegate to the full versions, which cast the returned binding to this type. A
 * subclass receives every view through the constructor and must implement setHandleSMine to store
 * the handler and schedule a rebind.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.view.mine.fragment.SMineFragment;

public abstract class MineFragmentSMineBinding extends ViewDataBinding {
  // variables
  @Bindable protected SMineFragment mHandleSMine;

  // views
  @NonNull public final AppCompatButton btnCourseHistory;
  @NonNull public final AppCompatButton btnMyTeacher;
  @NonNull public final AppCompatButton btnSetting;
  @NonNull public final AppCompatButton btnViewRecord;
  @NonNull public final AppCompatImageView ivAvatar;


  /**
   * Exposed for direct use only. The subclass attaches no listener or data to sv, ivAvatar or the
   * three text views.
   */
  @NonNull public final ScrollView sv;
  @NonNull public final AppCompatTextView tvLiveTelecastCourse;
  @NonNull public final AppCompatTextView tvName;
  @NonNull public final AppCompatTextView tvSmallClassCourse;

  /**
   * The parameter order is the contract with the subclass, which passes its mapped slots in
   * exactly this sequence; vHead and vStatusBar come last.
   */
  protected MineFragmentSMineBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppCompatButton btnCourseHistory
    , AppCompatButton btnMyTeacher
    , AppCompatButton btnSetting
    , AppCompatButton btnViewRecord
    , AppCompatImageView ivAvatar
    , ScrollView sv
    , AppCompatTextView tvLiveTelecastCourse
    , AppCompatTextView tvName
    , AppCompatTextView tvSmallClassCourse
    , View vHead
    , View vStatusBar
  ) {
    // localFieldCount tells the base class how many observable fields this binding watches.
    super(bindingComponent, root, localFieldCount);
    this.btnCourseHistory = btnCourseHistory;
    this.btnMyTeacher = btnMyTeacher;
    this.btnSetting = btnSetting;
    this.btnViewRecord = btnViewRecord;
    this.ivAvatar = ivAvatar;
    this.sv = sv;
    this.tvLiveTelecastCourse = tvLiveTelecastCourse;
    this.tvName = tvName;
    this.tvSmallClassCourse = tvSmallClassCourse;
    this.vHead = vHead;
    this.vStatusBar = vStatusBar;
  }
  /**
   * Implementations keep the handler in mHandleSMine, which getHandleSMine returns.
   */
  public abstract void setHandleSMine(@Nullable SMineFragment handleSMine);

  @Nullable
  public SMineFragment getHandleSMine() {
    return mHandleSMine;
  }

  /**
   * Declared after the methods but still assigned once in the constructor, like the other final
   * view fields.
   */
  @NonNull public final View vHead;
  @NonNull public final View vStatusBar;
  @NonNull
  public static MineFragmentSMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineFragmentSMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return (MineFragmentSMineBinding)DataBindingUtil.<MineFragmentSMineBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_fragment_s_mine, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MineFragmentSMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineFragmentSMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With no parent, the view is inflated detached and gets no layout parameters from a
    // container.
    return (MineFragmentSMineBinding)DataBindingUtil.<MineFragmentSMineBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_fragment_s_mine, null, false, bindingComponent);
  }
  public static MineFragmentSMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static MineFragmentSMineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated. The layout id lets the library choose the binding
    // class that matches this layout.
    return (MineFragmentSMineBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.mine_fragment_s_mine);
  }
}
