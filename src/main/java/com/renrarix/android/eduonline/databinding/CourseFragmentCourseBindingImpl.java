package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Dirty bits: 0x1 vmCourse.selectIndex changed, 0x2 handleCourse, 0x4 vmCourse, 0x8 full invalidation.
 */
public class CourseFragmentCourseBindingImpl extends CourseFragmentCourseBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 3);
    sViewsWithIds.put(R.id.v_split, 4);
    sViewsWithIds.put(R.id.vp, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandleCourseOnClickAndroidViewViewOnClickListener;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public CourseFragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CourseFragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
    this.btnBuyCourse.setTag(null);
    this.btnFutureCourse.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    if (43 == variableId) {
      setHandleCourse((com.renrarix.android.eduonline.course.view.fragment.CourseFragment) variable);
    }
    else if (5 == variableId) {
      setVmCourse((com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandleCourse(@Nullable com.renrarix.android.eduonline.course.view.fragment.CourseFragment HandleCourse) {
    this.mHandleCourse = HandleCourse;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  public void setVmCourse(@Nullable com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse VmCourse) {
    this.mVmCourse = VmCourse;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmCourseSelectIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmCourseSelectIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCourseSelectIndex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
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
    com.renrarix.android.eduonline.course.view.fragment.CourseFragment handleCourse = mHandleCourse;
    OnClickListenerImpl handleCourseOnClickAndroidViewViewOnClickListener = null;
    com.renrarix.android.eduonline.course.vm.viewmodel.VMCourse vmCourse = mVmCourse;
    androidx.lifecycle.MutableLiveData<java.lang.Integer> vmCourseSelectIndex = null;
    int vmCourseSelectIndexGetValue = 0;

    if ((dirtyFlags & 0xaL) != 0) {

            if (handleCourse != null) {
                // read handleCourse::onClick
                handleCourseOnClickAndroidViewViewOnClickListener = (((mHandleCourseOnClickAndroidViewViewOnClickListener == null) ? (mHandleCourseOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleCourseOnClickAndroidViewViewOnClickListener).setValue(handleCourse));
            }
    }
    if ((dirtyFlags & 0xdL) != 0) {

            if (vmCourse != null) {
                // read vmCourse.selectIndex
                vmCourseSelectIndex = vmCourse.getSelectIndex();
            }
            updateLiveDataRegistration(0, vmCourseSelectIndex);


            if (vmCourseSelectIndex != null) {
                // read vmCourse.selectIndex.getValue()
                vmCourseSelectIndexGetValue = ViewDataBinding.safeUnbox(vmCourseSelectIndex.getValue());
            }
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {
        // api target 1

        this.btnBuyCourse.setOnClickListener(handleCourseOnClickAndroidViewViewOnClickListener);
        this.btnFutureCourse.setOnClickListener(handleCourseOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // api target 1

        com.renrarix.android.eduonline.course.view.fragment.CourseFragment.isSelect(this.btnBuyCourse, 1, vmCourseSelectIndexGetValue);
        com.renrarix.android.eduonline.course.view.fragment.CourseFragment.isSelect(this.btnFutureCourse, 0, vmCourseSelectIndexGetValue);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.renrarix.android.eduonline.course.view.fragment.CourseFragment value;
    public OnClickListenerImpl setValue(com.renrarix.android.eduonline.course.view.fragment.CourseFragment value) {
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
      flag 0 (0x1L): vmCourse.selectIndex
      flag 1 (0x2L): handleCourse
      flag 2 (0x4L): vmCourse
      flag 3 (0x8L): null
  flag mapping end*/
}
