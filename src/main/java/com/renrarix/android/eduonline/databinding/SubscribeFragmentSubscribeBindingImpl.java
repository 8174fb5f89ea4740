/*
 * Binds the subscribe screen: a root ConstraintLayout holding two tab buttons, a status bar, title
 * and split views, and a ViewPager. Two variables feed it. The SubscribeFragment's onClick is
 * wired to both buttons through one reused OnClickListenerImpl. The VMSubscribe's selectIndex
 * LiveData is observed, so each change re-runs isSelect on both buttons. Setters and the LiveData
 * callback only set bits in mDirtyFlags and request a rebind; executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed.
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
import com.renrarix.android.eduonline.view.subscribe.fragment.SubscribeFragment;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribe;

public class SubscribeFragmentSubscribeBindingImpl extends SubscribeFragmentSubscribeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views reached by resource id to their slot in the bindings array; slots 0 to 2 (the
        // root and the two buttons) are not listed here and are filled by mapBindings from their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.v_title, 4);
        sViewsWithIds.put(R.id.v_split, 5);
        sViewsWithIds.put(R.id.vp, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleSubscribeOnClickAndroidViewViewOnClickListener;

    public SubscribeFragmentSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 slots, one per view index used below, before the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubscribeFragmentSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and slot 0 is the selectIndex LiveData
        // registered in executeBindings. Argument order must match the parent constructor: for
        // example, bindings[2] is the series-course button and bindings[1] the teacher button.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (ViewPager) bindings[6]
            );
        // These views were located through their tags, so the tags are cleared once the views are
        // captured.
        this.btnSubscribeSeriesCourse.setTag(null);
        this.btnSubscribeTeacher.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends by requesting the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag with no source; it falls inside both masks (0xa and 0xd), so the
                // next executeBindings refreshes listeners and selection state together.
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
        // Routes a variable id to its setter: 71 goes to the fragment and 1 to the view model; any
        // other id returns false, so the caller knows it was not consumed.
        if (71 == variableId) {
            setHandleSubscribe((SubscribeFragment) variable);
        }
        else if (1 == variableId) {
            setVmSubscribe((VMSubscribe) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleSubscribe(@Nullable SubscribeFragment HandleSubscribe) {
        // Stores the fragment and marks flag 0x2, so only the click-listener branch runs. It then
        // notifies watchers of property 71 and schedules a rebind.
        this.mHandleSubscribe = HandleSubscribe;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setVmSubscribe(@Nullable VMSubscribe VmSubscribe) {
        // Flag 0x4 falls in mask 0xd but not in 0xa, so swapping the view model re-reads
        // selectIndex and re-registers its observer without touching the listeners.
        this.mVmSubscribe = VmSubscribe;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot under which selectIndex was registered; it is the only slot,
        // because the local field count is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSubscribeSelectIndex((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSubscribeSelectIndex(MutableLiveData<java.lang.Integer> VmSubscribeSelectIndex, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and returns true, which lets the base class schedule a
        // rebind; other ids are ignored.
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
        // Flags are copied and cleared in one locked step, so a change arriving during binding
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmSubscribeSelectIndexGet = null;
        int vmSubscribeSelectIndexGetUnboxVmSubscribeSelectIndexGet0 = 0;
        SubscribeFragment handleSubscribe = mHandleSubscribe;
        MutableLiveData<java.lang.Integer> vmSubscribeSelectIndex = null;
        VMSubscribe vmSubscribe = mVmSubscribe;
        OnClickListenerImpl handleSubscribeOnClickAndroidViewViewOnClickListener = null;

        // Mask 0xa is handleSubscribe (0x2) or a full invalidate (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // One OnClickListenerImpl is created lazily and reused, with only its target
                // swapped. If the fragment is null, the local stays null and both buttons get a
                // null listener below.
                if (handleSubscribe != null) {
                    // read HandleSubscribe::onClick
                    handleSubscribeOnClickAndroidViewViewOnClickListener = (((mHandleSubscribeOnClickAndroidViewViewOnClickListener == null) ? (mHandleSubscribeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleSubscribeOnClickAndroidViewViewOnClickListener).setValue(handleSubscribe));
                }
        }
        // Mask 0xd is the selectIndex value (0x1), the view model (0x4) or a full invalidate
        // (0x8). For example, setVmSubscribe sets 0x4: 0x4 & 0xd = 0x4, so this block runs, while
        // 0x4 & 0xa = 0, so the listener block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vmSubscribe != null) {
                    // read VmSubscribe.selectIndex
                    vmSubscribeSelectIndex = vmSubscribe.getSelectIndex();
                }


                // Registering under slot 0 on every pass points the observer at the current
                // LiveData; a null view model passes null here.
                updateLiveDataRegistration(0, vmSubscribeSelectIndex);


                if (vmSubscribeSelectIndex != null) {
                    // read VmSubscribe.selectIndex.getValue()
                    vmSubscribeSelectIndexGet = vmSubscribeSelectIndex.getValue();
                }


                // read safeUnbox(VmSubscribe.selectIndex.getValue())
                vmSubscribeSelectIndexGetUnboxVmSubscribeSelectIndexGet0 = ViewDataBinding.safeUnbox(vmSubscribeSelectIndexGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnSubscribeSeriesCourse.setOnClickListener(handleSubscribeOnClickAndroidViewViewOnClickListener);
            this.btnSubscribeTeacher.setOnClickListener(handleSubscribeOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Each button is passed its own index (1 for series course, 0 for teacher) together
            // with the current selected index, and isSelect works from that pair.
            SubscribeFragment.isSelect(this.btnSubscribeSeriesCourse, 1, (vmSubscribeSelectIndexGetUnboxVmSubscribeSelectIndexGet0));
            SubscribeFragment.isSelect(this.btnSubscribeTeacher, 0, (vmSubscribeSelectIndexGetUnboxVmSubscribeSelectIndexGet0));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SubscribeFragment value;
        public OnClickListenerImpl setValue(SubscribeFragment value) {
            this.value = value;
            // Returning null for a null fragment hands setOnClickListener a null instead of a
            // listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a click on either button to the fragment, passing the clicked view so the
            // fragment receives which button was pressed.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmSubscribe.selectIndex
        flag 1 (0x2L): handleSubscribe
        flag 2 (0x4L): vmSubscribe
        flag 3 (0x8L): null
    flag mapping end*/
}
