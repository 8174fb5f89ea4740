/*
 * Declares the typed view holder for one row of the grade list on the change-grade screen. It
 * exposes the row's name text view and keeps two bindable variables: the row's dictionary entry
 * and the click handler activity. Every static inflate and bind overload passes the
 * mine_item_grade layout to DataBindingUtil. MineItemGradeBindingImpl implements the setters,
 * which store each value and schedule a rebind.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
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
import com.renrarix.android.eduonline.view.mine.activity.ChangeGradeActivity;
import com.renrarix.android.eduonline.vm.app.entity.DictionaryEntity;

/**
 * 我的，修改年级界面，年级列表数据显示界面数据适配器，数据绑定UI实现类
 */
public abstract class MineItemGradeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Read by MineItemGradeBindingImpl when it refreshes tvName and when the row is clicked; null
     * is allowed and gives the row a null label.
     */
    @Bindable
    protected DictionaryEntity mDictionary;
    /**
     * Receives the row's click together with the current dictionary entry; while it is null,
     * clicks on the row do nothing.
     */
    @Bindable
    protected ChangeGradeActivity mChangeGradeHandler;

    protected MineItemGradeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView tvName) {
        super(bindingComponent, root, localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setDictionary(@Nullable DictionaryEntity view);

    @Nullable
    public DictionaryEntity getDictionary() {
        return mDictionary;
    }

    public abstract void setChangeGradeHandler(@Nullable ChangeGradeActivity view);

    @Nullable
    public ChangeGradeActivity getChangeGradeHandler() {
        return mChangeGradeHandler;
    }

    /**
     * root supplies layout parameters for the row's root view, which is added to root only when
     * attachToRoot is true; the default DataBindingComponent is used.
     */
    @NonNull
    public static MineItemGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineItemGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_item_grade, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static MineItemGradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineItemGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mine_item_grade, null, false, component);
    }

    /**
     * Wraps a view already inflated from mine_item_grade; the result is cast to this type.
     */
    public static MineItemGradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MineItemGradeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MineItemGradeBinding) bind(component, view, R.layout.mine_item_grade);
    }
}
