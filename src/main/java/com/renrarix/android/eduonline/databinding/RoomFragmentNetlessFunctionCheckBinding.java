/*
 * Declares the typed holder for the function selection layout: six radio buttons and the
 * RadioGroup that holds them, exposed as final fields. It has no bindable variable, so callers use
 * the views directly, for example to read or change the checked button. Each static inflate and
 * bind overload resolves to R.layout.room_fragment_netless_function_check through ViewDataBinding.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;

/**
 * No handler field and no setter: click and check handling has to be attached by the code that
 * owns this binding.
 */
public abstract class RoomFragmentNetlessFunctionCheckBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rbCallTheRole;

    @NonNull
    public final RadioButton rbChatRoom;

    @NonNull
    public final RadioButton rbCourseware;

    @NonNull
    public final RadioButton rbMember;

    @NonNull
    public final RadioButton rbPlatform;

    @NonNull
    public final RadioButton rbQuestion;

    @NonNull
    public final RadioGroup rg;

    /**
     * Receives the seven views that the subclass pulled out of the mapped array. The constructor
     * argument order follows the field order, not the slot order.
     */
    protected RoomFragmentNetlessFunctionCheckBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                    RadioButton rbCallTheRole, RadioButton rbChatRoom, RadioButton rbCourseware,
                                    RadioButton rbMember, RadioButton rbPlatform, RadioButton rbQuestion,
                                    RadioGroup rg) {
        super(bindingComponent, root, localFieldCount);
        this.rbCallTheRole = rbCallTheRole;
        this.rbChatRoom = rbChatRoom;
        this.rbCourseware = rbCourseware;
        this.rbMember = rbMember;
        this.rbPlatform = rbPlatform;
        this.rbQuestion = rbQuestion;
        this.rg = rg;
    }

    /**
     * Default component. attachToRoot decides whether the hierarchy is added to root or only sized
     * by it.
     */
    @NonNull
    public static RoomFragmentNetlessFunctionCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessFunctionCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessFunctionCheckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.room_fragment_netless_function_check, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoomFragmentNetlessFunctionCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessFunctionCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessFunctionCheckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.room_fragment_netless_function_check, null, false, bindingComponent);
    }
    @NonNull
    public static RoomFragmentNetlessFunctionCheckBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessFunctionCheckBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessFunctionCheckBinding)bind(bindingComponent, view, R.layout.room_fragment_netless_function_check);
    }
}
