/*
 * Declares the single text view handle for the course_item_choose_type layout and the overloads
 * that inflate a new binding or attach one to an existing view. The subclass constructor sets
 * tvName once. Overloads without a DataBindingComponent use DataBindingUtil's default, and the
 * ones without a parent inflate a detached view.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class CourseItemChooseTypeBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvName;
    /**
     * localFieldCount is how many observed fields the subclass tracks; tvName arrives already cast
     * to AppCompatTextView.
     */
    protected CourseItemChooseTypeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.support.v7.widget.AppCompatTextView tvName
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.tvName = tvName;
    }
    @NonNull
    public static CourseItemChooseTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the item view is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemChooseTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CourseItemChooseTypeBinding)android.databinding.DataBindingUtil.<CourseItemChooseTypeBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_item_choose_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CourseItemChooseTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemChooseTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the caller must attach the returned root view.
        return (CourseItemChooseTypeBinding)android.databinding.DataBindingUtil.<CourseItemChooseTypeBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_item_choose_type, null, false, bindingComponent);
    }
    public static CourseItemChooseTypeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CourseItemChooseTypeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Finds or creates the binding for a view already inflated from this layout.
        return (CourseItemChooseTypeBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.course_item_choose_type);
    }
}
