/*
 * Declares the binding type for the room_activity_huantuo_v layout: thirteen final view references
 * and four bindable variables (handler activity, view model, member adapter and chat adapter). A
 * subclass supplies the constructor arguments and implements the abstract setters that store the
 * variables and schedule rebinding. The getters return whatever was last stored. Static inflate
 * and bind helpers route through DataBindingUtil with this layout's resource id, using the default
 * binding component unless one is passed.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoVActivity;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter;

/**
 * Views are exposed as public final fields so callers use them directly instead of looking them up
 * by id.
 */
public abstract class RoomActivityHuantuoVBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.AppCompatImageView btnChat;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView btnChatSend;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView btnChatShutup;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView btnExit;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView btnMember;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView btnQuestion;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText etChat;
    @NonNull
    public final android.widget.FrameLayout flVideo;
    @NonNull
    public final android.widget.FrameLayout flWhiteboard;
    @NonNull
    public final android.widget.ListView lvChats;
    @NonNull
    public final android.widget.ListView lvMembers;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTime;
    @NonNull
    public final View vBgMember;
    // variables
    @Bindable
    protected HuanTuoVActivity mHuanTuoHandle;
    @Bindable
    protected com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal mVmHuanTuoGlobal;
    @Bindable
    protected HuanTuoMemberAdapter mMemberAdapter;
    @Bindable
    protected HuanTuoChatAdapter mChatAdapter;

    /**
     * Views arrive already resolved and cast from the layout, in the same order as the fields they
     * are stored in.
     */
    protected RoomActivityHuantuoVBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.AppCompatImageView btnChat
        , android.support.v7.widget.AppCompatImageView btnChatSend
        , android.support.v7.widget.AppCompatImageView btnChatShutup
        , android.support.v7.widget.AppCompatImageView btnExit
        , android.support.v7.widget.AppCompatImageView btnMember
        , android.support.v7.widget.AppCompatImageView btnQuestion
        , android.support.v7.widget.AppCompatEditText etChat
        , android.widget.FrameLayout flVideo
        , android.widget.FrameLayout flWhiteboard
        , android.widget.ListView lvChats
        , android.widget.ListView lvMembers
        , android.support.v7.widget.AppCompatTextView tvTime
        , View vBgMember
    ) {
        // localFieldCount sizes the parent's table of observed fields, one slot per LiveData the
        // subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.btnChat = btnChat;
        this.btnChatSend = btnChatSend;
        this.btnChatShutup = btnChatShutup;
        this.btnExit = btnExit;
        this.btnMember = btnMember;
        this.btnQuestion = btnQuestion;
        this.etChat = etChat;
        this.flVideo = flVideo;
        this.flWhiteboard = flWhiteboard;
        this.lvChats = lvChats;
        this.lvMembers = lvMembers;
        this.tvTime = tvTime;
        this.vBgMember = vBgMember;
    }
    /**
     * Abstract setters leave to the subclass which variables mark dirty bits and trigger a rebind.
     */
    public abstract void setHuanTuoHandle(@Nullable HuanTuoVActivity HuanTuoHandle);
    @Nullable
    public HuanTuoVActivity getHuanTuoHandle() {
        return mHuanTuoHandle;
    }
    public abstract void setVmHuanTuoGlobal(@Nullable com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal VmHuanTuoGlobal);
    @Nullable
    public com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal getVmHuanTuoGlobal() {
        return mVmHuanTuoGlobal;
    }
    public abstract void setMemberAdapter(@Nullable HuanTuoMemberAdapter MemberAdapter);
    @Nullable
    public HuanTuoMemberAdapter getMemberAdapter() {
        return mMemberAdapter;
    }
    public abstract void setChatAdapter(@Nullable HuanTuoChatAdapter ChatAdapter);
    @Nullable
    public HuanTuoChatAdapter getChatAdapter() {
        return mChatAdapter;
    }

    @NonNull
    public static RoomActivityHuantuoVBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate the same layout.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomActivityHuantuoVBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; otherwise root only
        // supplies layout parameters.
        return android.databinding.DataBindingUtil.<RoomActivityHuantuoVBinding>inflate(inflater, R.layout.room_activity_huantuo_v, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoomActivityHuantuoVBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RoomActivityHuantuoVBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the layout's root layout_* attributes are not applied to the inflated
        // view.
        return android.databinding.DataBindingUtil.<RoomActivityHuantuoVBinding>inflate(inflater, R.layout.room_activity_huantuo_v, null, false, bindingComponent);
    }
    public static RoomActivityHuantuoVBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static RoomActivityHuantuoVBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of an already inflated room_activity_huantuo_v layout. The
        // result is cast to this type.
        return (RoomActivityHuantuoVBinding)bind(bindingComponent, view, R.layout.room_activity_huantuo_v);
    }
}
