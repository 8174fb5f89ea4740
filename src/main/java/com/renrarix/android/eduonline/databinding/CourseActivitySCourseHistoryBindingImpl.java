/*
 * Concrete binding for course_activity_s_course_history that installs a click listener on the back
 * button forwarding to the current SCourseHistoryActivity. At construction the inflated tree is
 * mapped into eight slots, where slots 0 and 1 are the tagged root and back button and slots 2 to
 * 7 come from the id table, and then invalidateAll schedules a first pass. setHandleSCourseHistory
 * marks bit 0x1 and asks for a rebind. executeBindings runs afterwards, taking and clearing
 * mDirtyFlags under the binding's lock and reusing a single cached OnClickListenerImpl.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.course.activity.SCourseHistoryActivity;

public class CourseActivitySCourseHistoryBindingImpl extends CourseActivitySCourseHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each id-only view to its fixed slot; the back button and root are absent because they
    // are found by tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.v_split, 4);
    sViewsWithIds.put(R.id.iv_empty, 5);
    sViewsWithIds.put(R.id.tv_empty, 6);
    sViewsWithIds.put(R.id.ptrlv, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private OnClickListenerImpl mHandleSCourseHistoryOnClickAndroidViewViewOnClickListener;

  public CourseActivitySCourseHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length 8 covers the root, the back button and the six views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CourseActivitySCourseHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (PullToRefreshListView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[4]
        , (View) bindings[2]
        );
    // Drops the binding tags used during mapping, so these views carry no tag afterwards.
    this.ibBack.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the initial pass, which sets the back button's listener even with no handler set
    // (it is then null).
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1, which is harmless because 0x2 also matches the 0x3 mask
        // checked in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a pass is pending; the initial all-ones value keeps this true until the
      // first executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 79 is the id of handleSCourseHistory, matching notifyPropertyChanged below; other ids return
    // false with no change, and an object of the wrong type throws on the cast.
    if (79 == variableId) {
      setHandleSCourseHistory((SCourseHistoryActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandleSCourseHistory(@Nullable SCourseHistoryActivity HandleSCourseHistory) {
    this.mHandleSCourseHistory = HandleSCourseHistory;
    synchronized(this) {
      // The dirty bit is set before the rebind request so that the pass it triggers includes this
      // change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing in one locked step means a setter running mid-pass marks the flags
      // again for a later pass rather than being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener handleSCourseHistoryOnClickAndroidViewViewOnClickListener = null;
    SCourseHistoryActivity handleSCourseHistory = mHandleSCourseHistory;

    // Example: a fresh binding has flags 0x2, and 0x2 & 0x3 = 0x2, so the listener is computed; if
    // the handler is still null, setOnClickListener receives null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (handleSCourseHistory != null) {
          // Creates the listener on first use and keeps it; setValue rebinds it to the current
          // handler and returns the same instance.
          handleSCourseHistoryOnClickAndroidViewViewOnClickListener = ((mHandleSCourseHistoryOnClickAndroidViewViewOnClickListener == null) ? (mHandleSCourseHistoryOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleSCourseHistoryOnClickAndroidViewViewOnClickListener).setValue(handleSCourseHistory);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.ibBack.setOnClickListener(handleSCourseHistoryOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private SCourseHistoryActivity value;
    public OnClickListenerImpl setValue(SCourseHistoryActivity value) {
      this.value = value;
      // A null handler yields null, so no listener is installed that would fail when clicked.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Hands the clicked view to the handler's onClick.
      this.value.onClick(arg0); 
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): handleSCourseHistory
        flag 1 (0x2L): null
      flag mapping end*/
}
