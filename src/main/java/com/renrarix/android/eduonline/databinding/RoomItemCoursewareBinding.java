/*
 * Declares the binding for one item of the room_item_courseware layout: a check box, a name text
 * view and one bindable MQCourseware variable. A concrete subclass implements setCourseware, and
 * getCourseware returns whatever value that setter stored. The inflate overloads create an item
 * with or without a parent, and bind attaches to an item view that already exists; each passes the
 * layout id to DataBindingUtil.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

import renrarix.mq.entity.MQCourseware;

public abstract class RoomItemCoursewareBinding extends ViewDataBinding
{

    protected RoomItemCoursewareBinding ( DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatCheckBox ivCheck, AppCompatTextView tvName )
    {
        // The check box and name view are stored once here in final fields and are never replaced.
        super ( bindingComponent, root, localFieldCount );
        this.ivCheck = ivCheck;
        this.tvName = tvName;
    }

    /**
     * Holds null until setCourseware assigns it, so callers of the getter must handle null.
     */
    @Bindable
    protected MQCourseware mCourseware;

    @Nullable
    public MQCourseware getCourseware ( )
    {
        return mCourseware;
    }

    /**
     * The parameter has the same name as the field, so an implementation has to assign through
     * this to reach the field.
     */
    public abstract void setCourseware ( @Nullable MQCourseware mCourseware );

    /**
     * Named with an iv prefix but typed as AppCompatCheckBox, so it holds a checked state and not
     * an image.
     */
    @NonNull
    public final AppCompatCheckBox ivCheck;
    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public static RoomItemCoursewareBinding inflate ( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot )
    {
        return inflate ( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent ( ) );
    }

    /**
     * With attachToRoot false, a parent passed here only supplies layout parameters, which suits
     * items created for a list.
     */
    @NonNull
    public static RoomItemCoursewareBinding inflate ( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent )
    {
        return (RoomItemCoursewareBinding) DataBindingUtil.inflate ( inflater, R.layout.room_item_courseware, root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static RoomItemCoursewareBinding inflate ( @NonNull LayoutInflater inflater )
    {
        return inflate ( inflater, DataBindingUtil.getDefaultComponent ( ) );
    }

    @NonNull
    public static RoomItemCoursewareBinding inflate ( @NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent )
    {
        return (RoomItemCoursewareBinding) DataBindingUtil.inflate ( inflater, R.layout.room_item_courseware, null, false, bindingComponent );
    }

    public static RoomItemCoursewareBinding bind ( @NonNull View view )
    {
        return bind ( view, DataBindingUtil.getDefaultComponent ( ) );
    }

    /**
     * The view must be an item inflated from room_item_courseware, and the base bind uses the
     * layout id to choose the binding class.
     */
    public static RoomItemCoursewareBinding bind ( @NonNull View view, @Nullable DataBindingComponent bindingComponent )
    {
        return (RoomItemCoursewareBinding) bind ( bindingComponent, view, R.layout.room_item_courseware );
    }

}
