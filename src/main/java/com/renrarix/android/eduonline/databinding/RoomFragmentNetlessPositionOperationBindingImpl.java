package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomFragmentNetlessPositionOperationBindingImpl extends RoomFragmentNetlessPositionOperationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_position, 3);
    sViewsWithIds.put(R.id.tv_virgule, 4);
    sViewsWithIds.put(R.id.tv_total, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mHandleNetlessPositionOperationOnClickAndroidViewViewOnClickListener;

  public RoomFragmentNetlessPositionOperationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessPositionOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnNext.setTag(null);
    this.btnPrevious.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (35 == variableId) {
      setHandleNetlessPositionOperation((com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandleNetlessPositionOperation(@Nullable com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment HandleNetlessPositionOperation) {
    this.mHandleNetlessPositionOperation = HandleNetlessPositionOperation;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment handleNetlessPositionOperation = mHandleNetlessPositionOperation;
    android.view.View.OnClickListener handleNetlessPositionOperationOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {


            if (handleNetlessPositionOperation != null) {
                // read handleNetlessPositionOperation::onClick
                handleNetlessPositionOperationOnClickAndroidViewViewOnClickListener = (((mHandleNetlessPositionOperationOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessPositionOperationOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessPositionOperationOnClickAndroidViewViewOnClickListener).setValue(handleNetlessPositionOperation));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnPrevious.setOnClickListener(handleNetlessPositionOperationOnClickAndroidViewViewOnClickListener);
        this.btnNext.setOnClickListener(handleNetlessPositionOperationOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.fragment.NetlessPositionOperationFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handleNetlessPositionOperation
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
