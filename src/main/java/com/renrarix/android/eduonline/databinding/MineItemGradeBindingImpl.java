/*
 * Keeps one grade row's label in step with its dictionary entry and forwards row clicks to the
 * handler activity. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock and applies only the parts
 * whose bits were set. Bit 0x1 is the handler, 0x2 the dictionary entry and 0x4 a full refresh.
 * The handler bit alone causes no view work, because the handler is read only when a click arrives
 * through the single listener created in the constructor.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.generated.callback.OnClickListener;
import com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity;
import com.renrarix.android.eduonline.vm.app.entity.DictionaryEntity;

/**
 * 我的，修改年级界面，年级列表数据显示界面数据适配器，数据绑定UI实现类
 */
public class MineItemGradeBindingImpl extends MineItemGradeBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views: both views of this row are located by
     * mapBindings through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public MineItemGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of two: index 0 is the root ConstraintLayout and index 1
        // the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MineItemGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used frees them for other code; setRootTag then lets
        // DataBindingUtil find this binding from the root view.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.renrarix.android.eduonline.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh, so the first executeBindings sets the label and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4, which both masks
                // in executeBindings treat as covering the label and the listener.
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
        // 29 and 30 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false and leaves the binding unchanged.
        if (29 == variableId) {
            setChangeGradeHandler((ChangeGradeActivity) variable);
        }
        else if (30 == variableId) {
            setDictionary((DictionaryEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChangeGradeHandler(@Nullable ChangeGradeActivity ChangeGradeHandler) {
        this.mChangeGradeHandler = ChangeGradeHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind runs; executeBindings ignores bit 0x1, so a new
        // handler changes no view and is picked up on the next click.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setDictionary(@Nullable DictionaryEntity Dictionary) {
        this.mDictionary = Dictionary;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ChangeGradeHandler
        final ChangeGradeActivity ChangeGradeHandler = mChangeGradeHandler;
        // Dictionary
        final DictionaryEntity Dictionary = mDictionary;
        // ChangeGradeHandler != null
        boolean ChangeGradeHandlerJavaLangObjectNull = false;



        // The handler and entry are copied to locals so one click sees a consistent pair; with no
        // handler the click is dropped, while a null entry is still passed on.
        ChangeGradeHandlerJavaLangObjectNull = (ChangeGradeHandler) != (null);
        if (ChangeGradeHandlerJavaLangObjectNull) {



            ChangeGradeHandler.onClick(Dictionary);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ChangeGradeHandler
        final ChangeGradeActivity ChangeGradeHandler = mChangeGradeHandler;
        // Dictionary
        final DictionaryEntity Dictionary = mDictionary;
        // dictionary.label
        java.lang.String DictionaryLabel = null;

        // Example: after setDictionary alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // label is read and shown. After setChangeGradeHandler alone they are 0x1, and 0x1 & 0x6
        // is zero, so nothing here runs.
        if ((dirtyFlags & 0x6L) != 0) {



                if (Dictionary != null) {
                    // read dictionary.label
                    DictionaryLabel = Dictionary.getLabel();
                }
        }
        // The listener is attached only on a full refresh, since it reads the current variables
        // itself each time it is invoked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, DictionaryLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): changeGradeHandler
        flag 1 (0x2L): Dictionary
        flag 2 (0x4L): null
    flag mapping end*/
}
