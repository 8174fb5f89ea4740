package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Dirty bits: 0x1 handleCoursePackage, 0x2 full invalidation; both rewire back and the record shade.
 */
public class CourseActivityCoursePackageBindingImpl extends CourseActivityCoursePackageBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.v_split, 5);
    sViewsWithIds.put(R.id.ptrlv, 6);
    sViewsWithIds.put(R.id.v_record, 7);
    sViewsWithIds.put(R.id.ptrlv_record, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandleCoursePackageOnClickAndroidViewViewOnClickListener;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CourseActivityCoursePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private CourseActivityCoursePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (library.androidbase.widget.ptrllv.PullToRefreshListView) bindings[6]
        , (library.androidbase.widget.ptrllv.PullToRefreshListView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.ibBack.setTag(null);
    this.vRecordCancel.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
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
    if (26 == variableId) {
      setHandleCoursePackage((com.renrarix.android.eduonline.course.view.activity.CoursePackageActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandleCoursePackage(@Nullable com.renrarix.android.eduonline.course.view.activity.CoursePackageActivity HandleCoursePackage) {
    this.mHandleCoursePackage = HandleCoursePackage;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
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
    OnClickListenerImpl handleCoursePackageOnClickAndroidViewViewOnClickListener = null;
    com.renrarix.android.eduonline.course.view.activity.CoursePackageActivity handleCoursePackage = mHandleCoursePackage;

    if ((dirtyFlags & 0x3L) != 0) {

        if (handleCoursePackage != null) {
            // read handleCoursePackage::onClick
            handleCoursePackageOnClickAndroidViewViewOnClickListener = (((mHandleCoursePackageOnClickAndroidViewViewOnClickListener == null) ? (mHandleCoursePackageOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleCoursePackageOnClickAndroidViewViewOnClickListener).setValue(handleCoursePackage));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.ibBack.setOnClickListener(handleCoursePackageOnClickAndroidViewViewOnClickListener);
        this.vRecordCancel.setOnClickListener(handleCoursePackageOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.course.view.activity.CoursePackageActivity value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.course.view.activity.CoursePackageActivity value) {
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
      flag 0 (0x1L): handleCoursePackage
      flag 1 (0x2L): null
  flag mapping end*/
}
