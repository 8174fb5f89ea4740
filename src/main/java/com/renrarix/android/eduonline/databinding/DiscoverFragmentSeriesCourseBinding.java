/*
 * Gives typed access to the views of the discover_fragment_series_course layout, and exposes its
 * pull-to-refresh list as the ptrlv field. Callers get an instance either by inflating the layout
 * with one of the inflate overloads or by wrapping an already inflated view with bind. The
 * overloads without a DataBindingComponent pass DataBindingUtil's default component and delegate
 * to the fuller forms. The concrete subclass supplies the list view to the protected constructor,
 * so ptrlv is set once and never reassigned.
 */
package com.renrarix.android.eduonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;

public abstract class DiscoverFragmentSeriesCourseBinding extends ViewDataBinding {
	@NonNull
	public final PullToRefreshListView ptrlv;

	/**
	 * localFieldCount goes straight to ViewDataBinding, and ptrlv must be the view found for the
	 * ptrlv id in this same layout.
	 */
	protected DiscoverFragmentSeriesCourseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, PullToRefreshListView ptrlv) {
		super(bindingComponent, root, localFieldCount);
		this.ptrlv = ptrlv;
	}

	@NonNull
	public static DiscoverFragmentSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DiscoverFragmentSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		// The cast relies on DataBindingUtil returning the binding class registered for this
		// layout; when attachToRoot is true the inflated view is added to root.
		return ((DiscoverFragmentSeriesCourseBinding) (DataBindingUtil.inflate(inflater, R.layout.discover_fragment_series_course, root, attachToRoot, bindingComponent)));
	}

	@NonNull
	public static DiscoverFragmentSeriesCourseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static DiscoverFragmentSeriesCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// A null parent with false leaves the inflated view detached, with no parent layout
		// parameters applied.
		return ((DiscoverFragmentSeriesCourseBinding) (DataBindingUtil.<DiscoverFragmentSeriesCourseBinding>inflate(inflater, R.layout.discover_fragment_series_course, null, false, bindingComponent)));
	}

	public static DiscoverFragmentSeriesCourseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static DiscoverFragmentSeriesCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Calls ViewDataBinding's protected static bind with this layout id, so view must be the
		// root of an inflated discover_fragment_series_course layout.
		return (DiscoverFragmentSeriesCourseBinding) bind(bindingComponent, view, R.layout.discover_fragment_series_course);
	}
}
