package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessQuestionFragment;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

/**
 * Binding for the question fragment: option and button clicks go to the fragment, and the add and
 * delete buttons show only while the question is being edited (teacher question status 0).
 */
public abstract class RoomFragmentNetlessQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAddAnswer;

  @NonNull
  public final AppCompatTextView btnCommit;

  @NonNull
  public final AppCompatTextView btnDeleteAnswer;

  @NonNull
  public final PullToRefreshListView ptrlv;

  @NonNull
  public final AppCompatTextView tvA;

  @NonNull
  public final AppCompatTextView tvB;

  @NonNull
  public final AppCompatTextView tvC;

  @NonNull
  public final AppCompatTextView tvD;

  @NonNull
  public final AppCompatTextView tvE;

  @NonNull
  public final AppCompatTextView tvF;

  @Bindable
  protected VMNetlessQuestion mVmNetlessQuestion;

  @Bindable
  protected NetlessQuestionFragment mHandleNetlessQuestion;

  protected RoomFragmentNetlessQuestionBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView btnAddAnswer,
      AppCompatTextView btnCommit,
      AppCompatTextView btnDeleteAnswer,
      PullToRefreshListView ptrlv,
      AppCompatTextView tvA,
      AppCompatTextView tvB,
      AppCompatTextView tvC,
      AppCompatTextView tvD,
      AppCompatTextView tvE,
      AppCompatTextView tvF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAnswer = btnAddAnswer;
    this.btnCommit = btnCommit;
    this.btnDeleteAnswer = btnDeleteAnswer;
    this.ptrlv = ptrlv;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvE = tvE;
    this.tvF = tvF;
  }

  public abstract void setVmNetlessQuestion(@Nullable VMNetlessQuestion vmNetlessQuestion);

  @Nullable
  public VMNetlessQuestion getVmNetlessQuestion() {
    return mVmNetlessQuestion;
  }

  public abstract void setHandleNetlessQuestion(@Nullable NetlessQuestionFragment handleNetlessQuestion);

  @Nullable
  public NetlessQuestionFragment getHandleNetlessQuestion() {
    return mHandleNetlessQuestion;
  }

  @NonNull
  public static RoomFragmentNetlessQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessQuestionBinding>inflateInternal(inflater, R.layout.room_fragment_netless_question, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessQuestionBinding>inflateInternal(inflater, R.layout.room_fragment_netless_question, null, false, component);
  }

  public static RoomFragmentNetlessQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessQuestionBinding)bind(component, view, R.layout.room_fragment_netless_question);
  }
}
