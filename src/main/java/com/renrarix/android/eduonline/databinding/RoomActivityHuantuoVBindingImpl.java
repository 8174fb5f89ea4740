/*
 * Binds a video-room screen layout to a view model, two list adapters and a click-handler
 * activity. It tracks pending work in a bit mask, mDirtyFlags. Each of the four setters and each
 * of the three LiveData observers sets its own bit, and invalidateAll sets a catch-all bit; each
 * then asks for a rebind. executeBindings takes and clears the mask under the lock, reads only the
 * values whose bits are set, and pushes visibility, text, adapters and click listeners to the
 * views. Visibility comes from two Boolean LiveData, so a null view model, LiveData or value hides
 * the related views.
 */
package com.renrarix.android.eduonline.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoVActivity;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal;

/**
 * The bits in mDirtyFlags are: 0x1 membersVisible value, 0x2 time value, 0x4 chatVisible value,
 * 0x8 view model replaced, 0x10 member adapter, 0x20 click handler, 0x40 chat adapter and 0x80
 * rebind everything. Each mask tested in executeBindings is 0x80 plus the bits its views depend
 * on.
 */
public class RoomActivityHuantuoVBindingImpl extends RoomActivityHuantuoVBinding {

    /**
     * No included layouts carry their own bindings, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression, so they get slots after the bound views,
     * at indexes 12 and 13 of the 14-slot bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_video, 12);
        sViewsWithIds.put(R.id.fl_whiteboard, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * One listener object is created lazily on the first bind that has a handler; later binds
     * point it at the new handler instead of replacing it.
     */
    private OnClickListenerImpl mHuanTuoHandleOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public RoomActivityHuantuoVBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the array mapBindings fills: the root at 0, the bound views at 1 to 11
        // and the id-only views at 12 and 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RoomActivityHuantuoVBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots this binding watches, matching local ids 0 to 2 in
        // executeBindings and onFieldChange; each cast must follow the index mapBindings gave that
        // view.
        super(bindingComponent, root, 3
                , (android.support.v7.widget.AppCompatImageView) bindings[4]
                , (android.support.v7.widget.AppCompatImageView) bindings[9]
                , (android.support.v7.widget.AppCompatImageView) bindings[7]
                , (android.support.v7.widget.AppCompatImageView) bindings[2]
                , (android.support.v7.widget.AppCompatImageView) bindings[3]
                , (android.support.v7.widget.AppCompatImageView) bindings[5]
                , (android.support.v7.widget.AppCompatEditText) bindings[8]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ListView) bindings[6]
                , (android.widget.ListView) bindings[11]
                , (android.support.v7.widget.AppCompatTextView) bindings[1]
                , (android.view.View) bindings[10]
        );
        // Clears the tags the layout used to mark bound views, now that mapBindings has found
        // them.
        this.btnChat.setTag(null);
        this.btnChatSend.setTag(null);
        this.btnChatShutup.setTag(null);
        this.btnExit.setTag(null);
        this.btnMember.setTag(null);
        this.btnQuestion.setTag(null);
        this.etChat.setTag(null);
        this.lvChats.setTag(null);
        this.lvMembers.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.vBgMember.setTag(null);
        // setRootTag links the root view to this binding.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its values even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already passes every mask in
            // executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings, so this binding's own flags are the only source of
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variable ids as generated in BR
        boolean variableSet = true;
        // An unknown id returns false, so the caller learns the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException from the cast.
        if (52 == variableId) {
            setVmHuanTuoGlobal((VMHuanTuoGlobal) variable);
        } else if (20 == variableId) {
            setMemberAdapter((HuanTuoMemberAdapter) variable);
        } else if (41 == variableId) {
            setHuanTuoHandle((HuanTuoVActivity) variable);
        } else if (34 == variableId) {
            setChatAdapter((HuanTuoChatAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmHuanTuoGlobal(@Nullable VMHuanTuoGlobal VmHuanTuoGlobal) {
        this.mVmHuanTuoGlobal = VmHuanTuoGlobal;
        synchronized (this) {
            // With 0x80, bit 0x8 makes executeBindings read all three LiveData again from the new
            // view model and move the observers to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setMemberAdapter(@Nullable HuanTuoMemberAdapter MemberAdapter) {
        this.mMemberAdapter = MemberAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setHuanTuoHandle(@Nullable HuanTuoVActivity HuanTuoHandle) {
        this.mHuanTuoHandle = HuanTuoHandle;
        synchronized (this) {
            // With 0x80, this bit forms mask 0xa0, which re-targets the shared listener and
            // assigns it again to the seven clickable views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setChatAdapter(@Nullable HuanTuoChatAdapter ChatAdapter) {
        this.mChatAdapter = ChatAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings: 0 for
        // membersVisible, 1 for time and 2 for chatVisible. Returning true tells the base class
        // that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeVmHuanTuoGlobalMembersVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeVmHuanTuoGlobalTime((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeVmHuanTuoGlobalChatVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmHuanTuoGlobalMembersVisible(MutableLiveData<Boolean> VmHuanTuoGlobalMembersVisible, int fieldId) {
        // field id 0 means the whole value changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHuanTuoGlobalTime(MutableLiveData<String> VmHuanTuoGlobalTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmHuanTuoGlobalChatVisible(MutableLiveData<Boolean> VmHuanTuoGlobalChatVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets its bit in the fresh mask and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal vmHuanTuoGlobal = mVmHuanTuoGlobal;
        com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter memberAdapter = mMemberAdapter;
        com.renrarix.android.eduonline.view.room.activity.HuanTuoVActivity huanTuoHandle = mHuanTuoHandle;
        com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter chatAdapter = mChatAdapter;
        // These default to 0, which is View.VISIBLE, but each one is only applied under the same
        // mask that computes it, so the default never reaches a view.
        int vmHuanTuoGlobalMembersVisibleViewVISIBLEInt0ViewGONE8 = 0;
        android.arch.lifecycle.MutableLiveData<Boolean> vmHuanTuoGlobalMembersVisible = null;
        android.arch.lifecycle.MutableLiveData<String> vmHuanTuoGlobalTime = null;
        android.arch.lifecycle.MutableLiveData<Boolean> vmHuanTuoGlobalChatVisible = null;
        int vmHuanTuoGlobalMembersVisibleViewVISIBLEViewGONE = 0;
        boolean vmHuanTuoGlobalMembersVisibleGetValue = false;
        java.lang.String vmHuanTuoGlobalTimeGetValue = null;
        int vmHuanTuoGlobalChatVisibleBtnChatSendAndroidViewViewVISIBLEBtnChatSendAndroidViewViewGONEEtChatAndroidViewViewVISIBLEEtChatAndroidViewViewGONE = 0;
        int vmHuanTuoGlobalChatVisibleLvChatsAndroidViewViewVISIBLELvChatsAndroidViewViewGONE = 0;
        android.view.View.OnClickListener huanTuoHandleOnClickAndroidViewViewOnClickListener = null;
        boolean vmHuanTuoGlobalChatVisibleGetValue = false;

        // 0xbf covers every bit except 0x40, so a change to the chat adapter alone skips reading
        // the view model.
        if (((dirtyFlags & 0xbfL) != 0)) {


            if (((dirtyFlags & 0x89L) != 0)) {
                // read vmHuanTuoGlobal.membersVisible
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.membersVisible
                    vmHuanTuoGlobalMembersVisible = vmHuanTuoGlobal.getMembersVisible();
                }
                // This runs even when the view model is null, so the observer on the previous
                // LiveData is removed; when a new model is set, observing moves to its LiveData.
                updateLiveDataRegistration(0, vmHuanTuoGlobalMembersVisible);


                // safeUnbox turns a null Boolean into false, so a LiveData with no value hides the
                // member views.
                if (vmHuanTuoGlobalMembersVisible != null) {
                    // read vmHuanTuoGlobal.membersVisible.getValue()
                    vmHuanTuoGlobalMembersVisibleGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalMembersVisible.getValue());
                }
            }
            if (((dirtyFlags & 0x8aL) != 0)) {
                // read vmHuanTuoGlobal.time
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.time
                    vmHuanTuoGlobalTime = vmHuanTuoGlobal.getTime();
                }
                updateLiveDataRegistration(1, vmHuanTuoGlobalTime);


                if (vmHuanTuoGlobalTime != null) {
                    // read vmHuanTuoGlobal.time.getValue()
                    vmHuanTuoGlobalTimeGetValue = vmHuanTuoGlobalTime.getValue();
                }
            }
            if (((dirtyFlags & 0x8cL) != 0)) {
                // read vmHuanTuoGlobal.chatVisible
                if (vmHuanTuoGlobal != null) {
                    // read vmHuanTuoGlobal.chatVisible
                    vmHuanTuoGlobalChatVisible = vmHuanTuoGlobal.getChatVisible();
                }
                updateLiveDataRegistration(2, vmHuanTuoGlobalChatVisible);


                if (vmHuanTuoGlobalChatVisible != null) {
                    // read vmHuanTuoGlobal.chatVisible.getValue()
                    vmHuanTuoGlobalChatVisibleGetValue = ViewDataBinding.safeUnbox(vmHuanTuoGlobalChatVisible.getValue());
                }
            }
        }
        // When the handler is null the local listener stays null, and the block below then removes
        // the click listeners from all seven views.
        if (((dirtyFlags & 0xa0L) != 0) && (huanTuoHandle != null)) {
            // read HuanTuoHandle::onClick
            huanTuoHandleOnClickAndroidViewViewOnClickListener = (((mHuanTuoHandleOnClickAndroidViewViewOnClickListener == null) ? (mHuanTuoHandleOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHuanTuoHandleOnClickAndroidViewViewOnClickListener).setValue(huanTuoHandle));
        }
        // Both values come from the same Boolean. For example, membersVisible holding true gives
        // VISIBLE (0) for lvMembers and vBgMember, while false or null gives GONE (8).
        if (((dirtyFlags & 0x89L) != 0)) {
            // read vmHuanTuoGlobalMembersVisible.getValue() ? VISIBLE : GONE
            vmHuanTuoGlobalMembersVisibleViewVISIBLEViewGONE = ((vmHuanTuoGlobalMembersVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read vmHuanTuoGlobalMembersVisible.getValue() ? VISIBLE : GONE
            vmHuanTuoGlobalMembersVisibleViewVISIBLEInt0ViewGONE8 = ((vmHuanTuoGlobalMembersVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // When hidden, the send button, the input box, the chat list and the shut-up button all
        // become GONE.
        if (((dirtyFlags & 0x8cL) != 0)) {
            // read vmHuanTuoGlobalChatVisible.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
            vmHuanTuoGlobalChatVisibleBtnChatSendAndroidViewViewVISIBLEBtnChatSendAndroidViewViewGONEEtChatAndroidViewViewVISIBLEEtChatAndroidViewViewGONE = ((vmHuanTuoGlobalChatVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read vmHuanTuoGlobalChatVisible.getValue() ? VISIBLE : GONE
            vmHuanTuoGlobalChatVisibleLvChatsAndroidViewViewVISIBLELvChatsAndroidViewViewGONE = ((vmHuanTuoGlobalChatVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Every clickable view shares one listener, so the handler's onClick has to tell the
            // views apart by the view it receives.
            this.btnChat.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnChatSend.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnChatShutup.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnExit.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnMember.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.btnQuestion.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
            this.vBgMember.setOnClickListener(huanTuoHandleOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // btnChatSend and etChat use one computed value, and btnChatShutup and lvChats use the
            // other; both are computed from chatVisible, so all four match.
            this.btnChatSend.setVisibility(vmHuanTuoGlobalChatVisibleBtnChatSendAndroidViewViewVISIBLEBtnChatSendAndroidViewViewGONEEtChatAndroidViewViewVISIBLEEtChatAndroidViewViewGONE);
            this.btnChatShutup.setVisibility(vmHuanTuoGlobalChatVisibleLvChatsAndroidViewViewVISIBLELvChatsAndroidViewViewGONE);
            this.etChat.setVisibility(vmHuanTuoGlobalChatVisibleBtnChatSendAndroidViewViewVISIBLEBtnChatSendAndroidViewViewGONEEtChatAndroidViewViewVISIBLEEtChatAndroidViewViewGONE);
            this.lvChats.setVisibility(vmHuanTuoGlobalChatVisibleLvChatsAndroidViewViewVISIBLELvChatsAndroidViewViewGONE);
        }
        // Mask 0xc0 means the chat adapter changed or everything is being bound. For example,
        // setChatAdapter alone sets 0x40, which passes only this test, so only lvChats gets a new
        // adapter.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.lvChats.setAdapter(chatAdapter);
        }
        // Mask 0x90 means the member adapter changed or everything is being bound; the members
        // list's visibility is handled separately under 0x89.
        if ((dirtyFlags & 0x90L) != 0) {

            this.lvMembers.setAdapter(memberAdapter);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.lvMembers.setVisibility(vmHuanTuoGlobalMembersVisibleViewVISIBLEViewGONE);
            // vBgMember shares its visibility with lvMembers and also gets the shared click
            // listener.
            this.vBgMember.setVisibility(vmHuanTuoGlobalMembersVisibleViewVISIBLEInt0ViewGONE8);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // A null time, whether from a missing view model, LiveData or value, leaves tvTime
            // empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmHuanTuoGlobalTimeGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The handler that clicks are forwarded to; setValue replaces it on each rebind that sees
         * a new handler.
         */
        private com.renrarix.android.eduonline.view.room.activity.HuanTuoVActivity value;

        /**
         * Returns null instead of this when given null, so a caller that uses the result as a
         * listener installs none.
         */
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.room.activity.HuanTuoVActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // This relies on value being set: executeBindings only installs this object after
            // setValue has received a non-null handler.
            this.value.onClick(view); 
        }
    }
}
