/*
 * Holds final references to the views of the mine_activity_t_person_info layout and a nullable
 * TPersonInfoActivity handler. It also offers static inflate and bind factories that all resolve
 * to that layout. A concrete subclass implements setHandleTPersonInfo and passes the views,
 * already cast, into the protected constructor, and callers read the handler back with
 * getHandleTPersonInfo. Unlike the SPersonInfo binding, the btn-style fields here are text views
 * named with a Name suffix, and only btnAvatar and ibBack are button types. The overloads without
 * a DataBindingComponent use DataBindingUtil's default component.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.view.mine.activity.TPersonInfoActivity;

/**
 * Abstract: the handler setter and the binding logic are supplied by a subclass.
 */
public abstract class MineActivityTPersonInfoBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatButton btnAvatar;
    @NonNull
    public final android.support.v7.widget.AppCompatImageButton ibBack;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivAvatar;
    /**
     * The scroll container of the layout.
     */
    @NonNull
    public final ScrollView sv;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEducation;
    /**
     * Typed as a text view, as are tvMobileName, tvNicknameName, tvSchoolName and tvSexName.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvEducationName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMobile;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMobileName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvNickname;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvNicknameName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSchool;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSchoolName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSex;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSexName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View vSplit;
    @NonNull
    public final android.view.View vStatusBar;
    @Bindable
    protected TPersonInfoActivity mHandleTPersonInfo;

    /**
     * _localFieldCount is the number of observable fields tracked. Eleven parameters share the
     * text view type, so swapped arguments compile but bind the wrong views.
     */
    protected MineActivityTPersonInfoBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatButton btnAvatar
        , android.support.v7.widget.AppCompatImageButton ibBack
        , android.support.v7.widget.AppCompatImageView ivAvatar
        , ScrollView sv
        , android.support.v7.widget.AppCompatTextView tvEducation
        , android.support.v7.widget.AppCompatTextView tvEducationName
        , android.support.v7.widget.AppCompatTextView tvMobile
        , android.support.v7.widget.AppCompatTextView tvMobileName
        , android.support.v7.widget.AppCompatTextView tvNickname
        , android.support.v7.widget.AppCompatTextView tvNicknameName
        , android.support.v7.widget.AppCompatTextView tvSchool
        , android.support.v7.widget.AppCompatTextView tvSchoolName
        , android.support.v7.widget.AppCompatTextView tvSex
        , android.support.v7.widget.AppCompatTextView tvSexName
        , android.support.v7.widget.AppCompatTextView tvTitle
        , android.view.View vSplit
        , android.view.View vStatusBar
    ) {
        // The base class is initialised before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAvatar = btnAvatar;
        this.ibBack = ibBack;
        this.ivAvatar = ivAvatar;
        this.sv = sv;
        this.tvEducation = tvEducation;
        this.tvEducationName = tvEducationName;
        this.tvMobile = tvMobile;
        this.tvMobileName = tvMobileName;
        this.tvNickname = tvNickname;
        this.tvNicknameName = tvNicknameName;
        this.tvSchool = tvSchool;
        this.tvSchoolName = tvSchoolName;
        this.tvSex = tvSex;
        this.tvSexName = tvSexName;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }
    /**
     * The subclass stores the handler, marks it dirty and schedules a rebind.
     */
    public abstract void setHandleTPersonInfo(@Nullable TPersonInfoActivity HandleTPersonInfo);
    @Nullable
    public TPersonInfoActivity getHandleTPersonInfo() {
        return mHandleTPersonInfo;
    }
    @NonNull
    public static MineActivityTPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivityTPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root may be null only when attachToRoot is false; otherwise the inflated view is added
        // to root.
        return (MineActivityTPersonInfoBinding)android.databinding.DataBindingUtil.<MineActivityTPersonInfoBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_activity_t_person_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineActivityTPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the overload below, with DataBindingUtil's default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivityTPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false; the caller must add the returned root
        // view to a container.
        return (MineActivityTPersonInfoBinding)android.databinding.DataBindingUtil.<MineActivityTPersonInfoBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_activity_t_person_info, null, false, bindingComponent);
    }
    public static MineActivityTPersonInfoBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MineActivityTPersonInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id so the base bind can match the view to mine_activity_t_person_info
        // before the cast.
        return (MineActivityTPersonInfoBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.mine_activity_t_person_info);
    }
}
