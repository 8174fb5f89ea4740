package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;

import renrarix.mq.entity.MQCourseware;

/**
 * Binding for one courseware list row: the name label shows courseware.name.
 */
public class RoomItemCoursewareBindingImpl extends RoomItemCoursewareBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        sViewsWithIds.put ( R.id.iv_check, 2 );
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RoomItemCoursewareBindingImpl ( @Nullable DataBindingComponent bindingComponent, @NonNull View root )
    {
        this ( bindingComponent, root, mapBindings ( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
    }

    private RoomItemCoursewareBindingImpl ( DataBindingComponent bindingComponent, View root, Object[] bindings )
    {
        super ( bindingComponent, root, 0
                , (AppCompatCheckBox) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag ( null );
        this.tvName.setTag ( null );
        setRootTag ( root );
        // listeners
        invalidateAll ( );
    }

    @Override
    public void invalidateAll ( )
    {
        synchronized ( this )
        {
            mDirtyFlags = 0x2L;
        }
        requestRebind ( );
    }

    @Override
    public boolean hasPendingBindings ( )
    {
        synchronized ( this )
        {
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
        if ( 21 == variableId )
        {
            setCourseware ( (MQCourseware) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCourseware ( @Nullable MQCourseware Courseware )
    {
        this.mCourseware = Courseware;
        synchronized ( this )
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged ( 21 );
        super.requestRebind ( );
    }

    @Override
    protected boolean onFieldChange ( int localFieldId, Object object, int fieldId )
    {
        switch ( localFieldId )
        {
        }
        return false;
    }

    @Override
    protected void executeBindings ( )
    {
        long dirtyFlags = 0;
        synchronized ( this )
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MQCourseware courseware = mCourseware;
        java.lang.String coursewareName = null;

        if ( ( dirtyFlags & 0x3L ) != 0 )
        {

                if ( courseware != null )
                {
                    // read courseware.name
                    coursewareName = courseware.getName ( );
                }
        }
        // batch finished
        if ( ( dirtyFlags & 0x3L ) != 0 )
        {
            // api target 1

            TextViewBindingAdapter.setText ( this.tvName, coursewareName );
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseware
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
