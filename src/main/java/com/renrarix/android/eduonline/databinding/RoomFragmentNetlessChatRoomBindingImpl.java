/*
 * Concrete chat room binding that routes clicks on the forbid and send buttons to the handler
 * fragment. The constructor maps five view slots, clears their tags and calls invalidateAll so a
 * first pass is scheduled. Setting the handler raises bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags and, if bit 0x1 or bit 0x2 is set, gives both
 * buttons one shared forwarding listener, or null when no handler exists.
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
import com.renrarix.android.eduonline.room.view.fragment.NetlessChatRoomFragment;

public class RoomFragmentNetlessChatRoomBindingImpl extends RoomFragmentNetlessChatRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the array that mapBindings fills: the list goes to slot 3 and
        // the message field to slot 4. These numbers must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptrlv, 3);
        sViewsWithIds.put(R.id.et_message, 4);
    }

    /**
     * Root ConstraintLayout, held only so its tag can be cleared. executeBindings never touches
     * it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // listener
    private OnClickListenerImpl mHandleNetlessChatRoomOnClickAndroidViewViewOnClickListener;
    // value not final
    private long mDirtyFlags = -1L;

    public RoomFragmentNetlessChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a five-slot array, with slot 0 as the root and
        // slots 1 to 4 as the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoomFragmentNetlessChatRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange has nothing to react to and returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (library.androidbase.widget.ptrllv.PullToRefreshListView) bindings[3]
            );
        this.btnForbid.setTag(null);
        this.btnSend.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so both buttons get their listener state set even if no
        // handler is ever supplied; in that case they get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh. executeBindings tests it together with the handler bit
                // 0x1 through the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means a pass is still owed, including the initial -1 and 0x2.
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
        // 30 is the only id this binding accepts. For example, setVariable(41, x) returns false
        // and leaves the handler untouched.
        if (30 == variableId) {
            setHandleNetlessChatRoom((com.renrarix.android.eduonline.room.view.fragment.NetlessChatRoomFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleNetlessChatRoom(@Nullable NetlessChatRoomFragment HandleNetlessChatRoom) {
        this.mHandleNetlessChatRoom = HandleNetlessChatRoom;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so the change cannot be wiped by a pass that is running.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and resetting in one locked step means a setter that runs during the
        // pass raises fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NetlessChatRoomFragment handleNetlessChatRoom = mHandleNetlessChatRoom;
        OnClickListenerImpl handleNetlessChatRoomOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // One OnClickListenerImpl is reused across passes and pointed at the current handler.
            // With a null handler the local stays null, so the buttons lose their listener.
            if (handleNetlessChatRoom != null) {
                // read handleNetlessChatRoom::onClick(android.view.View)
                handleNetlessChatRoomOnClickAndroidViewViewOnClickListener = ((mHandleNetlessChatRoomOnClickAndroidViewViewOnClickListener == null) ? (mHandleNetlessChatRoomOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleNetlessChatRoomOnClickAndroidViewViewOnClickListener).setValue(handleNetlessChatRoom);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both buttons share a single listener, so the handler's onClick has to tell them
            // apart by the view it receives.
            this.btnForbid.setOnClickListener(handleNetlessChatRoomOnClickAndroidViewViewOnClickListener);
            this.btnSend.setOnClickListener(handleNetlessChatRoomOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NetlessChatRoomFragment value;
        public OnClickListenerImpl setValue(NetlessChatRoomFragment value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Not null-checked here: executeBindings installs this listener only after setValue
            // returned it, which happens only for a non-null value.
            this.value.onClick(arg0); 
        }
    }
}
