/*
 * Binds a CourseEntity to the discover_item_live layout, copying the course title into tvName and
 * the teacher name into tvTeacher; the other views are only located, not filled. setCourse or
 * setVariable records a change as bit 0x1 in mDirtyFlags and requests a rebind, while
 * invalidateAll records bit 0x2. executeBindings later swaps the flags to zero and writes the
 * texts when either bit is set. Every access to mDirtyFlags takes the binding's own lock, so a
 * flag set by a setter is either seen by the current pass or left for the next one.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;

import com.common.widget.TopCornerImageView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;

public class DiscoverItemLiveBindingImpl extends DiscoverItemLiveBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Views listed here are found by id and placed at indexes 3 to 8; tvTeacher and tvName sit
		// at indexes 1 and 2, which this map does not list.
		sViewsWithIds.put(R.id.v_bg, 3);
		sViewsWithIds.put(R.id.tciv_cover, 4);
		sViewsWithIds.put(R.id.tv_live_status, 5);
		sViewsWithIds.put(R.id.tv_price, 6);
		sViewsWithIds.put(R.id.tv_online_person_count, 7);
		sViewsWithIds.put(R.id.v_bottom, 8);
	}

	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public DiscoverItemLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 9 slots: the root at index 0 plus eight child views.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private DiscoverItemLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (TopCornerImageView) bindings[4]
				, (AppCompatTextView) bindings[5]
				, (AppCompatTextView) bindings[2]
				, (AppCompatTextView) bindings[7]
				, (AppCompatTextView) bindings[6]
				, (AppCompatTextView) bindings[1]
				, (View) bindings[3]
				, (View) bindings[8]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		// After mapping, the tags are cleared on the root and on the two text views that receive
		// bound values.
		this.tvName.setTag(null);
		this.tvTeacher.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
			// first executeBindings writes both texts even if no course was ever set.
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
		// Any other id returns false, telling the caller this binding has no such variable.
		if (61 == variableId) {
			setCourse((CourseEntity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCourse(@Nullable CourseEntity Course) {
		this.mCourse = Course;
		synchronized (this) {
			// OR keeps the 0x2 bit if invalidateAll ran first, so a single pass covers both
			// causes.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(61);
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
		java.lang.String courseTeacherName = null;
		// The field is read once into a local, so both getters work on the same entity even if
		// setCourse runs meanwhile.
		com.renrarix.android.eduonline.vm.course.entity.CourseEntity Course = mCourse;
		java.lang.String courseTitle = null;

		if ((dirtyFlags & 0x3L) != 0) {


			// A null course leaves both strings null, and both views are then given null text.
			if (Course != null) {
				// read Course.teacherName
				courseTeacherName = Course.getTeacherName();
				// read Course.title
				courseTitle = Course.getTitle();
			}
		}
		// The same 0x3 mask guards the writes, so a pass with neither bit set touches no views.
		if ((dirtyFlags & 0x3L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, courseTitle);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacher, courseTeacherName);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): course
    flag 1 (0x2L): null
    flag mapping end*/
}
