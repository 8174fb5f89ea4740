package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

/**
 * Binding of room_item_huantuo_document. The bound views carry tags binding_1..
 */
public class RoomItemHuantuoDocumentBindingImpl extends RoomItemHuantuoDocumentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RoomItemHuantuoDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoomItemHuantuoDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatImageView) bindings[1]
                , (android.support.v7.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivThumbnail.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (42 == variableId) {
            setDocument((com.zalrerex.cloudlivepublish.model.bean.DocDataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDocument(@Nullable com.zalrerex.cloudlivepublish.model.bean.DocDataBean Document) {
        this.mDocument = Document;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.cloudlivepublish.model.bean.DocDataBean document = mDocument;
        java.lang.String documentName = null;
        java.lang.String documentThumb = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (document != null) {
                // read document.name
                documentName = document.name;
                // read document.thumb
                documentThumb = document.thumb;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.renrarix.android.eduonline.view.room.adapter.HuanTuoDocumentAdapter.loadThumbnail(this.ivThumbnail, documentThumb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, documentName);
        }
    }
}
