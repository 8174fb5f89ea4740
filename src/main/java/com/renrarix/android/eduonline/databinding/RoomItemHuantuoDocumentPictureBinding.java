package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.renrarix.android.eduonline.R;
import com.zalrerex.whiteboard.model.PageBean;

/**
 * HuanTuo document page row: frame, thumbnail and page number, all set by the adapter; the page is only held.
 */
public abstract class RoomItemHuantuoDocumentPictureBinding extends ViewDataBinding {

    @NonNull
    public final View vPicture;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final AppCompatTextView tvName;

    @Bindable
    protected PageBean mPicture;

    protected RoomItemHuantuoDocumentPictureBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View vPicture, AppCompatImageView ivImage, AppCompatTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.vPicture = vPicture;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    public abstract void setPicture(@Nullable PageBean picture);

    @Nullable
    public PageBean getPicture() {
        return mPicture;
    }

    @NonNull
    public static RoomItemHuantuoDocumentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomItemHuantuoDocumentPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_huantuo_document_picture, root, attachToRoot, component);
    }

    public static RoomItemHuantuoDocumentPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomItemHuantuoDocumentPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoomItemHuantuoDocumentPictureBinding) bind(component, view, R.layout.room_item_huantuo_document_picture);
    }
}
