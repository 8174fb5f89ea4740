/*
 * Implements the courseware binding. The constructor collects nine views into an indexed array,
 * passes them to the parent constructor and starts a full bind. A long bit mask records pending
 * changes: bit 0x1 when the handler is set, bit 0x2 on invalidateAll. The framework's later call
 * to executeBindings reads and clears the mask under the object's lock, then attaches one click
 * listener to both the upload button and the back button. That listener forwards to the handler's
 * onClick, or is null when no handler is set.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseActivityCoursewareBindingImpl extends CourseActivityCoursewareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 3 through 8 to views found by id. Slot 0 is the root and slots 1 and 2 are
        // the back and upload buttons, all located through binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.v_split, 5);
        sViewsWithIds.put(R.id.iv_empty, 6);
        sViewsWithIds.put(R.id.tv_empty, 7);
        sViewsWithIds.put(R.id.ptrlv, 8);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    private OnClickListenerImpl mHandleCoursewareOnClickAndroidViewViewOnClickListener;

    public CourseActivityCoursewareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are needed: three tagged views plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The argument order follows the parent constructor. For example, slot 2 becomes
     * btnUploadCourseware and slot 1 becomes ibBack, the opposite of their slot numbers.
     */
    private CourseActivityCoursewareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (com.common.widget.ptrllv.PullToRefreshListView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Removes the tags used to locate these views; they are not needed after lookup.
        this.btnUploadCourseware.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs even with no handler, leaving both buttons with a null listener
        // until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2. Since executeBindings tests against 0x3, this alone
                // triggers a full rebind.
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
        // Accepts only variable id 3 and returns false for any other id. A value that is not a
        // CoursewareActivity throws ClassCastException.
        if (3 == variableId) {
            setHandleCourseware((com.renrarix.android.eduonline.view.course.activity.CoursewareActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleCourseware(@Nullable com.renrarix.android.eduonline.view.course.activity.CoursewareActivity HandleCourseware) {
        this.mHandleCourseware = HandleCourseware;
        synchronized(this) {
            // Sets the handler bit under the same lock that executeBindings uses to read and clear
            // the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so no field change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the mask first means changes arriving during this pass schedule their own
            // rebind.
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.course.activity.CoursewareActivity handleCourseware = mHandleCourseware;
        android.view.View.OnClickListener handleCoursewareOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // When the handler is null the listener variable stays null, so both views below
                // lose their listener.
                if (handleCourseware != null) {
                    // read handleCourseware::onClick
                    handleCoursewareOnClickAndroidViewViewOnClickListener = (((mHandleCoursewareOnClickAndroidViewViewOnClickListener == null) ? (mHandleCoursewareOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleCoursewareOnClickAndroidViewViewOnClickListener).setValue(handleCourseware));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener instance serves both views. The handler's onClick must use the View
            // argument to distinguish upload from back.
            this.btnUploadCourseware.setOnClickListener(handleCoursewareOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleCoursewareOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.course.activity.CoursewareActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.course.activity.CoursewareActivity value) {
            this.value = value;
            // Returns null for a null handler, so the caller installs no listener. The instance
            // itself is cached and re-pointed on each rebind.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only installed after a non-null setValue, so value is present when a
            // click is delivered.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleCourseware
        flag 1 (0x2L): null
    flag mapping end*/
}
