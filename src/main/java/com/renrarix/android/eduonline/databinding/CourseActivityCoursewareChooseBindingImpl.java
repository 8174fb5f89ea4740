/*
 * Connects a courseware-choosing screen's layout to a handler object, so that four views send
 * their clicks to that handler. The constructor looks up the views into a slot array, passes them
 * to the parent binding and marks the whole binding dirty. setHandleCoursewareChoose, or
 * setVariable with id 76, stores a new handler, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the dirty bits under the object lock. It installs one
 * shared listener, or null, on the back button, both action buttons and the type-choosing view.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class CourseActivityCoursewareChooseBindingImpl extends CourseActivityCoursewareChooseBinding  {

    /**
     * No included sub-layouts exist, so mapping looks only at views in this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 5 to 12 of the bindings array. Slots 0 to 4 are not listed here and
        // hold the root and the four clickable views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.v_split, 7);
        sViewsWithIds.put(R.id.tv_path, 8);
        sViewsWithIds.put(R.id.v_split2, 9);
        sViewsWithIds.put(R.id.ptrlv1, 10);
        sViewsWithIds.put(R.id.ptrlv2, 11);
        sViewsWithIds.put(R.id.v_bottom, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Created on the first rebind that has a handler, then reused with only its target replaced.
     */
    private OnClickListenerImpl mHandleCoursewareChooseOnClickAndroidViewViewOnClickListener;

    public CourseActivityCoursewareChooseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each index 0 to 12 read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CourseActivityCoursewareChooseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (com.common.widget.ptrllv.PullToRefreshListView) bindings[10]
            , (com.common.widget.ptrllv.PullToRefreshListView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            );
        // Clears the tags of the views that were located by tag, now that mapping has used them.
        this.btnChooseType.setTag(null);
        this.btnUploadCourseware.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vChooseType.setTag(null);
        // Stores this binding on the root view, so the library can find the binding from that view
        // later.
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with the invalidate-all bit. The first
        // executeBindings therefore sets the listeners even if no handler was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending handler bit. That is harmless,
                // because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this binding ignored that variable.
        if (76 == variableId) {
            setHandleCoursewareChoose((com.renrarix.android.eduonline.view.course.activity.CoursewareChooseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleCoursewareChoose(@Nullable com.renrarix.android.eduonline.view.course.activity.CoursewareChooseActivity HandleCoursewareChoose) {
        this.mHandleCoursewareChoose = HandleCoursewareChoose;
        synchronized(this) {
            // The OR keeps a pending invalidate-all bit: 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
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
            // Reading and clearing the flags in one locked step means a setter call made while the
            // rest of this method runs sets a fresh bit. That call then gets its own rebind
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.course.activity.CoursewareChooseActivity handleCoursewareChoose = mHandleCoursewareChoose;
        android.view.View.OnClickListener androidViewViewOnClickListenerNull = null;

        // Either bit rebuilds the listener: 0x1 after a handler change, or 0x2 after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so the views below lose their click
                // listeners.
                if (handleCoursewareChoose != null) {
                    // read handleCoursewareChoose::onClick
                    androidViewViewOnClickListenerNull = (((mHandleCoursewareChooseOnClickAndroidViewViewOnClickListener == null) ? (mHandleCoursewareChooseOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleCoursewareChooseOnClickAndroidViewViewOnClickListener).setValue(handleCoursewareChoose));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnChooseType.setOnClickListener(androidViewViewOnClickListenerNull);
            this.btnUploadCourseware.setOnClickListener(androidViewViewOnClickListenerNull);
            this.ibBack.setOnClickListener(androidViewViewOnClickListenerNull);
            this.vChooseType.setOnClickListener(androidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.course.activity.CoursewareChooseActivity value;
        /**
         * Returns null for a null value, so the caller installs no listener instead of one that
         * would call through null.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.course.activity.CoursewareChooseActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Sends every click to the handler's single onClick, whichever view it came from. The
            // handler has to tell the views apart by the view argument.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleCoursewareChoose
        flag 1 (0x2L): null
    flag mapping end*/
}
