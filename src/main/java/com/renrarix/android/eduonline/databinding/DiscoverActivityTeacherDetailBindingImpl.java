/*
 * Connects the teacher detail layout to a TeacherDetailActivity that handles its clicks. The
 * constructor locates the layout's seven view slots, clears their binding tags and marks
 * everything dirty. setHandleTeacherDetail stores the handler, sets dirty flag 0x1 and asks for a
 * rebind. executeBindings then wraps the handler in one reused click listener and installs it on
 * both the subscribe button and the back button. mDirtyFlags is the state shared between the
 * setter and the binding pass, and every access to it is guarded by synchronized(this).
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.discover.activity.TeacherDetailActivity;

/**
 * 讲师简介
 *
 */

public class DiscoverActivityTeacherDetailBindingImpl extends DiscoverActivityTeacherDetailBinding  {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 and 2, the
     * back and subscribe buttons, are missing from this map because they are found by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.v_split, 5);
        sViewsWithIds.put(R.id.ptrlv, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleTeacherDetailOnClickAndroidViewViewOnClickListener;

    /**
     * The count of 7 sizes the bindings array for slots 0 through 6, matching the highest index
     * used in sViewsWithIds.
     */
    public DiscoverActivityTeacherDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscoverActivityTeacherDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched. The casts must follow
        // the superclass parameter order, so bindings[2] is the subscribe button and bindings[1]
        // is the back button.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatImageButton) bindings[1]
            , (PullToRefreshListView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[3]
            );
        // Binding tags are only needed while mapBindings locates the views, so they are cleared
        // once the views are found.
        this.btnSubscribe.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first executeBindings pass install the listeners even
        // before any handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for a full invalidation. It still falls inside the 0x3 mask in
                // executeBindings: 0x2 & 0x3 = 0x2, which is not zero, so the listeners are
                // rebound.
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
            // 26 is the id of the handleTeacherDetail variable. Any other id returns false, which
            // tells the caller that this layout has no such variable.
            if (26 == variableId) {
                setHandleTeacherDetail((TeacherDetailActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandleTeacherDetail(@Nullable TeacherDetailActivity HandleTeacherDetail) {
        this.mHandleTeacherDetail = HandleTeacherDetail;
        synchronized(this) {
            // Flag 0x1 records that the handler changed. Because it is ORed in, a full
            // invalidation that is already pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the bindable property, and requestRebind then schedules
        // executeBindings to apply the new handler.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so a change report never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherDetailActivity handleTeacherDetail = mHandleTeacherDetail;

        // Mask 0x3 covers both a handler change (0x1) and a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // read handleTeacherDetail::onClick
            View.OnClickListener handleTeacherDetailOnClickAndroidViewViewOnClickListener = (((mHandleTeacherDetailOnClickAndroidViewViewOnClickListener == null) ? (mHandleTeacherDetailOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleTeacherDetailOnClickAndroidViewViewOnClickListener).setValue(handleTeacherDetail));
        
            if ((dirtyFlags & 0x3L) != 0) {

                // Both buttons share one listener, so each click goes to the same handler method
                // together with the clicked view.
                this.btnSubscribe.setOnClickListener(handleTeacherDetailOnClickAndroidViewViewOnClickListener);
                this.ibBack.setOnClickListener(handleTeacherDetailOnClickAndroidViewViewOnClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * One instance is kept across passes, and setValue only swaps the handler it forwards to.
         */
        private TeacherDetailActivity value;
        public OnClickListenerImpl setValue(TeacherDetailActivity value) {
            this.value = value;
            // When the handler is null this returns null, so the buttons get a null listener
            // instead of one that would call onClick on null.
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): handleTeacherDetail
//   flag 1 (0x2L): null
// end
