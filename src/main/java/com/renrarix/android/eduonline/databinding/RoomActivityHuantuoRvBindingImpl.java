/*
 * Connects one layout's views to a room view model, a click-handler activity and a chat adapter,
 * and on each pass updates only the views whose inputs have changed. Setters and LiveData change
 * callbacks set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings
 * later takes a snapshot of those bits and clears them. It then reads the view model's time and
 * chat-visibility LiveData and pushes text, visibility, click listeners and the list adapter into
 * the views. The constructor must run first: its invalidateAll call sets the invalidate-all bit,
 * so the first pass fills in every view.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class RoomActivityHuantuoRvBindingImpl extends RoomActivityHuantuoRvBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // fl_video goes to slot 8 and fl_whiteboard to slot 9, which the private constructor casts
        // to the two FrameLayouts.
        sViewsWithIds.put(R.id.fl_video, 8);
        sViewsWithIds.put(R.id.fl_whiteboard, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHuanTuoHandleOnClickAndroidViewViewOnClickListener;

    public RoomActivityHuantuoRvBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and collects the views into a 10-slot array, indices 0 to 9,
        // which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RoomActivityHuantuoRvBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for the time LiveData and slot 1 for the
        // chat-visibility LiveData, matching the ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ListView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that were used to find these views while mapping, so they carry no
        // leftover tag value.
        this.btnChat.setTag(null);
        this.btnChatShutup.setTag(null);
        this.btnExit.setTag(null);
        this.btnMember.setTag(null);
        this.btnQuestion.setTag(null);
        this.lvChats.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        // Tags the root with this binding so a later bind or lookup on the same view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Pending bits are replaced by 0x40 alone, which every
                // mask in executeBindings (0x47, 0x45, 0x46, 0x50, 0x60) includes, so everything
                // is refreshed.
                mDirtyFlags = 0x40L;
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
        // Variable ids are compared one by one. For example, id 41 routes to setHuanTuoHandle, and
        // an id matching none of 52, 20, 41 or 34 returns false so the caller knows it was not
        // accepted.
        if (52 == variableId) {
            setVmHuanTuoGlobal((com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal) variable);
        }
        else if (20 == variableId) {
            setMemberAdapter((com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter) variable);
        }
        else if (41 == variableId) {
            setHuanTuoHandle((com.renrarix.android.eduonline.view.room.activity.HuanTuoRVActivity) variable);
        }
        else if (34 == variableId) {
            setChatAdapter((com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmHuanTuoGlobal(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal VmHuanTuoGlobal) {
        this.mVmHuanTuoGlobal = VmHuanTuoGlobal;
        synchronized(this) {
            // Bit 0x4 falls inside both 0x45 and 0x46, so a new view model makes the next pass
            // re-read and re-register both its time and its chatVisible LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setMemberAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter MemberAdapter) {
        this.mMemberAdapter = MemberAdapter;
    }
    @Override
    public void setHuanTuoHandle(@Nullable com.renrarix.android.eduonline.view.room.activity.HuanTuoRVActivity HuanTuoHandle) {
        this.mHuanTuoHandle = HuanTuoHandle;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x50, so the shared listener is retargeted and reattached
            // to all five buttons.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setChatAdapter(@Nullable com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter ChatAdapter) {
        this.mChatAdapter = ChatAdapter;
        synchronized(this) {
            // Bit 0x20 falls inside mask 0x60, which only updates lvChats' adapter.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for time and 1 for
        // chatVisible. Returning true requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmHuanTuoGlobalTime((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmHuanTuoGlobalChatVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmHuanTuoGlobalTime(android.arch.lifecycle.MutableLiveData<java.lang.String> VmHuanTuoGlobalTime, int fieldId) {
        // Field id 0 means the whole LiveData value changed. Only then is bit 0x1 set, which on
        // its own refreshes just tvTime.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHuanTuoGlobalChatVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmHuanTuoGlobalChatVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmHuanTuoGlobalTimeGet = null;
        com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal vmHuanTuoGlobal = mVmHuanTuoGlobal;
        java.lang.Boolean vmHuanTuoGlobalChatVisibleGet = null;
        com.renrarix.android.eduonline.view.room.activity.HuanTuoRVActivity huanTuoHandle = mHuanTuoHandle;
        com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter chatAdapter = mChatAdapter;
        android.arch.lifecycle.MutableLiveData<java.lang.String> vmHuanTuoGlobalTime = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmHuanTuoGlobalChatVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHuanTuoGlobalChatVisibleGet = false;
        int vmHuanTuoGlobalChatVisibleVmHuanTuoGlobalChatVisibleVISIBLEVmHuanTuoGlobalChatVisibleGONE = 0;
        OnClickListenerImpl huanTuoHandleOnClickAndroidViewViewOnClickListener = null;

        // 0x47 is time (0x1), chatVisible (0x2), view model (0x4) and invalidate-all (0x40):
        // everything that reads the view model.
        if ((dirtyFlags & 0x47L) != 0) {


            // 0x45 is time, view model and invalidate-all. For example, a chatVisible-only change
            // (0x2) skips this block entirely.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (vmHuanTuoGlobal != null) {
                        // read vmHuanTuoGlobal.time
                        vmHuanTuoGlobalTime = vmHuanTuoGlobal.getTime();
                    }
                    // Called even with null, so replacing or clearing the view model stops
                    // observation of the previous time LiveData.
                    updateLiveDataRegistration(0, vmHuanTuoGlobalTime);


                    if (vmHuanTuoGlobalTime != null) {
                        // read vmHuanTuoGlobal.time.getValue()
                        vmHuanTuoGlobalTimeGet = vmHuanTuoGlobalTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x46L) != 0) {


                    if (vmHuanTuoGlobal != null) {
                        // read vmHuanTuoGlobal.chatVisible
                        vmHuanTuoGlobalChatVisible = vmHuanTuoGlobal.getChatVisible();
                    }
                    // Same as for time: a null here drops observation of the old chatVisible
                    // LiveData in slot 1.
                    updateLiveDataRegistration(1, vmHuanTuoGlobalChatVisible);


                    if (vmHuanTuoGlobalChatVisible != null) {
                        // read vmHuanTuoGlobal.chatVisible.getValue()
                        vmHuanTuoGlobalChatVisibleGet = vmHuanTuoGlobalChatVisible.getValue();
                    }
                // safeUnbox turns a null Boolean into false, so with no view model or no value the
                // chat button and list end up GONE.
                androidxDatabindingViewDataBindingSafeUnboxVmHuanTuoGlobalChatVisibleGet = android.databinding.ViewDataBinding.safeUnbox(vmHuanTuoGlobalChatVisibleGet);
            if((dirtyFlags & 0x46L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmHuanTuoGlobalChatVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(vmHuanTuoGlobal.chatVisible.getValue())
                vmHuanTuoGlobalChatVisibleVmHuanTuoGlobalChatVisibleVISIBLEVmHuanTuoGlobalChatVisibleGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmHuanTuoGlobalChatVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

                // With a null handle the local listener stays null, and the buttons below receive
                // a null click listener.
                if (huanTuoHandle != null) {
                    // read (HuanTuoHandle)::onClick
                    huanTuoHandleOnClickAndroidViewViewOnClickListener = (((mHuanTuoHandleOnClickAndroidViewViewOnClickListener == null) ? (mHuanTuoHandleOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHuanTuoHandleOnClickAndroidViewViewOnClickListener).setValue(huanTuoHandle));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x60L) != 0) {

            // A null chatAdapter is passed straight through to the ListView.
            this.lvChats.setAdapter(chatAdapter);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // All five buttons share one listener, and the activity's onClick receives the clicked
            // view to tell them apart.
            this.btnChat.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnChatShutup.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnExit.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnMember.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnQuestion.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // The shutup button and the chat list always share one visibility, derived from
            // chatVisible.
            this.btnChatShutup.setVisibility(vmHuanTuoGlobalChatVisibleVmHuanTuoGlobalChatVisibleVISIBLEVmHuanTuoGlobalChatVisibleGONE);
            this.lvChats.setVisibility(vmHuanTuoGlobalChatVisibleVmHuanTuoGlobalChatVisibleVISIBLEVmHuanTuoGlobalChatVisibleGONE);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Gets null text when there is no view model or the time LiveData has no value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmHuanTuoGlobalTimeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.room.activity.HuanTuoRVActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.room.activity.HuanTuoRVActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmHuanTuoGlobal.time
        flag 1 (0x2L): vmHuanTuoGlobal.chatVisible
        flag 2 (0x4L): vmHuanTuoGlobal
        flag 4 (0x10L): huanTuoHandle
        flag 5 (0x20L): chatAdapter
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): android.databinding.ViewDataBinding.safeUnbox(vmHuanTuoGlobal.chatVisible.getValue()) is false
        flag 8 (0x100L): android.databinding.ViewDataBinding.safeUnbox(vmHuanTuoGlobal.chatVisible.getValue()) is true
    flag mapping end*/
}
