/*
 * Shows the user's series courses in a pull-to-refresh list backed by SubscribeSeriesCourseAdapter
 * and an activity-scoped VMSubscribeSeriesCourse. Pulling down asks the view model to reload; the
 * response LiveData stops the refresh spinner and hands the result to onHttpError, while the
 * course-set LiveData feeds the adapter and decides whether the empty-subscription header is
 * shown. Subscribe and unsubscribe taps show a loading view that the matching response observer
 * dismisses. A SubscribeSeriesCourseEvent replaces the matching course in the current set and
 * posts the set again so the list redraws.
 */
package com.renrarix.android.eduonline.view.subscribe.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.SubscribeFragmentSubscribeSeriesCourseBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.fragment.EOFragment;
import com.renrarix.android.eduonline.view.subscribe.adapter.SubscribeSeriesCourseAdapter;
import com.renrarix.android.eduonline.vm.course.entity.SeriesCourseEntity;
import com.renrarix.android.eduonline.vm.subscribe.entity.SeriesCourseSetEntity;
import com.renrarix.android.eduonline.vm.subscribe.event.SubscribeSeriesCourseEvent;
import com.renrarix.android.eduonline.vm.subscribe.viewmodel.VMSubscribeSeriesCourse;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeSeriesCourseFragment extends EOFragment {

	private VMSubscribeSeriesCourse      vmSubscribeSeriesCourse;
	private View                         view;
	private View                         headEmptyView;
	private SubscribeSeriesCourseAdapter subscribeSeriesCourseAdapter        = new SubscribeSeriesCourseAdapter();
	private SubscribeSeriesCourseAdapter.SubscribeListener subscribeListener = new SubscribeSeriesCourseAdapter.SubscribeListener() {
		@Override
		public void doSubscribe(boolean isSubscribe, SeriesCourseEntity seriesCourseEntity) {
			// The loading view stays up until getSubscribeData or getUnsubscribeData delivers a
			// response.
			showLoadingView();
			// True means the course was not subscribed, so it is subscribed now; false
			// unsubscribes it.
			if (isSubscribe) {
				vmSubscribeSeriesCourse.subscribe(seriesCourseEntity);
			}
			else {
				vmSubscribeSeriesCourse.unsubscribe(seriesCourseEntity);
			}
		}
	};

	private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener() {
		@Override
		public void onRefresh(PullToRefreshListView listView) {
			vmSubscribeSeriesCourse.requestSubscribeSeriesCourse();
		}

		@Override
		public void onLoadMore(PullToRefreshListView listView) {
		}
	};

	@Override
	protected ViewDataBinding initDataBinding(LayoutInflater inflater, ViewGroup container) {
		SubscribeFragmentSubscribeSeriesCourseBinding binding = DataBindingUtil.inflate(inflater, R.layout.subscribe_fragment_subscribe_series_course, container, false);
		binding.setLifecycleOwner(this);
		// The view model belongs to the activity, so its LiveData outlives this page when the
		// pager rebuilds it.
		vmSubscribeSeriesCourse = ViewModelProviders.of(getActivity()).get(VMSubscribeSeriesCourse.class);
		return binding;
	}

	@Override
	protected void initViews(View view) {
		this.view = view;
		subscribeSeriesCourseAdapter.setSubscribeListener(subscribeListener);
		PullToRefreshListView listView = view.findViewById(R.id.ptrlv);
		listView.setRefreshListener(refreshListener);
		// visually move the ListView down
		View headerView = getLayoutInflater().inflate(R.layout.app_layout_header20, null);
		listView.addHeaderView(headerView);
		// header shown only while the subscribed list is empty
		headEmptyView = getLayoutInflater().inflate(R.layout.subscribe_layout_head_series_course, null);
		// Adding the empty header before setAdapter and removing it right after leaves it hidden
		// at start while the set observer can add it back later.
		listView.addHeaderView(headEmptyView);
		listView.setAdapter(subscribeSeriesCourseAdapter);
		listView.setLoadMoreEnable(false);
		listView.removeHeaderView(headEmptyView);
	}

	@Override
	protected void doAction() {
		vmSubscribeSeriesCourse.getSeriesCourseSetData().observe(this, new Observer<ResponseData<SeriesCourseSetEntity, Object>>() {
			@Override
			public void onChanged(@Nullable ResponseData<SeriesCourseSetEntity, Object> data) {
				PullToRefreshListView listView = view.findViewById(R.id.ptrlv);
				// Every response ends the refresh spinner, whether it succeeded or not, before it
				// is passed to onHttpError.
				listView.stopRefresh();
				onHttpError(data);
			}
		});
		vmSubscribeSeriesCourse.getSeriesCourseSet().observe(this, new Observer<SeriesCourseSetEntity>() {
			@Override
			public void onChanged(@Nullable SeriesCourseSetEntity value) {
				PullToRefreshListView listView = view.findViewById(R.id.ptrlv);
				// re-add the empty header only when nothing is subscribed
				listView.removeHeaderView(headEmptyView);
				// For example, a set with 0 subscribed courses shows the empty header above the
				// list; 1 or more hides it.
				if (value.getSubscribedList().size() <= 0) {
					listView.addHeaderView(headEmptyView);
				}
				// setSeriesCourseSetEntity also calls notifyDataSetChanged, so the rows redraw
				// from the new set.
				subscribeSeriesCourseAdapter.setSeriesCourseSetEntity(value);
			}
		});
		vmSubscribeSeriesCourse.getSubscribeData().observe(this, new Observer<ResponseData<String, SeriesCourseEntity>>() {
			@Override
			public void onChanged(@Nullable ResponseData<String, SeriesCourseEntity> data) {
				// Ends the loading view opened in doSubscribe.
				dismissLoadingView();
				onHttpError(data);
			}
		});
		vmSubscribeSeriesCourse.getUnsubscribeData().observe(this, new Observer<ResponseData<String, SeriesCourseEntity>>() {
			@Override
			public void onChanged(@Nullable ResponseData<String, SeriesCourseEntity> data) {
				dismissLoadingView();
				onHttpError(data);
			}
		});
	}


	/**
	 * Delivered on the main thread, which the LiveData setValue below requires.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(SubscribeSeriesCourseEvent subscribeSeriesCourseEvent) {
		SeriesCourseEntity seriesCourseEntity = subscribeSeriesCourseEvent.getSeriesCourseEntity();
		SeriesCourseSetEntity seriesCourseSetEntity = vmSubscribeSeriesCourse.getSeriesCourseSet().getValue();
		// Before any set has been loaded there is nothing to update, so the event is dropped.
		if (seriesCourseSetEntity == null) {
			return;
		}
		List<SeriesCourseEntity> unsubscribedList = seriesCourseSetEntity.getUnsubscribedList();
		// indexOf matches by the entity's equals, and the event's entity replaces the matching
		// entry in whichever list holds it; a course found in neither list is not added.
		int index = unsubscribedList.indexOf(seriesCourseEntity);
		if (index >= 0) {
			unsubscribedList.set(index, seriesCourseEntity);
		}
		List<SeriesCourseEntity> subscribedList = seriesCourseSetEntity.getSubscribedList();
		index = subscribedList.indexOf(seriesCourseEntity);
		if (index >= 0) {
			subscribedList.set(index, seriesCourseEntity);
		}
		// Setting the same set again notifies the set observer, which re-checks the empty header
		// and redraws the adapter.
		vmSubscribeSeriesCourse.getSeriesCourseSet().setValue(seriesCourseSetEntity);
	}
}
