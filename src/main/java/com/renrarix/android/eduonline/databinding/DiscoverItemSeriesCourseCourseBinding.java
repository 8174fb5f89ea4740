/*
 * Exposes the views of the discover_item_series_course_course layout, which are share, name, play,
 * teacher-name and time texts, together with one bindable CourseEntity. A concrete subclass
 * assigns these fields once through the protected constructor and implements setCourse; getCourse
 * returns whatever was last stored, including null. Instances come from the inflate overloads,
 * which fall back to DataBindingUtil's default component, or from bind on a view already inflated
 * from this layout.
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
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public abstract class DiscoverItemSeriesCourseCourseBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatTextView btnShare;
	@NonNull
	public final AppCompatTextView tvName;
	@NonNull
	public final AppCompatTextView tvPlay;
	@NonNull
	public final AppCompatTextView tvTeacherName;
	@NonNull
	public final AppCompatTextView tvTime;
	@Bindable
    protected CourseEntity mCourse;

	/**
	 * All five views have the same type, so swapping two arguments compiles silently and binds the
	 * wrong widgets.
	 */
	protected DiscoverItemSeriesCourseCourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatTextView btnShare, AppCompatTextView tvName, AppCompatTextView tvPlay, AppCompatTextView tvTeacherName, AppCompatTextView tvTime) {
		super(bindingComponent, root, localFieldCount);
		this.btnShare = btnShare;
		this.tvName = tvName;
		this.tvPlay = tvPlay;
		this.tvTeacherName = tvTeacherName;
		this.tvTime = tvTime;
	}

	public abstract void setCourse(@Nullable CourseEntity course);

	@Nullable
	public CourseEntity getCourse() {
		return mCourse;
	}

	@NonNull
	public static DiscoverItemSeriesCourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DiscoverItemSeriesCourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// With attachToRoot false, root only supplies layout parameters and the inflated view is
		// not added to it.
		return ((DiscoverItemSeriesCourseCourseBinding) (DataBindingUtil.inflate(inflater, R.layout.discover_item_series_course_course, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static DiscoverItemSeriesCourseCourseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DiscoverItemSeriesCourseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Passes a null parent with false, so the inflated view has no parent and is not attached.
		return ((DiscoverItemSeriesCourseCourseBinding) (DataBindingUtil.<DiscoverItemSeriesCourseCourseBinding>inflate(inflater, R.layout.discover_item_series_course_course, null, false, bindingComponent)));
	}

	public static DiscoverItemSeriesCourseCourseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static DiscoverItemSeriesCourseCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// view must be the root of this layout, because the layout id decides which binding class
		// is created.
		return (DiscoverItemSeriesCourseCourseBinding) bind(bindingComponent, view, R.layout.discover_item_series_course_course);
	}
}
