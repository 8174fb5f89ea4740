/*
 * Concrete courseware binding that routes clicks on both upload buttons to the handler fragment.
 * The constructor maps five slots, clears the button and root tags and calls invalidateAll to
 * schedule a first pass. setHandleNetlessCourseware stores the handler, raises bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags and, if bit 0x1 or bit 0x2 is set,
 * installs one shared forwarding listener on both buttons, or null when there is no handler.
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
import com.renrarix.android.eduonline.room.view.fragment.NetlessCoursewareFragment;

public class RoomFragmentNetlessCoursewareBindingImpl extends RoomFragmentNetlessCoursewareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots filled from view ids: the list goes to slot 3 and the empty-state text to slot 4.
        // The two upload buttons fill slots 1 and 2 through mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrlv, 3);
        sViewsWithIds.put(R.id.tv_courseware_empty, 4);
    }

    /**
     * Root layout, kept only so its tag can be reset. No binding writes to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // listener
    private OnClickListenerImpl mHandleNetlessCoursewareOnClickAndroidViewViewOnClickListener;
    // value not final
    private long mDirtyFlags = -1L;

    public RoomFragmentNetlessCoursewareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total: index 0 is the root, and indices 1 to 4 are the buttons, the list
        // and the empty-state text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomFragmentNetlessCoursewareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order. btnUploadDynamicCourseware comes from slot 2 and
        // btnUploadFile from slot 1, so swapping the casts would exchange the two buttons.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (library.androidbase.widget.ptrllv.PullToRefreshListView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnUploadDynamicCourseware.setTag(null);
        this.btnUploadFile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs, so the listener state is set even when no handler is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with the refresh bit. Together with the handler bit 0x1,
                // it forms the mask 0x3 that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pass is pending whenever any bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 41. Any other id returns false without changing anything, so 30 is
        // rejected here.
        if (41 == variableId) {
            setHandleNetlessCourseware((com.renrarix.android.eduonline.room.view.fragment.NetlessCoursewareFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleNetlessCourseware(@Nullable NetlessCoursewareFragment HandleNetlessCourseware) {
        this.mHandleNetlessCourseware = HandleNetlessCourseware;
        synchronized(this) {
            // Set under the lock that executeBindings uses for its snapshot, so the bit is never
            // lost to a concurrent clear.
            mDirtyFlags |= 0x1L;
        }
        // Bindable observers are notified first, then the rebind is queued.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zero in one locked block: changes made during the pass raise new bits and cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetlessCoursewareFragment handleNetlessCourseware = mHandleNetlessCourseware;
        OnClickListenerImpl handleNetlessCoursewareOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The cached OnClickListenerImpl is retargeted rather than replaced. A null handler
            // leaves the local null, so both buttons end up without a listener.
            if (handleNetlessCourseware != null) {
                // read handleNetlessCourseware::onClick(android.view.View)
                handleNetlessCoursewareOnClickAndroidViewViewOnClickListener = ((mHandleNetlessCoursewareOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessCoursewareOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessCoursewareOnClickAndroidViewViewOnClickListener).setValue(handleNetlessCourseware);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves both buttons, so the handler's onClick tells them apart by the
            // view argument.
            this.btnUploadDynamicCourseware.setOnClickListener(handleNetlessCoursewareOnClickAndroidViewViewOnClickListener);
            this.btnUploadFile.setOnClickListener(handleNetlessCoursewareOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NetlessCoursewareFragment value;
        public OnClickListenerImpl setValue(NetlessCoursewareFragment value) {
            this.value = value;
            // A null target gives a null result, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference only because executeBindings installs this object after a
            // non-null setValue.
            this.value.onClick(arg0); 
        }
    }
}
