/*
 * Lets a course-creation screen send clicks from five views to one handler object: the create,
 * delete and update buttons, the back button and the top time view. The constructor fills a
 * 14-slot view array, hands the views to the parent and sets the invalidate-all bit. A handler set
 * through setHandleCreateCourse, or through setVariable with id 74, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the flags under the object lock. It then attaches one
 * reused listener, or null when there is no handler, to all five views.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseActivityCreateCourseBindingImpl extends CourseActivityCreateCourseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 6 to 13. Slots 0 to 5 are not listed and hold the root and the five
        // clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.v_split, 8);
        sViewsWithIds.put(R.id.lv, 9);
        sViewsWithIds.put(R.id.v_time_bottom, 10);
        sViewsWithIds.put(R.id.wv_date, 11);
        sViewsWithIds.put(R.id.wv_hour, 12);
        sViewsWithIds.put(R.id.wv_minute, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Kept across rebinds, so changing the handler only swaps the target of this one listener.
     */
    private OnClickListenerImpl mHandleCreateCourseOnClickAndroidViewViewOnClickListener;

    public CourseActivityCreateCourseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 matches the highest slot index, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CourseActivityCreateCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes vTimeTop, the one plain View that also receives the click listener.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ListView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[5]
            , (com.common.widget.wheel.WheelView) bindings[11]
            , (com.common.widget.wheel.WheelView) bindings[12]
            , (com.common.widget.wheel.WheelView) bindings[13]
            );
        // Clears the tag of each view found by tag, once mapping has used it.
        this.btnCreate.setTag(null);
        this.btnDelete.setTag(null);
        this.btnUpdate.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vTimeTop.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x2, so the first executeBindings attaches
        // listeners whether or not a handler exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment can discard a pending 0x1 bit. That has no effect here, since
                // 0x2 alone passes the 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, or from any setter call, until executeBindings clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so a caller setting unrelated variables learns this
        // binding ignored them.
        if (74 == variableId) {
            setHandleCreateCourse((com.renrarix.android.eduonline.view.course.activity.CreateCourseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleCreateCourse(@Nullable com.renrarix.android.eduonline.view.course.activity.CreateCourseActivity HandleCreateCourse) {
        this.mHandleCreateCourse = HandleCreateCourse;
        synchronized(this) {
            // The OR preserves a pending invalidate-all bit: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding with the same id that setVariable
        // accepts.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a handler set during the rest of this method raises a
            // fresh bit and a new rebind, rather than being wiped.
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.course.activity.CreateCourseActivity handleCreateCourse = mHandleCreateCourse;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves the listener null, which removes the click listeners from
                // all five views below.
                if (handleCreateCourse != null) {
                    // read handleCreateCourse::onClick
                    androidViewViewOnClickListenerNull = (((mHandleCreateCourseOnClickAndroidViewViewOnClickListener == null) ? (mHandleCreateCourseOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleCreateCourseOnClickAndroidViewViewOnClickListener).setValue(handleCreateCourse));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCreate.setOnClickListener(androidViewViewOnClickListenerNull);
            this.btnDelete.setOnClickListener(androidViewViewOnClickListenerNull);
            this.btnUpdate.setOnClickListener(androidViewViewOnClickListenerNull);
            this.ibBack.setOnClickListener(androidViewViewOnClickListenerNull);
            this.vTimeTop.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.course.activity.CreateCourseActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.course.activity.CreateCourseActivity value) {
            this.value = value;
            // Returning null for a null value keeps the caller from installing a listener with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // All five views reach this same method, so the handler's onClick has to tell them
            // apart by the view passed in.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleCreateCourse
        flag 1 (0x2L): null
    flag mapping end*/
}
