/*
 * Exposes the views of the discover_item_series_course layout together with one bindable
 * SeriesCourseEntity. The views are a subscribe button, a cover image, name, price and teacher
 * texts, and two background views. The concrete subclass assigns every view field once through the
 * protected constructor and implements setSeriesCourse; getSeriesCourse returns the last stored
 * entity or null. Callers get instances from the inflate overloads, which substitute
 * DataBindingUtil's default component when none is passed, or from bind on a view already inflated
 * from this layout.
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

public abstract class DiscoverItemSeriesCourseBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageButton ibSubscribe;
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
	@Bindable
    protected SeriesCourseEntity mSeriesCourse;

	/**
	 * Five of the seven view parameters share the AppCompatTextView or View types, so reordering
	 * arguments in the subclass call would compile but assign the wrong views.
	 */
	protected DiscoverItemSeriesCourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageButton ibSubscribe, AppCompatImageView ivCover, AppCompatTextView tvName, AppCompatTextView tvPrice, AppCompatTextView tvTeacher, View vBg, View vBottom) {
		super(bindingComponent, root, localFieldCount);
		this.ibSubscribe = ibSubscribe;
		this.ivCover = ivCover;
		this.tvName = tvName;
		this.tvPrice = tvPrice;
		this.tvTeacher = tvTeacher;
		this.vBg = vBg;
		this.vBottom = vBottom;
	}

	/**
	 * The subclass version stores the entity, marks it dirty and requests a rebind.
	 */
	public abstract void setSeriesCourse(@Nullable SeriesCourseEntity seriesCourse);

	@Nullable
	public SeriesCourseEntity getSeriesCourse() {
		return mSeriesCourse;
	}

	@NonNull
	public static DiscoverItemSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DiscoverItemSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return ((DiscoverItemSeriesCourseBinding) (DataBindingUtil.inflate(inflater, R.layout.discover_item_series_course, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static DiscoverItemSeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DiscoverItemSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A null parent with false leaves the view unattached, with no parent layout parameters
		// applied.
		return ((DiscoverItemSeriesCourseBinding) (DataBindingUtil.<DiscoverItemSeriesCourseBinding>inflate(inflater, R.layout.discover_item_series_course, null, false, bindingComponent)));
	}

	public static DiscoverItemSeriesCourseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static DiscoverItemSeriesCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The layout id passed here must match the view's layout, or the cast to this binding type
		// cannot hold.
		return (DiscoverItemSeriesCourseBinding) bind(bindingComponent, view, R.layout.discover_item_series_course);
	}
}
