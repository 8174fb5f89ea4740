/*
 * Concrete binding for the student screen: it locates the layout's views and, on each rebind,
 * attaches one shared click listener that forwards to the MyStudentActivity handler. That listener
 * goes to the back button and to the add, confirm and edit buttons. The handler setter sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings snapshots and clears these bits under
 * the object lock, then rewires all four buttons when either bit is set. Because every button
 * shares one listener, the handler's onClick receives the clicked view and must tell the buttons
 * apart itself.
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
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.MyStudentActivity;

public class MineActivityMyStudentBindingImpl extends MineActivityMyStudentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Allocated on the first rebind with a non-null handler and reused afterwards; only its target
     * is replaced.
     */
    private OnClickListenerImpl mHandleMyStudentOnClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        // Id-to-slot map for views found by id. Slots 0 to 4 are missing because the root and the
        // four clickable views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.et_mobile, 7);
        sViewsWithIds.put(R.id.v_split, 8);
        sViewsWithIds.put(R.id.iv_empty, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
        sViewsWithIds.put(R.id.ptrlv, 11);
    }


    public MineActivityMyStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, covering indexes 0 to 11 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MineActivityMyStudentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: btnEdit is slot 1, ibBack slot 2, btnAdd slot 3
        // and btnConfirm slot 4. Swapping these indexes would hand the wrong view to a field, and
        // the cast would not catch it where both views are AppCompatButton.
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[4]
                , (AppCompatButton) bindings[1]
                , (AppCompatEditText) bindings[7]
                , (AppCompatImageButton) bindings[2]
                , (AppCompatImageView) bindings[9]
                , (PullToRefreshListView) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[6]
                , (View) bindings[8]
                , (View) bindings[5]
        );
        // Removes the binding tags from the four clickable views and, below, from the root after
        // mapBindings has used them.
        this.btnAdd.setTag(null);
        this.btnConfirm.setTag(null);
        this.btnEdit.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root tag lets later lookups on root return this binding. invalidateAll guarantees an
        // initial pass that wires the listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone is enough, since the rebind test is against 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 27 matches the id used in notifyPropertyChanged for the handler. Any other id returns
        // false without touching state.
        if (27 == variableId) {
            setHandleMyStudent((MyStudentActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandleMyStudent(@Nullable MyStudentActivity handleMyStudent) {
        // The handler is stored before the flag is raised, so the scheduled pass sees it.
        // Observers are notified with id 27 before the rebind request.
        this.mHandleMyStudent = handleMyStudent;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a concurrent setter re-mark them
            // for a following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MyStudentActivity handleMyStudent = mHandleMyStudent;
        boolean handleMyStudentJavaLangObjectNull = false;
        android.view.View.OnClickListener handleMyStudentOnClickAndroidViewViewOnClickListener = null;

        // For example, with flags 0x2 from invalidateAll, 0x2 & 0x3 is non-zero, so the listener
        // is recomputed even if the handler never changed.
        if ((dirtyFlags & 0x3L) != 0) {
            handleMyStudentJavaLangObjectNull = (handleMyStudent) != (null);
            if (handleMyStudentJavaLangObjectNull) {
                if (mHandleMyStudentOnClickAndroidViewViewOnClickListener == null) {
                    mHandleMyStudentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // A non-null handler yields the shared listener; a null one leaves the local null.
                handleMyStudentOnClickAndroidViewViewOnClickListener = mHandleMyStudentOnClickAndroidViewViewOnClickListener.setValue(handleMyStudent);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four buttons get the same listener, or all four get null when no handler is set.
            this.btnAdd.setOnClickListener(handleMyStudentOnClickAndroidViewViewOnClickListener);
            this.btnConfirm.setOnClickListener(handleMyStudentOnClickAndroidViewViewOnClickListener);
            this.btnEdit.setOnClickListener(handleMyStudentOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleMyStudentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Click target. It can retain a previous handler after the variable becomes null, but by
         * then no button holds this listener.
         */
        private MyStudentActivity value;

        public OnClickListenerImpl setValue(MyStudentActivity value) {
            this.value = value;
            // null in, null out, so a missing handler clears the buttons' listeners instead of
            // attaching a listener with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The target is non-null while attached, since executeBindings attaches this listener
            // only after a non-null setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): handleMyStudent
        flag 1 (0x2L): null
    flag mapping end*/
}
