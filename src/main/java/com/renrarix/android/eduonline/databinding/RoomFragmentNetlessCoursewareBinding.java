/*
 * Declares the typed holder for the courseware layout. It exposes two upload buttons, a
 * pull-to-refresh list and an empty-state text as final fields, and it keeps a bindable
 * NetlessCoursewareFragment handler. Each static factory resolves to
 * R.layout.room_fragment_netless_courseware through ViewDataBinding, with the default component
 * unless the caller passes one. The subclass supplies the setter and decides how the handler
 * reaches the buttons.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessCoursewareFragment;

import library.androidbase.widget.ptrllv.PullToRefreshListView;

public abstract class RoomFragmentNetlessCoursewareBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnUploadDynamicCourseware;

    @NonNull
    public final AppCompatImageView btnUploadFile;

    @NonNull
    public final PullToRefreshListView ptrlv;

    @NonNull
    public final AppCompatTextView tvCoursewareEmpty;

    /**
     * Handler fragment. It is null until the subclass setter runs, and the getter hands it back
     * unchanged.
     */
    @Bindable
    protected NetlessCoursewareFragment mHandleNetlessCourseware;

    /**
     * The subclass finds the views and passes them in. The fields are final, so they always point
     * at views from this one hierarchy.
     */
    protected RoomFragmentNetlessCoursewareBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                    AppCompatImageView btnUploadDynamicCourseware, AppCompatImageView btnUploadFile,
                                    PullToRefreshListView ptrlv, AppCompatTextView tvCoursewareEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.btnUploadDynamicCourseware = btnUploadDynamicCourseware;
        this.btnUploadFile = btnUploadFile;
        this.ptrlv = ptrlv;
        this.tvCoursewareEmpty = tvCoursewareEmpty;
    }

    /**
     * The implementation has to mark the handler dirty and request a rebind, otherwise the upload
     * buttons keep the old listener.
     */
    public abstract void setHandleNetlessCourseware(@Nullable NetlessCoursewareFragment handleNetlessCourseware);

    @Nullable
    public NetlessCoursewareFragment getHandleNetlessCourseware() {
        return mHandleNetlessCourseware;
    }

    /**
     * With attachToRoot false, root is used only to derive layout params, and the caller must add
     * the returned root view itself.
     */
    @NonNull
    public static RoomFragmentNetlessCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessCoursewareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.room_fragment_netless_courseware, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoomFragmentNetlessCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessCoursewareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.room_fragment_netless_courseware, null, false, bindingComponent);
    }
    @NonNull
    public static RoomFragmentNetlessCoursewareBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessCoursewareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessCoursewareBinding)bind(bindingComponent, view, R.layout.room_fragment_netless_courseware);
    }
}
