/*
 * Wires the registration screen's inflated views into the register binding and routes clicks on
 * four views to a RegisterActivity handler. Construction maps the views into an indexed array,
 * hands them to the parent constructor and marks the binding dirty. Setting the handler or
 * invalidating sets a bit in one lock-guarded mask and requests a rebind. executeBindings then
 * reads and clears that mask and, if any bit was set, gives the register button, user agreement
 * link, verification code button and back button one shared listener that forwards to the
 * handler's onClick, or no listener when the handler is null.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.RegisterActivity;

public class MineActvityRegisterBindingImpl extends MineActvityRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings is guided only by the id map below.
        sIncludes = null;
        // Maps view ids to array slots 5 to 15; slots 0 to 4 are not listed here, and slot 0 is
        // read back as the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.v_split, 7);
        sViewsWithIds.put(R.id.sv, 8);
        sViewsWithIds.put(R.id.v_bg, 9);
        sViewsWithIds.put(R.id.tv_welcome, 10);
        sViewsWithIds.put(R.id.et_mobile, 11);
        sViewsWithIds.put(R.id.et_ver_code, 12);
        sViewsWithIds.put(R.id.et_password, 13);
        sViewsWithIds.put(R.id.cb_agree, 14);
        sViewsWithIds.put(R.id.v_bottom, 15);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Built on the first pass with a non-null handler and reused afterwards, so only its held
     * handler changes.
     */
    private OnClickListenerImpl mHandleRegisterOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means a new handler and bit 0x2 a full invalidation; the all-ones start value is
     * replaced with 0x2 during construction.
     */
    private long mDirtyFlags = -1L;

    public MineActvityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This array holds 16 slots, one more than the login screen, for the extra verification
        // code field and agreement checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private MineActvityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices do not follow the parameter order; for example, slot 4 is the register
        // button and slot 2 is the verification code button, so any change to this mapping has to
        // be checked slot by slot.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatButton) bindings[2]
            , (AppCompatCheckBox) bindings[14]
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[13]
            , (AppCompatEditText) bindings[12]
            , (AppCompatImageButton) bindings[1]
            , (ScrollView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[9]
            , (View) bindings[15]
            , (View) bindings[7]
            , (View) bindings[5]
            );
        // Clears the tags these views carried in the inflated layout, freeing each view's tag for
        // other use.
        this.btnRegister.setTag(null);
        this.btnUserAgreement.setTag(null);
        this.btnVerCode.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first pass, so the four views start without listeners if no handler has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since executeBindings treats either bit the same
                // way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including 0x2 from invalidateAll, means executeBindings still has
            // to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is handled, and any other id returns false. A value of the
        // wrong type makes the cast throw.
        if (75 == variableId) {
            setHandleRegister((com.renrarix.android.eduonline.view.mine.activity.RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleRegister(@Nullable RegisterActivity HandleRegister) {
        this.mHandleRegister = HandleRegister;
        // Sets bit 0x1, then sends a change notice under the id setVariable accepts and schedules
        // a rebind.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask under the lock, so a change made during this pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handleRegisterAndroidViewViewOnClick = null;
        com.renrarix.android.eduonline.view.mine.activity.RegisterActivity handleRegister = mHandleRegister;

        // For example, a mask of 0x1 after setHandleRegister, or 0x2 after invalidateAll, passes
        // this test, while 0 does nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves the local listener null, which clears the listeners on all
                // four views below.
                if (handleRegister != null) {
                    // read handleRegister::onClick
                    handleRegisterAndroidViewViewOnClick = (((mHandleRegisterOnClickAndroidViewViewOnClickListener == null) ? (mHandleRegisterOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleRegisterOnClickAndroidViewViewOnClickListener).setValue(handleRegister));
                }
        }
        // The listeners are touched only when a bit in 0x3 is set, so an unrelated rebind leaves
        // them as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnRegister.setOnClickListener(handleRegisterAndroidViewViewOnClick);
            this.btnUserAgreement.setOnClickListener(handleRegisterAndroidViewViewOnClick);
            this.btnVerCode.setOnClickListener(handleRegisterAndroidViewViewOnClick);
            this.ibBack.setOnClickListener(handleRegisterAndroidViewViewOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.mine.activity.RegisterActivity value;
        /**
         * Returning null for a null value makes the caller detach listeners rather than install
         * one that has nothing to call.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is forwarded unchanged, so one handler method has to tell the four
            // views apart.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): handleRegister
        flag 1 (0x2L): null
    flag mapping end*/
}
