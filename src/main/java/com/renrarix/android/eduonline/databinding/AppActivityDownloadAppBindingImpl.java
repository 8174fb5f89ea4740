/*
 * Implements the download-app binding. The constructor collects the layout's views into an indexed
 * array, hands them to the parent constructor, and tracks pending work in a bit mask. Assigning
 * the handler sets bit 0x1 and invalidateAll sets bit 0x2, and each of them requests a rebind.
 * When executeBindings later runs, it copies and clears the mask under the object's lock, then
 * gives both buttons one shared click listener that forwards to the handler's onClick. The lock
 * guards only the mask; the handler field is written outside it.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class AppActivityDownloadAppBindingImpl extends AppActivityDownloadAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots. The root at slot 0 and the buttons at slots 1 and 2 are
        // absent here; they are found through their tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_note, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.tv_progress, 6);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    private OnClickListenerImpl mHandleDownloadAppOnClickAndroidViewViewOnClickListener;

    public AppActivityDownloadAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: the root at 0, the two buttons at 1 and 2, and the four mapped ids at
        // 3 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. The argument order must match the parent constructor: slot
     * 2 becomes btnDownloadAgain and slot 1 becomes btnInstall.
     */
    private AppActivityDownloadAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatButton) bindings[2]
            , (android.support.v7.widget.AppCompatButton) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            );
        // Drops the lookup tags from the tagged views now that the references are held.
        this.btnDownloadAgain.setTag(null);
        this.btnInstall.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both buttons get their listener even if no handler is ever
        // assigned. That listener is null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 alone still passes the 0x3 test in
                // executeBindings, so the whole binding is redone.
                mDirtyFlags = 0x2L;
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
        // Only id 73 is accepted. Any other id returns false and changes nothing. A value of the
        // wrong type for 73 throws ClassCastException at the cast.
        if (73 == variableId) {
            setHandleDownloadApp((com.renrarix.android.eduonline.view.app.activity.DownloadAPPActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandleDownloadApp(@Nullable com.renrarix.android.eduonline.view.app.activity.DownloadAPPActivity HandleDownloadApp) {
        this.mHandleDownloadApp = HandleDownloadApp;
        synchronized(this) {
            // Records the handler change so the rebind requested below refreshes the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the mask before binding, so a change made during this pass sets new bits and
            // schedules another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.app.activity.DownloadAPPActivity handleDownloadApp = mHandleDownloadApp;
        android.view.View.OnClickListener handleDownloadAppOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the listener stays null, and both buttons have their click
                // listener removed.
                if (handleDownloadApp != null) {
                    // read handleDownloadApp::onClick
                    handleDownloadAppOnClickAndroidViewViewOnClickListener = (((mHandleDownloadAppOnClickAndroidViewViewOnClickListener == null) ? (mHandleDownloadAppOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandleDownloadAppOnClickAndroidViewViewOnClickListener).setValue(handleDownloadApp));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so the handler can only tell them apart by the View
            // passed to onClick.
            this.btnDownloadAgain.setOnClickListener(handleDownloadAppOnClickAndroidViewViewOnClickListener);
            this.btnInstall.setOnClickListener(handleDownloadAppOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.renrarix.android.eduonline.view.app.activity.DownloadAPPActivity value;
        public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.app.activity.DownloadAPPActivity value) {
            this.value = value;
            // Returns null for a null value so the caller installs nothing. Otherwise the same
            // instance is reused on every rebind with its target replaced.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only after setValue received a non-null handler, so value
            // is set whenever a click arrives.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handleDownloadApp
        flag 1 (0x2L): null
    flag mapping end*/
}
