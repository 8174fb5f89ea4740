/*
 * Declares the typed view holder for one row of the user's series course list. It exposes the
 * cover image, the name, price and teacher text views and two plain background views, and holds
 * the row's series course entity as its only bindable variable. All inflate and bind overloads
 * pass the mine_item_my_series_course layout to DataBindingUtil. MineItemMySeriesCourseBindingImpl
 * implements setSeriesCourse and writes only the name and teacher texts, so the image, price and
 * background views are left for the caller to set directly.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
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
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

/**
 * 我的，我的系列课程界面，系列课程列表数据显示界面数据适配器，数据绑定UI实现类
 */
public abstract class MineItemMySeriesCourseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivCover;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvTeacher;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vBottom;

    /**
     * Null is accepted; MineItemMySeriesCourseBindingImpl then sets null for both the name and the
     * teacher text.
     */
    @Bindable
    protected SeriesCourseEntity mSeriesCourse;

    /**
     * MineItemMySeriesCourseBindingImpl passes each view from its mapped array, so the argument
     * order here must match the order in which it casts them.
     */
    protected MineItemMySeriesCourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView ivCover, AppCompatTextView tvName, AppCompatTextView tvPrice, AppCompatTextView tvTeacher, View vBg, View vBottom) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvTeacher = tvTeacher;
        this.vBg = vBg;
        this.vBottom = vBottom;
    }

    public abstract void setSeriesCourse(@Nullable SeriesCourseEntity view);

    @Nullable
    public SeriesCourseEntity getSeriesCourse() {
        return mSeriesCourse;
    }

    @NonNull
    public static MineItemMySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters, and the row is added to it only when attachToRoot is true.
     */
    @NonNull
    public static MineItemMySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_item_my_series_course, root, attachToRoot, component);
    }

    @NonNull
    public static MineItemMySeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Has no parent, so the returned root view is not attached anywhere until the caller adds it.
     */
    @NonNull
    public static MineItemMySeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_item_my_series_course, null, false, component);
    }

    public static MineItemMySeriesCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from mine_item_my_series_course; the result is cast to this type.
     */
    public static MineItemMySeriesCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MineItemMySeriesCourseBinding) bind(component, view, R.layout.mine_item_my_series_course);
    }
}
