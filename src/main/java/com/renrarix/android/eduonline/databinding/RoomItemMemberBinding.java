package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

import renrarix.mq.entity.MQAccount;

/**
 * Binding for one member list row of the classroom: the member's name and the voice button.
 */
public abstract class RoomItemMemberBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnVoice;
    @NonNull
    public final AppCompatTextView tvName;

    @Bindable
    protected MQAccount mAccount;

    protected RoomItemMemberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatButton btnVoice, AppCompatTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.btnVoice = btnVoice;
        this.tvName = tvName;
    }

    public abstract void setAccount(@Nullable MQAccount account);

    @Nullable
    public MQAccount getAccount() {
        return mAccount;
    }

    @NonNull
    public static RoomItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_member, root, attachToRoot, component);
    }

    @NonNull
    public static RoomItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_member, null, false, component);
    }

    public static RoomItemMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomItemMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoomItemMemberBinding) bind(component, view, R.layout.room_item_member);
    }
}
