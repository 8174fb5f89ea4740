/*
 * Binds a SeriesCourseEntity to the discover_item_series_course layout: the series name goes to
 * tvName and otherInfo.teacherNames goes to tvTeacher. The cover, price, subscribe button and
 * background views are only located. Changes are recorded as bits in mDirtyFlags, 0x1 from
 * setSeriesCourse or setVariable and 0x2 from invalidateAll, and each setter requests a rebind.
 * executeBindings takes and clears the flags under the binding's lock and rewrites both texts when
 * either bit is set. The entity is read along a two-level null-checked path, so a missing series
 * or a missing otherInfo yields null text instead of an exception.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;

public class DiscoverItemSeriesCourseBindingImpl extends DiscoverItemSeriesCourseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Indexes 3 to 7 come from view ids; tvName and tvTeacher occupy indexes 1 and 2 and are
		// absent from this map.
		sViewsWithIds.put(R.id.v_bg, 3);
		sViewsWithIds.put(R.id.iv_cover, 4);
		sViewsWithIds.put(R.id.tv_price, 5);
		sViewsWithIds.put(R.id.ib_subscribe, 6);
		sViewsWithIds.put(R.id.v_bottom, 7);
	}

	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public DiscoverItemSeriesCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 slots: the root at index 0 plus seven child views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private DiscoverItemSeriesCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// These indexes must line up with the superclass constructor parameters: button 6, cover
		// 4, name 1, price 5, teacher 2, then the two background views 3 and 7.
		super(bindingComponent, root, 0
				, (AppCompatImageButton) bindings[6]
				, (AppCompatImageView) bindings[4]
				, (AppCompatTextView) bindings[1]
				, (AppCompatTextView) bindings[5]
				, (AppCompatTextView) bindings[2]
				, (View) bindings[3]
				, (View) bindings[7]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvName.setTag(null);
		this.tvTeacher.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Discards any earlier bits and keeps only the full-refresh bit, which the 0x3 mask in
			// executeBindings still catches.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Any id other than 48 returns false and leaves the entity unchanged.
		if (48 == variableId) {
			setSeriesCourse((SeriesCourseEntity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setSeriesCourse(@Nullable SeriesCourseEntity SeriesCourse) {
		this.mSeriesCourse = SeriesCourse;
		synchronized (this) {
			// OR rather than assignment keeps a pending 0x2 bit, so calling the setter before the
			// first pass does not drop the full refresh.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(48);
		// notifyPropertyChanged alerts observers of this binding to the change, and the rebind
		// request then schedules executeBindings.
		super.requestRebind();
	}


	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity seriesCourse = mSeriesCourse;
		java.lang.String seriesCourseName = null;
		com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity.OtherInfo seriesCourseOtherInfo = null;
		java.lang.String seriesCourseOtherInfoTeacherNames = null;

		if ((dirtyFlags & 0x3L) != 0) {


			if (seriesCourse != null) {
				// read seriesCourse.name
				seriesCourseName = seriesCourse.getName();
				// read seriesCourse.otherInfo
				seriesCourseOtherInfo = seriesCourse.getOtherInfo();
			}


			// Example: a series named "A" with a null otherInfo gives tvName "A" and a null
			// tvTeacher; a null series leaves both null, since seriesCourseOtherInfo also stays
			// null.
			if (seriesCourseOtherInfo != null) {
				// read seriesCourse.otherInfo.teacherNames
				seriesCourseOtherInfoTeacherNames = seriesCourseOtherInfo.teacherNames;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, seriesCourseName);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, seriesCourseOtherInfoTeacherNames);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): seriesCourse
    flag 1 (0x2L): null
    flag mapping end*/
}
