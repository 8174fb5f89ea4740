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
 * Binding for room_item_netless_answer_result; the layout has no variables.
 */
public abstract class RoomItemNetlessAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTimeValue;

  protected RoomItemNetlessAnswerResultBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView tvAnswer,
      AppCompatTextView tvName,
      AppCompatTextView tvTimeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnswer = tvAnswer;
    this.tvName = tvName;
    this.tvTimeValue = tvTimeValue;
  }

  @NonNull
  public static RoomItemNetlessAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessAnswerResultBinding>inflateInternal(inflater, R.layout.room_item_netless_answer_result, root, attachToRoot, component);
  }

  @NonNull
  public static RoomItemNetlessAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomItemNetlessAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomItemNetlessAnswerResultBinding>inflateInternal(inflater, R.layout.room_item_netless_answer_result, null, false, component);
  }

  public static RoomItemNetlessAnswerResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomItemNetlessAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomItemNetlessAnswerResultBinding)bind(component, view, R.layout.room_item_netless_answer_result);
  }
}
