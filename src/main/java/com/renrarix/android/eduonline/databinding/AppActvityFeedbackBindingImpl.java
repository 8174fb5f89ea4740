/*
 * Concrete feedback binding that finds the views from the inflated layout. It wires one click
 * listener, pointing at the FeedbackActivity handler, to both the submit button and the back
 * button. Nothing is observed, so only setHandleFeedback or invalidateAll set bits in mDirtyFlags.
 * executeBindings then clears those bits and installs or removes the listener.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class AppActvityFeedbackBindingImpl extends AppActvityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id fill slots 3 to 7 of the bindings array; slots 0 to 2 are the
        // root, the back button and the submit button.
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.v_split, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.et_feedback, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener cached across rebinds; only its handler reference changes.
     */
    private OnClickListenerImpl mHandleFeedbackOnClickAndroidViewViewOnClickListener;

    public AppActvityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppActvityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.btnSubmit.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first bind installs the listener, or clears it if no
        // handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, covered by the 0x3 mask in executeBindings
                // together with the handler bit 0x1.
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
        // 21 must equal the id passed to notifyPropertyChanged in setHandleFeedback; other ids
        // return false.
        if (21 == variableId) {
            setHandleFeedback((com.renrarix.android.eduonline.app.view.activity.FeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleFeedback(@Nullable com.renrarix.android.eduonline.app.view.activity.FeedbackActivity HandleFeedback) {
        this.mHandleFeedback = HandleFeedback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the lock, so changes made during the pass start a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.app.view.activity.FeedbackActivity handleFeedback = mHandleFeedback;
        OnClickListenerImpl handleFeedbackOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null handler leaves the listener null, and both buttons lose their click
                // listener.
                if (handleFeedback != null) {
                    // read handleFeedback::onClick
                    handleFeedbackOnClickAndroidViewViewOnClickListener = (((mHandleFeedbackOnClickAndroidViewViewOnClickListener == null) ? (mHandleFeedbackOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleFeedbackOnClickAndroidViewViewOnClickListener).setValue(handleFeedback));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener instance serves both buttons, so the clicked view passed to
            // FeedbackActivity.onClick is the only thing that differs between them.
            this.btnSubmit.setOnClickListener(handleFeedbackOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleFeedbackOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.app.view.activity.FeedbackActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.app.view.activity.FeedbackActivity value) {
            this.value = value;
            // A null activity yields null, so the buttons are cleared rather than given a listener
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleFeedback
        flag 1 (0x2L): null
    flag mapping end*/
}
