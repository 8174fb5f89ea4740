package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.renrarix.android.eduonline.R;

/**
 * HuanTuo chat row: one text view the adapter fills with the sender and the message.
 */
public abstract class RoomItemHuantuoChatBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvContent;

    protected RoomItemHuantuoChatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.tvContent = tvContent;
    }

    @NonNull
    public static RoomItemHuantuoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomItemHuantuoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_huantuo_chat, root, attachToRoot, component);
    }

    public static RoomItemHuantuoChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomItemHuantuoChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoomItemHuantuoChatBinding) bind(component, view, R.layout.room_item_huantuo_chat);
    }
}
