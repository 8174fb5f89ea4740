package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renrarix.android.eduonline.R;

/**
 * Binding of room_item_huantuo_member. The bound views carry tags binding_1..
 */
public class RoomItemHuantuoMemberBindingImpl extends RoomItemHuantuoMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RoomItemHuantuoMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoomItemHuantuoMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatImageView) bindings[1]
                , (android.support.v7.widget.AppCompatTextView) bindings[2]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAvatar.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            setMember((com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean Member) {
        this.mMember = Member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.cloudlivepublish.model.bean.MemberInfoBean member = mMember;
        java.lang.String memberNickname = null;
        java.lang.String memberAvatar = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (member != null) {
                // read member.nickname
                memberNickname = member.nickname;
                // read member.avatar
                memberAvatar = member.avatar;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.renrarix.android.eduonline.view.room.adapter.HuanTuoMemberAdapter.loadAvatar(this.ivAvatar, memberAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, memberNickname);
        }
    }
}
