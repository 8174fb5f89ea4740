/*
 * Declares the typed holder for the history playback progress layout. It exposes the play button,
 * a SeekBar, the time text and a background view as final fields, and it keeps a bindable
 * NetlessHistoryProgressFragment handler. Each static factory resolves to
 * R.layout.room_fragment_netless_history_progress through ViewDataBinding. The subclass setter
 * decides how the handler reaches the views; the getter only returns what was stored.
 */
package com.renrarix.android.eduonline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.room.view.fragment.NetlessHistoryProgressFragment;

public abstract class RoomFragmentNetlessHistoryProgressBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView btnPlay;

    @NonNull
    public final SeekBar sb;

    @NonNull
    public final AppCompatTextView tvTimeProgress;

    @NonNull
    public final View vBg;

    /**
     * Handler fragment. It is null until the subclass setter stores one.
     */
    @Bindable
    protected NetlessHistoryProgressFragment mHandleNetlessHistoryProgress;

    /**
     * Views are supplied by the subclass once it has mapped the hierarchy. vBg is typed as a plain
     * View, so no widget-specific calls are available on it through this field.
     */
    protected RoomFragmentNetlessHistoryProgressBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
                                    AppCompatImageView btnPlay, SeekBar sb, AppCompatTextView tvTimeProgress,
                                    View vBg) {
        super(bindingComponent, root, localFieldCount);
        this.btnPlay = btnPlay;
        this.sb = sb;
        this.tvTimeProgress = tvTimeProgress;
        this.vBg = vBg;
    }

    /**
     * The implementation is expected to store the handler and schedule a rebind, so views wired to
     * it follow the new value.
     */
    public abstract void setHandleNetlessHistoryProgress(@Nullable NetlessHistoryProgressFragment handleNetlessHistoryProgress);

    /**
     * Returns the stored handler with no copy or check, possibly null.
     */
    @Nullable
    public NetlessHistoryProgressFragment getHandleNetlessHistoryProgress() {
        return mHandleNetlessHistoryProgress;
    }

    /**
     * Default component. With attachToRoot false, root only supplies layout params.
     */
    @NonNull
    public static RoomFragmentNetlessHistoryProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessHistoryProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessHistoryProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.room_fragment_netless_history_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RoomFragmentNetlessHistoryProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessHistoryProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessHistoryProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.room_fragment_netless_history_progress, null, false, bindingComponent);
    }
    @NonNull
    public static RoomFragmentNetlessHistoryProgressBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RoomFragmentNetlessHistoryProgressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (RoomFragmentNetlessHistoryProgressBinding)bind(bindingComponent, view, R.layout.room_fragment_netless_history_progress);
    }
}
