package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomFragmentNetlessVideoHistoryBindingImpl extends RoomFragmentNetlessVideoHistoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vv, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mHandleNetlessVideoHistoryOnClickAndroidViewViewOnClickListener;

  public RoomFragmentNetlessVideoHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessVideoHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.VideoView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnLarge.setTag(null);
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
    if (14 == variableId) {
      setHandleNetlessVideoHistory((com.renrarix.android.eduonline.room.view.fragment.NetlessVideoHistoryFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandleNetlessVideoHistory(@Nullable com.renrarix.android.eduonline.room.view.fragment.NetlessVideoHistoryFragment HandleNetlessVideoHistory) {
    this.mHandleNetlessVideoHistory = HandleNetlessVideoHistory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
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
    com.renrarix.android.eduonline.room.view.fragment.NetlessVideoHistoryFragment handleNetlessVideoHistory = mHandleNetlessVideoHistory;
    android.view.View.OnClickListener handleNetlessVideoHistoryOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {


            if (handleNetlessVideoHistory != null) {
                // read handleNetlessVideoHistory::onClick
                handleNetlessVideoHistoryOnClickAndroidViewViewOnClickListener = (((mHandleNetlessVideoHistoryOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessVideoHistoryOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessVideoHistoryOnClickAndroidViewViewOnClickListener).setValue(handleNetlessVideoHistory));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnLarge.setOnClickListener(handleNetlessVideoHistoryOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.fragment.NetlessVideoHistoryFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.fragment.NetlessVideoHistoryFragment value) {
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
      flag 0 (0x1L): handleNetlessVideoHistory
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
