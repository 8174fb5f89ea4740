/*
 * Keeps the back button and list of a layout in step with two variables. setHandleChangeGrade and
 * setGradeAdapter store a value, set a dirty bit and request a rebind, and executeBindings later
 * reads the bits to decide which views to touch. The handler reaches the back button through one
 * reused OnClickListenerImpl, and the adapter goes straight to the ListView. After its initial
 * value, mDirtyFlags is only changed inside synchronized(this).
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity;

public class MineActivityChangeGradeBindingImpl extends MineActivityChangeGradeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are keyed by id here, while the constructor reads slots 0 to 2 as the root,
        // back button and list, so mapBindings is asked for 6 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_status_bar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.v_split, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandleChangeGradeOnClickAndroidViewViewOnClickListener;

    public MineActivityChangeGradeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineActivityChangeGradeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageButton) bindings[1]
            , (android.widget.ListView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.ibBack.setTag(null);
        this.lv.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it lies in both masks used by executeBindings (0x5
                // and 0x6), so the listener and the adapter are both rebound.
                mDirtyFlags = 0x4L;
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
        // 37 and 23 are the ids the two setters also pass to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException at the cast, and any other id returns false with
        // nothing changed.
        if (37 == variableId) {
            setHandleChangeGrade((com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity) variable);
        }
        else if (23 == variableId) {
            setGradeAdapter((com.renrarix.android.eduonline.view.mine.adapter.GradeAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandleChangeGrade(@Nullable com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity HandleChangeGrade) {
        this.mHandleChangeGrade = HandleChangeGrade;
        synchronized(this) {
            // OR-ing keeps bits from earlier setters that are not yet rebound, so several setter
            // calls before executeBindings runs are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setGradeAdapter(@Nullable com.renrarix.android.eduonline.view.mine.adapter.GradeAdapter GradeAdapter) {
        this.mGradeAdapter = GradeAdapter;
        synchronized(this) {
            // With only 0x2 set, 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, so executeBindings
            // resets the adapter and leaves the back button alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during the view updates
            // sets bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity handleChangeGrade = mHandleChangeGrade;
        // read handleChangeGrade != null ? handleChangeGrade::onClick : null
        OnClickListenerImpl handleChangeGradeOnClickAndroidViewViewOnClickListener = null;
        com.renrarix.android.eduonline.view.mine.adapter.GradeAdapter gradeAdapter = mGradeAdapter;
        // Mask 0x5 covers a new handler (0x1) or a full refresh (0x4); after invalidateAll, 0x4 &
        // 0x5 = 0x4, so the listener is worked out again.
        if ((dirtyFlags & 0x5L) != 0) {

                // read handleChangeGrade != null
                boolean handleChangeGradeJavaLangObjectNull = false;

                handleChangeGradeJavaLangObjectNull = (handleChangeGrade) != (null);
                // A null handler skips this block and leaves the local null, so the back button's
                // listener is removed below.
                if (handleChangeGradeJavaLangObjectNull) {
                    // reuse the cached listener, creating it on first use
                    if (mHandleChangeGradeOnClickAndroidViewViewOnClickListener == null) {
                        mHandleChangeGradeOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The cached listener is created once and afterwards only repointed by
                    // setValue, so binding a new handler allocates nothing.
                    handleChangeGradeOnClickAndroidViewViewOnClickListener = mHandleChangeGradeOnClickAndroidViewViewOnClickListener.setValue(handleChangeGrade);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ibBack.setOnClickListener(handleChangeGradeOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Reached when 0x2 or 0x4 is set; a null adapter is handed to the ListView as is.
            this.lv.setAdapter(gradeAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ChangeGradeActivity value;

        public OnClickListenerImpl setValue(ChangeGradeActivity value) {
            this.value = value;
            // Returning null for a null value gives the caller no listener to attach, instead of
            // one whose onClick would dereference null.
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
        flag 0 (0x1L): handleChangeGrade
        flag 1 (0x2L): gradeAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
