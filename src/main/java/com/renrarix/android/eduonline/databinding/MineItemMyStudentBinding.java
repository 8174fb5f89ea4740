/*
 * Declares the typed view holder for one student list row, exposing its two images, four text
 * views and three plain views as final fields. It declares no bindable variables, so nothing is
 * filled from data and callers set the views directly. Every inflate and bind overload goes to
 * DataBindingUtil with the mine_item_my_student layout. MineItemMyStudentBindingImpl supplies the
 * views in constructor order.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

/**
 * 我的，我的学生界面，学生列表界面数据适配器，数据绑定UI实现类
 */
public abstract class MineItemMyStudentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivGroup;
    @NonNull
    public final AppCompatImageView ivItem;
    @NonNull
    public final AppCompatTextView tvCount;
    @NonNull
    public final AppCompatTextView tvGrade;
    @NonNull
    public final AppCompatTextView tvMobile;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final View vGroup;
    @NonNull
    public final View vItem;
    @NonNull
    public final View vStudentChoose;

    /**
     * localFieldCount is the number of observable fields the binding watches, and
     * MineItemMyStudentBindingImpl passes 0. The view arguments must stay in this order, which the
     * subclass follows when casting its mapped array.
     */
    protected MineItemMyStudentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView ivGroup, AppCompatImageView ivItem, AppCompatTextView tvCount, AppCompatTextView tvGrade, AppCompatTextView tvMobile, AppCompatTextView tvName, View vGroup, View vItem, View vStudentChoose) {
        super(bindingComponent, root, localFieldCount);
        this.ivGroup = ivGroup;
        this.ivItem = ivItem;
        this.tvCount = tvCount;
        this.tvGrade = tvGrade;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.vGroup = vGroup;
        this.vItem = vItem;
        this.vStudentChoose = vStudentChoose;
    }

    /**
     * root supplies layout parameters, and the row is added to it only when attachToRoot is true.
     */
    @NonNull
    public static MineItemMyStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineItemMyStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_item_my_student, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default DataBindingComponent.
     */
    @NonNull
    public static MineItemMyStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineItemMyStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_item_my_student, null, false, component);
    }

    public static MineItemMyStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view inflated from mine_item_my_student and casts the result to this type.
     */
    public static MineItemMyStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MineItemMyStudentBinding) bind(component, view, R.layout.mine_item_my_student);
    }
}
