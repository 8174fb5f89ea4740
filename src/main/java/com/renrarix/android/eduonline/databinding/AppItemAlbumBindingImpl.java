package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * Dirty bits: 0x1 album, 0x2 handlerAlbum, 0x4 full invalidation. The row click reads the
 * handler and album at click time, so it is set only once.
 */
public class AppItemAlbumBindingImpl extends AppItemAlbumBinding  implements com.renrarix.android.eduonline.generated.callback.OnClickListener.Listener  {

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

  public AppItemAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AppItemAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.ivImage.setTag(null);
    this.tvCount.setTag(null);
    this.tvName.setTag(null);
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
    if (28 == variableId) {
      setAlbum((com.renrarix.android.eduonline.app.vm.pojo.Album) variable);
    }
    else if (1 == variableId) {
      setHandlerAlbum((com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAlbum(@Nullable com.renrarix.android.eduonline.app.vm.pojo.Album Album) {
    this.mAlbum = Album;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  public void setHandlerAlbum(@Nullable com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter HandlerAlbum) {
    this.mHandlerAlbum = HandlerAlbum;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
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
    com.renrarix.android.eduonline.app.vm.pojo.Album album = mAlbum;
    java.util.List<java.lang.String> albumImages = null;
    java.lang.String albumName = null;
    int albumImagesSize = 0;

    if ((dirtyFlags & 0x5L) != 0) {



            if (album != null) {
                // read album.images
                albumImages = album.getImages();
                // read album.name
                albumName = album.getName();
            }


            if (albumImages != null) {
                // read album.images.size()
                albumImagesSize = albumImages.size();
            }
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {
        // api target 1

        com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter.loadImage(this.ivImage, album);
        com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter.imageCount(this.tvCount, albumImagesSize);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, albumName);
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // api target 1

        this.mboundView0.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // album
        com.renrarix.android.eduonline.app.vm.pojo.Album album = mAlbum;
        // handlerAlbum != null
        boolean handlerAlbumJavaLangObjectNull = false;
        // handlerAlbum
        com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter handlerAlbum = mHandlerAlbum;



        handlerAlbumJavaLangObjectNull = (handlerAlbum) != (null);
        if (handlerAlbumJavaLangObjectNull) {



            handlerAlbum.onClick(album);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): album
      flag 1 (0x2L): handlerAlbum
      flag 2 (0x4L): null
  flag mapping end*/
}
