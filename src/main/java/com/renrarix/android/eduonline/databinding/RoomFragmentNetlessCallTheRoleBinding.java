/*
 * Typed handle onto the views of the room_fragment_netless_call_the_role layout: a call-the-role
 * button and a pull-to-refresh list. It also carries one layout variable, the fragment that
 * handles the button click. Callers set it through an abstract setter the concrete subclass
 * implements, so the change is scheduled for rebinding. Instances come from the inflate overloads
 * or from bind on an existing tree of that layout.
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

import com.renrarix.android.eduonline.room.view.fragment.NetlessCallTheRoleFragment;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

public abstract class RoomFragmentNetlessCallTheRoleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCallTheRole;

  @NonNull
  public final PullToRefreshListView ptrlv;

  /**
   * Click target for the button; null leaves the button without a listener after the next binding
   * pass.
   */
  @Bindable
  protected NetlessCallTheRoleFragment mHandleNetlessCallTheRole;

  /**
   * Both views arrive already located in the inflated tree and are assigned once.
   */
  protected RoomFragmentNetlessCallTheRoleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCallTheRole, PullToRefreshListView ptrlv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallTheRole = btnCallTheRole;
    this.ptrlv = ptrlv;
  }

  /**
   * Implementations store the fragment, mark it dirty and request a rebind; the getter returns
   * what was last stored.
   */
  public abstract void setHandleNetlessCallTheRole(
      @Nullable NetlessCallTheRoleFragment handleNetlessCallTheRole);

  @Nullable
  public NetlessCallTheRoleFragment getHandleNetlessCallTheRole() {
    return mHandleNetlessCallTheRole;
  }

  @NonNull
  public static RoomFragmentNetlessCallTheRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomFragmentNetlessCallTheRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the root detached and uses root only for layout parameters.
    return ViewDataBinding.<RoomFragmentNetlessCallTheRoleBinding>inflateInternal(inflater, com.renrarix.android.eduonline.R.layout.room_fragment_netless_call_the_role, root, attachToRoot, component);
  }

  @NonNull
  public static RoomFragmentNetlessCallTheRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RoomFragmentNetlessCallTheRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoomFragmentNetlessCallTheRoleBinding>inflateInternal(inflater, com.renrarix.android.eduonline.R.layout.room_fragment_netless_call_the_role, null, false, component);
  }

  public static RoomFragmentNetlessCallTheRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomFragmentNetlessCallTheRoleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the layout id selects this binding type.
    return (RoomFragmentNetlessCallTheRoleBinding)bind(component, view, com.renrarix.android.eduonline.R.layout.room_fragment_netless_call_the_role);
  }
}
