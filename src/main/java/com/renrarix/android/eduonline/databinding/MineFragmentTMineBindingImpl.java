/*
 * Wires the mine_fragment_t_mine view tree to a TMineFragment so that six buttons and the head
 * view deliver their clicks to it. The constructor maps the inflated views into slots, gives them
 * to the parent binding and marks the binding dirty. setHandleTMine stores the fragment, sets a
 * dirty bit and requests a rebind. executeBindings reads and clears the bits under the lock and
 * installs one shared forwarding listener on all seven views, or null when no fragment is set.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class MineFragmentTMineBindingImpl extends MineFragmentTMineBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 7 hold the head view and six buttons, so these
        // id-located views take 8 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 8);
        sViewsWithIds.put(R.id.sv, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.tv_live_telecast_course, 12);
        sViewsWithIds.put(R.id.tv_small_class_course, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private com.renrarix.android.eduonline.databinding.MineFragmentTMineBindingImpl.OnClickListenerImpl mHandleTMineOnClickAndroidViewViewOnClickListener;

    public MineFragmentTMineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indexes 0 through 13 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineFragmentTMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional casts must match the parent's parameter order. bindings[1] is vHead, which
        // gets a click listener, and bindings[8] is vStatusBar, which gets none.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatButton) bindings[7]
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the tags used to find these views during mapping, so later getTag calls on them
        // return null.
        this.btnAdministerCourseware.setTag(null);
        this.btnCourseHistory.setTag(null);
        this.btnMySeriesOfCourses.setTag(null);
        this.btnMyStudent.setTag(null);
        this.btnSetting.setTag(null);
        this.btnViewRecord.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vHead.setTag(null);
        // Attaches this binding to the root so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Schedules the first pass, which installs null listeners until a fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and falls inside the 0x3 mask, so replacing any
                // earlier bits changes nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work pending whenever any dirty bit survives, such as after a setter and before
        // the scheduled pass.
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
        // Only this variable id is handled; any other id returns false without touching state.
        if (43 == variableId) {
            setHandleTMine((com.renrarix.android.eduonline.view.mine.fragment.TMineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleTMine(@Nullable com.renrarix.android.eduonline.view.mine.fragment.TMineFragment HandleTMine) {
        // Passing null is allowed and makes the next pass strip the listeners from all seven
        // views.
        this.mHandleTMine = HandleTMine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable checks.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset share one lock, so a concurrent setter's bit either joins this pass
        // or triggers a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.fragment.TMineFragment handleTMine = mHandleTMine;
        com.renrarix.android.eduonline.databinding.MineFragmentTMineBindingImpl.OnClickListenerImpl handleTMineOnClickAndroidViewViewOnClickListener = null;

        // Example: setHandleTMine(null) after a fragment was bound leaves the flags at 0x1. That
        // is nonzero under 0x3, but the null check skips the listener, so null is installed below.
        if ((dirtyFlags & 0x3L) != 0) {
                // The cached listener is created on first use and afterwards only retargeted.
                if (handleTMine != null) {
                    // read handleTMine::onClick
                    handleTMineOnClickAndroidViewViewOnClickListener = (((mHandleTMineOnClickAndroidViewViewOnClickListener == null) ? (mHandleTMineOnClickAndroidViewViewOnClickListener = new com.renrarix.android.eduonline.databinding.MineFragmentTMineBindingImpl.OnClickListenerImpl()) : mHandleTMineOnClickAndroidViewViewOnClickListener).setValue(handleTMine));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view gets the same listener, so one fragment method handles all seven and
            // tells them apart by the view passed in.
            this.btnAdministerCourseware.setOnClickListener(handleTMineOnClickAndroidViewViewOnClickListener);
            this.btnCourseHistory.setOnClickListener(handleTMineOnClickAndroidViewViewOnClickListener);
            this.btnMySeriesOfCourses.setOnClickListener(handleTMineOnClickAndroidViewViewOnClickListener);
            this.btnMyStudent.setOnClickListener(handleTMineOnClickAndroidViewViewOnClickListener);
            this.btnSetting.setOnClickListener(handleTMineOnClickAndroidViewViewOnClickListener);
            this.btnViewRecord.setOnClickListener(handleTMineOnClickAndroidViewViewOnClickListener);
            this.vHead.setOnClickListener(handleTMineOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Reaches a view only after setValue has stored a non-null fragment here.
         */
        private com.renrarix.android.eduonline.view.mine.fragment.TMineFragment value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.fragment.TMineFragment value) {
            this.value = value;
            // Null in gives null out, so the caller installs no listener instead of one whose
            // onClick would fail on a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the fragment's handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleTMine
        flag 1 (0x2L): null
    flag mapping end*/
}
