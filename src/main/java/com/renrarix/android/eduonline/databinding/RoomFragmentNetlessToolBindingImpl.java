package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomFragmentNetlessToolBindingImpl extends RoomFragmentNetlessToolBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rg, 5);
    sViewsWithIds.put(R.id.rb_select, 6);
    sViewsWithIds.put(R.id.rb_pen, 7);
    sViewsWithIds.put(R.id.rb_graph, 8);
    sViewsWithIds.put(R.id.rb_eraser, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mHandleNetlessToolOnClickAndroidViewViewOnClickListener;

  public RoomFragmentNetlessToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioGroup) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btnAddImage.setTag(null);
    this.btnAddWhiteboard.setTag(null);
    this.btnSetting.setTag(null);
    this.btnTiming.setTag(null);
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
    if (22 == variableId) {
      setHandleNetlessTool((com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setHandleNetlessTool(@Nullable com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment HandleNetlessTool) {
    this.mHandleNetlessTool = HandleNetlessTool;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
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
    com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment handleNetlessTool = mHandleNetlessTool;
    android.view.View.OnClickListener handleNetlessToolOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {


            if (handleNetlessTool != null) {
                // read handleNetlessTool::onClick
                handleNetlessToolOnClickAndroidViewViewOnClickListener = (((mHandleNetlessToolOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessToolOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessToolOnClickAndroidViewViewOnClickListener).setValue(handleNetlessTool));
            }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.btnSetting.setOnClickListener(handleNetlessToolOnClickAndroidViewViewOnClickListener);
        this.btnAddImage.setOnClickListener(handleNetlessToolOnClickAndroidViewViewOnClickListener);
        this.btnAddWhiteboard.setOnClickListener(handleNetlessToolOnClickAndroidViewViewOnClickListener);
        this.btnTiming.setOnClickListener(handleNetlessToolOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.room.view.fragment.NetlessToolFragment value) {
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
      flag 0 (0x1L): handleNetlessTool
      flag 1 (0x2L): null
  flag mapping end*/
  //end
}
