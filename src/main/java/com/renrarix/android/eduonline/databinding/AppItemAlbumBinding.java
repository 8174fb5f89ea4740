/*
 * Abstract binding for an album list item. It holds the item's image, count and name views
 * together with two @Bindable variables: the Album shown and an AlbumAdapter handler. The setters
 * are abstract and left to the concrete subclass, while the getters only return the stored fields.
 * Static inflate and bind factories all resolve through R.layout.app_item_album, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter;
import com.renrarix.android.eduonline.app.vm.pojo.Album;

public abstract class AppItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvName;

  /**
   * Item data, starting as null; getAlbum returns it as stored.
   */
  @Bindable
  protected Album mAlbum;

  /**
   * Handler variable, starting as null; getHandlerAlbum returns it as stored.
   */
  @Bindable
  protected AlbumAdapter mHandlerAlbum;

  protected AppItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivImage,
      androidx.appcompat.widget.AppCompatTextView tvCount,
      androidx.appcompat.widget.AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  public abstract void setAlbum(@Nullable Album album);

  @Nullable
  public Album getAlbum() {
    return mAlbum;
  }

  public abstract void setHandlerAlbum(@Nullable AlbumAdapter handlerAlbum);

  @Nullable
  public AlbumAdapter getHandlerAlbum() {
    return mHandlerAlbum;
  }

  @NonNull
  public static AppItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated item to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppItemAlbumBinding>inflateInternal(inflater, R.layout.app_item_album, root, attachToRoot, component);
  }

  @NonNull
  public static AppItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the item root gets no layout params from one.
    return ViewDataBinding.<AppItemAlbumBinding>inflateInternal(inflater, R.layout.app_item_album, null, false, component);
  }

  public static AppItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an item view that is already inflated from this layout.
    return (AppItemAlbumBinding)bind(component, view, R.layout.app_item_album);
  }
}
