package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomFragmentNetlessHistoryProgressBindingImpl extends RoomFragmentNetlessHistoryProgressBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bg, 2);
    sViewsWithIds.put(R.id.sb, 3);
    sViewsWithIds.put(R.id.tv_time_progress, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mHandleNetlessHistoryProgressOnClickAndroidViewViewOnClickListener;

  public RoomFragmentNetlessHistoryProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessHistoryProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.SeekBar) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnPlay.setTag(null);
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
    if (34 == variableId) {
      setHandleNetlessHistoryProgress((com.renrarix.android.eduonline.room.view.fragment.NetlessHistoryProgressFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandleNetlessHistoryProgress(@Nullable com.renrarix.android.eduonline.room.view.fragment.NetlessHistoryProgressFragment HandleNetlessHistoryProgress) {
    this.mHandleNetlessHistoryProgress = HandleNetlessHistoryProgress;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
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
    com.renrarix.android.eduonline.room.view.fragment.NetlessHistoryProgressFragment handleNetlessHistoryProgress = mHandleNetlessHistoryProgress;
    android.view.View.OnClickListener handleNetlessHistoryProgressOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {


            if (handleNetlessHistoryProgress != null) {
                // read handleNetlessHistoryProgress::onClick
                handleNetlessHistoryProgressOnClickAndroidViewViewOnClickListener = (((mHandleNetlessHistoryProgressOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessHistoryProgressOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessHistoryProgressOnClickAndroidViewViewOnClickListener).setValue(handleNetlessHistoryProgress));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnPlay.setOnClickListener(handleNetlessHistoryProgressOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.fragment.NetlessHistoryProgressFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.fragment.NetlessHistoryProgressFragment value) {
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
      flag 0 (0x1L): handleNetlessHistoryProgress
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
