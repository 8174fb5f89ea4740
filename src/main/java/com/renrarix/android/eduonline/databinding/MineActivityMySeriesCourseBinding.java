/*
 * Gives typed access to the views of the mine_activity_my_series_course layout and to one bindable
 * MySeriesCourseActivity handler. The static inflate overloads build the view tree through
 * DataBindingUtil, and the bind overloads attach to a tree already inflated from that same layout.
 * Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 * setHandleMySeriesCourse is abstract, so the implementing class decides how a handler change is
 * recorded and rebound.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.MySeriesCourseActivity;

@SuppressWarnings("unchecked")
public abstract class MineActivityMySeriesCourseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton ibBack;
    @NonNull
    public final AppCompatImageView ivEmpty;
    @NonNull
    public final PullToRefreshListView ptrlv;
    @NonNull
    public final AppCompatTextView tvEmpty;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View vSplit;
    @NonNull
    public final View vStatusBar;
    /**
     * Bindable handler read back by getHandleMySeriesCourse; it stays null until a handler is set.
     */
    @Bindable
    protected MySeriesCourseActivity mHandleMySeriesCourse;

    /**
     * The subclass has already looked up the views and passes them in this fixed order. Each view
     * field is final, so it is assigned once here and never swapped afterwards. _localFieldCount
     * goes to ViewDataBinding, which sizes its tracking of observable fields from it.
     */
    protected MineActivityMySeriesCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton ibBack, AppCompatImageView ivEmpty, PullToRefreshListView ptrlv,
                                                AppCompatTextView tvEmpty, AppCompatTextView tvTitle, View vSplit, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ivEmpty = ivEmpty;
        this.ptrlv = ptrlv;
        this.tvEmpty = tvEmpty;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }

    public abstract void setHandleMySeriesCourse(@Nullable MySeriesCourseActivity handlemySeriesCourse);

    @Nullable
    public MySeriesCourseActivity getHandleMySeriesCourse() {
        return mHandleMySeriesCourse;
    }

    /**
     * When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
     * parameters, as with LayoutInflater.
     */
    @NonNull
    public static MineActivityMySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityMySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil returns the binding class it has registered for
        // this layout id.
        return (MineActivityMySeriesCourseBinding) DataBindingUtil.inflate(inflater, R.layout.mine_activity_my_series_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MineActivityMySeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is unattached and gets no parent layout
     * parameters.
     */
    @NonNull
    public static MineActivityMySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (MineActivityMySeriesCourseBinding) DataBindingUtil.inflate(inflater, R.layout.mine_activity_my_series_course, null, false, bindingComponent);
    }

    /**
     * The view must already have been inflated from mine_activity_my_series_course; the default
     * component is used.
     */
    public static MineActivityMySeriesCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityMySeriesCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding.bind resolves the binding through the layout id given here, so a view
        // from a different layout won't produce this type.
        return (MineActivityMySeriesCourseBinding) bind(bindingComponent, view, R.layout.mine_activity_my_series_course);
    }
}
