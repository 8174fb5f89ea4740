/*
 * Implements the file-choose binding by mapping the inflated layout into thirteen slots and
 * tracking a two-bit dirty mask. When the FileChooseActivity handler changes, or when everything
 * is invalidated, executeBindings gives one shared click listener to btnChooseFile, btnChooseType,
 * ibBack and vChooseType. The listener forwards each click to the handler. The list views, text
 * views and other separators only appear as fields and get no bound values.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.FileChooseActivity;

public class AppActivityFileChooseBindingImpl extends AppActivityFileChooseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps ids to slots 5 to 12. Slot 0 (root) and slots 1 to 4, which hold the four clickable
    // views, are not listed here and are filled by mapBindings without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.v_split, 7);
    sViewsWithIds.put(R.id.tv_path, 8);
    sViewsWithIds.put(R.id.v_split2, 9);
    sViewsWithIds.put(R.id.ptrlv1, 10);
    sViewsWithIds.put(R.id.ptrlv2, 11);
    sViewsWithIds.put(R.id.v_bottom, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandleFileChooseOnClickAndroidViewViewOnClickListener;

  public AppActivityFileChooseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the slot count, one for each index from 0 to 12 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AppActivityFileChooseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reorders slots into the superclass's parameter order; for example, btnChooseFile comes from
    // slot 4 and ibBack from slot 1, while ptrlv1 comes from slot 10 because of the table above.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (library.androidbase.widget.ptrllv.PullToRefreshListView) bindings[10]
        , (library.androidbase.widget.ptrllv.PullToRefreshListView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[5]
        );
    // Clears the tags of the root and of the four views in slots 1 to 4 after mapping.
    this.btnChooseFile.setTag(null);
    this.btnChooseType.setTag(null);
    this.ibBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.vChooseType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 passes the 0x3 mask, so the first pass runs the listener branch even if no handler
        // has been set yet.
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
    // 37 is the only id this layout accepts; for any other id this returns false and changes
    // nothing.
    if (37 == variableId) {
      setHandleFileChoose((com.renrarix.android.eduonline.app.view.activity.FileChooseActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandleFileChoose(@Nullable FileChooseActivity HandleFileChoose) {
    this.mHandleFileChoose = HandleFileChoose;
    synchronized(this) {
      // ORs in bit 0x1 so that a pending invalidate bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observable fields, so this always reports no
    // change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the mask and zeroes it under the lock; a setter that runs afterwards sets a new bit
    // and requests another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FileChooseActivity handleFileChoose = mHandleFileChoose;
    android.view.View.OnClickListener handleFileChooseOnClickAndroidViewViewOnClickListener = null;

    // 0x3 matches either a handler change (0x1) or an invalidate (0x2). Example: after
    // setHandleFileChoose alone, 0x1 & 0x3 is 0x1, so the listener is rebuilt.
    if ((dirtyFlags & 0x3L) != 0) {



            // Reuses one listener object for the whole life of the binding, pointing it at the
            // current handler each time.
            if (handleFileChoose != null) {
                // read handleFileChoose::onClick
                handleFileChooseOnClickAndroidViewViewOnClickListener = (((mHandleFileChooseOnClickAndroidViewViewOnClickListener == null) ? (mHandleFileChooseOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleFileChooseOnClickAndroidViewViewOnClickListener).setValue(handleFileChoose));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // All four views share one listener, so the handler must tell them apart by the view
        // passed to onClick; a null handler clears all four listeners.
        this.btnChooseFile.setOnClickListener(handleFileChooseOnClickAndroidViewViewOnClickListener);
        this.btnChooseType.setOnClickListener(handleFileChooseOnClickAndroidViewViewOnClickListener);
        this.ibBack.setOnClickListener(handleFileChooseOnClickAndroidViewViewOnClickListener);
        this.vChooseType.setOnClickListener(handleFileChooseOnClickAndroidViewViewOnClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handleFileChoose
      flag 1 (0x2L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private FileChooseActivity value;
      public OnClickListenerImpl setValue(FileChooseActivity value) {
          this.value = value;
          // Gives null only for a null handler, which executeBindings never passes here.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Forwards the click to the handler stored by the last setValue call.
          this.value.onClick(arg0); 
      }
  }
}
