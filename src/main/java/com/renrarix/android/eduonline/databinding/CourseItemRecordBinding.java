/*
 * Declares the view fields and the two bindable variables of the course_item_record row: a
 * CourseRecordEntity whose values fill the row, and a RecordAdapter that handles the row's button.
 * A subclass implements the two setters, which store the value and schedule a rebind. The static
 * inflate and bind overloads create or attach a binding for that layout through DataBindingUtil,
 * using the default DataBindingComponent when none is passed.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.view.course.adapter.RecordAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseRecordEntity;

public abstract class CourseItemRecordBinding extends ViewDataBinding {
    /**
     * The view references are final and set once in the constructor, from views already resolved
     * in the inflated layout.
     */
    @NonNull
    public final AppCompatButton btnRecord;
    @NonNull
    public final AppCompatTextView tvDuration;
    @NonNull
    public final AppCompatTextView tvDurationPrompt;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AppCompatTextView tvNamePrompt;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvTimePrompt;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vBottom;
    /**
     * Read by the subclass when it binds and when the button is clicked; either variable may be
     * null.
     */
    @Bindable
    protected RecordAdapter mRecordHandler;
    @Bindable
    protected CourseRecordEntity mRecord;

    protected CourseItemRecordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton btnRecord
        , AppCompatTextView tvDuration
        , AppCompatTextView tvDurationPrompt
        , AppCompatTextView tvName
        , AppCompatTextView tvNamePrompt
        , AppCompatTextView tvTime
        , AppCompatTextView tvTimePrompt
        , View vBg
        , View vBottom
    ) {
        // _localFieldCount tells the base class how many observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecord = btnRecord;
        this.tvDuration = tvDuration;
        this.tvDurationPrompt = tvDurationPrompt;
        this.tvName = tvName;
        this.tvNamePrompt = tvNamePrompt;
        this.tvTime = tvTime;
        this.tvTimePrompt = tvTimePrompt;
        this.vBg = vBg;
        this.vBottom = vBottom;
    }
    /**
     * Implementations store the handler and request a rebind; null is allowed.
     */
    public abstract void setRecordHandler(@Nullable RecordAdapter recordHandler);
    @Nullable
    public RecordAdapter getRecordHandler() {
        return mRecordHandler;
    }
    /**
     * Implementations store the record and request a rebind; null is allowed.
     */
    public abstract void setRecord(@Nullable CourseRecordEntity Record);
    @Nullable
    public CourseRecordEntity getRecord() {
        return mRecord;
    }
    @NonNull
    public static CourseItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new row is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.course_item_record; the cast holds because that layout is bound by
        // this type.
        return (CourseItemRecordBinding)DataBindingUtil.<CourseItemRecordBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_item_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CourseItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CourseItemRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (CourseItemRecordBinding)DataBindingUtil.<CourseItemRecordBinding>inflate(inflater, com.renrarix.android.eduonline.R.layout.course_item_record, null, false, bindingComponent);
    }
    public static CourseItemRecordBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from course_item_record, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CourseItemRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class check that the view belongs to course_item_record
        // before returning the binding.
        return (CourseItemRecordBinding)bind(bindingComponent, view, com.renrarix.android.eduonline.R.layout.course_item_record);
    }
}
