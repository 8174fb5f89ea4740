/*
 * Connects a VMHome to the home layout's two buttons through dirty bits in mDirtyFlags. Setting
 * the view model sets bit 0x2, a change in its selectButtonIndex LiveData sets 0x1, and
 * invalidateAll sets 0x4; each then requests a rebind. executeBindings takes and clears the bits
 * under the lock and re-registers the LiveData observer. It then updates only what the set bits
 * cover: the shared click listener when the model changes, and the selection state when either
 * changes.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMHome;

public class AppActivityHomeBindingImpl extends AppActivityHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with no binding expression get fixed slots 3 and 4 in the bindings array; slot 0 is
    // the root and slots 1 and 2 are the two buttons, so mapBindings is sized 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_content, 3);
    sViewsWithIds.put(R.id.v_split, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mVmHomeOnClickAndroidViewViewOnClickListener;

  public AppActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private AppActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the selectButtonIndex LiveData, tracked as local field 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.view.View) bindings[4]
        );
    this.btnCourse.setTag(null);
    this.btnMine.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: any pending bits are replaced by 0x4, which lies in both masks 0x7
        // and 0x6, so every branch of executeBindings runs on the next pass.
        mDirtyFlags = 0x4L;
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
    // Id 2 is the same id setVmHome passes to notifyPropertyChanged; any other id returns false to
    // signal the variable is not part of this layout.
    if (2 == variableId) {
      setVmHome((VMHome) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVmHome(@Nullable VMHome VmHome) {
    this.mVmHome = VmHome;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmHomeSelectButtonIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmHomeSelectButtonIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmHomeSelectButtonIndex, int fieldId) {
    // Returning true tells the base class the change matters, so it schedules a rebind with bit
    // 0x1 set.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swapping and clearing under the lock means a change that lands while bindings run sets new
    // bits for the following pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VMHome vmHome = mVmHome;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmHomeSelectButtonIndex = null;
    int vmHomeSelectButtonIndexGetValue = 0;
    OnClickListenerImpl vmHomeOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x7L) != 0) {


      if (vmHome != null) {
        // read vmHome.selectButtonIndex
        vmHomeSelectButtonIndex = vmHome.getSelectButtonIndex();
      }
      // Called even when the LiveData is null, so replacing or clearing the view model drops the
      // observer on the old LiveData.
      updateLiveDataRegistration(0, vmHomeSelectButtonIndex);


      // With no view model, no LiveData or a null value, the index stays 0.
      if (vmHomeSelectButtonIndex != null) {
        // read vmHome.selectButtonIndex.getValue()
        vmHomeSelectButtonIndexGetValue = ViewDataBinding.safeUnbox(vmHomeSelectButtonIndex.getValue());
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The one cached listener is retargeted at the current vmHome; when vmHome is null this is
        // skipped and both buttons get a null listener.
        if (vmHome != null) {
            // read vmHome::onClick
            vmHomeOnClickAndroidViewViewOnClickListener = (((mVmHomeOnClickAndroidViewViewOnClickListener == null) ? (mVmHomeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmHomeOnClickAndroidViewViewOnClickListener).setValue(vmHome));
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.btnCourse.setOnClickListener(vmHomeOnClickAndroidViewViewOnClickListener);
        this.btnMine.setOnClickListener(vmHomeOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Each button passes its position, 0 or 1, with the current index; with index 1 the two
        // calls receive (0, 1) and (1, 1).
        com.renrarix.android.eduonline.app.vm.viewmodel.VMHome.isSelect(this.btnCourse, 0, vmHomeSelectButtonIndexGetValue);
        com.renrarix.android.eduonline.app.vm.viewmodel.VMHome.isSelect(this.btnMine, 1, vmHomeSelectButtonIndexGetValue);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private VMHome value;
    public OnClickListenerImpl setValue(VMHome value) {
      this.value = value;
      // Returning null for a null target means no listener is installed rather than one that
      // forwards to null.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClick(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vmHome.selectButtonIndex
      flag 1 (0x2L): vmHome
      flag 2 (0x4L): null
  flag mapping end*/
}
