package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomActivityNetlessHistoryBindingImpl extends RoomActivityNetlessHistoryBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bar, 2);
    sViewsWithIds.put(R.id.fl_whiteboard_history, 3);
    sViewsWithIds.put(R.id.v_video_history, 4);
    sViewsWithIds.put(R.id.fl_video_history, 5);
    sViewsWithIds.put(R.id.fl_progress, 6);
    sViewsWithIds.put(R.id.tv_time, 7);
  }
  // views
  // listeners
  private OnClickListenerImpl mHandleNetlessHistoryOnClickAndroidViewViewOnClickListener;

  public RoomActivityNetlessHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RoomActivityNetlessHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        );
    this.cl.setTag(null);
    this.btnExit.setTag(null);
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
    if (9 == variableId) {
      setHandleNetlessHistory((com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandleNetlessHistory(@Nullable com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity HandleNetlessHistory) {
    this.mHandleNetlessHistory = HandleNetlessHistory;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
    com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity handleNetlessHistory = mHandleNetlessHistory;
    android.view.View.OnClickListener handleNetlessHistoryOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {


            if (handleNetlessHistory != null) {
                // read handleNetlessHistory::onClick
                handleNetlessHistoryOnClickAndroidViewViewOnClickListener = (((mHandleNetlessHistoryOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessHistoryOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessHistoryOnClickAndroidViewViewOnClickListener).setValue(handleNetlessHistory));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnExit.setOnClickListener(handleNetlessHistoryOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.activity.NetlessHistoryActivity value) {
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
      flag 0 (0x1L): handleNetlessHistory
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
