/*
 * Connects the person-info layout to one handler object, so that the avatar button and the back
 * button both pass their clicks to it. The constructor sorts the inflated views into a slot array,
 * hands them to the parent type and calls invalidateAll to schedule a first pass.
 * setHandleTPersonInfo stores the handler, sets a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the object lock and gives both buttons one shared listener,
 * or null. The handler is the only input, since no observable fields are tracked.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class MineActivityTPersonInfoBindingImpl extends MineActivityTPersonInfoBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed because the root
     * and the two clickable buttons are located through their layout tags, which the constructor
     * clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.v_split, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.tv_mobile_name, 8);
        sViewsWithIds.put(R.id.tv_mobile, 9);
        sViewsWithIds.put(R.id.tv_nickname_name, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.tv_sex_name, 12);
        sViewsWithIds.put(R.id.tv_sex, 13);
        sViewsWithIds.put(R.id.tv_school_name, 14);
        sViewsWithIds.put(R.id.tv_school, 15);
        sViewsWithIds.put(R.id.tv_education_name, 16);
        sViewsWithIds.put(R.id.tv_education, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleTPersonInfoOnClickAndroidViewViewOnClickListener;

    public MineActivityTPersonInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot array size, one past the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MineActivityTPersonInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange always returns false.
        // Each cast fixes a slot to a parent field, for example slot 2 to btnAvatar and slot 1 to
        // ibBack.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.widget.ScrollView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.btnAvatar.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the initial all-ones value becomes just 0x2, the
                // bit for a full rebind.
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
        // Only id 35, the same id this class passes to notifyPropertyChanged, is taken; any other
        // id returns false and the variable is left unset.
        if (35 == variableId) {
            setHandleTPersonInfo((com.renrarix.android.eduonline.view.mine.activity.TPersonInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleTPersonInfo(@Nullable com.renrarix.android.eduonline.view.mine.activity.TPersonInfoActivity HandleTPersonInfo) {
        this.mHandleTPersonInfo = HandleTPersonInfo;
        synchronized(this) {
            // ORing keeps a pending 0x2, so a handler set right after construction leaves the
            // flags at 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a handler set while views are
        // being updated raises a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.activity.TPersonInfoActivity mHandleTPersonInfo = this.mHandleTPersonInfo;
        android.view.View.OnClickListener handleTPersonInfoOnClickAndroidViewViewOnClickListener = null;

        // Either bit in mask 0x3 refreshes the listener. With flags at 0x2 and no handler, it
        // stays null and both buttons lose their listener below.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener is created once, kept in a field and reused; setValue repoints it
                // at the current handler.
                if (mHandleTPersonInfo != null) {
                    // read HandleTPersonInfo::onClick
                    handleTPersonInfoOnClickAndroidViewViewOnClickListener = (((mHandleTPersonInfoOnClickAndroidViewViewOnClickListener == null) ? (mHandleTPersonInfoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleTPersonInfoOnClickAndroidViewViewOnClickListener).setValue(mHandleTPersonInfo));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAvatar.setOnClickListener(handleTPersonInfoOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleTPersonInfoOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.mine.activity.TPersonInfoActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.TPersonInfoActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on setValue having received a non-null handler, because executeBindings only
            // attaches this listener in that case.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
