/*
 * Declares the binding for room_activity_huantuo_rv, which keeps fewer views than
 * room_activity_huantuo. It holds final references to nine named views and four bindable slots: a
 * HuanTuoRVActivity handle, a VMHuanTuoGlobal and two adapter objects. A concrete subclass passes
 * the views in through the protected constructor and implements the setters, while the getters
 * read the protected fields back. The static inflate and bind overloads all resolve to the same
 * layout id.
 */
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
import android.widget.FrameLayout;
import android.widget.ListView;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.room.activity.HuanTuoRVActivity;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoChatAdapter;
import com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter;
import com.renrarix.android.eduonline.vm.room.viewmodel.VMHuanTuoGlobal;

public abstract class RoomActivityHuantuoRvBinding extends ViewDataBinding {
    /**
     * The view fields are final and NonNull, each assigned once from the constructor argument of
     * the same name.
     */
    @NonNull
    public final AppCompatImageView btnChat;
    @NonNull
    public final AppCompatImageView btnChatShutup;
    @NonNull
    public final AppCompatImageView btnExit;
    @NonNull
    public final AppCompatImageView btnMember;
    @NonNull
    public final AppCompatImageView btnQuestion;
    @NonNull
    public final FrameLayout flVideo;
    @NonNull
    public final FrameLayout flWhiteboard;
    @NonNull
    public final ListView lvChats;
    @NonNull
    public final AppCompatTextView tvTime;
    /**
     * Typed HuanTuoRVActivity, not the HuanTuoActivity used by RoomActivityHuantuoBinding, so the
     * two bindings take different handle types even though they share the view model and the chat
     * and member adapter types.
     */
    @Bindable
    protected HuanTuoRVActivity mHuanTuoHandle;
    @Bindable
    protected VMHuanTuoGlobal mVmHuanTuoGlobal;
    @Bindable
    protected HuanTuoMemberAdapter mMemberAdapter;
    @Bindable
    protected HuanTuoChatAdapter mChatAdapter;

    /**
     * The first five view arguments share the AppCompatImageView type, so their order must match
     * the field order or the fields end up pointing at the wrong buttons.
     */
    protected RoomActivityHuantuoRvBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView btnChat
        , AppCompatImageView btnChatShutup
        , AppCompatImageView btnExit
        , AppCompatImageView btnMember
        , AppCompatImageView btnQuestion
        , FrameLayout flVideo
        , FrameLayout flWhiteboard
        , ListView lvChats
        , AppCompatTextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChat = btnChat;
        this.btnChatShutup = btnChatShutup;
        this.btnExit = btnExit;
        this.btnMember = btnMember;
        this.btnQuestion = btnQuestion;
        this.flVideo = flVideo;
        this.flWhiteboard = flWhiteboard;
        this.lvChats = lvChats;
        this.tvTime = tvTime;
    }

    /**
     * Abstract setter; getHuanTuoHandle returns null until the implementing class stores a value.
     */
    public abstract void setHuanTuoHandle(@Nullable HuanTuoRVActivity huanTuoHandle);

    @Nullable
    public HuanTuoRVActivity getHuanTuoHandle() {
        return mHuanTuoHandle;
    }

    public abstract void setVmHuanTuoGlobal(@Nullable VMHuanTuoGlobal vmHuanTuoGlobal);

    @Nullable
    public VMHuanTuoGlobal getVmHuanTuoGlobal() {
        return mVmHuanTuoGlobal;
    }

    public abstract void setMemberAdapter(@Nullable HuanTuoMemberAdapter memberAdapter);

    @Nullable
    public HuanTuoMemberAdapter getMemberAdapter() {
        return mMemberAdapter;
    }

    public abstract void setChatAdapter(@Nullable HuanTuoChatAdapter chatAdapter);

    @Nullable
    public HuanTuoChatAdapter getChatAdapter() {
        return mChatAdapter;
    }

    /**
     * Takes the default component and defers to the four-argument inflate.
     */
    @NonNull
    public static RoomActivityHuantuoRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomActivityHuantuoRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (RoomActivityHuantuoRvBinding) DataBindingUtil.<RoomActivityHuantuoRvBinding>inflate(inflater, R.layout.room_activity_huantuo_rv, root, attachToRoot, component);
    }

    @NonNull
    public static RoomActivityHuantuoRvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomActivityHuantuoRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the returned root is unattached and the
        // caller must place it.
        return (RoomActivityHuantuoRvBinding) DataBindingUtil.<RoomActivityHuantuoRvBinding>inflate(inflater, R.layout.room_activity_huantuo_rv, null, false, component);
    }

    public static RoomActivityHuantuoRvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view tree; the cast assumes the tree was inflated from
     * room_activity_huantuo_rv.
     */
    public static RoomActivityHuantuoRvBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RoomActivityHuantuoRvBinding)bind(component, view, R.layout.room_activity_huantuo_rv);
    }
}
