/*
 * Holds final references to the views of the mine_activity_s_person_info layout and a nullable
 * SPersonInfoActivity handler. It also offers static inflate and bind factories that all resolve
 * to that layout. A concrete subclass implements setHandleSPersonInfo and passes the views,
 * already cast, into the protected constructor. Callers reach the views through the public fields
 * and the handler through getHandleSPersonInfo. The overloads without a DataBindingComponent use
 * DataBindingUtil's default component, and the two-argument inflate creates the view without a
 * parent and without attaching it.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ScrollView;

import com.renrarix.android.eduonline.view.mine.activity.SPersonInfoActivity;

/**
 * Abstract: the handler setter and the binding logic live in a subclass.
 */
public abstract class MineActivitySPersonInfoBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final android.support.v7.widget.AppCompatButton btnAvatar;
    /**
     * Typed as a text view, unlike btnAvatar, btnNicknameName, btnSchoolName and btnSexName, which
     * are buttons.
     */
    @NonNull
    public final android.support.v7.widget.AppCompatTextView btnGradeName;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnNicknameName;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnSchoolName;
    @NonNull
    public final android.support.v7.widget.AppCompatButton btnSexName;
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
    public final android.support.v7.widget.AppCompatTextView tvGrade;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMobile;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvMobileName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvNickname;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSchool;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSex;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View vSplit;
    @NonNull
    public final android.view.View vStatusBar;
    @Bindable
    protected SPersonInfoActivity mHandleSPersonInfo;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. Several parameters
     * share a type, so a subclass that swaps two text views still compiles but binds the wrong
     * view.
     */
    protected MineActivitySPersonInfoBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.v7.widget.AppCompatButton btnAvatar
        , android.support.v7.widget.AppCompatTextView btnGradeName
        , android.support.v7.widget.AppCompatButton btnNicknameName
        , android.support.v7.widget.AppCompatButton btnSchoolName
        , android.support.v7.widget.AppCompatButton btnSexName
        , android.support.v7.widget.AppCompatImageButton ibBack
        , android.support.v7.widget.AppCompatImageView ivAvatar
        , ScrollView sv
        , android.support.v7.widget.AppCompatTextView tvGrade
        , android.support.v7.widget.AppCompatTextView tvMobile
        , android.support.v7.widget.AppCompatTextView tvMobileName
        , android.support.v7.widget.AppCompatTextView tvNickname
        , android.support.v7.widget.AppCompatTextView tvSchool
        , android.support.v7.widget.AppCompatTextView tvSex
        , android.support.v7.widget.AppCompatTextView tvTitle
        , android.view.View vSplit
        , android.view.View vStatusBar
    ) {
        // The base class must be set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAvatar = btnAvatar;
        this.btnGradeName = btnGradeName;
        this.btnNicknameName = btnNicknameName;
        this.btnSchoolName = btnSchoolName;
        this.btnSexName = btnSexName;
        this.ibBack = ibBack;
        this.ivAvatar = ivAvatar;
        this.sv = sv;
        this.tvGrade = tvGrade;
        this.tvMobile = tvMobile;
        this.tvMobileName = tvMobileName;
        this.tvNickname = tvNickname;
        this.tvSchool = tvSchool;
        this.tvSex = tvSex;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }
    /**
     * The subclass stores the handler, marks it dirty and schedules a rebind.
     */
    public abstract void setHandleSPersonInfo(@Nullable SPersonInfoActivity HandleSPersonInfo);
    @Nullable
    public SPersonInfoActivity getHandleSPersonInfo() {
        return mHandleSPersonInfo;
    }
    @NonNull
    public static MineActivitySPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivitySPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; root may be null only if
        // attachToRoot is false.
        return (MineActivitySPersonInfoBinding)android.databinding.DataBindingUtil.<MineActivitySPersonInfoBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_activity_s_person_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineActivitySPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the overload below with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineActivitySPersonInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return (MineActivitySPersonInfoBinding)android.databinding.DataBindingUtil.<MineActivitySPersonInfoBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.mine_activity_s_person_info, null, false, bindingComponent);
    }
    /**
     * For a view that was already inflated from this layout; uses the default component.
     */
    public static MineActivitySPersonInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MineActivitySPersonInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the layout id so the base bind can check the view against
        // mine_activity_s_person_info before casting.
        return (MineActivitySPersonInfoBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.mine_activity_s_person_info);
    }
}
