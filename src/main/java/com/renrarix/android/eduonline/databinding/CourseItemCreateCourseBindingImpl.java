/*
 * Concrete binding for the create-course item. It maps the root and four views found by id into a
 * five-slot array and hands them to the base constructor. The layout has no variables, so
 * setVariable stores nothing and executeBindings only clears the dirty mask. After that pass
 * hasPendingBindings reports false.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseItemCreateCourseBindingImpl extends CourseItemCreateCourseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_name, 2);
    sViewsWithIds.put(R.id.tv_mobile, 3);
    // Slots 1 to 4 come from ids; the constructor passes slot 3 as tvMobile, 2 as tvName, 1 as
    // tvTitle and 4 as vClick, following the base constructor's parameter order.
    sViewsWithIds.put(R.id.v_click, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then reduces it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public CourseItemCreateCourseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus the four views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CourseItemCreateCourseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
        (View) bindings[4]
        );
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
