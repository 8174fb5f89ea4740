/*
 * Connects the course_fragment_t_course layout to a TCourseFragment so that clicks on
 * btnCreateCourse are forwarded to the fragment's onClick(View). Construction maps the views into
 * slots, clears their lookup tags and marks a full rebind. setTCourseHandle records the fragment
 * and sets a dirty bit. executeBindings then clears the bits under the lock and installs a reused
 * OnClickListenerImpl, or removes the listener when the fragment is null. All methods share
 * mDirtyFlags, and a new fragment only reaches the button after the rebind scheduled by
 * requestRebind has run.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseFragmentTCourseBindingImpl extends CourseFragmentTCourseBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The create button takes slot 1 through its layout tag, so the views found by id start at
        // 2; the constructor reads these same indexes.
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
     * Made once on the first bind that has a fragment and kept; later binds only change its
     * target.
     */
    private OnClickListenerImpl tCourseHandleListener;

    public CourseFragmentTCourseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the button and the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseFragmentTCourseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (com.common.widget.ptrllv.PullToRefreshListView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Frees the button's tag after mapBindings used it for lookup.
        this.btnCreateCourse.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces any pending bits, which is enough
                // because executeBindings acts on either bit.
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
        // 39 is the binding variable id of tCourseHandle
        if (39 == variableId) {
            // Any object that is not a TCourseFragment throws ClassCastException; null clears the
            // handle.
            setTCourseHandle((com.renrarix.android.eduonline.view.course.fragment.TCourseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTCourseHandle(@Nullable com.renrarix.android.eduonline.view.course.fragment.TCourseFragment TCourseHandle) {
        this.mTCourseHandle = TCourseHandle;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before the views are updated.
        notifyPropertyChanged(39);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together means a setTCourseHandle call during the pass
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.course.fragment.TCourseFragment tCourseHandle = mTCourseHandle;
        OnClickListenerImpl tCourseHandleListenerSetValueAndroidViewViewOnClickListener = null;

        // Example: setTCourseHandle(fragment) after the first pass leaves the flags at 0x1. 0x1 &
        // 0x3 is nonzero, so the listener's target becomes the fragment and the listener is
        // installed on the button.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tCourseHandle != null) {
                    // read tCourseHandle.onClick
                    tCourseHandleListenerSetValueAndroidViewViewOnClickListener = (((tCourseHandleListener == null) ? (tCourseHandleListener = new OnClickListenerImpl()) : tCourseHandleListener).setValue(tCourseHandle));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCreateCourse.setOnClickListener(tCourseHandleListenerSetValueAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.course.fragment.TCourseFragment value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.course.fragment.TCourseFragment value) {
            this.value = value;
            // Null yields a null listener, so the button's listener is removed instead of pointing
            // at no fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the fragment.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tCourseHandle
        flag 1 (0x2L): null
    flag mapping end*/
}
