/*
 * Declares the typed binding for one series-course list item. It exposes the item's image button,
 * cover image, four text views and four plain views, and holds a bindable SeriesCourseEntity.
 * Subclasses implement setSeriesCourse to store the entity and schedule a rebind; getSeriesCourse
 * returns whatever was last stored. Static inflate and bind overloads resolve the
 * subscribe_item_series_course layout through DataBindingUtil, filling in the default component
 * when none is given.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

public abstract class SubscribeItemSeriesCourseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton ibSubscribe;
    @NonNull
    public final AppCompatImageView ivCover;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvPrompt;
    @NonNull
    public final AppCompatTextView tvTeacher;
    @NonNull
    public final android.view.View vBg;
    @NonNull
    public final android.view.View vBottom;
    @NonNull
    public final android.view.View vLeft;
    @NonNull
    public final android.view.View vRight;
    @Bindable
    protected SeriesCourseEntity mSeriesCourse;

    /**
     * Views arrive in the order the concrete subclass casts them from its bindings array, and the
     * order must match that cast exactly.
     */
    protected SubscribeItemSeriesCourseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton ibSubscribe
        , AppCompatImageView ivCover
        , AppCompatTextView tvName
        , AppCompatTextView tvPrice
        , AppCompatTextView tvPrompt
        , AppCompatTextView tvTeacher
        , android.view.View vBg
        , android.view.View vBottom
        , android.view.View vLeft
        , android.view.View vRight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibSubscribe = ibSubscribe;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvPrompt = tvPrompt;
        this.tvTeacher = tvTeacher;
        this.vBg = vBg;
        this.vBottom = vBottom;
        this.vLeft = vLeft;
        this.vRight = vRight;
    }
    /**
     * Implementations store the entity and request a rebind; null is allowed and clears the bound
     * texts.
     */
    public abstract void setSeriesCourse(@Nullable SeriesCourseEntity SeriesCourse);
    //getter
    @Nullable
    public SeriesCourseEntity getSeriesCourse() {
        // Returns the stored reference as is; no rebind is triggered by reading it.
        return mSeriesCourse;
    }
    @NonNull
    public static SubscribeItemSeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscribeItemSeriesCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent component) {
        // Inflates detached with a null parent; the caller adds the item view to its list
        // container.
        return ((SubscribeItemSeriesCourseBinding)DataBindingUtil.inflate(inflater, R.layout.subscribe_item_series_course, null, false, component));
    }
    @NonNull
    public static SubscribeItemSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SubscribeItemSeriesCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a parent given and attachToRoot false, the root can get layout params from that
        // parent, which list rows usually need.
        return ((SubscribeItemSeriesCourseBinding)DataBindingUtil.inflate(inflater, R.layout.subscribe_item_series_course, root, attachToRoot, component));
    }
    public static SubscribeItemSeriesCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SubscribeItemSeriesCourseBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent component) {
        // Binds an existing item view, for example one being reused by a list, to a binding of
        // this layout.
        return (SubscribeItemSeriesCourseBinding)bind(component, view, R.layout.subscribe_item_series_course);
    }
}
