/*
 * Concrete binding for the folder item. It maps the root and three views found by id into a
 * four-slot array and passes them to the base constructor in its parameter order. The layout has
 * no variables, so setVariable keeps nothing and executeBindings only clears the dirty mask. Once
 * that mask is cleared, hasPendingBindings returns false.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseItemFolderBindingImpl extends CourseItemFolderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_folder, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    // The slot numbers here differ from the constructor's argument order: slot 1 becomes ivFolder,
    // slot 3 ivRight and slot 2 tvName.
    sViewsWithIds.put(R.id.iv_right, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then reduces it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public CourseItemFolderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CourseItemFolderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
        (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    ((ConstraintLayout) mboundView0).setTag(null);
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
      // Reports every id as accepted even though no value is kept.
      return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // There are no bound expressions, so clearing the mask is the whole pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
