/*
 * Typed handle onto the views of the room_fragment_netless_answer layout. It covers six option
 * labels tvA to tvF, a commit button, and prompt, time-prompt, right-answer and your-answer
 * labels. It also holds two layout variables: a question view model and the answer fragment that
 * handles clicks. Callers set these through abstract setters that the concrete subclass
 * implements, so each change is scheduled for rebinding. Instances come from the inflate overloads
 * or from bind on an existing tree of that layout, and the getters return the last value set.
 */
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

import com.renrarix.android.eduonline.room.view.fragment.NetlessAnswerFragment;
import com.renrarix.android.eduonline.room.vm.viewmodel.VMNetlessQuestion;

public abstract class RoomFragmentNetlessAnswerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCommit;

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

  @NonNull
  public final AppCompatTextView tvPrompt;

  @NonNull
  public final AppCompatTextView tvRightAnswer;

  @NonNull
  public final AppCompatTextView tvTimePrompt;

  @NonNull
  public final AppCompatTextView tvYourAnswer;

  /**
   * Source of the teacher question status, which decides which labels and whether the commit
   * button are shown; null is allowed.
   */
  @Bindable
  protected VMNetlessQuestion mVmNetlessQuestion;

  /**
   * Click handler installed on the six option labels and the commit button; null leaves those
   * views with no listener once bindings run.
   */
  @Bindable
  protected NetlessAnswerFragment mHandleNetlessAnswer;

  /**
   * The caller locates the views in the inflated tree, and each is assigned once. _localFieldCount
   * counts the observables the subclass watches.
   */
  protected RoomFragmentNetlessAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCommit, AppCompatTextView tvA,
      AppCompatTextView tvB, AppCompatTextView tvC, AppCompatTextView tvD, AppCompatTextView tvE,
      AppCompatTextView tvF, AppCompatTextView tvPrompt, AppCompatTextView tvRightAnswer,
      AppCompatTextView tvTimePrompt, AppCompatTextView tvYourAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvE = tvE;
    this.tvF = tvF;
    this.tvPrompt = tvPrompt;
    this.tvRightAnswer = tvRightAnswer;
    this.tvTimePrompt = tvTimePrompt;
    this.tvYourAnswer = tvYourAnswer;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than touching views
   * directly.
   */
  public abstract void setVmNetlessQuestion(@Nullable VMNetlessQuestion vmNetlessQuestion);

  @Nullable
  public VMNetlessQuestion getVmNetlessQuestion() {
    return mVmNetlessQuestion;
  }

  public abstract void setHandleNetlessAnswer(
      @Nullable NetlessAnswerFragment handleNetlessAnswer);

  @Nullable
  public NetlessAnswerFragment getHandleNetlessAnswer() {
    return mHandleNetlessAnswer;
  }

  @NonNull
  public static RoomFragmentNetlessAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomFragmentNetlessAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the root detached while still using root for layout parameters.
    return ViewDataBinding.<RoomFragmentNetlessAnswerBinding>inflateInternal(inflater, com.renrarix.android.eduonline.R.layout.room_fragment_netless_answer, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomFragmentNetlessAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessAnswerBinding>inflateInternal(inflater, com.renrarix.android.eduonline.R.layout.room_fragment_netless_answer, null, false, component);
  }

  public static RoomFragmentNetlessAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomFragmentNetlessAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the layout id selects this binding type.
    return (RoomFragmentNetlessAnswerBinding)bind(component, view, com.renrarix.android.eduonline.R.layout.room_fragment_netless_answer);
  }
}
