/*
 * Shows a pull-to-refresh, paged list of courses backed by VMCourseHistory. A pull asks for page
 * 1, and reaching the end asks for the next page, worked out from how many courses are already
 * held. The view model answers through two LiveData streams. The response stream stops the spinner
 * and reports errors. The list stream updates the adapter, the empty views and whether load-more
 * is offered. The view model is assigned in initDataBinding and must exist before doAction
 * observes it.
 */
package com.renrarix.android.eduonline.view.course.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import library.androidbase.util.android.ScreenDisplayModel;
import library.androidbase.util.android.SystemUIUtil;
import com.common.app.ViewEventUtil;
import com.common.widget.ptrllv.PullToRefreshListView;
import com.renrarix.android.eduonline.R;
import com.renrarix.android.eduonline.databinding.CourseActivityTCourseHistoryBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.course.adapter.TCourseHistoryAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMCourseHistory;

import java.util.List;

public class TCourseHistoryActivity extends EOActivity
{
	/**
	 * Fetched through ViewModelProviders.of(this), so this activity has its own instance, kept
	 * across configuration changes.
	 */
	private VMCourseHistory vmCourseHistory;
	
	private TCourseHistoryAdapter tCourseHistoryAdapter = new TCourseHistoryAdapter();

    @Override
    protected void initDatas()
    {

    }

    @Override
    protected void initDataBinding()
    {
        CourseActivityTCourseHistoryBinding courseActivityTCourseHistoryBinding = DataBindingUtil.setContentView(this, R.layout.course_activity_t_course_history);
        courseActivityTCourseHistoryBinding.setLifecycleOwner(this);
        // The layout receives this activity as its handler, through which the back button reaches
        // onClick.
        courseActivityTCourseHistoryBinding.setHandleTCourseHistory(this);

        vmCourseHistory = ViewModelProviders.of(this).get(VMCourseHistory.class);
    }

    @Override
	protected void initViews()
	{
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

		PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
		ptrlv.setRefreshListener(refreshListener);
		ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header20, null));
		ptrlv.setAdapter(tCourseHistoryAdapter);
        // Off until the first list arrives; the courses observer decides after that.
        ptrlv.setLoadMoreEnable(false);
	}

	@Override
	protected void doAction()
	{
		vmCourseHistory.getCourseHistoryData().observe(this, new Observer<ResponseData<CourseEntity, Integer>>()
		{
			@Override
			public void onChanged(@Nullable ResponseData<CourseEntity, Integer> responseData)
			{
				PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
				// Stopped for every response, so a failed load does not leave the spinner running.
				ptrlv.stopRefresh();
				
				onHttpError(responseData);
			}
		});
		
		vmCourseHistory.getCourses().observe(this, new Observer<List<CourseEntity>>()
		{
			@Override
			public void onChanged(@Nullable List<CourseEntity> courses)
			{
                PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
                // A full page is 20 items, so load-more is on only for a positive multiple of 20:
                // 40 courses enable it, while 0 or 33 disable it because no further page is
                // expected.
                ptrlv.setLoadMoreEnable(courses.size() > 0 && courses.size() % 20 == 0);

				// The empty hint and the adapter are both driven by this one list.
				setCourseHistoryEmpty(courses.isEmpty());
				tCourseHistoryAdapter.setCourses(courses);
			}
		});
	}
	
	private void setCourseHistoryEmpty(boolean empty)
	{
		// INVISIBLE rather than GONE keeps the space of these views in the layout.
		findViewById(R.id.iv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reapplied on each resume so the transparent status bar and light mode hold after coming
		// back.
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
		SystemUIUtil.setLightMode(getWindow());
	}

	public void onClick(View v)
	{
		ViewEventUtil.click(v, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				switch (v.getId())
				{
				case R.id.ib_back:
					
					finish();
					break;

				default:

					break;
				}
			}
		});
	}

	private PullToRefreshListView.RefreshListener refreshListener = new PullToRefreshListView.RefreshListener()
	{
		@Override
		public void onRefresh(PullToRefreshListView ptrlv)
        {
			// Hides the empty hint while reloading; the courses observer shows it again if the new
			// list is empty.
			setCourseHistoryEmpty(false);
			
			vmCourseHistory.requestCourseHistory(1);
		}

		@Override
		public void onLoadMore(PullToRefreshListView ptrlv)
        {
			// Null before any page has loaded, in which case nothing is requested.
			List<CourseEntity> courses = vmCourseHistory.getCourses().getValue();
			if(courses != null)
			{
				// pages hold 20 items each
				int pageNo = courses.size() / 20 + 1;
				// With 40 courses held this requests 40 / 20 + 1 = 3, which assumes the list holds
				// every course loaded so far.
				vmCourseHistory.requestCourseHistory(pageNo);
			}
		}
	};
}
