/*
 * Gives typed access to the views of the discover_layout_teacher_detail_head layout. Static
 * inflate and bind overloads go through DataBindingUtil with that layout id and cast the result to
 * this type. The protected constructor takes the six views a subclass has located and stores them
 * in public final fields. No bindable variables are declared here.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

public abstract class DiscoverLayoutTeacherDetailHeadBinding extends ViewDataBinding {

    @NonNull
    public static DiscoverLayoutTeacherDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate
        // to the fuller form, so both routes inflate the same way.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverLayoutTeacherDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the caller must add getRoot() to a view
        // group itself.
        return (DiscoverLayoutTeacherDetailHeadBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.discover_layout_teacher_detail_head, null, false, bindingComponent);
    }

    @NonNull
    public static DiscoverLayoutTeacherDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverLayoutTeacherDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; the cast holds because the
        // layout id decides which binding DataBindingUtil builds.
        return (DiscoverLayoutTeacherDetailHeadBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.discover_layout_teacher_detail_head, root, attachToRoot, bindingComponent);
    }

    public static DiscoverLayoutTeacherDetailHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverLayoutTeacherDetailHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding to build for view, so view must come
        // from this layout for the cast to succeed.
        return (DiscoverLayoutTeacherDetailHeadBinding)bind(bindingComponent, view, R.layout.discover_layout_teacher_detail_head);
    }

    protected DiscoverLayoutTeacherDetailHeadBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , @NonNull android.support.v7.widget.AppCompatImageView ivAvatar
        , @NonNull android.support.v7.widget.AppCompatTextView tvIntroduce
        , @NonNull android.support.v7.widget.AppCompatTextView tvIntroducePrompt
        , @NonNull android.support.v7.widget.AppCompatTextView tvName
        , @NonNull android.support.v7.widget.AppCompatTextView tvSubscribeCount
        , @NonNull android.view.View vSplit
    ) {
        // localFieldCount goes to ViewDataBinding untouched; each view is stored once and never
        // reassigned, since the fields are final.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvIntroduce = tvIntroduce;
        this.tvIntroducePrompt = tvIntroducePrompt;
        this.tvName = tvName;
        this.tvSubscribeCount = tvSubscribeCount;
        this.vSplit = vSplit;
    }
    @NonNull
    public final android.support.v7.widget.AppCompatImageView ivAvatar;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvIntroduce;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvIntroducePrompt;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvName;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tvSubscribeCount;
    @NonNull
    public final android.view.View vSplit;
}
