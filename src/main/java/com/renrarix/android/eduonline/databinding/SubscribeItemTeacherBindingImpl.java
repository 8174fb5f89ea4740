/*
 * Concrete binding for subscribe_item_teacher: it locates the views once, then writes the
 * teacher's name into tvName whenever the teacher changes. The constructor maps the view tree into
 * an 11-slot array, hands the slots to the superclass, marks everything dirty through
 * invalidateAll and requests a rebind. setTeacher sets dirty bit 0x1. executeBindings later reads
 * and clears the flags under the object lock and applies the text. No observable fields are
 * tracked, so onFieldChange never reports a change.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

public class SubscribeItemTeacherBindingImpl extends SubscribeItemTeacherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; the root (slot 0) and tvName (slot 1)
        // are not listed because they carry expressions and are found by their binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_prompt, 2);
        sViewsWithIds.put(R.id.v_left, 3);
        sViewsWithIds.put(R.id.v_right, 4);
        sViewsWithIds.put(R.id.v_bg, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_subscribe_count, 7);
        sViewsWithIds.put(R.id.btn_teacher_home, 8);
        sViewsWithIds.put(R.id.ib_subscribe, 9);
        sViewsWithIds.put(R.id.v_bottom, 10);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public SubscribeItemTeacherBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size, one more than the highest slot used (10, v_bottom).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SubscribeItemTeacherBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument is 0 local observable fields; each cast must match the view's type
        // in the layout, otherwise construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatTextView) bindings[8]
            , (android.support.v7.widget.AppCompatImageButton) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are found.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Links the root view to this binding so that a later lookup from the view returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 from the mapping below; the 0x3 mask in executeBindings includes it,
                // so the first pass writes tvName even when no teacher was set, e.g. flags 0x2
                // with teacher null gives setText(tvName, null).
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
        // Returns false for any id other than the teacher's, so a caller setting variables
        // generically can tell that this layout does not use that one.
        boolean variableSet = true;
        // 54 is the generated binding id of the "teacher" variable
        if (54 == variableId) {
            setTeacher((com.renrarix.android.eduonline.vm.mine.entity.AccountEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeacher(@Nullable com.renrarix.android.eduonline.vm.mine.entity.AccountEntity Teacher) {
        this.mTeacher = Teacher;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable teacher property are notified first; requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the binding was constructed with zero local fields, so there is nothing to
        // observe.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: if setTeacher runs during this pass it sets a new bit
            // and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renrarix.android.eduonline.vm.mine.entity.AccountEntity teacher = mTeacher;
        java.lang.String teacherName = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null teacher leaves teacherName null, which clears the text of tvName.
            if (teacher != null) {
                // read teacher.name
                teacherName = teacher.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, teacherName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): teacher
        flag 1 (0x2L): null
    flag mapping end*/
}
