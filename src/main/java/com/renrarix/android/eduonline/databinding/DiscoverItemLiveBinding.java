/*
 * Exposes the views of the discover_item_live layout together with one bindable CourseEntity. The
 * views are a cover image, name, teacher, price, live-status and online-count texts, and two
 * background views. The subclass fills the view fields once through the protected constructor and
 * implements setCourse, which stores the entity in mCourse and drives text updates; getCourse
 * returns whatever was last stored, possibly null. Instances come from the inflate overloads,
 * which fall back to DataBindingUtil's default component when none is given, or from bind on an
 * existing root view.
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

import com.common.widget.TopCornerImageView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public abstract class DiscoverItemLiveBinding extends ViewDataBinding {
	@NonNull
	public final TopCornerImageView tcivCover;
	@NonNull
	public final AppCompatTextView tvLiveStatus;
	@NonNull
	public final AppCompatTextView tvName;
	@NonNull
	public final AppCompatTextView tvOnlinePersonCount;
	@NonNull
	public final AppCompatTextView tvPrice;
	@NonNull
	public final AppCompatTextView tvTeacher;
	@NonNull
	public final View vBg;
	@NonNull
	public final View vBottom;
	@Bindable
    protected CourseEntity mCourse;

	/**
	 * The argument order must match the subclass call exactly: several view parameters share a
	 * type, so a swapped pair would still compile.
	 */
	protected DiscoverItemLiveBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TopCornerImageView tcivCover, AppCompatTextView tvLiveStatus, AppCompatTextView tvName, AppCompatTextView tvOnlinePersonCount, AppCompatTextView tvPrice, AppCompatTextView tvTeacher, View vBg, View vBottom) {
		super(bindingComponent, root, localFieldCount);
		this.tcivCover = tcivCover;
		this.tvLiveStatus = tvLiveStatus;
		this.tvName = tvName;
		this.tvOnlinePersonCount = tvOnlinePersonCount;
		this.tvPrice = tvPrice;
		this.tvTeacher = tvTeacher;
		this.vBg = vBg;
		this.vBottom = vBottom;
	}

	/**
	 * The subclass version stores the entity, sets its dirty bit and requests a rebind so the
	 * texts follow the new value.
	 */
	public abstract void setCourse(@Nullable CourseEntity course);

	@Nullable
	public CourseEntity getCourse() {
		return mCourse;
	}

	@NonNull
	public static DiscoverItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DiscoverItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// When attachToRoot is false, root only supplies layout parameters for the inflated view.
		return ((DiscoverItemLiveBinding) (DataBindingUtil.inflate(inflater, R.layout.discover_item_live, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static DiscoverItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DiscoverItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return ((DiscoverItemLiveBinding) (DataBindingUtil.<DiscoverItemLiveBinding>inflate(inflater, R.layout.discover_item_live, null, false, bindingComponent)));
	}

	public static DiscoverItemLiveBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static DiscoverItemLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// view must be the root of an inflated discover_item_live layout, because the layout id
		// selects which binding class is built.
		return (DiscoverItemLiveBinding) bind(bindingComponent, view, R.layout.discover_item_live);
	}
}
