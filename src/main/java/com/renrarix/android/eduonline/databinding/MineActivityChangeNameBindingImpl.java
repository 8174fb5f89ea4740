/*
 * Binds the change-name screen's views to a ChangeNameActivity handler. The constructor locates
 * eight views through mapBindings and calls invalidateAll to queue the first pass. The handler can
 * come from setHandleChangeName or setVariable; either way it is stored and dirty bit 0x1 is set.
 * executeBindings then takes and clears the dirty bits under the object's lock and installs one
 * shared OnClickListenerImpl on the submit and back buttons, which forwards each click to the
 * handler.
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

public class MineActivityChangeNameBindingImpl extends MineActivityChangeNameBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps view ids to slots 3 to 7 of the bindings array. Slots 0 to 2 (root layout, back
		// button, submit button) are not listed here; they are found through their tags, which the
		// constructor clears afterwards.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.v_status_bar, 3);
		sViewsWithIds.put(R.id.tv_title, 4);
		sViewsWithIds.put(R.id.v_split, 5);
		sViewsWithIds.put(R.id.sv, 6);
		sViewsWithIds.put(R.id.et_name, 7);
	}
	// views
	@NonNull
	private final ConstraintLayout mboundView0;
	// variables
	private OnClickListenerImpl mHandleChangeNameOnClickAndroidViewViewOnClickListener;

	public MineActivityChangeNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 is the length of the bindings array, one slot for each view indexed 0 to 7.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private MineActivityChangeNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero local fields means nothing observable is watched, which is why onFieldChange has no
		// cases. The casts follow the parent constructor's parameter order, and a slot holding a
		// different view type would throw ClassCastException here.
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
		// This runs after the field initialisers, so it replaces the all-ones start value of
		// mDirtyFlags with 0x2 and queues the first binding pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of ORing drops a pending handler bit. That is harmless, because
			// 0x2 alone still passes the 0x3 test in executeBindings, so the listeners are rebuilt
			// from the current handler.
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
		// Only id 66 is accepted, the same id the setter passes to notifyPropertyChanged. Any
		// other id returns false and nothing is stored.
		if (66 == variableId) {
			setHandleChangeName((com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHandleChangeName(@Nullable com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity HandleChangeName) {
		this.mHandleChangeName = HandleChangeName;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(66);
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
			// The flags are copied and cleared under the lock, so a setter running during this
			// pass sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity handleChangeName = mHandleChangeName;
		OnClickListenerImpl handleChangeNameOnClickAndroidViewViewOnClickListener = null;

		if ((dirtyFlags & 0x3L) != 0) {


			if (handleChangeName != null) {
				// read com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity::onClick
				if (mHandleChangeNameOnClickAndroidViewViewOnClickListener == null) {
					mHandleChangeNameOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
				}
				// The cached listener is reused across passes and only its target is swapped;
				// setValue returns it because the handler is non-null here.
				handleChangeNameOnClickAndroidViewViewOnClickListener = mHandleChangeNameOnClickAndroidViewViewOnClickListener.setValue(handleChangeName);
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// With a null handler the local stays null, so both buttons lose their click listener.
			this.btnSubmit.setOnClickListener(handleChangeNameOnClickAndroidViewViewOnClickListener);
			this.ibBack.setOnClickListener(handleChangeNameOnClickAndroidViewViewOnClickListener);
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): handleChangeName
        flag 1 (0x2L): null
	flag mapping end*/
	// OnClickListener
	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		private com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity value;
		/**
		 * Returns null for a null handler, so a caller installs no listener rather than one with
		 * nothing to call.
		 */
		public OnClickListenerImpl setValue(com.renrarix.android.eduonline.view.mine.activity.ChangeNameActivity value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View view) {
			this.value.onClick(view); 
		}
	}
}
