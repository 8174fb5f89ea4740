/*
 * Binds the discover screen's two tab buttons to a VMDiscover and a DiscoverFragment. Each input
 * sets its own dirty flag: selectIndex LiveData changes set 0x1 through onFieldChange,
 * setVmDiscover sets 0x2, setHandleDiscover sets 0x4, and invalidateAll sets 0x8. executeBindings
 * snapshots these flags and re-registers the selectIndex LiveData as local field 0. It then
 * unboxes the current index and passes it to SubscribeFragment.isSelect for each button, with
 * position 1 for live and 0 for recommend. A separate pass installs one shared click listener,
 * which forwards to the fragment, on both buttons.
 */
package com.renrarix.android.eduonline.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.discover.fragment.DiscoverFragment;
import com.renrarix.android.eduonline.view.subscribe.fragment.SubscribeFragment;
import com.renrarix.android.eduonline.vm.discover.viewmodel.VMDiscover;

/**
 * 产学
 *
 */

public class DiscoverFragmentDiscoverBindingImpl extends DiscoverFragmentDiscoverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. The tag-located buttons take slots 1 and 2, and the id-located views
     * below take slots 3 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.v_title, 4);
        sViewsWithIds.put(R.id.v_split, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleDiscoverOnClickAndroidViewViewOnClickListener;

    public DiscoverFragmentDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DiscoverFragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the selectIndex LiveData. The
        // casts follow the superclass order, so btnLive is slot 2 and btnRecommend is slot 1.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (View) bindings[5]
            , (View) bindings[3]
            , (View) bindings[4]
            , (ViewPager) bindings[6]
            );
        // Tags were only needed to find the buttons, so they are cleared once the views are
        // mapped.
        this.btnLive.setTag(null);
        this.btnRecommend.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, since 0x8 & 0xb and 0x8 & 0xc are both nonzero. A
                // full invalidation therefore reruns both the selection and listener sections.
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
            // 63 is the id of vmDiscover and 38 is the id of handleDiscover. An unknown id returns
            // false.
            if (63 == variableId) {
                setVmDiscover((VMDiscover) variable);
            }
            else if (38 == variableId) {
                setHandleDiscover((DiscoverFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandleDiscover(@Nullable DiscoverFragment HandleDiscover) {
        this.mHandleDiscover = HandleDiscover;
        synchronized(this) {
            // 0x4 only matches the listener mask 0xc (0x4 & 0xb = 0), so a new handler does not
            // restyle the tabs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setVmDiscover(@Nullable VMDiscover VmDiscover) {
        this.mVmDiscover = VmDiscover;
        synchronized(this) {
            // 0x2 matches mask 0xb, so a new view model causes selectIndex to be re-read and
            // re-observed, but the listeners are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered by updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeVmDiscoverSelectIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDiscoverSelectIndex(MutableLiveData<Integer> VmDiscoverSelectIndex, int fieldId) {
        // Field id 0 is a change of the whole LiveData value. Setting 0x1 and returning true makes
        // the base class schedule a rebind of the selection section.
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
        VMDiscover vmDiscover = mVmDiscover;
        // This stays 0 when the view model or its LiveData is null, and safeUnbox also turns a
        // null Integer into 0. So with no view model, isSelect still receives index 0.
        int vmDiscoverSelectIndexGetValue = 0;
        MutableLiveData<Integer> vmDiscoverSelectIndex = null;
        DiscoverFragment handleDiscover = mHandleDiscover;

        // Mask 0xb combines selectIndex (0x1), vmDiscover (0x2) and full invalidation (0x8). For
        // example, a LiveData change gives 0x1 & 0xb = 1, so this section runs, while a handler
        // change alone gives 0x4 & 0xb = 0, so it is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (vmDiscover != null) {
                    // read vmDiscover.selectIndex
                    vmDiscoverSelectIndex = vmDiscover.getSelectIndex();
                }
                // The LiveData is registered on every pass, so replacing the view model moves
                // observation to the new LiveData, and a null value drops the old registration.
                updateLiveDataRegistration(0, vmDiscoverSelectIndex);

            if (vmDiscoverSelectIndex != null) {
                // read vmDiscover.selectIndex.getValue()
                vmDiscoverSelectIndexGetValue = ViewDataBinding.safeUnbox(vmDiscoverSelectIndex.getValue());
            }
        }
        // Mask 0xc combines the handler flag (0x4) and full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // read handleDiscover::onClick
            View.OnClickListener handleDiscoverOnClickAndroidViewViewOnClickListener = (((mHandleDiscoverOnClickAndroidViewViewOnClickListener == null) ? (mHandleDiscoverOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleDiscoverOnClickAndroidViewViewOnClickListener).setValue(handleDiscover));
        
            if ((dirtyFlags & 0xcL) != 0) {

                // Both tabs share one listener, so the fragment's onClick receives the clicked
                // view.
                this.btnLive.setOnClickListener(handleDiscoverOnClickAndroidViewViewOnClickListener);
                this.btnRecommend.setOnClickListener(handleDiscoverOnClickAndroidViewViewOnClickListener);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Each button passes its own fixed position together with the shared current index.
            // For example, with index 1, isSelect gets (1, 1) for live and (0, 1) for recommend.
            SubscribeFragment.isSelect(this.btnLive, 1, vmDiscoverSelectIndexGetValue);
            SubscribeFragment.isSelect(this.btnRecommend, 0, vmDiscoverSelectIndexGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private DiscoverFragment value;
        /**
         * One instance is reused across passes, and only the fragment it forwards to is replaced.
         */
        public OnClickListenerImpl setValue(DiscoverFragment value) {
            this.value = value;
            // When the fragment is null this returns null, which clears the buttons' listeners
            // instead of leaving one that forwards to nothing.
            return value == null ? null : this;}
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): vmDiscover.selectIndex
//   flag 1 (0x2L): vmDiscover
//   flag 2 (0x4L): handleDiscover
//   flag 3 (0x8L): null
// end
