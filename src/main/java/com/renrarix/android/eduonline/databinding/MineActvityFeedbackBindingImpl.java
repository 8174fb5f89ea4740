/*
 * Links the feedback layout to one FeedbackActivity handler, so that the submit button and the
 * back button both send clicks to it. After the constructor sorts the views into slots and calls
 * invalidateAll, setHandleFeedback stores the handler, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings takes and clears the dirty flags under the lock. It then installs one shared
 * listener on both buttons, or null when there is no handler.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class MineActvityFeedbackBindingImpl extends MineActvityFeedbackBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 hold views found by id. Slots 0 to 2 are missing here because the root, back
     * button and submit button are found by their layout tags, which the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.v_split, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.et_feedback, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleFeedbackOnClickAndroidViewViewOnClickListener;

    public MineActvityFeedbackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 through 7, the highest being the feedback text box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MineActvityFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 declares no observed local fields; the casts put slot 2 in btnSubmit, slot 7
        // in etFeedback and slot 1 in ibBack.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatEditText) bindings[7]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ScrollView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.btnSubmit.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and overwrites whatever bits were set, including the
                // starting all-ones value.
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
        // Accepts only id 18, which setHandleFeedback also announces through
        // notifyPropertyChanged; other ids give false.
        if (18 == variableId) {
            setHandleFeedback((com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleFeedback(@Nullable com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity HandleFeedback) {
        this.mHandleFeedback = HandleFeedback;
        synchronized(this) {
            // Keeps any pending 0x2 by ORing, so the two bits together read 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locked read-and-clear hands this pass a snapshot; a setter running meanwhile sets a
        // bit that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity mHandleFeedback = this.mHandleFeedback;
        android.view.View.OnClickListener handleFeedbackOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Without a handler no listener is built, so the null passed below strips the
                // click listener from both buttons.
                if (mHandleFeedback != null) {
                    // read HandleFeedback::onClick
                    handleFeedbackOnClickAndroidViewViewOnClickListener = (((mHandleFeedbackOnClickAndroidViewViewOnClickListener == null) ? (mHandleFeedbackOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleFeedbackOnClickAndroidViewViewOnClickListener).setValue(mHandleFeedback));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setOnClickListener(handleFeedbackOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleFeedbackOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity value;
        /**
         * Returning null for a null handler lets the caller install no listener, rather than one
         * whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.FeedbackActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
