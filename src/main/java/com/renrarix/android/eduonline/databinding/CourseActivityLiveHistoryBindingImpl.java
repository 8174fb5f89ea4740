/*
 * Lets a live-history screen send clicks from its back button to a handler object. The constructor
 * fills an 8-slot view array, gives the views to the parent and sets the invalidate-all bit.
 * setHandleLiveHistory, or setVariable with id 28, stores the handler, sets bit 0x1 and requests a
 * rebind. executeBindings reads and clears the flags under the object lock. It then gives the back
 * button a reused listener, or null when no handler is set.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.course.activity.LiveHistoryActivity;

public class CourseActivityLiveHistoryBindingImpl extends CourseActivityLiveHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 2 to 7. Slot 0 is the root and slot 1 is the back button, which are
        // the only views not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_split, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.ptrlv, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Created on the first rebind that has a handler, then reused with its target swapped.
     */
    private OnClickListenerImpl mHandleLiveHistoryOnClickAndroidViewViewOnClickListener;

    public CourseActivityLiveHistoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest slot index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseActivityLiveHistoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (com.common.widget.ptrllv.PullToRefreshListView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the tags on the two views found by tag, after mapping has used them.
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Swaps the all-ones starting flags for 0x2, so the first executeBindings sets the back
        // button's listener even with no handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning can drop a pending 0x1 bit. That is harmless, because 0x2 already
                // passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false to tell the caller the variable was not taken.
        if (28 == variableId) {
            setHandleLiveHistory((LiveHistoryActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleLiveHistory(@Nullable LiveHistoryActivity HandleLiveHistory) {
        this.mHandleLiveHistory = HandleLiveHistory;
        synchronized(this) {
            // ORing keeps an invalidate-all bit already set: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing here ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a handler set while the rest of this method runs
            // raises a new bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        LiveHistoryActivity handleLiveHistory = mHandleLiveHistory;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a handler the listener stays null, so the back button loses its click
                // listener.
                if (handleLiveHistory != null) {
                    // read handleLiveHistory::onClick
                    androidViewViewOnClickListenerNull = (((mHandleLiveHistoryOnClickAndroidViewViewOnClickListener == null) ? (mHandleLiveHistoryOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleLiveHistoryOnClickAndroidViewViewOnClickListener).setValue(handleLiveHistory));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ibBack.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LiveHistoryActivity value;
        public OnClickListenerImpl setValue(LiveHistoryActivity value) {
            this.value = value;
            // A null value yields null, so the caller installs no listener instead of one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Sends the click to the handler's onClick with the clicked view.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleLiveHistory
        flag 1 (0x2L): null
    flag mapping end*/
}
