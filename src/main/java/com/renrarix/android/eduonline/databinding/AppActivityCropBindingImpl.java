/*
 * Implements the crop binding by mapping the inflated layout into five slots and keeping a two-bit
 * dirty mask. When the CropActivity handler is set, or when everything is invalidated,
 * executeBindings gives one shared click listener to both btnCancel and btnComplete. The listener
 * forwards each click to the handler. The setters only record a bit and request a rebind, so
 * listeners are attached later, in executeBindings.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.CropActivity;

public class AppActivityCropBindingImpl extends AppActivityCropBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the two custom views are reached through this id table; slots 0 to 2 (root, btnCancel,
    // btnComplete) are filled by mapBindings without it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.civ, 3);
    sViewsWithIds.put(R.id.cov, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandleCropOnClickAndroidViewViewOnClickListener;

  public AppActivityCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the slot count, one for each index from 0 to 4 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AppActivityCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (com.renrarix.android.eduonline.app.view.widget.CropImageView) bindings[3]
        , (com.renrarix.android.eduonline.app.view.widget.CropOperateView) bindings[4]
        );
    // Resets the tags of the views taken from slots 0 to 2 after mapping.
    this.btnCancel.setTag(null);
    this.btnComplete.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes the 0x3 mask in executeBindings, so the first pass attaches listeners even
        // when no handler has been set.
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
    // 42 is the only id this layout accepts; any other id returns false.
    if (42 == variableId) {
      setHandleCrop((com.renrarix.android.eduonline.app.view.activity.CropActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandleCrop(@Nullable CropActivity HandleCrop) {
    this.mHandleCrop = HandleCrop;
    synchronized(this) {
      // ORs bit 0x1 so that it builds up with a pending invalidate bit instead of replacing it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change can cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the mask under the lock lets a later setter start a new pending rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CropActivity handleCrop = mHandleCrop;
    android.view.View.OnClickListener handleCropOnClickAndroidViewViewOnClickListener = null;

    // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is 0x2, so the listener is rebuilt; a null
    // handler leaves it null.
    if ((dirtyFlags & 0x3L) != 0) {



            // The cached listener is reused on every rebind, and setValue swaps in the new
            // handler.
            if (handleCrop != null) {
                // read handleCrop::onClick
                handleCropOnClickAndroidViewViewOnClickListener = (((mHandleCropOnClickAndroidViewViewOnClickListener == null) ? (mHandleCropOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleCropOnClickAndroidViewViewOnClickListener).setValue(handleCrop));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Both buttons share one listener, so the handler receives the clicked view to tell them
        // apart.
        this.btnCancel.setOnClickListener(handleCropOnClickAndroidViewViewOnClickListener);
        this.btnComplete.setOnClickListener(handleCropOnClickAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handleCrop
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private CropActivity value;
      public OnClickListenerImpl setValue(CropActivity value) {
          this.value = value;
          // With a non-null handler, which is the only case executeBindings passes, this returns
          // the same instance.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Calls onClick on the handler stored by the last setValue.
          this.value.onClick(arg0); 
      }
  }
}
