package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomActivityNetlessBindingImpl extends RoomActivityNetlessBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_bar, 4);
    sViewsWithIds.put(R.id.fl_whiteboard, 5);
    sViewsWithIds.put(R.id.fl_share_screen, 6);
    sViewsWithIds.put(R.id.fl_state, 7);
    sViewsWithIds.put(R.id.fl_timing, 8);
    sViewsWithIds.put(R.id.fl_whiteboard_position_operation, 9);
    sViewsWithIds.put(R.id.fl_setting, 10);
    sViewsWithIds.put(R.id.fl_tool, 11);
    sViewsWithIds.put(R.id.v_video, 12);
    sViewsWithIds.put(R.id.fl_function_check, 13);
    sViewsWithIds.put(R.id.fl_function, 14);
    sViewsWithIds.put(R.id.fl_video, 15);
    sViewsWithIds.put(R.id.tv_time, 16);
  }
  // views
  // listeners
  private OnClickListenerImpl mHandleNetlessOnClickAndroidViewViewOnClickListener;

  public RoomActivityNetlessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private RoomActivityNetlessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[14]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[12]
        );
    this.cl.setTag(null);
    this.btnExit.setTag(null);
    this.btnHandup.setTag(null);
    this.btnStartCourse.setTag(null);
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
    if (31 == variableId) {
      setHandleNetless((com.renrarix.android.eduonline.room.view.activity.NetlessActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandleNetless(@Nullable com.renrarix.android.eduonline.room.view.activity.NetlessActivity HandleNetless) {
    this.mHandleNetless = HandleNetless;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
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
    com.renrarix.android.eduonline.room.view.activity.NetlessActivity handleNetless = mHandleNetless;
    android.view.View.OnClickListener handleNetlessOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {


            if (handleNetless != null) {
                // read handleNetless::onClick
                handleNetlessOnClickAndroidViewViewOnClickListener = (((mHandleNetlessOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessOnClickAndroidViewViewOnClickListener).setValue(handleNetless));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnStartCourse.setOnClickListener(handleNetlessOnClickAndroidViewViewOnClickListener);
        this.btnHandup.setOnClickListener(handleNetlessOnClickAndroidViewViewOnClickListener);
        this.btnExit.setOnClickListener(handleNetlessOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.activity.NetlessActivity value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.activity.NetlessActivity value) {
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
      flag 0 (0x1L): handleNetless
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
