/*
 * Implements the album binding by mapping the inflated layout into a slot array and tracking
 * changed variables in a bit mask. On each rebind it copies only the changed values onto the
 * views. A new handler re-points one cached click listener on btnCancel at that AlbumActivity, and
 * a new adapter is set on the ListView. The setters only set bits and request a rebind, so the
 * views change later, in executeBindings, not during the setter call.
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
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter;

public class AppActivityAlbumBindingImpl extends AppActivityAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps resource ids to slot indexes. Slots 0 to 2 (root, btnCancel, lv) are not listed here,
    // but the constructor still reads them, so mapBindings fills them without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_status_bar, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.v_split, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mHandleAlbumOnClickAndroidViewViewOnClickListener;

  public AppActivityAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the slot count, one for each index from 0 to 5 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AppActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders slots into the superclass parameter order; for example, tvTitle comes from slot 4
    // because tv_title was mapped to 4 above.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.ListView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.btnCancel.setTag(null);
    this.lv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings applies both variables even when neither setter has been
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. 0x4 on its own passes both the 0x5 and the 0x6 masks in
        // executeBindings, so every binding is redone.
        mDirtyFlags = 0x4L;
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
    // Returns false for any id other than 44 and 12, so the caller learns that this layout does
    // not declare that variable.
    if (44 == variableId) {
      setHandleAlbum((com.renrarix.android.eduonline.app.view.activity.AlbumActivity) variable);
    }
    else if (12 == variableId) {
      setAlbumAdapter((com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandleAlbum(@Nullable AlbumActivity HandleAlbum) {
    this.mHandleAlbum = HandleAlbum;
    synchronized(this) {
      // ORing keeps the bits of other changes made since the last rebind instead of overwriting
      // them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  public void setAlbumAdapter(@Nullable AlbumAdapter AlbumAdapter) {
    this.mAlbumAdapter = AlbumAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered that could report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under the lock means a setter that runs afterwards sets a new bit and
    // requests another rebind, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlbumActivity handleAlbum = mHandleAlbum;
    AlbumAdapter albumAdapter = mAlbumAdapter;
    android.view.View.OnClickListener handleAlbumOnClickAndroidViewViewOnClickListener = null;

    // 0x5 matches a handler change (0x1) or a full invalidate (0x4); if the handler is null the
    // listener stays null, so btnCancel's listener is cleared.
    if ((dirtyFlags & 0x5L) != 0) {



            // The listener object is created once, on first need, and reused; setValue points it
            // at the current handler.
            if (handleAlbum != null) {
                // read handleAlbum::onClick
                handleAlbumOnClickAndroidViewViewOnClickListener = (((mHandleAlbumOnClickAndroidViewViewOnClickListener == null) ? (mHandleAlbumOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleAlbumOnClickAndroidViewViewOnClickListener).setValue(handleAlbum));
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.btnCancel.setOnClickListener(handleAlbumOnClickAndroidViewViewOnClickListener);
    }
    // Example: after only setAlbumAdapter, dirtyFlags is 0x2. 0x2 & 0x5 is 0, so the click
    // listener is left alone, while 0x2 & 0x6 is 0x2, so the adapter is set.
    if ((dirtyFlags & 0x6L) != 0) {

        this.lv.setAdapter(albumAdapter);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handleAlbum
      flag 1 (0x2L): albumAdapter
      flag 2 (0x4L): null
    flag mapping end*/
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private AlbumActivity value;
      public OnClickListenerImpl setValue(AlbumActivity value) {
          this.value = value;
          // Returns null for a null handler so that a caller can clear a listener in one
          // expression; executeBindings only reaches this with a non-null handler.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // Passes the clicked view through, so one handler can serve several views.
          this.value.onClick(arg0); 
      }
  }
}
