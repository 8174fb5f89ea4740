/*
 * Wires the back button of the mine_activity_my_teacher layout to a MyTeacherActivity handler, so
 * a tap calls that activity's onClick. The constructor maps the inflated view tree into an array
 * of view slots, passes the typed views to the base class and marks everything dirty.
 * setHandleMyTeacher stores the handler, raises a dirty bit and asks for a rebind. executeBindings
 * then reads and clears the bits under the instance lock and installs or removes the listener.
 * mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings, and a single OnClickListenerImpl is reused to carry the current handler.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class MineActivityMyTeacherBindingImpl extends MineActivityMyTeacherBinding {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 (root layout) and 1 (back button)
        // are not listed here, and the constructor clears their tags.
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
    // variables
    private MineActivityMyTeacherBindingImpl.OnClickListenerImpl mHandleMyTeacherOnClickAndroidViewViewOnClickListener;

    public MineActivityMyTeacherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order, so each cast must
     * match its slot (for example, slot 1 is the back button and slot 7 is the list).
     */
    private MineActivityMyTeacherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (com.common.widget.ptrllv.PullToRefreshListView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Both tagged views get their tags reset to null before the root tag is set.
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first executeBindings enters the listener block even when no
        // handler was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, which may drop a pending 0x1, but both bits fall
                // under the same 0x3 mask, so the rebind does the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the same id passed to notifyPropertyChanged below; any other id leaves state
        // untouched and returns false.
        if (8 == variableId) {
            setHandleMyTeacher((com.renrarix.android.eduonline.view.mine.activity.MyTeacherActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleMyTeacher(@Nullable com.renrarix.android.eduonline.view.mine.activity.MyTeacherActivity HandleMyTeacher) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // handler.
        this.mHandleMyTeacher = HandleMyTeacher;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a bit set while binding is
            // running survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.activity.MyTeacherActivity handleMyTeacher = mHandleMyTeacher;
        MineActivityMyTeacherBindingImpl.OnClickListenerImpl handleMyTeacherOnClickAndroidViewViewOnClickListener = null;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the block
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so the later
                // setOnClickListener(null) removes any listener already on the button.
                if (handleMyTeacher != null) {
                    // read handleMyTeacher::onClick
                    handleMyTeacherOnClickAndroidViewViewOnClickListener = (((mHandleMyTeacherOnClickAndroidViewViewOnClickListener == null) ? (mHandleMyTeacherOnClickAndroidViewViewOnClickListener = new MineActivityMyTeacherBindingImpl.OnClickListenerImpl()) : mHandleMyTeacherOnClickAndroidViewViewOnClickListener).setValue(handleMyTeacher));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for the same 0x3 mask, so the button is updated on every pass that re-read the
            // handler.
            this.ibBack.setOnClickListener(handleMyTeacherOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Replaced on every bind; the one instance is shared by all rebinds of this binding.
         */
        private com.renrarix.android.eduonline.view.mine.activity.MyTeacherActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.MyTeacherActivity value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener, rather than
            // one that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue returns this only when value is non-null.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleMyTeacher
        flag 1 (0x2L): null
        flag mapping end*/
}
