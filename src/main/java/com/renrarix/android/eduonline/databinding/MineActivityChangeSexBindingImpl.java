/*
 * Binds the change-sex screen's views to a ChangeSexActivity handler. The public constructor
 * builds an 8-slot bindings array, passes the views to the parent in its parameter order, clears
 * their lookup tags and calls invalidateAll. Setting the handler, directly or through setVariable
 * with id 49, marks bit 0x1 dirty. executeBindings then gives the female, male and back buttons
 * one shared OnClickListenerImpl, or none when the handler is null.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.ChangeSexActivity;

public class MineActivityChangeSexBindingImpl extends MineActivityChangeSexBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the four views without a click role are listed, at slots 4 to 7. The back, male and
        // female buttons in slots 1, 2 and 3, and the root in slot 0, are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.v_split, 6);
        sViewsWithIds.put(R.id.sv, 7);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mHandleChangeSexOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineActivityChangeSexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 8 because the highest index used is 7, the scroll view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MineActivityChangeSexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to btnFemale and slot 2 to btnMale. Swapping them would bind each field to
        // the other button without any error, since both are AppCompatButton.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatButton) bindings[3]
                , (android.support.v7.widget.AppCompatButton) bindings[2]
                , (android.support.v7.widget.AppCompatImageButton) bindings[1]
                , (android.widget.ScrollView) bindings[7]
                , (android.support.v7.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[4]
        );
        this.btnFemale.setTag(null);
        this.btnMale.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags on the root and the three buttons are cleared after mapping, so none of them
        // keeps a binding tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and queues the first pass, which installs
        // the listeners if a handler has already been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x2 bit alone passes the 0x3 mask in executeBindings, so every listener is
            // rebuilt from the current handler.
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
        // Only id 49 is handled, the same id used in notifyPropertyChanged below; other ids return
        // false.
        if (49 == variableId) {
            setHandleChangeSex((ChangeSexActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandleChangeSex(@Nullable ChangeSexActivity HandleChangeSex) {
        // The handler is stored before the dirty bit is set, so the queued pass reads the new
        // value.
        this.mHandleChangeSex = HandleChangeSex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent setter's bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.activity.ChangeSexActivity handleChangeSex = mHandleChangeSex;
        OnClickListenerImpl handleChangeSexOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (handleChangeSex != null) {
                // read com.renrarix.android.eduonline.view.mine.activity.ChangeSexActivity::onClick
                if (mHandleChangeSexOnClickAndroidViewViewOnClickListener == null) {
                    mHandleChangeSexOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // With a non-null handler, setValue returns the same cached listener, so one
                // object serves all three buttons.
                handleChangeSexOnClickAndroidViewViewOnClickListener = mHandleChangeSexOnClickAndroidViewViewOnClickListener.setValue(handleChangeSex);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three buttons get the same listener, or null, which removes click handling from
            // all of them when no handler is set.
            this.btnFemale.setOnClickListener(handleChangeSexOnClickAndroidViewViewOnClickListener);
            this.btnMale.setOnClickListener(handleChangeSexOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleChangeSexOnClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.renrarix.android.eduonline.view.mine.activity.ChangeSexActivity value;

        /**
         * A null handler makes this return null, so the caller installs no listener instead of one
         * that would call nothing.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.ChangeSexActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // The view passed in is the clicked button, which lets the handler's onClick tell
            // female, male and back apart.
            this.value.onClick(view);
        }
    }
    /* flag mapping
        flag 0 (0x1L): handleChangeSex
        flag 1 (0x2L): null
	flag mapping end*/
}
