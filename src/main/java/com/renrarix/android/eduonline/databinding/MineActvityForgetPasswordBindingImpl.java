/*
 * Wires the forget-password layout to a single handler, so the submit button, the
 * verification-code button and the back button all forward clicks to it. The constructor places
 * views into slots, clears the tags of the bound ones and calls invalidateAll.
 * setHandleForgetPassword sets dirty bit 0x1 and requests a rebind. executeBindings swaps the
 * dirty flags for zero under the lock and, when either bit is set, installs one shared listener,
 * or null, on all three buttons.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class MineActvityForgetPasswordBindingImpl extends MineActvityForgetPasswordBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 13 come from view ids. Slots 0 to 3, the root and the three clickable views, are
     * not listed because they are found through layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_status_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.v_split, 6);
        sViewsWithIds.put(R.id.sv, 7);
        sViewsWithIds.put(R.id.v_bg, 8);
        sViewsWithIds.put(R.id.tv_welcome, 9);
        sViewsWithIds.put(R.id.et_mobile, 10);
        sViewsWithIds.put(R.id.et_ver_code, 11);
        sViewsWithIds.put(R.id.et_password, 12);
        sViewsWithIds.put(R.id.v_bottom, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleForgetPasswordOnClickAndroidViewViewOnClickListener;

    public MineActvityForgetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineActvityForgetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no watched local fields. The casts put slot 3 in btnSubmit, slot 2 in
        // btnVerCode and slot 1 in ibBack, and a swap between same-typed slots would still
        // compile.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[3]
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatEditText) bindings[10]
            , (android.support.v7.widget.AppCompatEditText) bindings[12]
            , (android.support.v7.widget.AppCompatEditText) bindings[11]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that were used to locate these views.
        this.btnSubmit.setTag(null);
        this.btnVerCode.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the full-rebind bit, replacing the initial
                // all-ones value.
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
        // Only id 14 is handled, matching notifyPropertyChanged in setHandleForgetPassword; for
        // any other id, false tells the caller nothing was set.
        if (14 == variableId) {
            setHandleForgetPassword((com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleForgetPassword(@Nullable com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity HandleForgetPassword) {
        this.mHandleForgetPassword = HandleForgetPassword;
        synchronized(this) {
            // ORing preserves a pending 0x2, so after construction and one set call the flags hold
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a concurrent setter's bit lands after the
        // snapshot, and that setter's own rebind request handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity mHandleForgetPassword = this.mHandleForgetPassword;
        android.view.View.OnClickListener handleForgetPasswordOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits, so flags of 0x1, 0x2 or 0x3 all refresh the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // The listener is built on first use, stored and reused; its setValue points it at
                // the current handler.
                if (mHandleForgetPassword != null) {
                    // read HandleForgetPassword::onClick
                    handleForgetPasswordOnClickAndroidViewViewOnClickListener = (((mHandleForgetPasswordOnClickAndroidViewViewOnClickListener == null) ? (mHandleForgetPasswordOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleForgetPasswordOnClickAndroidViewViewOnClickListener).setValue(mHandleForgetPassword));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener serves all three buttons, so the handler's onClick can tell them
            // apart only by the view it receives.
            this.btnSubmit.setOnClickListener(handleForgetPasswordOnClickAndroidViewViewOnClickListener);
            this.btnVerCode.setOnClickListener(handleForgetPasswordOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleForgetPasswordOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.ForgetPasswordActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // for a null handler and executeBindings only builds the listener when a handler
            // exists.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
