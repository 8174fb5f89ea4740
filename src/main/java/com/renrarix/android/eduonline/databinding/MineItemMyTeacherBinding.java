/*
 * Declares the typed view holder for one row of the user's teacher list. It exposes the name and
 * mobile text views as final fields and has no bindable variables, so callers fill both texts
 * directly. The inflate overloads pass the mine_item_my_teacher layout to DataBindingUtil, either
 * under a parent for layout parameters or with no parent. The bind overloads wrap an already
 * inflated view. Each overload falls back to the default DataBindingComponent when none is given.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

/**
 * 我的，我的班主任界面，我的班主任列表界面数据适配器，数据绑定UI实现类
 */
public abstract class MineItemMyTeacherBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvMobile;
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Subclasses must pass the mobile view before the name view, matching the parameter order.
     */
    protected MineItemMyTeacherBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView tvMobile, AppCompatTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvMobile = tvMobile;
        this.tvName = tvName;
    }

    @NonNull
    public static MineItemMyTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The row is added to root only when attachToRoot is true; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static MineItemMyTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_item_my_teacher, root, attachToRoot, component);
    }

    @NonNull
    public static MineItemMyTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineItemMyTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_item_my_teacher, null, false, component);
    }

    public static MineItemMyTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from mine_item_my_teacher; the result is cast to this type.
     */
    public static MineItemMyTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MineItemMyTeacherBinding) bind(component, view, R.layout.mine_item_my_teacher);
    }
}
