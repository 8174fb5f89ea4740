/*
 * Declares the typed binding for the course_activity_courseware_choose layout. It exposes twelve
 * views, including two PullToRefreshListView instances, a path label and several divider and
 * container views, plus one bindable CoursewareChooseActivity handler. Each static inflate or bind
 * overload lands in DataBindingUtil.inflate or ViewDataBinding.bind with this layout id and casts
 * the result to this type. Overloads without a component argument supply the default component
 * first. The handler setter is abstract, so how the handler reaches the views is decided by the
 * concrete subclass.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.course.activity.CoursewareChooseActivity;

public abstract class CourseActivityCoursewareChooseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnChooseType;
    @NonNull
    public final AppCompatButton btnUploadCourseware;
    @NonNull
    public final AppCompatImageButton ibBack;
    @NonNull
    public final PullToRefreshListView ptrlv1;
    @NonNull
    public final PullToRefreshListView ptrlv2;
    @NonNull
    public final AppCompatTextView tvPath;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final View vBottom;
    @NonNull
    public final View vChooseType;
    @NonNull
    public final View vSplit;
    @NonNull
    public final View vSplit2;
    @NonNull
    public final View vStatusBar;
    /**
     * Bindable handler exposed through getHandleCoursewareChoose. It is null until
     * setHandleCoursewareChoose stores one.
     */
    @Bindable
    protected CoursewareChooseActivity mHandleCoursewareChoose;

    /**
     * Takes twelve already-resolved view references, in the order of this parameter list. The
     * caller must keep that order, since ptrlv1 and ptrlv2 share a type and a swap would compile
     * without error.
     */
    protected CourseActivityCoursewareChooseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnChooseType, AppCompatButton btnUploadCourseware, AppCompatImageButton ibBack, PullToRefreshListView ptrlv1, PullToRefreshListView ptrlv2, AppCompatTextView tvPath, AppCompatTextView tvTitle, View vBottom, View vChooseType, View vSplit, View vSplit2, View vStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChooseType = btnChooseType;
        this.btnUploadCourseware = btnUploadCourseware;
        this.ibBack = ibBack;
        this.ptrlv1 = ptrlv1;
        this.ptrlv2 = ptrlv2;
        this.tvPath = tvPath;
        this.tvTitle = tvTitle;
        this.vBottom = vBottom;
        this.vChooseType = vChooseType;
        this.vSplit = vSplit;
        this.vSplit2 = vSplit2;
        this.vStatusBar = vStatusBar;
    }

    /**
     * A concrete subclass stores the handler and decides when and where it is applied.
     */
    public abstract void setHandleCoursewareChoose(@Nullable CoursewareChooseActivity handleCoursewareChoose);

    @Nullable
    public CoursewareChooseActivity getHandleCoursewareChoose() {
        return mHandleCoursewareChoose;
    }

    @NonNull
    public static CourseActivityCoursewareChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and delegates to the full overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseActivityCoursewareChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated layout joins root or only borrows its layout
        // parameters.
        return ((CourseActivityCoursewareChooseBinding)(DataBindingUtil.inflate(inflater, R.layout.course_activity_courseware_choose, root, attachToRoot, component)));
    }

    @NonNull
    public static CourseActivityCoursewareChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseActivityCoursewareChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the returned root view is detached and carries no
        // container layout params.
        return ((CourseActivityCoursewareChooseBinding)(DataBindingUtil.inflate(inflater, R.layout.course_activity_courseware_choose, null, false, component)));
    }

    public static CourseActivityCoursewareChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CourseActivityCoursewareChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Builds the binding over an already inflated tree of this layout. The cast throws if the
        // tree's binding is a different class.
        return (CourseActivityCoursewareChooseBinding)bind(component, view, R.layout.course_activity_courseware_choose);
    }
}
