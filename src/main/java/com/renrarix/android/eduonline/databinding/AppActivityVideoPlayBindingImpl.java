/*
 * Binds a VMWebView to the layout's WebView. The model's url LiveData is observed in local slot 0.
 * A url change sets bit 0x1 in mDirtyFlags, a new model sets 0x2 and a full invalidation sets 0x4,
 * and each of these leads to executeBindings. That method hands the current url to
 * WebViewActivity.loadUrl. The flags are read and written only under the binding's own lock.
 */
package com.renrarix.android.eduonline.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.renrarix.android.eduonline.app.view.activity.WebViewActivity;
import com.renrarix.android.eduonline.app.vm.viewmodel.VMWebView;

public class AppActivityVideoPlayBindingImpl extends AppActivityVideoPlayBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public AppActivityVideoPlayBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // The bindings array has two slots: 0 is the ConstraintLayout root and 1 is the WebView.
        // No ids or includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                                            @NonNull Object[] bindings) {
        // One local field slot, used for the model's url LiveData.
        super(bindingComponent, root, 1
                , (WebView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags on the mapped views are cleared once the views have been found.
        this.mboundView0.setTag(null);

        this.wv.setTag(null);


        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings loads whatever url the
        // model holds, or null when no model is set.
        invalidateAll();
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is plain assignment rather than OR, because 0x4 alone already passes the 0x7
            // test in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Only id 38, the id setVmWebView notifies, is accepted. Any other id returns false, so
        // the caller knows this layout has no such variable.
        if (38 == variableId) {
            setVmWebView((VMWebView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setVmWebView(@Nullable VMWebView _vmWebView) {
        this.mVmWebView = _vmWebView;
        synchronized (this) {
            // Bit 0x2 makes executeBindings re-register the new model's url LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmWebViewUrl((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmWebViewUrl(MutableLiveData<String> _url, int _id) {
        // Only field id 0 counts as a url change. Returning false for any other id means no rebind
        // is scheduled.
        if (_id == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A change that arrives while
            // binding runs sets a fresh bit and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VMWebView vm = mVmWebView;
        String vmWebViewUrlValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> vmWebViewUrl = vm != null ? vm.getUrl() : null;
            // Re-registering slot 0 moves observation to the current model's LiveData; with no
            // model it passes null and observation stops.
            updateLiveDataRegistration(0, vmWebViewUrl);
            if (vmWebViewUrl != null) {
                vmWebViewUrlValue = vmWebViewUrl.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass that had any dirty bit. The url is null when the model or its
            // value is missing.
            WebViewActivity.loadUrl(wv, vmWebViewUrlValue);
        }
    }
}
