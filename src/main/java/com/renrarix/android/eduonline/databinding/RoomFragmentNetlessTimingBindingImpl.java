/*
 * Wires the timing layout's btnTimingShutup click to the bound NetlessTimingFragment. Setting the
 * fragment ORs a dirty bit and schedules a rebind. executeBindings then points one cached
 * OnClickListenerImpl at the fragment, or installs no listener when the fragment is null.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessTimingFragment;

public class RoomFragmentNetlessTimingBindingImpl extends RoomFragmentNetlessTimingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // tv_timing_time is located by id into bindings[2]; it is not bound, and its tag is left
    // untouched.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_timing_time, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Created on the first pass that has a fragment and reused afterwards, so a rebind only swaps
   * its target instead of allocating a new listener.
   */
  private OnClickListenerImpl mHandleNetlessTimingOnClickAndroidViewViewOnClickListener;

  public RoomFragmentNetlessTimingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessTimingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observer slots, because the layout watches no observable fields and onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.btnTimingShutup.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough because executeBindings tests the 0x3 mask.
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
    if (13 == variableId) {
      setHandleNetlessTiming((com.renrarix.android.eduonline.room.view.fragment.NetlessTimingFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandleNetlessTiming(@Nullable NetlessTimingFragment HandleNetlessTiming) {
    this.mHandleNetlessTiming = HandleNetlessTiming;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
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
    com.renrarix.android.eduonline.room.view.fragment.NetlessTimingFragment handleNetlessTiming = mHandleNetlessTiming;
    android.view.View.OnClickListener handleNetlessTimingOnClickAndroidViewViewOnClickListener = null;

    // The 0x3 mask covers the fragment bit and the bit invalidateAll sets. For example, after
    // setHandleNetlessTiming(null) the flags are 0x1, the listener local stays null, and
    // setOnClickListener(null) removes any earlier listener.
    if ((dirtyFlags & 0x3L) != 0) {



            if (handleNetlessTiming != null) {
                // read handleNetlessTiming::onClick
                handleNetlessTimingOnClickAndroidViewViewOnClickListener = (((mHandleNetlessTimingOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessTimingOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessTimingOnClickAndroidViewViewOnClickListener).setValue(handleNetlessTiming));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        this.btnTimingShutup.setOnClickListener(handleNetlessTimingOnClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private NetlessTimingFragment value;
    /**
     * Returns null for a null fragment, so the result can be passed straight to
     * setOnClickListener.
     */
    public OnClickListenerImpl setValue(NetlessTimingFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the tapped view to the fragment's own onClick.
      this.value.onClick(view); 
    }
  }
  /**
   * Starts as all ones until the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handleNetlessTiming
      flag 1 (0x2L): null
    flag mapping end*/
}
