/*
 * Exposes the views of the album screen layout as public final fields. It also holds two bindable
 * variables: the AlbumActivity that handles clicks and the AlbumAdapter for the list. Their
 * setters are abstract, and a subclass implements them by storing the value and pushing it onto
 * the views. The static inflate methods create an instance by inflating
 * R.layout.app_activity_album, and the bind methods attach one to a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil's default component to the
 * overload that takes one.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.AlbumActivity;
import com.renrarix.android.eduonline.app.view.adapter.AlbumAdapter;

public abstract class AppActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final ListView lv;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vStatusBar;

  @Bindable
  protected AlbumActivity mHandleAlbum;

  @Bindable
  protected AlbumAdapter mAlbumAdapter;

  /**
   * Takes views that are already cast and put in parameter order by the subclass; _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected AppActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnCancel, ListView lv, AppCompatTextView tvTitle, View vSplit,
      View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.lv = lv;
    this.tvTitle = tvTitle;
    this.vSplit = vSplit;
    this.vStatusBar = vStatusBar;
  }

  public abstract void setHandleAlbum(@Nullable AlbumActivity handleAlbum);

  @Nullable
  public AlbumActivity getHandleAlbum() {
    return mHandleAlbum;
  }

  public abstract void setAlbumAdapter(@Nullable AlbumAdapter albumAdapter);

  @Nullable
  public AlbumAdapter getAlbumAdapter() {
    return mAlbumAdapter;
  }

  @NonNull
  public static AppActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with a null root nothing is
    // attached and root gives no layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppActivityAlbumBinding>inflateInternal(inflater, R.layout.app_activity_album, root, attachToRoot, component);
  }

  @NonNull
  public static AppActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppActivityAlbumBinding>inflateInternal(inflater, R.layout.app_activity_album, null, false, component);
  }

  /**
   * The view must come from app_activity_album; the overload below casts the result of
   * ViewDataBinding.bind for that layout id.
   */
  public static AppActivityAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppActivityAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppActivityAlbumBinding)bind(component, view, R.layout.app_activity_album);
  }
}
