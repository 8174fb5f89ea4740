/*
 * Declares the binding for the room_activity_take_exercise layout, with seven final references (a
 * cancel button, a CameraView, a TakeExerciseLine, two image buttons, a prompt text view and a
 * focus view) and one bindable TakeExerciseActivity variable. RoomActivityTakeExerciseBindingImpl
 * supplies the setter: it stores the activity, marks it dirty and rewires the button click
 * listeners. The static inflate and bind overloads pass the layout id to DataBindingUtil and fall
 * back to its default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.CameraView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.room.activity.TakeExerciseActivity;
import com.renrarix.android.eduonline.view.room.widget.TakeExerciseLine;

public abstract class RoomActivityTakeExerciseBinding extends ViewDataBinding
{

    protected RoomActivityTakeExerciseBinding ( DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatButton btnCancel, CameraView cv, TakeExerciseLine cvl, AppCompatImageButton ibCameraLight,
                                                AppCompatImageButton ibTakePhoto, AppCompatTextView tvPrompt, View vFocus )
    {
        // The only constructor caller passes 0 for localFieldCount, so no observable fields are
        // tracked for this layout.
        super ( bindingComponent, root, localFieldCount );
        this.btnCancel = btnCancel;
        this.cv = cv;
        this.cvl = cvl;
        this.ibCameraLight = ibCameraLight;
        this.ibTakePhoto = ibTakePhoto;
        this.tvPrompt = tvPrompt;
        this.vFocus = vFocus;
    }

    /**
     * Holds null until setHandleTakeExercise runs; while it is null the three buttons have no
     * click listener.
     */
    @Bindable
    protected TakeExerciseActivity mHandleTakeExercise;

    @Nullable
    public TakeExerciseActivity getHandleTakeExercise ( )
    {
        return mHandleTakeExercise;
    }

    /**
     * Implemented in RoomActivityTakeExerciseBindingImpl, where the value becomes the target of
     * every button click.
     */
    public abstract void setHandleTakeExercise ( @Nullable TakeExerciseActivity handleTakeExercise );

    /**
     * Each view field is final and non-null, and is set once from the constructor argument of the
     * same name.
     */
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final CameraView cv;
    @NonNull
    public final TakeExerciseLine cvl;
    @NonNull
    public final AppCompatImageButton ibCameraLight;
    @NonNull
    public final AppCompatImageButton ibTakePhoto;
    @NonNull
    public final AppCompatTextView tvPrompt;
    @NonNull
    public final View vFocus;

    @NonNull
    public static RoomActivityTakeExerciseBinding inflate ( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflate ( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent ( ) );
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with a null root no parent
     * layout parameters are applied.
     */
    @NonNull
    public static RoomActivityTakeExerciseBinding inflate ( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent )
    {
        return (RoomActivityTakeExerciseBinding) DataBindingUtil.inflate ( inflater, R.layout.room_activity_take_exercise, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static RoomActivityTakeExerciseBinding inflate ( @NonNull LayoutInflater inflater )
    {
        return inflate ( inflater, DataBindingUtil.getDefaultComponent ( ) );
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static RoomActivityTakeExerciseBinding inflate ( @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent )
    {
        return (RoomActivityTakeExerciseBinding) DataBindingUtil.inflate ( inflater, R.layout.room_activity_take_exercise, null, false, bindingComponent );
    }

    public static RoomActivityTakeExerciseBinding bind ( @NonNull View view )
    {
        return bind ( view, DataBindingUtil.getDefaultComponent ( ) );
    }

    /**
     * The view must come from room_activity_take_exercise, because the layout id passed here
     * selects which binding class is used for it.
     */
    public static RoomActivityTakeExerciseBinding bind ( @NonNull View view, @Nullable DataBindingComponent bindingComponent )
    {
        return (RoomActivityTakeExerciseBinding) bind ( bindingComponent, view, R.layout.room_activity_take_exercise );
    }

}
