package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomFragmentNetlessSettingBindingImpl extends RoomFragmentNetlessSettingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rg_color, 1);
    sViewsWithIds.put(R.id.rb_black, 2);
    sViewsWithIds.put(R.id.rb_white, 3);
    sViewsWithIds.put(R.id.rb_red, 4);
    sViewsWithIds.put(R.id.rb_blue, 5);
    sViewsWithIds.put(R.id.rb_green, 6);
    sViewsWithIds.put(R.id.rg_thickness, 7);
    sViewsWithIds.put(R.id.rb_thickness2, 8);
    sViewsWithIds.put(R.id.rb_thickness4, 9);
    sViewsWithIds.put(R.id.rb_thickness6, 10);
    sViewsWithIds.put(R.id.rb_thickness8, 11);
    sViewsWithIds.put(R.id.rb_thickness10, 12);
    sViewsWithIds.put(R.id.rg_graph, 13);
    sViewsWithIds.put(R.id.rb_circle, 14);
    sViewsWithIds.put(R.id.rb_rect, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RoomFragmentNetlessSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private RoomFragmentNetlessSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[2]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[15]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[12]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[3]
        , (android.widget.RadioGroup) bindings[1]
        , (android.widget.RadioGroup) bindings[13]
        , (android.widget.RadioGroup) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      return variableSet;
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
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
  //end
}
