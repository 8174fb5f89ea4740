package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Binding for room_layout_netless_question; the layout has no variables.
 */
public abstract class RoomLayoutNetlessQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatTextView tvStudentCount;

  @NonNull
  public final AppCompatTextView tvTimePrompt;

  protected RoomLayoutNetlessQuestionBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView btnDetail,
      AppCompatTextView tvStudentCount,
      AppCompatTextView tvTimePrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.tvStudentCount = tvStudentCount;
    this.tvTimePrompt = tvTimePrompt;
  }

  @NonNull
  public static RoomLayoutNetlessQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomLayoutNetlessQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomLayoutNetlessQuestionBinding>inflateInternal(inflater, R.layout.room_layout_netless_question, root, attachToRoot, component);
  }

  @NonNull
  public static RoomLayoutNetlessQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomLayoutNetlessQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomLayoutNetlessQuestionBinding>inflateInternal(inflater, R.layout.room_layout_netless_question, null, false, component);
  }

  public static RoomLayoutNetlessQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomLayoutNetlessQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomLayoutNetlessQuestionBinding)bind(component, view, R.layout.room_layout_netless_question);
  }
}
