/*
 * Connects the settings screen's view tree to a SettingActivity so that five buttons and the back
 * image button send their clicks to it. The constructor maps the inflated views into slots, passes
 * the typed views to the parent binding and marks everything dirty. setHandleSetting or
 * setVariable stores the handler, sets a dirty bit and asks for a rebind. executeBindings later
 * takes and clears the dirty bits under the lock and, when either bit is set, gives all six
 * clickable views one shared listener that forwards to the activity's onClick.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class MineActvitySettingBindingImpl extends MineActvitySettingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id fill the slots after the tagged ones. Slot 0 is the root and slots 1
        // to 6 are the clickable views, so these views take 7 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.v_split, 9);
        sViewsWithIds.put(R.id.sv, 10);
        sViewsWithIds.put(R.id.tv_version_info_name, 11);
        sViewsWithIds.put(R.id.iv_new_version, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    private com.renrarix.android.eduonline.databinding.MineActvitySettingBindingImpl.OnClickListenerImpl mHandleSettingOnClickAndroidViewViewOnClickListener;

    public MineActvitySettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indexes 0 through 13, which the casts in the private constructor
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineActvitySettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order exactly. Two views of the
        // same type in swapped positions would compile but end up in the wrong fields. The 0 means
        // no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[5]
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[6]
            , (android.support.v7.widget.AppCompatButton) bindings[4]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[12]
            , (android.widget.ScrollView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatTextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that located these views during mapping, so later getTag calls on them
        // return null.
        this.btnAboutUs.setTag(null);
        this.btnFeedback.setTag(null);
        this.btnHelpCenter.setTag(null);
        this.btnLogout.setTag(null);
        this.btnVersionInfo.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can retrieve it from that view.
        setRootTag(root);
        // Schedules the first pass; with no handler set yet, that pass installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting is enough because the 0x3 mask in executeBindings treats bit 0x2 as
                // a full rebind, so any earlier 0x1 bit adds nothing.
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
        // Only this variable id is accepted, the same one setHandleSetting reports. Any other id
        // returns false so the caller knows nothing was applied.
        if (40 == variableId) {
            setHandleSetting((com.renrarix.android.eduonline.view.mine.activity.SettingActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null handler is allowed; the next pass then removes the click listeners from all six
     * views.
     */
    public void setHandleSetting(@Nullable com.renrarix.android.eduonline.view.mine.activity.SettingActivity HandleSetting) {
        this.mHandleSetting = HandleSetting;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change right away, while the views themselves only change when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setter on another thread either lands before
        // the copy or sets a fresh bit and schedules another pass, so no change is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.activity.SettingActivity handleSetting = mHandleSetting;
        com.renrarix.android.eduonline.databinding.MineActvitySettingBindingImpl.OnClickListenerImpl handleSettingOnClickAndroidViewViewOnClickListener = null;

        // Example: just after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero. With no
        // handler the local listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener object is created once and then reused; each pass only points it at
                // the current handler.
                if (handleSetting != null) {
                    // read handleSetting::onClick
                    handleSettingOnClickAndroidViewViewOnClickListener = (((mHandleSettingOnClickAndroidViewViewOnClickListener == null) ? (mHandleSettingOnClickAndroidViewViewOnClickListener = new com.renrarix.android.eduonline.databinding.MineActvitySettingBindingImpl.OnClickListenerImpl()) : mHandleSettingOnClickAndroidViewViewOnClickListener).setValue(handleSetting));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the handler is null this passes null and removes any earlier listener, so the
            // views stop reacting until a handler is set.
            this.btnAboutUs.setOnClickListener(handleSettingOnClickAndroidViewViewOnClickListener);
            this.btnFeedback.setOnClickListener(handleSettingOnClickAndroidViewViewOnClickListener);
            this.btnHelpCenter.setOnClickListener(handleSettingOnClickAndroidViewViewOnClickListener);
            this.btnLogout.setOnClickListener(handleSettingOnClickAndroidViewViewOnClickListener);
            this.btnVersionInfo.setOnClickListener(handleSettingOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleSettingOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks go to. The object is attached to views only after setValue has
         * given it a non-null value.
         */
        private com.renrarix.android.eduonline.view.mine.activity.SettingActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.SettingActivity value) {
            this.value = value;
            // Returns null for a null handler, so executeBindings installs no listener at all
            // rather than one that would dereference null on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All six views share this listener, so the handler gets the clicked view and must
            // tell the buttons apart itself.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleSetting
        flag 1 (0x2L): null
    flag mapping end*/
}
