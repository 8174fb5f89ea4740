/*
 * Implements the take-exercise binding. It resolves the layout's views into an Object array, hands
 * them to the parent's final fields, and installs one shared click listener on the cancel,
 * camera-light and take-photo buttons that forwards each click to TakeExerciseActivity.onClick.
 * All pending work is tracked in mDirtyFlags: bit 0x1 marks a newly set activity, the value 2 is
 * written by invalidateAll, and executeBindings reads and clears the flags under the object's
 * lock. Each setter or invalidate call ends with requestRebind, which schedules the pass that runs
 * executeBindings.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.common.widget.CameraView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.room.activity.TakeExerciseActivity;
import com.renrarix.android.eduonline.view.room.widget.TakeExerciseLine;

public class RoomActivityTakeExerciseBindingImpl extends RoomActivityTakeExerciseBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        // Views that have an id but no bound expression, mapped to their slot in the bindings
        // array; slots 0 to 3 hold the tagged views that the constructor later clears.
        sViewsWithIds.put ( R.id.cv, 4 );
        sViewsWithIds.put ( R.id.cvl, 5 );
        sViewsWithIds.put ( R.id.v_focus, 6 );
        sViewsWithIds.put ( R.id.tv_prompt, 7 );
    }

    /**
     * Created once and reused on every rebind, so a new activity only replaces the target inside
     * the same listener.
     */
    private OnClickListenerImpl mHandleTakeExerciseOnClickAndroidViewViewOnClickListener;
    /**
     * All bits start set, but the constructor's invalidateAll overwrites this with 2 before any
     * bind can run.
     */
    private long mDirtyFlags = -1 ;
    @NonNull
    private final ConstraintLayout mboundView0;

    public RoomActivityTakeExerciseBindingImpl ( @Nullable DataBindingComponent bindingComponent, @NonNull View root )
    {
        // 8 is the length of the bindings array, slots 0 through 7, so it covers the highest slot,
        // 7, in sViewsWithIds.
        this ( bindingComponent, root, mapBindings ( bindingComponent, root, 8, sIncludes, sViewsWithIds ) );
    }

    private RoomActivityTakeExerciseBindingImpl ( DataBindingComponent bindingComponent, View root, Object[] bindings )
    {
        // The array slots pair with the parent's parameters: 3 cancel, 4 camera, 5 line, 1 light,
        // 2 take-photo, 7 prompt, 6 focus.
        super ( bindingComponent, root, 0
                , (AppCompatButton) bindings[3]
                , (CameraView) bindings[4]
                , (TakeExerciseLine) bindings[5]
                , (AppCompatImageButton) bindings[1]
                , (AppCompatImageButton) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (View) bindings[6]
        );
        // These tags marked the views for mapBindings; clearing them leaves the views' tags null
        // for other code.
        this.btnCancel.setTag ( null );
        this.ibCameraLight.setTag ( null );
        this.ibTakePhoto.setTag ( null );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag ( null );
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance.
        setRootTag ( root );
        invalidateAll ( );
    }

    @Override
    public void invalidateAll ( )
    {
        synchronized ( this )
        {
            // Assigns instead of OR-ing, so any earlier bits are replaced by 2; the 0x3 mask in
            // executeBindings still picks it up.
            mDirtyFlags = 2 ;
        }
        requestRebind ( );
    }

    @Override
    public boolean hasPendingBindings ( )
    {
        synchronized ( this )
        {
            // Any bit still set, including the initial 2, means a bind pass has not yet consumed
            // it.
            if ( mDirtyFlags != 0 )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable ( int variableId, @Nullable Object variable )
    {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id passed to notifyPropertyChanged in the
        // setter; any other id returns false and changes nothing.
        if ( 11 == variableId )
        {
            setHandleTakeExercise ( (TakeExerciseActivity) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandleTakeExercise ( @Nullable TakeExerciseActivity handleTakeExercise )
    {
        // The field is written before the dirty bit is set, so a bind pass that sees bit 0x1 reads
        // the new activity.
        this.mHandleTakeExercise = handleTakeExercise;
        synchronized ( this )
        {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified and a rebind is requested on every call, even when the same
        // activity is set again.
        notifyPropertyChanged ( 11 );
        super.requestRebind ( );
    }

    @Override
    protected void executeBindings ( )
    {
        long dirtyFlags = 0;
        synchronized ( this )
        {
            // Copying and clearing under the lock means that a setter running during this pass
            // sets a new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TakeExerciseActivity handleTakeExercise = mHandleTakeExercise;
        OnClickListenerImpl handleTakeExerciseOnClickAndroidViewViewOnClickListener = null;

        // Example: right after construction dirtyFlags is 2, and 2 & 0x3 = 2, so the listener step
        // runs even before any activity is set.
        if ( ( dirtyFlags & 0x3L ) != 0 )
        {

            if ( handleTakeExercise != null )
            {
                // read handleTakeExercise::onClick(android.view.View)
                if ( mHandleTakeExerciseOnClickAndroidViewViewOnClickListener == null )
                {
                    mHandleTakeExerciseOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl ( );
                }
                // setValue puts the new activity into the shared listener and returns that
                // listener, because the target is non-null here.
                handleTakeExerciseOnClickAndroidViewViewOnClickListener = mHandleTakeExerciseOnClickAndroidViewViewOnClickListener.setValue ( handleTakeExercise );
            }
        }
        if ( ( dirtyFlags & 0x3L ) != 0 )
        {
            // If no activity is set, the local is still null and these calls clear any listener;
            // otherwise all three buttons share one listener, and the activity tells them apart by
            // the clicked view.
            this.btnCancel.setOnClickListener ( handleTakeExerciseOnClickAndroidViewViewOnClickListener );
            this.ibCameraLight.setOnClickListener ( handleTakeExerciseOnClickAndroidViewViewOnClickListener );
            this.ibTakePhoto.setOnClickListener ( handleTakeExerciseOnClickAndroidViewViewOnClickListener );
        }
    }

    @Override
    protected boolean onFieldChange ( int localFieldId, Object object, int fieldId )
    {
        // With no observable fields tracked, no field change is ever reported, so nothing here
        // triggers a rebind.
        return false;
    }

    /**
     * A static class, so it holds a reference only to the activity given through setValue and none
     * to the binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener
    {
        private TakeExerciseActivity value;
        public OnClickListenerImpl setValue ( TakeExerciseActivity value )
        {
            this.value = value;
            // Returning null for a null target makes the caller install no listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick ( android.view.View arg0 )
        {
            this.value.onClick ( arg0 );
        }
    }

}
