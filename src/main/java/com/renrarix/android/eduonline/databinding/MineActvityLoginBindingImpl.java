/*
 * Wires the login screen's inflated views into the login binding and attaches click listeners that
 * forward to a LoginActivity handler. The constructor collects the views into an indexed array and
 * passes them to the parent constructor. A single dirty bitmask, guarded by the object's lock,
 * records a new handler or a full invalidation, and executeBindings reads and clears it before
 * doing any work. When either bit is set, the four clickable views get one shared listener that
 * calls the handler's onClick, or no listener at all if the handler is null.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.LoginActivity;

public class MineActvityLoginBindingImpl extends MineActvityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id map below guides mapBindings.
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 4 are not listed here, and slot
        // 0 is read back as the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.v_split, 7);
        sViewsWithIds.put(R.id.sv, 8);
        sViewsWithIds.put(R.id.v_bg, 9);
        sViewsWithIds.put(R.id.tv_welcome, 10);
        sViewsWithIds.put(R.id.et_mobile, 11);
        sViewsWithIds.put(R.id.et_password, 12);
        sViewsWithIds.put(R.id.tv_no_account, 13);
        sViewsWithIds.put(R.id.v_bottom, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on first use and reused on every later rebind, so a change of handler only swaps the
     * value it holds.
     */
    private OnClickListenerImpl mHandleLoginOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new handler and bit 0x2 a full invalidation; the initial all-ones value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MineActvityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 15 covers slots 0 to 14 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MineActvityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatButton) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatEditText) bindings[11]
            , (AppCompatEditText) bindings[12]
            , (AppCompatImageButton) bindings[1]
            , (ScrollView) bindings[8]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (View) bindings[9]
            , (View) bindings[14]
            , (View) bindings[7]
            , (View) bindings[5]
            );
        // Clears the tags these views carried in the inflated layout, leaving each view's tag free
        // for other use.
        this.btnForgetPassword.setTag(null);
        this.btnLogin.setTag(null);
        this.btnRegister.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty so the first pass runs even before a handler is set, leaving the
        // four views without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; that is enough because executeBindings tests both
                // bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2 left by invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false and changes nothing. A
        // value that is not a LoginActivity makes the cast throw.
        if (58 == variableId) {
            setHandleLogin((com.renrarix.android.eduonline.view.mine.activity.LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleLogin(@Nullable LoginActivity HandleLogin) {
        this.mHandleLogin = HandleLogin;
        // Sets bit 0x1, then announces the change under the same id that setVariable accepts and
        // asks the base class to schedule executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a bit set during this pass starts
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handleLoginAndroidViewViewOnClick = null;
        com.renrarix.android.eduonline.view.mine.activity.LoginActivity handleLogin = mHandleLogin;

        // The mask 0x3 covers both bits: 0x1 after setHandleLogin and 0x2 after invalidateAll both
        // enter, while 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local listener stays null, so the calls below remove any
                // listener set earlier.
                if (handleLogin != null) {
                    // read handleLogin::onClick
                    handleLoginAndroidViewViewOnClick = (((mHandleLoginOnClickAndroidViewViewOnClickListener == null) ? (mHandleLoginOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleLoginOnClickAndroidViewViewOnClickListener).setValue(handleLogin));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnForgetPassword.setOnClickListener(handleLoginAndroidViewViewOnClick);
            this.btnLogin.setOnClickListener(handleLoginAndroidViewViewOnClick);
            this.btnRegister.setOnClickListener(handleLoginAndroidViewViewOnClick);
            this.ibBack.setOnClickListener(handleLoginAndroidViewViewOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.mine.activity.LoginActivity value;
        /**
         * Returns null for a null value, so the caller ends up with no listener instead of one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.LoginActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so a single handler method serves all
            // four views.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): handleLogin
        flag 1 (0x2L): null
    flag mapping end*/
}
