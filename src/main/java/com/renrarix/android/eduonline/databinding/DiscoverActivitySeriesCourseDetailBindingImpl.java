/*
 * Drives the series course detail screen in two ways. The VMShare model's share LiveData decides
 * whether the five share-panel views are visible. The SeriesCourseDetailActivity handler receives
 * clicks from six views through one reused OnClickListenerImpl. Setters and the LiveData observer
 * set bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits,
 * re-registers the LiveData when the model changes, and updates only the view groups whose bits
 * are set. Bit 0x1 is the share LiveData, 0x2 the model, 0x4 the handler and 0x8 a full
 * invalidate.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class DiscoverActivitySeriesCourseDetailBindingImpl extends DiscoverActivitySeriesCourseDetailBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry ids but no expressions. They fill slots 8 to 12, after the root at 0
        // and the bound views at 1 to 7, and the 13 passed to mapBindings covers slots 0 through
        // 12.
        sViewsWithIds.put(R.id.v_status_bar, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.v_split, 10);
        sViewsWithIds.put(R.id.ptrlv, 11);
        sViewsWithIds.put(R.id.v_share_top, 12);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleSeriesCourseDetailOnClickListener;

    public DiscoverActivitySeriesCourseDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DiscoverActivitySeriesCourseDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count for the single observed source, vmShare.share, which
        // executeBindings registers as local field 0. The casts pick each view from its slot, in
        // the order of the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (com.common.widget.ptrllv.PullToRefreshListView) bindings[11]
            , (android.support.v7.widget.AppCompatTextView) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            );
        this.btnShareFriends.setTag(null);
        this.btnShareWeixin.setTag(null);
        this.btnSubscribe.setTag(null);
        this.ibBack.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrompt.setTag(null);
        this.vBgShare.setTag(null);
        this.vBgShareAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 suffices, because masks 0xb and 0xc both contain it, so a full
                // pass rereads the share state and reattaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Ids 4 and 67 select the model and the handler; any other id returns false.
        if (4 == variableId) {
            setVmShare((com.renrarix.android.eduonline.vm.discover.viewmodel.VMShare) variable);
        }
        else if (67 == variableId) {
            setHandleSeriesCourseDetail((com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmShare(@Nullable com.renrarix.android.eduonline.vm.discover.viewmodel.VMShare VmShare) {
        this.mVmShare = VmShare;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch this model's share LiveData and observe it in
            // place of the previous one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setHandleSeriesCourseDetail(@Nullable com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity handleSeriesCourseDetail) {
        this.mHandleSeriesCourseDetail = handleSeriesCourseDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the share LiveData registered in executeBindings; a change to it sets
        // bit 0x1, which the 0xb mask picks up on the next pass.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShareShare((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShareShare(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> VmShareShare, int fieldId) {
        // Only fieldId 0 marks the LiveData dirty; returning true asks the base class to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmShareShareGetValue = null;
        com.renrarix.android.eduonline.vm.discover.viewmodel.VMShare vmShare = mVmShare;
        int vmShareShareInt0Int4 = 0;
        com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity handleSeriesCourseDetail = mHandleSeriesCourseDetail;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> vmShareShare = null;
        boolean androidDatabindingViewDataBindingSafeUnboxVmShareShareGetValue = false;

        // Mask 0xb combines the share value (0x1), the model (0x2) and a full invalidate (0x8);
        // any of these makes the pass reread which LiveData to observe and what it holds.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vmShare != null) {
                    // read vmShare.share
                    vmShareShare = vmShare.getShare();
                }
            // Passing null when the model or its share is null drops any earlier registration, so
            // an old model's updates stop reaching this binding.
            updateLiveDataRegistration(0, vmShareShare);


            if (vmShareShare != null) {
                // read vmShare.share.getValue()
                vmShareShareGetValue = vmShareShare.getValue();
            }


            // read android.databinding.ViewDataBinding.safeUnbox(vmShare.share.getValue())
            androidDatabindingViewDataBindingSafeUnboxVmShareShareGetValue = ViewDataBinding.safeUnbox(vmShareShareGetValue);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxVmShareShareGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(vmShare.share.getValue()) ? 0 : 4
                vmShareShareInt0Int4 = ((androidDatabindingViewDataBindingSafeUnboxVmShareShareGetValue) ? (0) : (4));
        }
        OnClickListenerImpl handleSeriesCourseDetailOnClickAndroidViewViewOnClickListener = null;
        // Mask 0xc means the handler changed (0x4) or a full invalidate (0x8). With a null handler
        // the listener stays null, so all six views lose their click handling.
        if ((dirtyFlags & 0xcL) != 0) {



                if (handleSeriesCourseDetail != null) {
                    // read handleSeriesCourseDetail::onClick
                    handleSeriesCourseDetailOnClickAndroidViewViewOnClickListener = (((mHandleSeriesCourseDetailOnClickListener == null) ? (mHandleSeriesCourseDetailOnClickListener = new OnClickListenerImpl()) : mHandleSeriesCourseDetailOnClickListener).setValue(handleSeriesCourseDetail));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // All five share-panel views take one visibility value; for example, a share value of
            // true passes 0 and shows them all.
            this.btnShareFriends.setVisibility(vmShareShareInt0Int4);
            this.btnShareWeixin.setVisibility(vmShareShareInt0Int4);
            this.tvPrompt.setVisibility(vmShareShareInt0Int4);
            this.vBgShare.setVisibility(vmShareShareInt0Int4);
            this.vBgShareAll.setVisibility(vmShareShareInt0Int4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One listener serves all six views, so the handler's onClick must tell them apart by
            // the View it receives.
            this.btnShareFriends.setOnClickListener(handleSeriesCourseDetailOnClickAndroidViewViewOnClickListener);
            this.btnShareWeixin.setOnClickListener(handleSeriesCourseDetailOnClickAndroidViewViewOnClickListener);
            this.btnSubscribe.setOnClickListener(handleSeriesCourseDetailOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleSeriesCourseDetailOnClickAndroidViewViewOnClickListener);
            this.vBgShare.setOnClickListener(handleSeriesCourseDetailOnClickAndroidViewViewOnClickListener);
            this.vBgShareAll.setOnClickListener(handleSeriesCourseDetailOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.discover.activity.SeriesCourseDetailActivity value) {
            this.value = value;
            // Returning null for a null handler means the caller installs no listener at all,
            // rather than one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null handler, so any instance it has
            // attached to a view holds a handler here.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmShare.share
        flag 1 (0x2L): vmShare
        flag 2 (0x4L): handleSeriesCourseDetail
        flag 3 (0x8L): null
        flag 4 (0x10L): android.databinding.ViewDataBinding.safeUnbox(vmShare.share.getValue()) ? 0 : 4 == false
        flag 5 (0x20L): android.databinding.ViewDataBinding.safeUnbox(vmShare.share.getValue()) ? 0 : 4 == true
    flag mapping end*/
}
