package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment;

/**
 * Binding for room_fragment_netless_position_operation: page turning of the whiteboard.
 */
public abstract class RoomFragmentNetlessPositionOperationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final AppCompatTextView btnPrevious;

  @NonNull
  public final AppCompatEditText etPosition;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvVirgule;

  @Bindable
  protected NetlessPositionOperationFragment mHandleNetlessPositionOperation;

  protected RoomFragmentNetlessPositionOperationBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatTextView btnNext,
      AppCompatTextView btnPrevious,
      AppCompatEditText etPosition,
      AppCompatTextView tvTotal,
      AppCompatTextView tvVirgule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.etPosition = etPosition;
    this.tvTotal = tvTotal;
    this.tvVirgule = tvVirgule;
  }

  public abstract void setHandleNetlessPositionOperation(@Nullable NetlessPositionOperationFragment handleNetlessPositionOperation);

  @Nullable
  public NetlessPositionOperationFragment getHandleNetlessPositionOperation() {
    return mHandleNetlessPositionOperation;
  }

  @NonNull
  public static RoomFragmentNetlessPositionOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessPositionOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessPositionOperationBinding>inflateInternal(inflater, R.layout.room_fragment_netless_position_operation, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessPositionOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static RoomFragmentNetlessPositionOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessPositionOperationBinding>inflateInternal(inflater, R.layout.room_fragment_netless_position_operation, null, false, component);
  }

  public static RoomFragmentNetlessPositionOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RoomFragmentNetlessPositionOperationBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoomFragmentNetlessPositionOperationBinding)bind(component, view, R.layout.room_fragment_netless_position_operation);
  }
}
