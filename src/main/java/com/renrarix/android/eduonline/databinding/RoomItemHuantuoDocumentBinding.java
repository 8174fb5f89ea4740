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
import com.zalrerex.cloudlivepublish.model.bean.DocDataBean;

/**
 * HuanTuo document row: the document's thumbnail (android:thumbnail) and name.
 */
public abstract class RoomItemHuantuoDocumentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivThumbnail;
    @NonNull
    public final AppCompatTextView tvName;

    @Bindable
    protected DocDataBean mDocument;

    protected RoomItemHuantuoDocumentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView ivThumbnail, AppCompatTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.ivThumbnail = ivThumbnail;
        this.tvName = tvName;
    }

    public abstract void setDocument(@Nullable DocDataBean document);

    @Nullable
    public DocDataBean getDocument() {
        return mDocument;
    }

    @NonNull
    public static RoomItemHuantuoDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomItemHuantuoDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_huantuo_document, root, attachToRoot, component);
    }

    public static RoomItemHuantuoDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomItemHuantuoDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoomItemHuantuoDocumentBinding) bind(component, view, R.layout.room_item_huantuo_document);
    }
}
