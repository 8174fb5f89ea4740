/*
 * Gives typed access to the seven views of the mine_activity_change_name layout and to one
 * bindable variable, a ChangeNameActivity handler. Static inflate and bind overloads create or
 * attach a binding through DataBindingUtil and cast it to this type. The protected constructor
 * keeps the views a subclass has located in public final fields. setHandleChangeName is abstract,
 * so a subclass decides how the handler reaches the views; getHandleChangeName only returns the
 * stored field, which stays null until it is written.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

public abstract class MineActivityChangeNameBinding extends ViewDataBinding {

    @NonNull
    public static MineActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to DataBindingUtil.getDefaultComponent() when no component is passed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated tree is not attached to any parent; the caller adds getRoot() where needed.
        return (MineActivityChangeNameBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_change_name, null, false, bindingComponent);
    }

    @NonNull
    public static MineActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineActivityChangeNameBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_change_name, root, attachToRoot, bindingComponent);
    }

    public static MineActivityChangeNameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityChangeNameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to a view already inflated from this layout; for a view from any other layout
        // the cast to this type fails.
        return (MineActivityChangeNameBinding)bind(bindingComponent, view, R.layout.mine_activity_change_name);
    }

    protected MineActivityChangeNameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , @NonNull android.support.v7.widget.AppCompatButton btnSubmit
        , @NonNull android.support.v7.widget.AppCompatEditText etName
        , @NonNull android.support.v7.widget.AppCompatImageButton ibBack
        , @NonNull android.widget.ScrollView sv
        , @NonNull android.support.v7.widget.AppCompatTextView tvTitle
        , @NonNull android.view.View vSplit
        , @NonNull android.view.View vStatusBar
    ) {
        // localFieldCount is handed to ViewDataBinding; each view is stored once here, since the
        // fields are final.
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etName = etName;
        this.ibBack = ibBack;
        this.sv = sv;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnSubmit;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etName;
    @NonNull
    public final android.support.v7.widget.AppCompatImageButton ibBack;
    @NonNull
    public final android.widget.ScrollView sv;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View vSplit;
    @NonNull
    public final android.view.View vStatusBar;
    /**
     * getHandleChangeName returns this field unchanged, and nothing in this class writes it, so a
     * subclass has to for the getter to return non-null.
     */
    @Bindable
    protected com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity mHandleChangeName;

    public abstract void setHandleChangeName(@Nullable com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity HandleChangeName);
    @Nullable
    public com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity getHandleChangeName() {
        return mHandleChangeName;
    }
}
