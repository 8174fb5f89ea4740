/*
 * Gives typed access to the views and two bindable variables of the mine_activity_change_grade
 * layout. Static inflate and bind overloads create or attach a binding through DataBindingUtil and
 * cast it to this type, and the protected constructor stores five views found by a subclass in
 * public final fields. The variables are a ChangeGradeActivity handler and a GradeAdapter, kept in
 * protected fields. Their setters are abstract, so a subclass decides how a new value reaches the
 * views; the getters here only read the fields back.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

public abstract class MineActivityChangeGradeBinding extends ViewDataBinding {

    @NonNull
    public static MineActivityChangeGradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil.getDefaultComponent() when no component is given.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityChangeGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root unattached.
        return (MineActivityChangeGradeBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_change_grade, null, false, bindingComponent);
    }

    @NonNull
    public static MineActivityChangeGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityChangeGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineActivityChangeGradeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.mine_activity_change_grade, root, attachToRoot, bindingComponent);
    }

    public static MineActivityChangeGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityChangeGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must have been inflated from this layout, or the cast to this type fails.
        return (MineActivityChangeGradeBinding)bind(bindingComponent, view, R.layout.mine_activity_change_grade);
    }

    protected MineActivityChangeGradeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , @NonNull android.support.v7.widget.AppCompatImageButton ibBack
        , @NonNull android.widget.ListView lv
        , @NonNull android.support.v7.widget.AppCompatTextView tvTitle
        , @NonNull android.view.View vSplit
        , @NonNull android.view.View vStatusBar
    ) {
        // The views arrive already cast by the subclass; the variables stay null until a setter
        // runs.
        super(bindingComponent, root, localFieldCount);
        this.ibBack = ibBack;
        this.lv = lv;
        this.tvTitle = tvTitle;
        this.vSplit = vSplit;
        this.vStatusBar = vStatusBar;
    }
    @NonNull
    public final android.support.v7.widget.AppCompatImageButton ibBack;
    @NonNull
    public final android.widget.ListView lv;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View vSplit;
    @NonNull
    public final android.view.View vStatusBar;
    @Bindable
    protected com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity mHandleChangeGrade;
    @Bindable
    protected com.renrarix.android.eduonline.view.mine.adapter.GradeAdapter mGradeAdapter;

    /**
     * The getter returns only mHandleChangeGrade, so an implementation must write that field for
     * the value to be read back; the same holds for the adapter pair below.
     */
    public abstract void setHandleChangeGrade(@Nullable com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity HandleChangeGrade);
    @Nullable
    public com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity getHandleChangeGrade() {
        return mHandleChangeGrade;
    }
    public abstract void setGradeAdapter(@Nullable com.renrarix.android.eduonline.view.mine.adapter.GradeAdapter GradeAdapter);
    @Nullable
    public com.renrarix.android.eduonline.view.mine.adapter.GradeAdapter getGradeAdapter() {
        return mGradeAdapter;
    }
}
