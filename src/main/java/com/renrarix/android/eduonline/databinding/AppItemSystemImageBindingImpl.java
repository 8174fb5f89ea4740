package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Dirty bits: 0x1 choose, 0x2 handlerSystemImage, 0x4 path, 0x8 full invalidation. The image click
 * reads the handler and path at click time, so it is set only once.
 */
public class AppItemSystemImageBindingImpl extends AppItemSystemImageBinding  implements com.renrarix.android.eduonline.generated.callback.OnClickListener.Listener  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // values
  // listeners
  // Inverse Binding Event Handlers

  public AppItemSystemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AppItemSystemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.ivChoose.setTag(null);
    this.ivImage.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.renrarix.android.eduonline.generated.callback.OnClickListener(this, 1);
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
    if (4 == variableId) {
      setChoose(ViewDataBinding.safeUnbox((java.lang.Boolean) variable));
    }
    else if (10 == variableId) {
      setHandlerSystemImage((com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter) variable);
    }
    else if (11 == variableId) {
      setPath((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setChoose(@Nullable boolean Choose) {
    this.mChoose = Choose;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  public void setHandlerSystemImage(@Nullable com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter HandlerSystemImage) {
    this.mHandlerSystemImage = HandlerSystemImage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setPath(@Nullable java.lang.String Path) {
    this.mPath = Path;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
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
    boolean choose = mChoose;
    java.lang.String path = mPath;

    if ((dirtyFlags & 0x9L) != 0) {
    }
    if ((dirtyFlags & 0xcL) != 0) {
    }
    // batch finished
    if ((dirtyFlags & 0x9L) != 0) {
        // api target 1

        com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter.choose(this.ivChoose, choose);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // api target 1

        this.ivImage.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // api target 1

        com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter.loadImage(this.ivImage, path);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // path
        java.lang.String path = mPath;
        // handlerSystemImage
        com.renrarix.android.eduonline.app.view.adapter.SystemImageAdapter handlerSystemImage = mHandlerSystemImage;
        // handlerSystemImage != null
        boolean handlerSystemImageJavaLangObjectNull = false;



        handlerSystemImageJavaLangObjectNull = (handlerSystemImage) != (null);
        if (handlerSystemImageJavaLangObjectNull) {



            handlerSystemImage.onClick(path);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): choose
      flag 1 (0x2L): handlerSystemImage
      flag 2 (0x4L): path
      flag 3 (0x8L): null
  flag mapping end*/
}
