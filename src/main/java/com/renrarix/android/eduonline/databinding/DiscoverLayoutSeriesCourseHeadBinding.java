/*
 * Holds the views of the series-course head layout and the static ways to inflate or bind
 * R.layout.discover_layout_series_course_head. It declares no bindable variable and no setter, so
 * nothing here pushes data into the views. Code that holds the binding reaches the views through
 * its public final fields. inflate and bind cast the binding DataBindingUtil returns for the
 * layout to this type, and overloads without a component use the default one.
 */
package com.renrarix.android.eduonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrarix.android.eduonline.R;

public abstract class DiscoverLayoutSeriesCourseHeadBinding extends android.databinding.ViewDataBinding {

	// views
	@NonNull
	public final android.widget.LinearLayout llTeachers;
	/**
	 * Like every view field here, it is final and set once by the constructor.
	 */
	@NonNull
	public final android.support.v7.widget.AppCompatTextView tvCoursesPrompt;
	@NonNull
	public final android.support.v7.widget.AppCompatTextView tvIntroduce;
	@NonNull
	public final android.support.v7.widget.AppCompatTextView tvIntroducePrompt;
	@NonNull
	public final android.support.v7.widget.AppCompatTextView tvName;
	@NonNull
	public final android.support.v7.widget.AppCompatTextView tvNamePrompt;
	@NonNull
	public final android.support.v7.widget.AppCompatTextView tvTeachersPrompt;
	@NonNull
	public final View vSplit;

	/**
	 * localFieldCount and root_ go straight to ViewDataBinding; the eight views are stored in the
	 * order the parameters list them.
	 */
	protected DiscoverLayoutSeriesCourseHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
		, android.widget.LinearLayout llTeachers
		, android.support.v7.widget.AppCompatTextView tvCoursesPrompt
		, android.support.v7.widget.AppCompatTextView tvIntroduce
		, android.support.v7.widget.AppCompatTextView tvIntroducePrompt
		, android.support.v7.widget.AppCompatTextView tvName
		, android.support.v7.widget.AppCompatTextView tvNamePrompt
		, android.support.v7.widget.AppCompatTextView tvTeachersPrompt
		, View vSplit
	) {
		super(bindingComponent, root_, localFieldCount);
		this.llTeachers = llTeachers;
		this.tvCoursesPrompt = tvCoursesPrompt;
		this.tvIntroduce = tvIntroduce;
		this.tvIntroducePrompt = tvIntroducePrompt;
		this.tvName = tvName;
		this.tvNamePrompt = tvNamePrompt;
		this.tvTeachersPrompt = tvTeachersPrompt;
		this.vSplit = vSplit;
	}

	@NonNull
	public static DiscoverLayoutSeriesCourseHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DiscoverLayoutSeriesCourseHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (DiscoverLayoutSeriesCourseHeadBinding)android.databinding.DataBindingUtil.<DiscoverLayoutSeriesCourseHeadBinding>inflate(inflater, R.layout.discover_layout_series_course_head, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static DiscoverLayoutSeriesCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static DiscoverLayoutSeriesCourseHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (DiscoverLayoutSeriesCourseHeadBinding)android.databinding.DataBindingUtil.<DiscoverLayoutSeriesCourseHeadBinding>inflate(inflater, R.layout.discover_layout_series_course_head, null, false, bindingComponent);
	}
	/**
	 * Binds a view already inflated from the head layout, using the default component.
	 */
	public static DiscoverLayoutSeriesCourseHeadBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	public static DiscoverLayoutSeriesCourseHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Casts the binding the base class returns for the view under the head layout id.
		return (DiscoverLayoutSeriesCourseHeadBinding)bind(bindingComponent, view, R.layout.discover_layout_series_course_head);
	}
}
