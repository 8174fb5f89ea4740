/*
 * Concrete binding for the teacher list layout. It keeps the root ConstraintLayout privately and
 * passes the PullToRefreshListView to the parent. There are no variables or observed fields, so
 * the dirty-flag cycle runs only to satisfy the base class's rebind and pending checks.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;

public class SubscribeFragmentSubscribeTeacherBindingImpl extends SubscribeFragmentSubscribeTeacherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list is found by id into slot 1; the root, slot 0, comes from its tag.
        sViewsWithIds.put(R.id.ptrlv, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SubscribeFragmentSubscribeTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 2 slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SubscribeFragmentSubscribeTeacherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so nothing here is watched for changes.
        super(bindingComponent, root, 0
            , (PullToRefreshListView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root was located through its tag, so the tag is cleared after capture.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a pending first bind, which executeBindings consumes.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so any id is accepted and its value discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the flags are reset; there are no views to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
