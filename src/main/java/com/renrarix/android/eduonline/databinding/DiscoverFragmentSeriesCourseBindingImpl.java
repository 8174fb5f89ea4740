/*
 * Binds the discover_fragment_series_course layout, holding only its root ConstraintLayout and its
 * list view. The layout declares no variables, so nothing is copied into the views. Construction
 * maps the view tree once, hands the list to the base class, and then marks the binding dirty so a
 * rebind is scheduled; executeBindings only consumes that dirty state. mDirtyFlags is the only
 * mutable state, and every access to it synchronizes on the binding.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;

public class DiscoverFragmentSeriesCourseBindingImpl extends DiscoverFragmentSeriesCourseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The view with id ptrlv goes to index 1 of the bindings array; index 0 holds the root.
		sViewsWithIds.put(R.id.ptrlv, 1);
	}

	// views
	@NonNull
	private final ConstraintLayout mboundView0;

	public DiscoverFragmentSeriesCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The count 2 sizes the array that mapBindings fills: the root plus the list.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private DiscoverFragmentSeriesCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (PullToRefreshListView) bindings[1]
		);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the initial all-ones value, so hasPendingBindings reports true after
			// construction until executeBindings runs.
			mDirtyFlags = 0x1L;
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
		return variableSet;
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
			// Reading and clearing in one synchronized block means a flag set after this swap
			// stays for the next pass.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
