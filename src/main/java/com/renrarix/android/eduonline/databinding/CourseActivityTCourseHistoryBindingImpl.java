/*
 * Connects the course history screen's layout to a TCourseHistoryActivity so that clicks on ibBack
 * go to that activity's onClick(View). The constructor finds the views through mapBindings, hands
 * them to the parent class and marks a full rebind. setHandleTCourseHistory stores the activity
 * and sets a dirty bit. executeBindings later reads and clears the bits, then installs a reused
 * OnClickListenerImpl, or no listener when the activity is null. Every method shares mDirtyFlags
 * and changes it only under the binding's lock.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseActivityTCourseHistoryBindingImpl extends CourseActivityTCourseHistoryBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These are slot numbers for the views found by id. Slot 0 holds the root layout and slot
        // 1 the back button, which mapBindings finds by its layout tag rather than by id, so these
        // six start at 2.
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_split, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.ptrlv, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Created on the first bind that has an activity and kept afterwards; later binds only replace
     * its target.
     */
    private OnClickListenerImpl handleTCourseHistoryListener;

    public CourseActivityTCourseHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: the root, the back button and the six ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseActivityTCourseHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (com.common.widget.ptrllv.PullToRefreshListView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tag that let mapBindings find the back button, so the view's tag is free
        // again.
        this.ibBack.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings sets the back button's listener even
        // before any activity is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a full rebind replaces any pending bit; 0x2 alone is
                // enough because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a variable change or a full rebind, means executeBindings has not
            // yet run for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 77 is the binding variable id of handleTCourseHistory
        if (77 == variableId) {
            // A value of another type throws ClassCastException here; null is passed through and
            // clears the handle.
            setHandleTCourseHistory((com.renrarix.android.eduonline.view.course.activity.TCourseHistoryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleTCourseHistory(@Nullable com.renrarix.android.eduonline.view.course.activity.TCourseHistoryActivity HandleTCourseHistory) {
        this.mHandleTCourseHistory = HandleTCourseHistory;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags in one locked
            // step.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself before the views are updated by the scheduled
        // rebind.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears in one step, so a change made while the views are being updated
            // sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.course.activity.TCourseHistoryActivity handleTCourseHistory = mHandleTCourseHistory;
        OnClickListenerImpl handleTCourseHistoryListenerSetValueAndroidViewViewOnClickListener = null;

        // Either bit triggers this. Example: right after construction the flags are 0x2 and 0x2 &
        // 0x3 is 2; with no activity set the listener stays null, so the button gets no listener.
        if ((dirtyFlags & 0x3L) != 0) {



                if (handleTCourseHistory != null) {
                    // read handleTCourseHistory.onClick
                    handleTCourseHistoryListenerSetValueAndroidViewViewOnClickListener = (((handleTCourseHistoryListener == null) ? (handleTCourseHistoryListener = new OnClickListenerImpl()) : handleTCourseHistoryListener).setValue(handleTCourseHistory));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ibBack.setOnClickListener(handleTCourseHistoryListenerSetValueAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.course.activity.TCourseHistoryActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.course.activity.TCourseHistoryActivity value) {
            this.value = value;
            // Returns null for a null target, so the caller clears the button's listener instead
            // of installing one that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the activity.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleTCourseHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
