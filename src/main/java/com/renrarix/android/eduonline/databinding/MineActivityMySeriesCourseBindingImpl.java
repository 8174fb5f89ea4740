/*
 * Concrete binding for the series-course screen: it locates the layout's views, keeps a dirty-flag
 * word, and on each rebind attaches one click listener to the back button that forwards to the
 * handler activity. setHandleMySeriesCourse sets bit 0x1, and invalidateAll sets bit 0x2; each
 * then requests a rebind. executeBindings takes and clears the flags under the object lock, then
 * reapplies the listener when either bit is present. The same OnClickListenerImpl instance is
 * reused across rebinds, and only its target changes.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.MySeriesCourseActivity;

public class MineActivityMySeriesCourseBindingImpl extends MineActivityMySeriesCourseBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created lazily on the first rebind that has a non-null handler, and kept for later passes.
     */
    private OnClickListenerImpl mHandleMySeriesCourseOnClickAndroidViewViewOnClickListener;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // the root and the back button are located through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.v_split, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.ptrlv, 7);
    }


    public MineActivityMySeriesCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, matching indexes 0 to 7 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MineActivityMySeriesCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageButton) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (PullToRefreshListView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[4]
                , (View) bindings[2]
        );
        // Clears the binding tags that mapBindings used to locate these two views, so the tags
        // don't linger on them.
        this.ibBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties this binding to root, so later lookups on that view find it.
        // invalidateAll then forces the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR; bit 0x2 alone is enough because
            // executeBindings tests against 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 is the same id the setter passes to notifyPropertyChanged. Other ids return false,
        // which tells the caller the variable doesn't belong to this layout.
        if (19 == variableId) {
            setHandleMySeriesCourse((MySeriesCourseActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandleMySeriesCourse(@Nullable MySeriesCourseActivity handleMySeriesCourse) {
        // The field is written before the flag, so the next executeBindings reads the new handler.
        // notifyPropertyChanged informs registered callbacks, and requestRebind schedules the
        // pass.
        this.mHandleMySeriesCourse = handleMySeriesCourse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter call during this pass
            // re-marks the flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MySeriesCourseActivity handleMySeriesCourse = mHandleMySeriesCourse;
        boolean handleMySeriesCourseJavaLangObjectNull = false;
        android.view.View.OnClickListener handleMySeriesCourseOnClickAndroidViewViewOnClickListener = null;

        // For example, after setHandleMySeriesCourse the flags are 0x1, and 0x1 & 0x3 = 0x1, so
        // this branch runs. With flags 0 the button is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            handleMySeriesCourseJavaLangObjectNull = (handleMySeriesCourse) != (null);
            if (handleMySeriesCourseJavaLangObjectNull) {
                if (mHandleMySeriesCourseOnClickAndroidViewViewOnClickListener == null) {
                    mHandleMySeriesCourseOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns this for a non-null handler, so the button receives the shared
                // listener.
                handleMySeriesCourseOnClickAndroidViewViewOnClickListener = mHandleMySeriesCourseOnClickAndroidViewViewOnClickListener.setValue(handleMySeriesCourse);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local stays null and the button's listener is cleared.
            this.ibBack.setOnClickListener(handleMySeriesCourseOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * This is the target of forwarded clicks. It may keep an old handler after the variable is
         * set to null, but by then the button no longer holds this listener.
         */
        private MySeriesCourseActivity value;

        public OnClickListenerImpl setValue(MySeriesCourseActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is attached, because executeBindings attaches
            // it only after setValue received a non-null handler.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): handleMySeriesCourse
        flag 1 (0x2L): null
    flag mapping end*/
}
