/*
 * Concrete binding for the function selection layout, where every child view is found through the
 * id table and no expression binds to any view. The constructor maps eight slots, clears the root
 * tag and calls invalidateAll. With no variables and no observed fields, each pass only takes and
 * clears mDirtyFlags, after which hasPendingBindings reports false.
 */
package com.renrarix.android.eduonline.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

public class RoomFragmentNetlessFunctionCheckBindingImpl extends RoomFragmentNetlessFunctionCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers the constructor depends on: the group is slot 1, and the radio buttons are
        // slots 2 to 7 in this order. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg, 1);
        sViewsWithIds.put(R.id.rb_courseware, 2);
        sViewsWithIds.put(R.id.rb_member, 3);
        sViewsWithIds.put(R.id.rb_platform, 4);
        sViewsWithIds.put(R.id.rb_chat_room, 5);
        sViewsWithIds.put(R.id.rb_question, 6);
        sViewsWithIds.put(R.id.rb_call_the_role, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    // value not final
    private long mDirtyFlags = -1L;

    public RoomFragmentNetlessFunctionCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven children listed in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RoomFragmentNetlessFunctionCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the field order of the parent constructor, so rbCallTheRole takes slot 7
        // and rbChatRoom takes slot 5. A new slot in the id table has to be matched here.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing else is ever marked dirty.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are consumed with no view updates, so one pass after construction clears the
        // pending state.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so no change needs a rebind.
        return false;
    }
}
