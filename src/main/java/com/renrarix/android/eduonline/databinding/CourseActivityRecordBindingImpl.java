/*
 * Concrete binding for course_activity_record whose only bound behaviour is the back button's
 * click listener, which forwards clicks to the current RecordActivity. The constructor maps the
 * inflated tree into an 8-slot array: the root and back button in slots 0 and 1, and the six
 * id-only views in slots 2 to 7 through sViewsWithIds. It then calls invalidateAll, so a first
 * pass is pending. setHandleRecord sets dirty bit 0x1 and requests a rebind, and executeBindings
 * later takes and clears the flags under the lock before reusing one cached OnClickListenerImpl.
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
import com.renrarix.android.eduonline.view.course.activity.RecordActivity;

public class CourseActivityRecordBindingImpl extends CourseActivityRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views with no binding expression are found by id, and each id maps to its slot in the
    // bindings array.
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
  private OnClickListenerImpl mHandleRecordOnClickAndroidViewViewOnClickListener;

  public CourseActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: root, back button and the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CourseActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[1]
        , (AppCompatImageView) bindings[5]
        , (PullToRefreshListView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[4]
        , (View) bindings[2]
        );
    // The back button and root were found through their binding tags, which are cleared here once
    // mapping is done.
    this.ibBack.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the back button's listener is set even if setHandleRecord is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x2 alone still falls inside the 0x3 mask that
        // executeBindings tests, so the listener is reapplied.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts as all ones, so this reports pending work until the first executeBindings
      // clears it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id for handleRecord, the same one sent to notifyPropertyChanged; any other id
    // returns false and changes nothing, while a wrong object type fails the cast.
    if (2 == variableId) {
      setHandleRecord((RecordActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandleRecord(@Nullable RecordActivity HandleRecord) {
    this.mHandleRecord = HandleRecord;
    synchronized(this) {
      // The bit is set before requesting the rebind so that the pass it triggers sees the change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      // Snapshot and clear together, so a setter that runs during this pass dirties the flags
      // again for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecordActivity handleRecord = mHandleRecord;
    View.OnClickListener handleRecordOnClickAndroidViewViewOnClickListener = null;

    // Example: after only setHandleRecord the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
    // listener is rebuilt; with a null handler the local stays null and the button's listener is
    // removed.
    if ((dirtyFlags & 0x3L) != 0) {

        if (handleRecord != null) {
          // One listener instance is created lazily and then reused; setValue points it at the
          // current handler and returns it.
          handleRecordOnClickAndroidViewViewOnClickListener = ((mHandleRecordOnClickAndroidViewViewOnClickListener == null) ? (mHandleRecordOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleRecordOnClickAndroidViewViewOnClickListener).setValue(handleRecord);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.ibBack.setOnClickListener(handleRecordOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private RecordActivity value;
    /**
     * Returns null for a null handler, so the caller installs no listener rather than one whose
     * onClick would fail.
     */
    public OnClickListenerImpl setValue(RecordActivity value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view straight to the handler's own onClick.
      this.value.onClick(arg0); 
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): handleRecord
        flag 1 (0x2L): null
      flag mapping end*/
}
