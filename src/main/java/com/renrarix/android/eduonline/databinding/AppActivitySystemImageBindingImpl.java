/*
 * Connects a VMSystemImage, a SystemImageAdapter and a SystemImageActivity handler to the
 * image-picking layout through bits in mDirtyFlags: 0x1 for the chooseImages LiveData, 0x2 for the
 * view model, 0x4 for the adapter, 0x8 for the handler and 0x10 for a full invalidate. Each setter
 * or LiveData change sets its bit and requests a rebind. executeBindings takes and clears the bits
 * under the lock and, per mask, re-registers the LiveData observer and sets the grid adapter. It
 * also installs one shared click listener on four views, and passes the current selection map to
 * SystemImageActivity.chooseImages for the complete and preview buttons.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.SystemImageActivity;
import com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMSystemImage;

public class AppActivitySystemImageBindingImpl extends AppActivitySystemImageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without binding expressions get slots 6 to 10; slot 0 is the root and slots 1 to 5
    // hold the back button, cancel, grid, preview and complete, so the array has 11 entries.
    sViewsWithIds.put(R.id.v_status_bar, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.v_split, 8);
    sViewsWithIds.put(R.id.v_split_bottom, 9);
    sViewsWithIds.put(R.id.v_bottom, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandleSystemImageOnClickAndroidViewViewOnClickListener;

  public AppActivitySystemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private AppActivitySystemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the chooseImages LiveData; the arguments follow the parent's parameter
    // order, so btnCancel takes bindings[2] while ibBack takes bindings[1].
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.widget.GridView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[6]
        );
    this.btnCancel.setTag(null);
    this.btnComplete.setTag(null);
    this.btnPreview.setTag(null);
    this.gv.setTag(null);
    this.ibBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x10, which lies inside all three masks 0x13, 0x14 and
        // 0x18, so the next executeBindings updates every view.
        mDirtyFlags = 0x10L;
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
    // Ids 7, 39 and 20 match the ids each setter passes to notifyPropertyChanged; an unknown id
    // returns false.
    if (7 == variableId) {
      setVmSystemImage((VMSystemImage) variable);
    }
    else if (39 == variableId) {
      setSystemImageAdapter((SystemImageAdapter) variable);
    }
    else if (20 == variableId) {
      setHandleSystemImage((SystemImageActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVmSystemImage(@Nullable VMSystemImage VmSystemImage) {
    this.mVmSystemImage = VmSystemImage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setSystemImageAdapter(@Nullable SystemImageAdapter SystemImageAdapter) {
    this.mSystemImageAdapter = SystemImageAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  public void setHandleSystemImage(@Nullable SystemImageActivity HandleSystemImage) {
    this.mHandleSystemImage = HandleSystemImage;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the LiveData that executeBindings registers with
        // updateLiveDataRegistration(0, ...).
        return onChangeVmSystemImageChooseImages((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.Boolean>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmSystemImageChooseImages(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.Boolean>> VmSystemImageChooseImages, int fieldId) {
    // Returning true makes the base class schedule a rebind with bit 0x1 set.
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
    // Taking and clearing the bits together under the lock keeps any change that arrives during
    // binding for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VMSystemImage vmSystemImage = mVmSystemImage;
    SystemImageAdapter systemImageAdapter = mSystemImageAdapter;
    SystemImageActivity handleSystemImage = mHandleSystemImage;
    androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.Boolean>> vmSystemImageChooseImages = null;
    java.util.Map<java.lang.String, java.lang.Boolean> vmSystemImageChooseImagesGetValue = null;
    OnClickListenerImpl handleSystemImageOnClickAndroidViewViewOnClickListener = null;
    com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter systemImageAdapter1 = null;

    // Mask 0x13 covers a new map value (0x1), a new view model (0x2) or a full invalidate (0x10).
    if ((dirtyFlags & 0x13L) != 0) {


      if (vmSystemImage != null) {
        // read vmSystemImage.chooseImages
        vmSystemImageChooseImages = vmSystemImage.getChooseImages();
      }
      // Runs with null too, so a replaced or cleared view model stops observing its old LiveData.
      updateLiveDataRegistration(0, vmSystemImageChooseImages);


      // The map stays null when there is no view model, no LiveData or no value yet, and it is
      // passed on as null.
      if (vmSystemImageChooseImages != null) {
        // read vmSystemImage.chooseImages.getValue()
        vmSystemImageChooseImagesGetValue = vmSystemImageChooseImages.getValue();
      }
    }
    // Mask 0x14 means the adapter was replaced or everything was invalidated.
    if ((dirtyFlags & 0x14L) != 0) {

        // read systemImageAdapter
        systemImageAdapter1 = systemImageAdapter;
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // Reuses the cached listener retargeted at the current handler; with a null handler this
        // is skipped and the four views get a null listener.
        if (handleSystemImage != null) {
            // read handleSystemImage::onClick
            handleSystemImageOnClickAndroidViewViewOnClickListener = (((mHandleSystemImageOnClickAndroidViewViewOnClickListener == null) ? (mHandleSystemImageOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleSystemImageOnClickAndroidViewViewOnClickListener).setValue(handleSystemImage));
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // One listener instance serves all four views, and onClick receives the clicked view.
        this.btnCancel.setOnClickListener(handleSystemImageOnClickAndroidViewViewOnClickListener);
        this.btnComplete.setOnClickListener(handleSystemImageOnClickAndroidViewViewOnClickListener);
        this.btnPreview.setOnClickListener(handleSystemImageOnClickAndroidViewViewOnClickListener);
        this.ibBack.setOnClickListener(handleSystemImageOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        // Runs for map or view-model changes, giving both buttons the same current map.
        com.renrarix.android.eduonline.app.view.activity.SystemImageActivity.chooseImages(this.btnComplete, vmSystemImageChooseImagesGetValue);
        com.renrarix.android.eduonline.app.view.activity.SystemImageActivity.chooseImages(this.btnPreview, vmSystemImageChooseImagesGetValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // A null adapter is applied as it is.
        this.gv.setAdapter(systemImageAdapter1);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private SystemImageActivity value;
    public OnClickListenerImpl setValue(SystemImageActivity value) {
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
      flag 0 (0x1L): vmSystemImage.chooseImages
      flag 1 (0x2L): vmSystemImage
      flag 2 (0x4L): systemImageAdapter
      flag 3 (0x8L): handleSystemImage
      flag 4 (0x10L): null
  flag mapping end*/
}
