/*
 * Routes clicks from six controls of the mine_activity_s_person_info layout, the avatar, grade,
 * nickname, school and sex controls and the back button, to one SPersonInfoActivity handler. The
 * constructor maps the view tree into 18 slots, passes the typed views to the base class, clears
 * the tags of the clickable views and marks the binding fully dirty. setHandleSPersonInfo stores
 * the handler, sets a dirty bit and asks for a rebind. executeBindings takes the bits under the
 * instance lock and puts one shared listener on all six views, or removes it when the handler is
 * null. mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.SPersonInfoActivity;

public class MineActivitySPersonInfoBindingImpl extends MineActivitySPersonInfoBinding {

    /**
     * No included sub-layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 17 are found by view id; slots 0 to 6 (the root and the six clickable views)
        // are not listed and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.v_split, 9);
        sViewsWithIds.put(R.id.sv, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.tv_mobile_name, 12);
        sViewsWithIds.put(R.id.tv_mobile, 13);
        sViewsWithIds.put(R.id.tv_nickname, 14);
        sViewsWithIds.put(R.id.tv_sex, 15);
        sViewsWithIds.put(R.id.tv_school, 16);
        sViewsWithIds.put(R.id.tv_grade, 17);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mHandleSPersonInfoOnClickAndroidViewViewOnClickListener;

    public MineActivitySPersonInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length, covering slots 0 through 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Slot to parameter, for example: 2 is btnAvatar, 6 is btnGradeName, 3 is btnNicknameName, 5
     * is btnSchoolName, 4 is btnSexName and 1 is ibBack. The order follows the base constructor,
     * not the slot numbers.
     */
    private MineActivitySPersonInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[11]
            , (ScrollView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[17]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[12]
            , (android.support.v7.widget.AppCompatTextView) bindings[14]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (android.support.v7.widget.AppCompatTextView) bindings[15]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        // These are the six views that get listeners in executeBindings; their tags are reset to
        // null.
        this.btnAvatar.setTag(null);
        this.btnGradeName.setTag(null);
        this.btnNicknameName.setTag(null);
        this.btnSchoolName.setTag(null);
        this.btnSexName.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x2, so the first pass sets the listeners (to null if no handler has been set
        // yet).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; harmless because executeBindings tests both bits
                // with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true for the all-ones starting value before the constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 62 is accepted; it matches the notifyPropertyChanged id in the setter, and other
        // ids return false without side effects.
        if (62 == variableId) {
            setHandleSPersonInfo((SPersonInfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleSPersonInfo(@Nullable SPersonInfoActivity HandleSPersonInfo) {
        // Written before the dirty bit, so the scheduled rebind sees this handler.
        this.mHandleSPersonInfo = HandleSPersonInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the constructor), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handleSPersonInfoOnClickAndroidViewViewOnClickListener = null;
        SPersonInfoActivity handleSPersonInfo = mHandleSPersonInfo;

        // Example: setting a handler after a pass gives 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the handler is null, the local listener stays null.
                if (handleSPersonInfo != null) {
                    // read handleSPersonInfo::onClick
                    handleSPersonInfoOnClickAndroidViewViewOnClickListener = (((mHandleSPersonInfoOnClickAndroidViewViewOnClickListener == null) ? (mHandleSPersonInfoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleSPersonInfoOnClickAndroidViewViewOnClickListener).setValue(handleSPersonInfo));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance goes on all six views, so the handler's onClick must tell
            // them apart by the view argument. With a null handler, each view's listener is
            // removed.
            this.btnAvatar.setOnClickListener(handleSPersonInfoOnClickAndroidViewViewOnClickListener);
            this.btnGradeName.setOnClickListener(handleSPersonInfoOnClickAndroidViewViewOnClickListener);
            this.btnNicknameName.setOnClickListener(handleSPersonInfoOnClickAndroidViewViewOnClickListener);
            this.btnSchoolName.setOnClickListener(handleSPersonInfoOnClickAndroidViewViewOnClickListener);
            this.btnSexName.setOnClickListener(handleSPersonInfoOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleSPersonInfoOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Replaced on each bind; one instance per binding, shared by every view.
         */
        private SPersonInfoActivity value;
        public OnClickListenerImpl setValue(SPersonInfoActivity value) {
            this.value = value;
            // null for a null handler, so no listener that would dereference null is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through; value is non-null whenever this listener is
            // installed.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleSPersonInfo
        flag 1 (0x2L): null
        flag mapping end*/
}
