/*
 * Wires the mine_fragment_s_mine view tree to an SMineFragment so that four buttons and the head
 * view send their clicks to it. The constructor maps the views into slots, hands them to the
 * parent binding and marks the binding dirty. setHandleSMine stores the fragment, sets a dirty bit
 * and asks for a rebind. executeBindings then clears the bits under the lock and points one shared
 * listener at the fragment, or removes the listeners when the fragment is null.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class MineFragmentSMineBindingImpl extends MineFragmentSMineBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 5 hold the head view and four buttons, so these
        // id-located views take 6 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 6);
        sViewsWithIds.put(R.id.sv, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.tv_live_telecast_course, 10);
        sViewsWithIds.put(R.id.tv_small_class_course, 11);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private com.renrarix.android.eduonline.databinding.MineFragmentSMineBindingImpl.OnClickListenerImpl mHandleSMineOnClickAndroidViewViewOnClickListener;

    public MineFragmentSMineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots match indexes 0 through 11 read by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MineFragmentSMineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the parent constructor. bindings[1] becomes vHead, which gets a
        // click listener, while bindings[6] becomes vStatusBar, which does not.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.widget.ScrollView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the mapping tags on the clickable views and the root so that later getTag calls
        // return null.
        this.btnCourseHistory.setTag(null);
        this.btnMyTeacher.setTag(null);
        this.btnSetting.setTag(null);
        this.btnViewRecord.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vHead.setTag(null);
        // Lets DataBindingUtil look up this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is signalled by bit 0x2 alone; the 0x3 mask in executeBindings
                // includes it, so overwriting loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still set, for example between a setter call and the scheduled
        // pass.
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
        // Only this id maps to the fragment variable; any other id returns false.
        if (56 == variableId) {
            setHandleSMine((com.renrarix.android.eduonline.view.mine.fragment.SMineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleSMine(@Nullable com.renrarix.android.eduonline.view.mine.fragment.SMineFragment HandleSMine) {
        // Null clears the handler, and the next pass detaches the click listeners.
        this.mHandleSMine = HandleSMine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the same id that setVariable accepts.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one lock keeps a concurrent setter from being lost; its
        // bit either joins this pass or schedules the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.fragment.SMineFragment handleSMine = mHandleSMine;
        com.renrarix.android.eduonline.databinding.MineFragmentSMineBindingImpl.OnClickListenerImpl handleSMineOnClickAndroidViewViewOnClickListener = null;

        // Example: after setHandleSMine(fragment) the flags are 0x2 | 0x1 = 0x3, so the listener
        // is retargeted to that fragment.
        if ((dirtyFlags & 0x3L) != 0) {
                // One listener instance per binding is reused across passes instead of being
                // allocated each time.
                if (handleSMine != null) {
                    // read handleSMine::onClick
                    handleSMineOnClickAndroidViewViewOnClickListener = (((mHandleSMineOnClickAndroidViewViewOnClickListener == null) ? (mHandleSMineOnClickAndroidViewViewOnClickListener = new com.renrarix.android.eduonline.databinding.MineFragmentSMineBindingImpl.OnClickListenerImpl()) : mHandleSMineOnClickAndroidViewViewOnClickListener).setValue(handleSMine));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener, or null, goes to all five views, so the fragment's onClick
            // receives every click with the clicked view.
            this.btnCourseHistory.setOnClickListener(handleSMineOnClickAndroidViewViewOnClickListener);
            this.btnMyTeacher.setOnClickListener(handleSMineOnClickAndroidViewViewOnClickListener);
            this.btnSetting.setOnClickListener(handleSMineOnClickAndroidViewViewOnClickListener);
            this.btnViewRecord.setOnClickListener(handleSMineOnClickAndroidViewViewOnClickListener);
            this.vHead.setOnClickListener(handleSMineOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only through setValue; the object reaches a view only while this is non-null.
         */
        private com.renrarix.android.eduonline.view.mine.fragment.SMineFragment value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.fragment.SMineFragment value) {
            this.value = value;
            // Returning null for a null fragment makes executeBindings install no listener, so no
            // click can reach a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged so the fragment can branch on it.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleSMine
        flag 1 (0x2L): null
    flag mapping end*/
}
