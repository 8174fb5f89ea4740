/*
 * Declares the typed view handles and the TMineFragment handler variable for the
 * mine_fragment_t_mine layout, plus static methods that inflate that layout or bind an existing
 * view to it. The short inflate and bind overloads add DataBindingUtil's default component and
 * call the full versions, which cast the result to this type. Subclasses hand in every view
 * through the constructor and implement setHandleTMine to store the handler and schedule a rebind.
 * Compared with the SMine binding, this one adds courseware, series and student buttons.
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

import com.renrarix.android.eduonline.view.mine.fragment.TMineFragment;

public abstract class MineFragmentTMineBinding extends ViewDataBinding {
  // variables
  @Bindable protected TMineFragment mHandleTMine;

  // views
  @NonNull public final AppCompatButton btnAdministerCourseware;
  /**
   * The six buttons, together with vHead, are the views the subclass wires to the handler's click
   * method.
   */
  @NonNull public final AppCompatButton btnCourseHistory;

  @NonNull public final AppCompatButton btnMySeriesOfCourses;
  @NonNull public final AppCompatButton btnMyStudent;
  @NonNull public final AppCompatButton btnSetting;
  @NonNull public final AppCompatButton btnViewRecord;
  @NonNull public final AppCompatImageView ivAvatar;


  /**
   * These views are exposed for direct use; the subclass sets no listener or data on sv, ivAvatar
   * or the text views.
   */
  @NonNull public final ScrollView sv;
  @NonNull public final AppCompatTextView tvLiveTelecastCourse;
  @NonNull public final AppCompatTextView tvName;
  @NonNull public final AppCompatTextView tvSmallClassCourse;

  /**
   * Parameters must keep this order because the subclass passes its slot casts positionally. Many
   * share the AppCompatButton type, so a swap would compile yet wire the wrong buttons.
   */
  protected MineFragmentTMineBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , AppCompatButton btnAdministerCourseware
    , AppCompatButton btnCourseHistory
    , AppCompatButton btnMySeriesOfCourses
    , AppCompatButton btnMyStudent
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
    // Passes the number of observable fields the base class should watch for this binding.
    super(bindingComponent, root, localFieldCount);
    this.btnAdministerCourseware = btnAdministerCourseware;
    this.btnCourseHistory = btnCourseHistory;
    this.btnMySeriesOfCourses = btnMySeriesOfCourses;
    this.btnMyStudent = btnMyStudent;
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
   * Implementations store the handler in mHandleTMine so getHandleTMine can read it back.
   */
  public abstract void setHandleTMine(@Nullable TMineFragment handleTMine);

  @Nullable
  public TMineFragment getHandleTMine() {
    return mHandleTMine;
  }

  /**
   * Assigned in the constructor despite being declared after the methods.
   */
  @NonNull public final View vHead;
  @NonNull public final View vStatusBar;
  @NonNull
  public static MineFragmentTMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineFragmentTMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot false, root is used only for layout parameters and the view stays
    // unattached.
    return (MineFragmentTMineBinding)DataBindingUtil.<MineFragmentTMineBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_fragment_t_mine, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static MineFragmentTMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static MineFragmentTMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root has no container layout parameters.
    return (MineFragmentTMineBinding)DataBindingUtil.<MineFragmentTMineBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_fragment_t_mine, null, false, bindingComponent);
  }
  public static MineFragmentTMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static MineFragmentTMineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Wraps an already inflated view of this layout; the layout id selects the matching binding
    // class.
    return (MineFragmentTMineBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.mine_fragment_t_mine);
  }
}
