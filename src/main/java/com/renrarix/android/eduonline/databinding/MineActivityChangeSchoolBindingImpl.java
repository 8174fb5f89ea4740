/*
 * Binds the change-school screen's views to a ChangeSchoolActivity handler. Construction maps
 * eight views into slots, clears the tags used to find them, and queues a first binding pass.
 * setHandleChangeSchool, called directly or through setVariable with id 10, stores the handler and
 * sets dirty bit 0x1. executeBindings consumes the dirty bits and points the submit and back
 * buttons at one reusable listener that forwards clicks to the handler.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.view.mine.activity.ChangeSchoolActivity;

public class MineActivityChangeSchoolBindingImpl extends MineActivityChangeSchoolBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 3 to 7 are found by view id. The root, back button and submit button in slots 0, 1
		// and 2 are found by tag instead.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.v_status_bar, 3);
		sViewsWithIds.put(R.id.tv_title, 4);
		sViewsWithIds.put(R.id.v_split, 5);
		sViewsWithIds.put(R.id.sv, 6);
		sViewsWithIds.put(R.id.et_school_name, 7);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	// variables
	private OnClickListenerImpl mHandleChangeSchoolOnClickAndroidViewViewOnClickListener;

	public MineActivityChangeSchoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The array size of 8 must cover the highest slot used, 7, for the school name field.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private MineActivityChangeSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// No observable fields are registered, so onFieldChange never handles a case. Each cast
		// must match the parent constructor's parameter type at that position.
		super(bindingComponent, root, 0
				, (android.support.v7.widget.AppCompatButton) bindings[2]
				, (android.support.v7.widget.AppCompatEditText) bindings[7]
				, (android.support.v7.widget.AppCompatImageButton) bindings[1]
				, (android.widget.ScrollView) bindings[6]
				, (android.support.v7.widget.AppCompatTextView) bindings[4]
				, (android.view.View) bindings[5]
				, (android.view.View) bindings[3]
		);
		this.btnSubmit.setTag(null);
		this.ibBack.setTag(null);
		this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Overwrites the all-ones initial flag value with 0x2 and schedules the first
		// executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Because bit 0x2 is set on its own, the next pass reinstalls the listeners even when
			// no handler has been set yet.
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
		// Any id other than 10 is rejected with false. A value of the wrong type passed with id 10
		// throws ClassCastException in the cast below.
		if (10 == variableId) {
			setHandleChangeSchool((ChangeSchoolActivity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHandleChangeSchool(@Nullable ChangeSchoolActivity HandleChangeSchool) {
		// The field is written before the flag is set, so the pass this queues sees the new
		// handler.
		this.mHandleChangeSchool = HandleChangeSchool;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// Clearing inside the lock means a setter call during the pass sets its bit again and
			// is handled by a later pass.
			mDirtyFlags = 0;
		}
		com.renrarix.android.eduonline.view.mine.activity.ChangeSchoolActivity handleChangeSchool = mHandleChangeSchool;
		OnClickListenerImpl handleChangeSchoolOnClickAndroidViewViewOnClickListener = null;

		if ((dirtyFlags & 0x3L) != 0) {


			if (handleChangeSchool != null) {
				// read com.renrarix.android.eduonline.view.mine.activity.ChangeSchoolActivity::onClick
				if (mHandleChangeSchoolOnClickAndroidViewViewOnClickListener == null) {
					// Created once and kept, so repeated passes only retarget it instead of
					// allocating new listeners.
					mHandleChangeSchoolOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
				}
				handleChangeSchoolOnClickAndroidViewViewOnClickListener = mHandleChangeSchoolOnClickAndroidViewViewOnClickListener.setValue(handleChangeSchool);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// Both buttons share one listener, and the handler's onClick receives the clicked view
			// as its argument.
			this.btnSubmit.setOnClickListener(handleChangeSchoolOnClickAndroidViewViewOnClickListener);
			this.ibBack.setOnClickListener(handleChangeSchoolOnClickAndroidViewViewOnClickListener);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): handleChangeSchool
        flag 1 (0x2L): null
	flag mapping end*/
	// OnClickListener
	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		private com.renrarix.android.eduonline.view.mine.activity.ChangeSchoolActivity value;
		/**
		 * Storing null still returns null, so the caller never installs a listener without a
		 * target.
		 */
		public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.ChangeSchoolActivity value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			this.value.onClick(view); 
		}
	}
}
