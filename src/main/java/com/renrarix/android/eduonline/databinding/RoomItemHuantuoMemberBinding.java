package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.renrarix.android.eduonline.R;
import com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean;

/**
 * HuanTuo member row: the member's avatar (android:avatar) and nickname.
 */
public abstract class RoomItemHuantuoMemberBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final AppCompatTextView tvNickname;

    @Bindable
    protected MemberInfoBean mMember;

    protected RoomItemHuantuoMemberBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView ivAvatar, AppCompatTextView tvNickname) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
    }

    public abstract void setMember(@Nullable MemberInfoBean member);

    @Nullable
    public MemberInfoBean getMember() {
        return mMember;
    }

    @NonNull
    public static RoomItemHuantuoMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomItemHuantuoMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.room_item_huantuo_member, root, attachToRoot, component);
    }

    public static RoomItemHuantuoMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static RoomItemHuantuoMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoomItemHuantuoMemberBinding) bind(component, view, R.layout.room_item_huantuo_member);
    }
}
