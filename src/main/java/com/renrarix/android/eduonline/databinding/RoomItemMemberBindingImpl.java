package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;

import renrarix.mq.entity.MQAccount;

/**
 * Binding for one member list row: the name label shows account.accountName.
 */
public class RoomItemMemberBindingImpl extends RoomItemMemberBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray ( );
        sViewsWithIds.put ( R.id.btn_voice, 2 );
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RoomItemMemberBindingImpl ( @Nullable DataBindingComponent bindingComponent, @NonNull View root )
    {
        this ( bindingComponent, root, mapBindings ( bindingComponent, root, 3, sIncludes, sViewsWithIds ) );
    }

    private RoomItemMemberBindingImpl ( DataBindingComponent bindingComponent, View root, Object[] bindings )
    {
        super ( bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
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
        if ( 80 == variableId )
        {
            setAccount ( (MQAccount) variable );
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccount ( @Nullable MQAccount Account )
    {
        this.mAccount = Account;
        synchronized ( this )
        {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged ( 80 );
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
        MQAccount account = mAccount;
        java.lang.String accountAccountName = null;

        if ( ( dirtyFlags & 0x3L ) != 0 )
        {

                if ( account != null )
                {
                    // read account.accountName
                    accountAccountName = account.getAccountName ( );
                }
        }
        // batch finished
        if ( ( dirtyFlags & 0x3L ) != 0 )
        {
            // api target 1

            TextViewBindingAdapter.setText ( this.tvName, accountAccountName );
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
