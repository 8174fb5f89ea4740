/*
 * Binds a screen holding a web view, a title text and a back button to a VMWebView view model and
 * a WebViewActivity handler. Setting either variable, or a change in the view model's url or title
 * LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose masks they hit. The url
 * and title LiveData are observed as local fields 0 and 1, which is how their changes reach
 * onFieldChange. The back-button listener object is cached across rebinds and only repointed at
 * the current handler.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class AppActivityWebviewBindingImpl extends AppActivityWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The status bar and split views are found by id and put in slots 4 and 5 of the bindings
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.v_status_bar, 4);
        sViewsWithIds.put(R.id.v_split, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Cached back-button listener, created on the first bind that has a handler and reused
     * afterwards, so a rebind only swaps its target.
     */
    private OnClickListenerImpl mHandleWebViewOnClickBackAndroidViewViewOnClickListener;

    public AppActivityWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 is the root layout, slots 1 to 3 are the
        // title, back button and web view, and slots 4 and 5 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the url and title indices used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.webkit.WebView) bindings[3]
            );
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.wv.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings sets the listener, title and URL
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and is part of all three masks in
                // executeBindings, so every view is refreshed. Plain assignment drops any earlier
                // bits, since those are covered anyway.
                mDirtyFlags = 0x10L;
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
        // These ids must match the ones passed to notifyPropertyChanged in the setters. Any other
        // id returns false and leaves the binding unchanged.
        if (38 == variableId) {
            setVmWebView((com.renrarix.android.eduonline.app.vm.viewmodel.VMWebView) variable);
        }
        else if (6 == variableId) {
            setHandleWebView((com.renrarix.android.eduonline.app.view.activity.WebViewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmWebView(@Nullable com.renrarix.android.eduonline.app.vm.viewmodel.VMWebView VmWebView) {
        this.mVmWebView = VmWebView;
        synchronized(this) {
            // 0x4 is part of both the url mask and the title mask, so a new view model re-reads
            // both LiveData and swaps their registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setHandleWebView(@Nullable com.renrarix.android.eduonline.app.view.activity.WebViewActivity HandleWebView) {
        this.mHandleWebView = HandleWebView;
        synchronized(this) {
            // 0x8 hits only the 0x18 mask, so a new handler touches just the back-button listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for url and 1 for
        // title. Returning true tells the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWebViewUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmWebViewTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWebViewUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmWebViewUrl, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the url dirty. Any other id returns false and schedules
            // nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmWebViewTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmWebViewTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWebViewUrlGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWebViewUrl = null;
        com.renrarix.android.eduonline.app.view.activity.WebViewActivity handleWebView = mHandleWebView;
        OnClickListenerImpl handleWebViewOnClickBackAndroidViewViewOnClickListener = null;
        java.lang.String vmWebViewTitleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmWebViewTitle = null;
        com.renrarix.android.eduonline.app.vm.viewmodel.VMWebView vmWebView = mVmWebView;

        // 0x17 covers the url, title, view model and invalidate-all bits, and each block below
        // re-reads only its own LiveData. Example: a title change sets 0x2, which hits 0x16 but
        // not 0x15, so the title text is updated and the web view is not reloaded.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // read vmWebView != null
                    // read vmWebView.url
                    vmWebViewUrl = (vmWebView != null) ? vmWebView.getUrl() : null;
                // Registering on every pass keeps the observer on the current view model's url.
                // With a null view model, null is registered for slot 0.
                updateLiveDataRegistration(0, vmWebViewUrl);


                    // read vmWebView.url.getValue()
                    vmWebViewUrlGet = (vmWebViewUrl != null) ? vmWebViewUrl.getValue() : null;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                    // read vmWebView != null
                    // read vmWebView.title
                    vmWebViewTitle = (vmWebView != null) ? vmWebView.getTitle() : null;
                updateLiveDataRegistration(1, vmWebViewTitle);


                    // read vmWebView.title.getValue()
                    vmWebViewTitleGet = (vmWebViewTitle != null) ? vmWebViewTitle.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // With no handler the listener stays null, so the button's click listener is
                // cleared below.
                if (handleWebView != null) {
                    // read handleWebView::onClickBack
                    handleWebViewOnClickBackAndroidViewViewOnClickListener = (((mHandleWebViewOnClickBackAndroidViewViewOnClickListener == null) ? (mHandleWebViewOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleWebViewOnClickBackAndroidViewViewOnClickListener).setValue(handleWebView));
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.ibBack.setOnClickListener(handleWebViewOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmWebViewTitleGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null view model, or a url with no value, passes null to loadUrl.
            com.renrarix.android.eduonline.app.view.activity.WebViewActivity.loadUrl(this.wv, vmWebViewUrlGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.app.view.activity.WebViewActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.app.view.activity.WebViewActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller clear the click listener instead
            // of setting one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because executeBindings only installs this listener after
            // calling setValue with a non-null handler.
            this.value.onClickBack(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmWebView.url
        flag 1 (0x2L): vmWebView.title
        flag 2 (0x4L): vmWebView
        flag 3 (0x8L): handleWebView
        flag 4 (0x10L): null
    flag mapping end*/
}
