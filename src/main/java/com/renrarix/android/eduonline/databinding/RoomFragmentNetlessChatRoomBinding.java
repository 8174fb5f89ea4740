/*
 * Declares the typed holder for the chat room layout. Every static inflate and bind path ends in
 * ViewDataBinding with R.layout.room_fragment_netless_chat_room, and the returned subclass exposes
 * the forbid button, the send button, the message field and the pull-to-refresh list as final
 * fields. A NetlessChatRoomFragment handler sits in a bindable field: the subclass setter decides
 * how the handler reaches the views, while the getter here only reads it back.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessChatRoomFragment;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

public abstract class RoomFragmentNetlessChatRoomBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnForbid;

    @NonNull
    public final AppCompatTextView btnSend;

    @NonNull
    public final AppCompatEditText etMessage;

    @NonNull
    public final PullToRefreshListView ptrlv;

    /**
     * Handler fragment. It stays null until the subclass setter stores one, and the getter returns
     * it exactly as stored.
     */
    @Bindable
    protected NetlessChatRoomFragment mHandleNetlessChatRoom;

    /**
     * Receives views that the subclass has already located in the inflated hierarchy.
     * localFieldCount tells the base class how many observable fields to track, and the subclass
     * passes zero.
     */
    protected RoomFragmentNetlessChatRoomBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                    AppCompatImageView btnForbid, AppCompatTextView btnSend, AppCompatEditText etMessage,
                                    PullToRefreshListView ptrlv) {
        super(bindingComponent, root, localFieldCount);
        this.btnForbid = btnForbid;
        this.btnSend = btnSend;
        this.etMessage = etMessage;
        this.ptrlv = ptrlv;
    }

    /**
     * The subclass must store the handler, flag it dirty and request a rebind, so that the button
     * listeners follow the new value.
     */
    public abstract void setHandleNetlessChatRoom(@Nullable NetlessChatRoomFragment handleNetlessChatRoom);

    @Nullable
    public NetlessChatRoomFragment getHandleNetlessChatRoom() {
        return mHandleNetlessChatRoom;
    }

    /**
     * Uses the default binding component. With attachToRoot true, the inflated hierarchy is added
     * to root as well as sized by it.
     */
    @NonNull
    public static RoomFragmentNetlessChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.room_fragment_netless_chat_room, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoomFragmentNetlessChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessChatRoomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.room_fragment_netless_chat_room, null, false, bindingComponent);
    }
    @NonNull
    public static RoomFragmentNetlessChatRoomBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessChatRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the base class check that the view belongs to this layout before it
        // builds the binding.
        return (RoomFragmentNetlessChatRoomBinding)bind(bindingComponent, view, R.layout.room_fragment_netless_chat_room);
    }
}
