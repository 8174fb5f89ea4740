/*
 * Keeps this layout's views in step with a VMViewImage and a ViewImageActivity. Two LiveData are
 * observed: position in slot 0 and the chosen-image flags in slot 1. Each change, each variable
 * set and a full invalidation sets one bit in mDirtyFlags: 0x1 for position, 0x2 for choose flags,
 * 0x4 for the handler, 0x8 for the model and 0x10 for everything. executeBindings takes and clears
 * those bits. It then tests combined masks, so each view is refreshed only when one of its inputs
 * changed. All clicks go through one cached OnClickListenerImpl that forwards to the current
 * handler.
 */
package com.renrarix.android.eduonline.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.app.view.activity.ViewImageActivity;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMViewImage;

import java.util.List;

import library.androidbase.widget.LoopView;

public class AppActivityViewImageBindingImpl extends AppActivityViewImageBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id go into these slots of the bindings array. Slot 0 holds the root, and
        // slots 1 to 4 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 5);
        sViewsWithIds.put(R.id.v_split, 6);
        sViewsWithIds.put(R.id.lpv, 7);
        sViewsWithIds.put(R.id.v_split_bottom, 8);
        sViewsWithIds.put(R.id.v_bottom, 9);
    }

    // 缓存的点击监听,重复绑定时复用
    private OnClickListenerImpl mHandleViewImageOnClickAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public AppActivityViewImageBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 4 are the title and the three buttons, and 5 to 9 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppActivityViewImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                            @NonNull Object[] bindings) {
        // Two local field slots, one for positionData and one for chooseImages.
        super(bindingComponent, root, 2
                , (AppCompatTextView) bindings[4] //完成按钮
                , (AppCompatImageButton) bindings[2] //返回按钮
                , (AppCompatImageButton) bindings[3] //是否选择图片按钮
                , (LoopView) bindings[7]
                , (AppCompatTextView) bindings[1] //图片张数:当前页码/总张数
                , (View) bindings[9]
                , (View) bindings[6]
                , (View) bindings[8]
                , (View) bindings[5]
        );

        this.btnComplete.setTag(null);
        this.ibBack.setTag(null);
        this.ibChoose.setTag(null);
        this.tvTitle.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches every mask tested in executeBindings, so the first pass sets the
            // listeners and runs all three view updates.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Ids 29 and 18 are the ones the two setters notify; any other id returns false.
        if (29 == variableId) {
            setHandleViewImage((ViewImageActivity) variable);
        } else if (18 == variableId) {
            setVmViewImage((VMViewImage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandleViewImage(@Nullable ViewImageActivity handleViewImage) {
        this.mHandleViewImage = handleViewImage;
        synchronized (this) {
            // 0x4 affects only the listener masks, so a new handler does not recompute any
            // data-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setVmViewImage(@Nullable VMViewImage vmViewImage) {
        this.mVmViewImage = vmViewImage;
        synchronized (this) {
            // 0x8 makes every data-driven view refresh and re-registers both LiveData against the
            // new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmViewImagePositionData((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeVmViewImageChooseImages((MutableLiveData<List<Boolean>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmViewImagePositionData(MutableLiveData<Integer> vmViewImagePositionData, int fieldId) {
        // Only field id 0 sets the dirty bit; any other id returns false and no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmViewImageChooseImages(MutableLiveData<List<Boolean>> vmViewImageChooseImages, int fieldId) {
        // Same rule as for position: only field id 0 marks the choose flags dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps changes that arrive during binding for
            // the next pass.
            mDirtyFlags = 0;
        }
        ViewImageActivity handleViewImage = mHandleViewImage;
        VMViewImage vm = mVmViewImage;

        OnClickListenerImpl handleViewImageOnClickAndroidViewViewOnClickListener = null;
        int positionValue = 0;
        int urlsSize = 0;
        List<Boolean> chooseImagesValue = null;

        // Listener work is needed only when the handler changed or everything did. With a null
        // handler, the local listener stays null and the buttons below lose their listeners.
        if ((dirtyFlags & 0x14L) != 0 && handleViewImage != null) {
            if (mHandleViewImageOnClickAndroidViewViewOnClickListener == null) {
                mHandleViewImageOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue returns the cached listener, or null when handleViewImage is null.
            handleViewImageOnClickAndroidViewViewOnClickListener = mHandleViewImageOnClickAndroidViewViewOnClickListener.setValue(handleViewImage);
        }

        // 0x1b covers position, choose flags, model and full invalidation. Position is read here
        // even when only the choose flags changed, because the ibChoose update below needs both
        // values.
        if ((dirtyFlags & 0x1bL) != 0) {
            // The url list is not observed, so its size is refreshed only on a position, model or
            // full change. A choose-flag change alone leaves urlsSize at 0, which has no effect
            // because the title is not updated in that case.
            if ((dirtyFlags & 0x19L) != 0) {
                List<String> vmViewImageUrls = vm != null ? vm.getUrls() : null;
                if (vmViewImageUrls != null) {
                    urlsSize = vmViewImageUrls.size();
                }
            }

            MutableLiveData<Integer> vmViewImagePositionData = vm != null ? vm.getPositionData() : null;
            MutableLiveData<List<Boolean>> vmViewImageChooseImages = vm != null ? vm.getChooseImages() : null;
            // Registration follows the current model; a null model passes null and ends
            // observation of both slots.
            updateLiveDataRegistration(0, vmViewImagePositionData);
            updateLiveDataRegistration(1, vmViewImageChooseImages);

            Integer positionDataValue = vmViewImagePositionData != null ? vmViewImagePositionData.getValue() : null;
            chooseImagesValue = vmViewImageChooseImages != null ? vmViewImageChooseImages.getValue() : null;
            // safeUnbox turns a missing position into 0.
            positionValue = ViewDataBinding.safeUnbox(positionDataValue);
        }
        // Mask 0x1a means the complete button follows the choose flags, the model and a full
        // invalidation, but not a position change.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewImageActivity.chooseImagesChanged(this.btnComplete, chooseImagesValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.btnComplete.setOnClickListener(handleViewImageOnClickAndroidViewViewOnClickListener);
            this.ibBack.setOnClickListener(handleViewImageOnClickAndroidViewViewOnClickListener);
            this.ibChoose.setOnClickListener(handleViewImageOnClickAndroidViewViewOnClickListener);
        }
        // Example: after positionData changes, dirty is 0x1, so this update and the title update
        // run while btnComplete and the listeners are skipped.
        if ((dirtyFlags & 0x1bL) != 0) {
            ViewImageActivity.positionChanged(this.ibChoose, positionValue, chooseImagesValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title receives the position and urlsSize; with no model both are 0.
            ViewImageActivity.positionChanged(this.tvTitle, positionValue, urlsSize);
        }
    }


    /**
     * Forwards each click to the ViewImageActivity set most recently; the binding keeps a single
     * instance of it.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ViewImageActivity value;

        public OnClickListenerImpl setValue(ViewImageActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the listeners instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }
    }
}
