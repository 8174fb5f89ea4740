/*
 * Lists the records of one course, which the caller passes in through the launching intent.
 * Pulling down asks VMCourseRecord for that course's records. The single response stream stops the
 * spinner and reports errors, and on code 1 it fills the adapter and sets the empty views from the
 * response list. There is no paging: load-more is switched off and onLoadMore does nothing.
 * initDatas must have read the course before any refresh, because onRefresh uses its id.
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
import com.renrarix.android.eduonline.databinding.CourseActivityRecordBinding;
import com.renrarix.android.eduonline.model.http.util.ResponseData;
import com.renrarix.android.eduonline.view.app.activity.EOActivity;
import com.renrarix.android.eduonline.view.course.adapter.RecordAdapter;
import com.renrarix.android.eduonline.vm.course.entity.CourseEntity;
import com.renrarix.android.eduonline.vm.course.entity.CourseRecordEntity;
import com.renrarix.android.eduonline.vm.course.viewmodel.VMCourseRecord;

public class RecordActivity extends EOActivity
{
	/**
	 * Intent extra key under which the caller supplies a serializable CourseEntity.
	 */
	public static final String EXTRA_COURSE = "extra_course";

	private CourseEntity course;

	private VMCourseRecord vmCourseRecord;

	private RecordAdapter recordAdapter = new RecordAdapter();

    @Override
    protected void initDatas()
    {
        // Read once at start; every refresh later sends this course's id.
        course = (CourseEntity) getIntent().getSerializableExtra(RecordActivity.EXTRA_COURSE);
    }

    @Override
    protected void initDataBinding()
    {
        CourseActivityRecordBinding courseActivityRecordBinding = DataBindingUtil.setContentView(this, R.layout.course_activity_record);
        courseActivityRecordBinding.setLifecycleOwner(this);
        courseActivityRecordBinding.setHandleRecord(this);

        // Scoped to this activity through ViewModelProviders.of(this).
        vmCourseRecord = ViewModelProviders.of(this).get(VMCourseRecord.class);
    }

    @Override
	protected void initViews()
	{
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.setStatusBarHeight(this, findViewById(R.id.v_status_bar));

		PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
		ptrlv.setRefreshListener(refreshListener);
		ptrlv.addHeaderView(getLayoutInflater().inflate(R.layout.app_layout_header20, null));
		ptrlv.setAdapter(recordAdapter);
        // Stays off for the whole screen, because all records arrive in one response.
        ptrlv.setLoadMoreEnable(false);
	}

	@Override
	protected void doAction()
	{
		vmCourseRecord.getCourseRecordData().observe(this, new Observer<ResponseData<CourseRecordEntity, Object>>()
		{
			@Override
			public void onChanged(@Nullable ResponseData<CourseRecordEntity, Object> responseData)
			{
				PullToRefreshListView ptrlv = (PullToRefreshListView) findViewById(R.id.ptrlv);
				// Stopped for every response, successful or not.
				ptrlv.stopRefresh();
				
				onHttpError(responseData);
				// Only code 1 changes the list; on any other code the adapter keeps the records it
				// already shows.
				if (responseData.getCode() == 1)
				{
					// The empty hint and the adapter follow the same response list.
					setRecordEmpty(responseData.getList().isEmpty());
					recordAdapter.setRecords(responseData.getList());
				}
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reapplied on each resume so the status bar styling holds after returning to this screen.
		ScreenDisplayModel.ACTIVITY_STATUS_BAR_TRANSPARENT.init(this);
		SystemUIUtil.setLightMode(getWindow());
	}

	private void setRecordEmpty(boolean empty)
	{
		// INVISIBLE rather than GONE keeps the space of these views in the layout.
		findViewById(R.id.iv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.tv_empty).setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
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
			// Hides the empty hint while the request is pending; the observer sets it again on
			// success.
			setRecordEmpty(false);

			vmCourseRecord.requestCourseRecord(course.getId());
		}

		@Override
		public void onLoadMore(PullToRefreshListView ptrlv)
        {
		}
	};
}
