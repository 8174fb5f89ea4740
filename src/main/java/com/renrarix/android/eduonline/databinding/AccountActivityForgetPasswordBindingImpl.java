/*
 * Concrete binding for the forget-password screen: it maps layout ids to slots in a 14-entry
 * bindings array, hands those views to the abstract constructor, and attaches one click listener,
 * which forwards to the ForgetPasswordActivity, to the submit, verification-code and back buttons.
 * Changes are tracked in mDirtyFlags: bit 0x1 marks a new handler and bit 0x2 marks a full
 * invalidation, and executeBindings takes and clears both under the instance lock before touching
 * views. Setting the handler to null removes the listener from all three buttons.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class AccountActivityForgetPasswordBindingImpl extends AccountActivityForgetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views by id with their array slot; slots 0 to 3, the root and the three buttons
        // that get listeners, are filled by mapBindings without this table.
        sViewsWithIds = new SparseIntArray();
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

    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleForgetPasswordOnClickAndroidViewViewOnClickListener;

    // state
    private long mDirtyFlags = -1L;

    public AccountActivityForgetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 14 is the slot count: the root, three listener buttons and the ten id-mapped views.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AccountActivityForgetPasswordBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot order differs from parameter order, for example submit is slot 3 and the
        // verification-code button slot 2; a wrong index binds a field to another widget or fails
        // the cast.
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatEditText) bindings[10],
                (androidx.appcompat.widget.AppCompatEditText) bindings[12],
                (androidx.appcompat.widget.AppCompatEditText) bindings[11],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[1],
                (android.widget.ScrollView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (android.view.View) bindings[8], (android.view.View) bindings[13],
                (android.view.View) bindings[6], (android.view.View) bindings[4]);
        this.btnSubmit.setTag(null);
        this.btnVerCode.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, so later lookups by view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing a pending 0x1; nothing is lost because
            // executeBindings tests 0x3, which covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the only variable id this binding accepts, the same id the setter reports to
        // notifyPropertyChanged; any other id returns false.
        if (16 == variableId) {
            setHandleForgetPassword((com.renrarix.android.eduonline.account.view.activity.ForgetPasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandleForgetPassword(
            @Nullable com.renrarix.android.eduonline.account.view.activity.ForgetPasswordActivity HandleForgetPassword) {
        this.mHandleForgetPassword = HandleForgetPassword;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 16 are told first, then requestRebind schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter call during this pass sets
            // a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.account.view.activity.ForgetPasswordActivity handleForgetPassword =
                mHandleForgetPassword;
        OnClickListenerImpl handleForgetPasswordOnClickAndroidViewViewOnClickListener = null;

        // Either a new handler (0x1) or invalidateAll (0x2) rebinds; after construction the flags
        // are 0x2, so the first pass installs the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            if (handleForgetPassword != null) {
                // read handleForgetPassword::onClick
                handleForgetPasswordOnClickAndroidViewViewOnClickListener =
                        (mHandleForgetPasswordOnClickAndroidViewViewOnClickListener == null) ?
                                (mHandleForgetPasswordOnClickAndroidViewViewOnClickListener =
                                        new OnClickListenerImpl()) :
                                mHandleForgetPasswordOnClickAndroidViewViewOnClickListener;
                // The handler is non-null in this branch, so setValue returns the cached listener
                // itself.
                handleForgetPasswordOnClickAndroidViewViewOnClickListener =
                        handleForgetPasswordOnClickAndroidViewViewOnClickListener.setValue(
                                handleForgetPassword);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three buttons share one listener, so ForgetPasswordActivity.onClick has to tell
            // them apart by the view it receives.
            this.btnSubmit.setOnClickListener(handleForgetPasswordOnClickAndroidViewViewOnClickListener);
            this.btnVerCode.setOnClickListener(handleForgetPasswordOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(
                    handleForgetPasswordOnClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.renrarix.android.eduonline.account.view.activity.ForgetPasswordActivity value;

        public OnClickListenerImpl setValue(
                com.renrarix.android.eduonline.account.view.activity.ForgetPasswordActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller clear a view's listener instead of
            // installing one whose onClick would throw NullPointerException.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
