/*
 * Concrete binding for the call-the-role layout that attaches the handler fragment's click
 * listener to the button. setHandleNetlessCallTheRole and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits. When either bit is set, it
 * reuses a single listener object pointed at the current fragment. No observables are tracked, so
 * onFieldChange never reports a change.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomFragmentNetlessCallTheRoleBindingImpl extends RoomFragmentNetlessCallTheRoleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Only the list has an id entry, at slot 2. The button is found at slot 1 through its
      // binding tag, and the root takes slot 0.
      sViewsWithIds.put(R.id.ptrlv, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private OnClickListenerImpl mHandleNetlessCallTheRoleOnClickAndroidViewViewOnClickListener;

  public RoomFragmentNetlessCallTheRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: root, button and list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessCallTheRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (library.androidbase.widget.ptrllv.PullToRefreshListView) bindings[2]
        );
    // The button's binding tag is cleared once the button has been located.
    this.btnCallTheRole.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks everything stale. executeBindings tests 0x3, which covers this bit and the
        // handler bit 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 is the handler's variable id; any other id is rejected with false.
    if (3 == variableId) {
      setHandleNetlessCallTheRole((com.renrarix.android.eduonline.room.view.fragment.NetlessCallTheRoleFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setHandleNetlessCallTheRole(@Nullable com.renrarix.android.eduonline.room.view.fragment.NetlessCallTheRoleFragment HandleNetlessCallTheRole) {
    this.mHandleNetlessCallTheRole = HandleNetlessCallTheRole;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Property listeners are notified before the rebind is scheduled.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.renrarix.android.eduonline.room.view.fragment.NetlessCallTheRoleFragment handleNetlessCallTheRole = mHandleNetlessCallTheRole;
    OnClickListenerImpl handleNetlessCallTheRoleOnClick = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // With a null fragment the local listener stays null, so the button's click listener is
        // removed.
        if (handleNetlessCallTheRole != null) {
            if(mHandleNetlessCallTheRoleOnClickAndroidViewViewOnClickListener == null) {
                // Created on first use and kept, so later passes only retarget it.
                mHandleNetlessCallTheRoleOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            handleNetlessCallTheRoleOnClick = mHandleNetlessCallTheRoleOnClickAndroidViewViewOnClickListener.setValue(handleNetlessCallTheRole);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
            this.btnCallTheRole.setOnClickListener(handleNetlessCallTheRoleOnClick);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.fragment.NetlessCallTheRoleFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.fragment.NetlessCallTheRoleFragment value) {
      this.value = value;
      // Returning null for a null target lets callers pass the result straight to
      // setOnClickListener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the clicked view to the fragment set by setValue.
      this.value.onClick(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: handleNetlessCallTheRole
      0x2L: invalidateAll
  */
}
